package unnamed;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.zzq;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.google.android.gms.internal.auth.zzbw;
import com.google.android.material.badge.BadgeState$State;

import java.util.Locale;

public final class MultiTypeCreator
        implements Parcelable.Creator {

    public final int kind;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 8: {
                int end = ParcelReader.readEndPosition(parcel);
                String firstString = null;
                Boolean flag = null;
                String secondString = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            thirdString = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            secondString = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            // Optional boolean: a zero size means it is absent
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                flag = null;
                                break;
                            }
                            ParcelReader.checkFixedSize(parcel, size, 4);
                            flag = parcel.readInt() != 0;
                            break;
                        }
                        case '\u0002': {
                            firstString = ParcelReader.readString(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.validateEnd(parcel, end);
                return new AuthenticatorSelectionCriteria(firstString, flag, secondString, thirdString);
            }
            case 7: {
                String name = parcel.readString();
                try {
                    return ProtocolVersion.h(name);
                }
                catch (ProtocolException protocolException) {
                    ConversionErrors.report(protocolException);
                    return null;
                }
            }
            case 6: {
                int end = ParcelReader.readEndPosition(parcel);
                FidoAppIdExtension appIdExtension = null;
                zzs zzsExtension = null;
                UserVerificationMethodExtension userVerificationMethodExtension = null;
                zzz zzzExtension = null;
                zzab zzabExtension = null;
                zzad zzadExtension = null;
                zzu zzuExtension = null;
                zzag zzagExtension = null;
                GoogleThirdPartyPaymentExtension paymentExtension = null;
                zzai zzaiExtension = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            appIdExtension = (FidoAppIdExtension) ParcelReader.readParcelable(parcel, header, FidoAppIdExtension.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            zzsExtension = (zzs) ParcelReader.readParcelable(parcel, header, zzs.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            userVerificationMethodExtension = (UserVerificationMethodExtension) ParcelReader.readParcelable(parcel, header, UserVerificationMethodExtension.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            zzzExtension = (zzz) ParcelReader.readParcelable(parcel, header, zzz.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            zzabExtension = (zzab) ParcelReader.readParcelable(parcel, header, zzab.CREATOR);
                            break;
                        }
                        case '\u0007': {
                            zzadExtension = (zzad) ParcelReader.readParcelable(parcel, header, zzad.CREATOR);
                            break;
                        }
                        case '\b': {
                            zzuExtension = (zzu) ParcelReader.readParcelable(parcel, header, zzu.CREATOR);
                            break;
                        }
                        case '\t': {
                            zzagExtension = (zzag) ParcelReader.readParcelable(parcel, header, zzag.CREATOR);
                            break;
                        }
                        case '\n': {
                            paymentExtension = (GoogleThirdPartyPaymentExtension) ParcelReader.readParcelable(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;
                        }
                        case '\u000b': {
                            zzaiExtension = (zzai) ParcelReader.readParcelable(parcel, header, zzai.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.validateEnd(parcel, end);
                return new AuthenticationExtensions(appIdExtension, zzsExtension, userVerificationMethodExtension, zzzExtension, zzabExtension, zzadExtension, zzuExtension, zzagExtension, paymentExtension, zzaiExtension);
            }
            case 5: {
                int number = 0;
                String text = null;
                int end = ParcelReader.readEndPosition(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        text = ParcelReader.readString(parcel, header);
                        continue;
                    }
                    number = ParcelReader.readInt(parcel, header);
                }
                ParcelReader.validateEnd(parcel, end);
                return new zzbw(number, text);
            }
            case 4: {
                int end = ParcelReader.readEndPosition(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                if (field != '\u0005') {
                                    ParcelReader.skipUnknownField(parcel, header);
                                    continue;
                                }
                                thirdString = ParcelReader.readString(parcel, header);
                                continue;
                            }
                            secondString = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        firstString = ParcelReader.readString(parcel, header);
                        continue;
                    }
                    bytes = ParcelReader.readByteArray(parcel, header);
                }
                ParcelReader.validateEnd(parcel, end);
                return new PublicKeyCredentialUserEntity(firstString, secondString, thirdString, bytes);
            }
            case 3: {
                int end = ParcelReader.readEndPosition(parcel);
                boolean flag = false;
                int number = 0;
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            number = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            fourth = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            third = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            second = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case '\u0001': {
                            first = ParcelReader.readString(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.validateEnd(parcel, end);
                return new GetSignInIntentRequest(first, second, third, fourth, flag, number);
            }
            case 2: {
                int end = ParcelReader.readEndPosition(parcel);
                int versionCode = 0;
                int statusCode = 0;
                String[] columns = null;
                CursorWindow[] windows = null;
                Bundle metadata = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                if (field != '\u0004') {
                                    if (field != '\u03e8') {
                                        ParcelReader.skipUnknownField(parcel, header);
                                        continue;
                                    }
                                    versionCode = ParcelReader.readInt(parcel, header);
                                    continue;
                                }
                                metadata = ParcelReader.readBundle(parcel, header);
                                continue;
                            }
                            statusCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        windows = (CursorWindow[]) ParcelReader.readTypedArray(parcel, header, CursorWindow.CREATOR);
                        continue;
                    }
                    columns = ParcelReader.readStringArray(parcel, header);
                }
                ParcelReader.validateEnd(parcel, end);
                DataHolder dataHolder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
                // Map each column name to its index
                dataHolder.c = new Bundle();
                for (int column = 0; column < dataHolder.b.length; ++column) {
                    dataHolder.c.putInt(dataHolder.b[column], column);
                }
                // Record the first row index of every cursor window
                CursorWindow[] cursorWindows = dataHolder.d;
                dataHolder.g = new int[cursorWindows.length];
                int rowCount = 0;
                for (int index = 0; index < cursorWindows.length; ++index) {
                    dataHolder.g[index] = rowCount;
                    int startPosition = cursorWindows[index].getStartPosition();
                    rowCount += cursorWindows[index].getNumRows() - (rowCount - startPosition);
                }
                return dataHolder;
            }
            case 1: {
                return new ParcelImpl(parcel);
            }
            case 0: {
                BadgeState$State state = new BadgeState$State(0);
                state.i = 255;
                state.k = -2;
                state.l = -2;
                state.m = -2;
                state.t = Boolean.TRUE;
                state.a = parcel.readInt();
                state.b = (Integer) parcel.readSerializable();
                state.c = (Integer) parcel.readSerializable();
                state.d = (Integer) parcel.readSerializable();
                state.e = (Integer) parcel.readSerializable();
                state.f = (Integer) parcel.readSerializable();
                state.g = (Integer) parcel.readSerializable();
                state.h = (Integer) parcel.readSerializable();
                state.i = parcel.readInt();
                state.j = parcel.readString();
                state.k = parcel.readInt();
                state.l = parcel.readInt();
                state.m = parcel.readInt();
                state.o = parcel.readString();
                state.p = parcel.readString();
                state.q = parcel.readInt();
                state.s = (Integer) parcel.readSerializable();
                state.u = (Integer) parcel.readSerializable();
                state.v = (Integer) parcel.readSerializable();
                state.w = (Integer) parcel.readSerializable();
                state.x = (Integer) parcel.readSerializable();
                state.y = (Integer) parcel.readSerializable();
                state.z = (Integer) parcel.readSerializable();
                state.C = (Integer) parcel.readSerializable();
                state.A = (Integer) parcel.readSerializable();
                state.B = (Integer) parcel.readSerializable();
                state.t = (Boolean) parcel.readSerializable();
                state.n = (Locale) parcel.readSerializable();
                state.D = (Boolean) parcel.readSerializable();
                state.E = (Integer) parcel.readSerializable();
                return state;
            }
            default: {
                int end = ParcelReader.readEndPosition(parcel);
                boolean flag = false;
                String text = null;
                int firstNumber = 0;
                int secondNumber = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                if (field != '\u0004') {
                                    ParcelReader.skipUnknownField(parcel, header);
                                    continue;
                                }
                                secondNumber = ParcelReader.readInt(parcel, header);
                                continue;
                            }
                            firstNumber = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        text = ParcelReader.readString(parcel, header);
                        continue;
                    }
                    flag = ParcelReader.readBoolean(parcel, header);
                }
                ParcelReader.validateEnd(parcel, end);
                return new zzq(flag, text, firstNumber, secondNumber);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 8: {
                return new AuthenticatorSelectionCriteria[size];
            }
            case 7: {
                return new ProtocolVersion[size];
            }
            case 6: {
                return new AuthenticationExtensions[size];
            }
            case 5: {
                return new zzbw[size];
            }
            case 4: {
                return new PublicKeyCredentialUserEntity[size];
            }
            case 3: {
                return new GetSignInIntentRequest[size];
            }
            case 2: {
                return new DataHolder[size];
            }
            case 1: {
                return new ParcelImpl[size];
            }
            case 0: {
                return new BadgeState$State[size];
            }
            default: {
                return new zzq[size];
            }
        }
    }

    public MultiTypeCreator(int kind) {
        this.kind = kind;
    }
}
