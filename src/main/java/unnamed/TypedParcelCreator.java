/*
 * Rebuilds one of eleven parcelable types from a Parcel. Kinds 0 to 9 each select a fixed type,
 * and any other value falls through to BrowserPublicKeyCredentialRequestOptions. newArray uses the
 * same mapping, so arrays match the objects built. Kinds 2, 3, 5, 7 and 9 and the fallthrough read
 * a bounded object whose fields each begin with a header int; the low 16 bits of that int identify
 * the field, and unmatched ids go to skipUnknownField. Kinds 1, 4, 6 and 8 read a single value or
 * delegate to the type's own parcel constructor. Kind 0 reads two more values after its
 * constructor has read from the parcel.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;

import com.github.aakira.expandablelayout.ExpandableSavedState;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.zzak;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzay;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;

import java.util.ArrayList;

public final class TypedParcelCreator implements Parcelable.Creator {
    // Selects which type this creator reads and builds
    public final int kind;

    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                // The size and weight that follow must be read in the same order the writer wrote
                // them, since values in a Parcel carry no names.
                ExpandableSavedState savedState = new ExpandableSavedState(parcel);
                savedState.size = parcel.readInt();
                savedState.weight = parcel.readFloat();
                return savedState;
            }
            case 1: {
                return new MediaSessionCompat$QueueItem(parcel);
            }
            case 2: {
                // readObjectHeader gives the end position; the loop reads fields until the data
                // position reaches it, and ensureAtEnd is then checked against that same end. A
                // field missing from the parcel keeps the default set here.
                int end = ParcelReader.readObjectHeader(parcel);
                CredentialPickerConfig pickerConfig = null;
                String[] stringArray = null;
                int version = 0;
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag5 = false;
                String text6 = null;
                String text7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header as the field id; for
                    // example, a header whose low 16 bits equal 1000 selects the version field.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        pickerConfig = (CredentialPickerConfig) ParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    } else if (fieldId == 2) {
                        flag2 = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        flag3 = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 4) {
                        stringArray = ParcelReader.createStringArray(parcel, header);
                    } else if (fieldId == 5) {
                        flag5 = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 6) {
                        text6 = ParcelReader.createString(parcel, header);
                    } else if (fieldId == 7) {
                        text7 = ParcelReader.createString(parcel, header);
                    } else if (fieldId != 1000) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        version = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor's argument order differs from the field ids: version, from field
                // 1000, comes first.
                return new HintRequest(version, pickerConfig, flag2, flag3, stringArray, flag5, text6, text7);
            }
            case 3: {
                int end = ParcelReader.readObjectHeader(parcel);
                SignInPassword signInPassword = null;
                String text = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Field 1 is a SignInPassword, field 2 a string and field 3 an int; any other
                    // id is skipped.
                    if (fieldId == 1) {
                        signInPassword = (SignInPassword) ParcelReader.createParcelable(parcel, header, SignInPassword.CREATOR);
                    } else if (fieldId == 2) {
                        text = ParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SavePasswordRequest(signInPassword, text, value);
            }
            case 4: {
                // The string read here is converted by Attachment.fromString; on
                // AttachmentFormatException the exception goes to ConversionErrors.handle and null
                // is returned in place of an Attachment.
                try {
                    return Attachment.fromString(parcel.readString());
                } catch (AttachmentFormatException e) {
                    ConversionErrors.handle(e);
                    return null;
                }
            }
            case 5: {
                int end = ParcelReader.readObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 is read; every other id is skipped, and zzak receives 0 when
                    // field 1 is absent.
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzak(value);
            }
            case 6: {
                try {
                    // Works like kind 4, except that zzay.h converts the string and
                    // UnsupportedValueException signals failure.
                    return zzay.h(parcel.readString());
                } catch (UnsupportedValueException e) {
                    ConversionErrors.handle(e);
                    return null;
                }
            }
            case 7: {
                int end = ParcelReader.readObjectHeader(parcel);
                short firstShort = 0;
                short secondShort = 0;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId == 2) {
                            // Fields 2 and 3 are checked to be 4 bytes wide, read as ints and
                            // narrowed to short, which keeps only the low 16 bits; for example,
                            // 70000 becomes 4464.
                            ParcelReader.ensureSize(parcel, header, 4);
                            firstShort = (short) parcel.readInt();
                        } else if (fieldId != 3) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            ParcelReader.ensureSize(parcel, header, 4);
                            secondShort = (short) parcel.readInt();
                        }
                    } else {
                        // Field 1 becomes the int passed first to UvmEntry.
                        value = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UvmEntry(value, firstShort, secondShort);
            }
            case 8: {
                int readInt = parcel.readInt();
                // Looks through the constants for one whose field a equals the int read; an int
                // that matches none yields OTHER_ERROR instead of failing.
                for (ErrorCode errorCode : ErrorCode.values()) {
                    if (readInt == errorCode.a) {
                        return errorCode;
                    }
                }
                return ErrorCode.OTHER_ERROR;
            }
            case 9: {
                int end = ParcelReader.readObjectHeader(parcel);
                Integer integerValue = null;
                Double doubleValue = null;
                Uri uri = null;
                byte[] bytes = null;
                ArrayList list = null;
                ChannelIdValue channelIdValue = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field 1 has no case and is skipped like any unknown id; the Integer and
                    // Double stay null when absent, where other kinds default to 0.
                    switch ((char) header) {
                        case 2:
                            integerValue = ParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 3:
                            doubleValue = ParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 4:
                            uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            bytes = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 6:
                            // The RegisteredKey list is built through that type's CREATOR.
                            list = ParcelReader.createTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) ParcelReader.createParcelable(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SignRequestParams(integerValue, doubleValue, uri, bytes, list, channelIdValue, text);
            }
            // Any kind outside 0 to 9, including negative values, lands here; only fields 2, 3 and
            // 4 are read.
            default: {
                int end = ParcelReader.readObjectHeader(parcel);
                PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        publicKeyCredentialRequestOptions = (PublicKeyCredentialRequestOptions) ParcelReader.createParcelable(parcel, header, PublicKeyCredentialRequestOptions.CREATOR);
                    } else if (fieldId == 3) {
                        uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bytes = ParcelReader.createByteArray(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BrowserPublicKeyCredentialRequestOptions(publicKeyCredentialRequestOptions, uri, bytes);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same mapping from kind to type as createFromParcel, so each array can hold the
        // objects built for its kind; a mismatch would make storing them throw
        // ArrayStoreException.
        switch (kind) {
            case 0:
                return new ExpandableSavedState[size];
            case 1:
                return new MediaSessionCompat$QueueItem[size];
            case 2:
                return new HintRequest[size];
            case 3:
                return new SavePasswordRequest[size];
            case 4:
                return new Attachment[size];
            case 5:
                return new zzak[size];
            case 6:
                return new zzay[size];
            case 7:
                return new UvmEntry[size];
            case 8:
                return new ErrorCode[size];
            case 9:
                return new SignRequestParams[size];
            default:
                return new BrowserPublicKeyCredentialRequestOptions[size];
        }
    }
}
