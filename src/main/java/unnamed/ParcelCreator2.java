/*
 * Rebuilds one of ten Play services and Material types from a Parcel, with the kind field choosing
 * the type in both createFromParcel and newArray. Most kinds read the safe-parcel layout:
 * validateObjectHeader gives the end position, each loop pass reads a field header whose low 16
 * bits are the field id, a known id reads its value and any other id is skipped, and ensureAtEnd
 * checks that reading stopped exactly at the end. Kind 0 reads a plain count-and-arrays layout,
 * and kind 4 reads a single string.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.zzs;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.material.internal.ParcelableSparseBooleanArray;

import java.util.ArrayList;

public final class ParcelCreator2 implements Parcelable.Creator {
    /**
     * Selects the created type: 0 to 8 as listed in the switches, and any other value falls to the
     * DeviceMetaData branch.
     */
    public final int kind;

    public ParcelCreator2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                // The layout is the entry count, then all keys as an int array, then all values as
                // a boolean array, where key i pairs with value i.
                int size = parcel.readInt();
                SparseBooleanArray array = new ParcelableSparseBooleanArray(size);
                int[] keys = new int[size];
                boolean[] values = new boolean[size];
                // Parcel.readIntArray and readBooleanArray throw when the stored length differs
                // from the array passed, so both arrays are sized from the count read first.
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                // A count of 0 returns an empty array, while a negative count already fails when
                // the arrays are created.
                for (int i = 0; i < size; i++) {
                    array.put(keys[i], values[i]);
                }
                return array;
            }
            case 1: {
                // Returns the position just past this object's fields, and the loop below stops
                // there.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The char cast keeps the low 16 bits of the header, which carry the field id;
                    // the full header is still passed on so the reader can take the field size
                    // from it.
                    char c = (char) readInt;
                    // Field 1 is the int and field 2 the string; fields that never appear keep 0
                    // and null.
                    if (c != 1) {
                        if (c != 2) {
                            // Unknown ids are skipped by their size, so fields this reader does
                            // not know do not break reading.
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                        } else {
                            text = SafeParcelReader.createString(parcel, readInt);
                        }
                    } else {
                        intValue = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                // Throws when reading did not stop exactly at the end position, which catches a
                // field size that disagrees with its data.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Scope(intValue, text);
            }
            case 2: {
                // Fields 1 to 5 are int, boolean, boolean, int, int, passed to the constructor in
                // id order; missing ones default to 0 or false.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int secondInt = 0;
                int thirdInt = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    if (c != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, readInt);
                                    } else {
                                        thirdInt = SafeParcelReader.readInt(parcel, readInt);
                                    }
                                } else {
                                    secondInt = SafeParcelReader.readInt(parcel, readInt);
                                }
                            } else {
                                secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
                            }
                        } else {
                            firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
                        }
                    } else {
                        firstInt = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RootTelemetryConfiguration(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
            }
            case 3: {
                // Only ids 2 and 3 are read, as the first and second string, so id 1 or any other
                // id is skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                        } else {
                            secondText = SafeParcelReader.createString(parcel, readInt);
                        }
                    } else {
                        firstText = SafeParcelReader.createString(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TokenBinding(firstText, secondText);
            }
            case 4:
                try {
                    // Not safe-parcel encoded: a single string is read and converted, and when
                    // fromString throws KeyStoreCallback the error is reported and null is
                    // returned instead of an instance.
                    return AttestationConveyancePreference.fromString(parcel.readString());
                } catch (KeyStoreCallback e) {
                    ConversionErrors.report(e);
                    return null;
                }
            case 5: {
                // Ids 1, 2 and 3 hold the string, int and long, passed to Feature in that order.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int intValue = 0;
                // Field 3 defaults to -1, not 0, so a Feature written without it gets -1.
                long longValue = -1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                SafeParcelReader.skipUnknownField(parcel, readInt);
                            } else {
                                longValue = SafeParcelReader.readLong(parcel, readInt);
                            }
                        } else {
                            intValue = SafeParcelReader.readInt(parcel, readInt);
                        }
                    } else {
                        text = SafeParcelReader.createString(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Feature(text, intValue, longValue);
            }
            case 6: {
                // Ids 2 through 6 each hold one byte array, passed in id order; absent ones stay
                // null, and id 1 is skipped like any unknown id.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                byte[] fifthBytes = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    if (c != 6) {
                                        SafeParcelReader.skipUnknownField(parcel, readInt);
                                    } else {
                                        fifthBytes = SafeParcelReader.createByteArray(parcel, readInt);
                                    }
                                } else {
                                    fourthBytes = SafeParcelReader.createByteArray(parcel, readInt);
                                }
                            } else {
                                thirdBytes = SafeParcelReader.createByteArray(parcel, readInt);
                            }
                        } else {
                            secondBytes = SafeParcelReader.createByteArray(parcel, readInt);
                        }
                    } else {
                        firstBytes = SafeParcelReader.createByteArray(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthenticatorAssertionResponse(firstBytes, secondBytes, thirdBytes, fourthBytes, fifthBytes);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intValue = 0;
                String firstText = null;
                // Boxed so that field 3 can end up null rather than 0.
                Long longValue = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                ArrayList textList = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Field ids 1 to 7 map in order to the seven constructor arguments, with field
                    // 6 read as a list of strings.
                    switch ((char) readInt) {
                        case 1:
                            intValue = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            firstText = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 3:
                            // A zero-sized field encodes a null Long
                            int size = SafeParcelReader.readSize(parcel, readInt);
                            if (size != 0) {
                                SafeParcelReader.E0(parcel, size, 8);
                                longValue = Long.valueOf(parcel.readLong());
                                break;
                            } else {
                                longValue = null;
                                break;
                            }
                        case 4:
                            firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 5:
                            secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 6:
                            textList = SafeParcelReader.createStringList(parcel, readInt);
                            break;
                        case 7:
                            secondText = SafeParcelReader.createString(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TokenData(intValue, firstText, longValue, firstFlag, secondFlag, textList, secondText);
            }
            case 8: {
                // Ids 1 to 4 hold a string, a binder and two booleans, passed in that order.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        text = SafeParcelReader.createString(parcel, readInt);
                    } else if (c == 2) {
                        binder = SafeParcelReader.readIBinder(parcel, readInt);
                    } else if (c == 3) {
                        firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    } else if (c != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzs(text, binder, firstFlag, secondFlag);
            }
            default: {
                // Reached for every kind outside 0 to 8.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intValue = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                long longValue = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, readInt);
                                } else {
                                    secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
                                }
                            } else {
                                longValue = SafeParcelReader.readLong(parcel, readInt);
                            }
                        } else {
                            firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
                        }
                    } else {
                        intValue = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the long first, although it is field 3; the fields are id
                // 1 int, id 2 boolean, id 3 long and id 4 boolean.
                return new DeviceMetaData(longValue, intValue, firstFlag, secondFlag);
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Mirrors the createFromParcel switch so array types match the created objects; kind 0
        // uses ParcelableSparseBooleanArray, the runtime type built there.
        return switch (kind) {
            case 0 -> new ParcelableSparseBooleanArray[size];
            case 1 -> new Scope[size];
            case 2 -> new RootTelemetryConfiguration[size];
            case 3 -> new TokenBinding[size];
            case 4 -> new AttestationConveyancePreference[size];
            case 5 -> new Feature[size];
            case 6 -> new AuthenticatorAssertionResponse[size];
            case 7 -> new TokenData[size];
            case 8 -> new zzs[size];
            default -> new DeviceMetaData[size];
        };
    }
}
