package ch.zenvovan.model.helper;

import android.os.Parcel;
import android.os.Parcelable;

import ch.zenvovan.model.AnlageKnoten;

/**
 * The server's answer to "which Anlageknoten carries this NFC tag" (GetAnlageKnotenNfcResult): the node
 * with its tag fields (NfcTag, ParentID, RootAnlageID, ...), as AnlageKnoten reads them.
 */
public class AnlageknotenWithNfcTag extends AnlageKnoten {

    public AnlageknotenWithNfcTag() {
        super();
    }

    /**
     * All fields are read by AnlageKnoten. This class adds none, so the parcel order is the
     * parent's.
     */
    public AnlageknotenWithNfcTag(Parcel parcel) {
        super(parcel);
    }

    /**
     * Android finds this subclass's own CREATOR, so an unparcelled object comes back as
     * AnlageknotenWithNfcTag rather than as AnlageKnoten.
     */
    public static final Parcelable.Creator<AnlageknotenWithNfcTag> CREATOR = new Parcelable.Creator<AnlageknotenWithNfcTag>() {
        @Override
        public AnlageknotenWithNfcTag createFromParcel(Parcel in) {
            return new AnlageknotenWithNfcTag(in);
        }

        @Override
        public AnlageknotenWithNfcTag[] newArray(int size) {
            return new AnlageknotenWithNfcTag[size];
        }
    };
}
