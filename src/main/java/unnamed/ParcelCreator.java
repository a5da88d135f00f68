/*
 * One Parcelable.Creator that rebuilds ten different classes, chosen by the kind fixed at
 * construction. Kinds 0 to 8 each map to one class, and every other value maps to zzu. Most cases
 * read a length-prefixed object: validateObjectHeader yields the end offset, then each field
 * header is read, its low 16 bits are taken as the field id, and the matching ParcelReader call
 * consumes the value. newArray uses the same kind-to-class mapping, so the two methods must be
 * changed together.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.internal.auth.zzbb;
import com.google.android.gms.signin.internal.zaa;

import java.util.ArrayList;

public final class ParcelCreator
        implements Parcelable.Creator
{
    /**
     * Selects the target class and never changes, so one instance always produces the same class.
     */
    public final int kind;

    public ParcelCreator(int i)
    {
        this.kind = i;
    }

    public final Object createFromParcel(Parcel parcel)
    {
        // Shared by all cases, but only case 1 assigns it, as zaa's second int. Because it is
        // declared here, it stays 0 when field 2 is absent.
        int i = 0;
        switch (kind)
        {
        case 6: // '\006'
            // Returns the offset where this object's data ends, and the loop below reads field
            // headers until the position reaches it.
            int j1 = ParcelReader.validateObjectHeader(parcel);
            String s3 = null;
            PendingIntent pendingintent = null;
            while (parcel.dataPosition() < j1) 
            {
                int j2 = parcel.readInt();
                // Casting the header to char keeps its low 16 bits as the field id. For example, a
                // header of 0x00080003 gives id 3, so the PendingIntent branch runs.
                switch ((char)j2)
                {
                case 2: // '\002'
                    s3 = ParcelReader.createString(parcel, j2);
                    break;

                case 3: // '\003'
                    pendingintent = (PendingIntent)ParcelReader.createParcelable(parcel, j2, PendingIntent.CREATOR);
                    break;

                case 1: // '\001'
                    // Field 1 is read so the position moves past it, but its value is dropped and
                    // not passed to zzbb.
                    ParcelReader.readInt(parcel, j2);
                    break;

                default:
                    // Unknown ids are skipped using their header, so the loop still moves forward
                    // and later known fields are read.
                    ParcelReader.skipUnknownField(parcel, j2);
                    break;
                }
            }
            // Checks that reading stopped exactly at the end offset. Fields missing from the
            // parcel keep their null or zero defaults.
            ParcelReader.ensureAtEnd(parcel, j1);
            return new zzbb(s3, pendingintent);

        case 7: // '\007'
            int k1 = ParcelReader.validateObjectHeader(parcel);
            int j3 = 0;
            ArrayList arraylist = null;
            while (parcel.dataPosition() < k1) 
            {
                int k3 = parcel.readInt();
                char c5 = (char)k3;
                switch (c5)
                {
                case 1: // '\001'
                    j3 = ParcelReader.readInt(parcel, k3);
                    break;

                case 2: // '\002'
                    // Stays null if field 2 is absent, and AccountChangeEventsResponse then
                    // receives a null list.
                    arraylist = ParcelReader.createTypedList(parcel, k3, AccountChangeEvent.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, k3);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, k1);
            return new AccountChangeEventsResponse(j3, arraylist);

        case 8: // '\b'
            // Not field-based: BinderWrapper reads the parcel through its own constructor.
            return new BinderWrapper(parcel);

        case 0: // '\0'
            MediaSessionCompat.ResultReceiverWrapper resultreceiverwrapper = new MediaSessionCompat.ResultReceiverWrapper();
            // Also not field-based: the wrapped ResultReceiver is read directly with its platform
            // creator and stored in field a.
            resultreceiverwrapper.a = ResultReceiver.CREATOR.createFromParcel(parcel);
            return resultreceiverwrapper;

        case 1: // '\001'
            int i1 = ParcelReader.validateObjectHeader(parcel);
            Intent intent1 = null;
            int j;
            j = 0;
            while (parcel.dataPosition() < i1) 
            {
                int i2 = parcel.readInt();
                char c = (char)i2;
                // Ids 1 and 2 are both ints and become zaa's first and second arguments in that
                // order, so mixing them up would swap the values silently.
                if (c == '\001')
                    j = ParcelReader.readInt(parcel, i2);
                else
                if (c == '\002')
                    i = ParcelReader.readInt(parcel, i2);
                else
                if (c == '\003')
                    intent1 = (Intent)ParcelReader.createParcelable(parcel, i2, Intent.CREATOR);
                else
                    ParcelReader.skipUnknownField(parcel, i2);
            }
            ParcelReader.ensureAtEnd(parcel, i1);
            return new zaa(j, i, intent1);

        case 2: // '\002'
            int k = ParcelReader.validateObjectHeader(parcel);
            Parcel parcel1 = null;
            zan dictionary = null;
            int i3;
            i3 = 0;
            while (parcel.dataPosition() < k) 
            {
                int m3 = parcel.readInt();
                char c1 = (char)m3;
                if (c1 == '\001')
                {
                    i3 = ParcelReader.readInt(parcel, m3);
                } else
                {
                    if (c1 == '\002')
                    {
                        // Field 2 is a nested raw parcel. readSize gives its byte length, and a
                        // length of 0 leaves the copy null.
                        int l3 = ParcelReader.readSize(parcel, m3);
                        int l1 = parcel.dataPosition();
                        if (l3 == 0)
                        {
                            parcel1 = null;
                        } else
                        {
                            parcel1 = Parcel.obtain();
                            // Copies the bytes into a fresh Parcel, then moves the source position
                            // past them so the next field header is read from the right place.
                            parcel1.appendFrom(parcel, l1, l3);
                            parcel.setDataPosition(l1 + l3);
                        }
                    } else
                    if (c1 == '\003')
                        dictionary = (zan)ParcelReader.createParcelable(parcel, m3, zan.CREATOR);
                    else
                        ParcelReader.skipUnknownField(parcel, m3);
                }
            }
            ParcelReader.ensureAtEnd(parcel, k);
            // The first argument comes from field 1 and is 0 when that field is absent.
            return new SafeParcelResponse(i3, parcel1, dictionary);

        case 3: // '\003'
            int l2 = ParcelReader.validateObjectHeader(parcel);
            String s = null;
            String s1 = null;
            while (parcel.dataPosition() < l2) 
            {
                int i4 = parcel.readInt();
                char c4 = (char)i4;
                // Field 1 fills s1, which becomes IdToken's first argument, and field 2 fills s,
                // its second.
                if (c4 == '\001')
                    s1 = ParcelReader.createString(parcel, i4);
                else
                if (c4 == '\002')
                    s = ParcelReader.createString(parcel, i4);
                else
                    ParcelReader.skipUnknownField(parcel, i4);
            }
            ParcelReader.ensureAtEnd(parcel, l2);
            return new IdToken(s1, s);

        case 4: // '\004'
            int i2 = ParcelReader.validateObjectHeader(parcel);
            PendingIntent pendingintent1 = null;
            while (parcel.dataPosition() < i2) 
            {
                int j4 = parcel.readInt();
                if ((char)j4 == '\001')
                    pendingintent1 = (PendingIntent)ParcelReader.createParcelable(parcel, j4, PendingIntent.CREATOR);
                else
                    ParcelReader.skipUnknownField(parcel, j4);
            }
            ParcelReader.ensureAtEnd(parcel, i2);
            // Only field 1 is known, so a parcel without it yields a SavePasswordResult with a
            // null PendingIntent.
            return new SavePasswordResult(pendingintent1);

        case 5: // '\005'
            int k4 = ParcelReader.validateObjectHeader(parcel);
            String s2 = null;
            String s4 = null;
            long l5 = 0L;
            int i5 = 0;
            int j5 = 0;
            int k5 = 0;
            while (parcel.dataPosition() < k4) 
            {
                int j6 = parcel.readInt();
                // Six ids map to six values of mixed types. Id 2 is a long and ids 3 and 6 are
                // strings, so each case must call the reader that matches its id.
                switch ((char)j6)
                {
                case 1: // '\001'
                    k5 = ParcelReader.readInt(parcel, j6);
                    break;

                case 2: // '\002'
                    l5 = ParcelReader.readLong(parcel, j6);
                    break;

                case 3: // '\003'
                    s2 = ParcelReader.createString(parcel, j6);
                    break;

                case 4: // '\004'
                    i5 = ParcelReader.readInt(parcel, j6);
                    break;

                case 5: // '\005'
                    j5 = ParcelReader.readInt(parcel, j6);
                    break;

                case 6: // '\006'
                    s4 = ParcelReader.createString(parcel, j6);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, j6);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, k4);
            // Arguments follow field ids 1 to 6 in order; for example, field 4 becomes the fourth
            // argument.
            return new AccountChangeEvent(k5, l5, s2, i5, j5, s4);

        default:
            // Every kind outside 0 to 8, such as 9 or -1, reads one boolean field and builds zzu,
            // with flag false if field 1 is absent.
            int l4 = ParcelReader.validateObjectHeader(parcel);
            boolean flag = false;
            while (parcel.dataPosition() < l4) 
            {
                int lt = parcel.readInt();
                if ((char)lt == '\001')
                    flag = ParcelReader.readBoolean(parcel, lt);
                else
                    ParcelReader.skipUnknownField(parcel, lt);
            }
            ParcelReader.ensureAtEnd(parcel, l4);
            return new zzu(flag);
        }
    }

    /**
     * Allocates a null-filled array of the class createFromParcel builds for the same kind. A
     * negative size throws NegativeArraySizeException.
     */
    public final Object[] newArray(int i)
    {
        switch (kind)
        {
        case 0: // '\0'
            return new MediaSessionCompat.ResultReceiverWrapper[i];

        case 1: // '\001'
            return new zaa[i];

        case 2: // '\002'
            return new SafeParcelResponse[i];

        case 3: // '\003'
            return new IdToken[i];

        case 4: // '\004'
            return new SavePasswordResult[i];

        case 5: // '\005'
            return new AccountChangeEvent[i];

        case 6: // '\006'
            return new zzbb[i];

        case 7: // '\007'
            return new AccountChangeEventsResponse[i];

        case 8: // '\b'
            return new BinderWrapper[i];

        default:
            // Matches the default of createFromParcel, so all other kinds give zzu arrays.
            return new zzu[i];
        }
    }
}
