/*
 * Holds one of four shapes chosen by the constructor and marked by kind; data and target mean
 * different things in each shape. The Object constructor sets kind 1 and collects "name=value"
 * strings through addField, and toString prints them as SimpleName{a=1, b=2}. The PlatformHandle
 * constructor sets kind 2, whose toString prints nine entries of a ConfigValues held in data. The
 * YubiKey constructor sets kind 3 with a USB handler and an optional NFC handler; kinds 0 and 3
 * print the default Object form.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.animation.Animation;

import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

import java.util.ArrayList;

public final class ToStringHelper {

    public final int kind;
    public Object data;
    public final Object target;

    public ToStringHelper(Animation animation) {
        this.kind = 0;
        this.data = animation;
        this.target = null;
    }

    public ToStringHelper(Animator animator) {
        this.kind = 0;
        this.data = null;
        this.target = animator;
    }

    /**
     * Valid only for kind 1, where data is the list; for example, addField(5, "x") appends "x=5".
     */
    public void addField(Object obj, String string) {
        ((ArrayList) this.data).add(string + "=" + obj);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 2: {
                String text = "[ ";
                if (this.data != null) {
                    // Needs at least nine entries in the ConfigValues; when data is null the
                    // result is "[ ] null".
                    for (int index = 0; index < 9; ++index) {
                        text = MessageFormatter.newBuilder(text).append(((ConfigValues) this.data).entries[index]).append(" ").toString();
                    }
                }
                return text + "] " + (ConfigValues) this.data;
            }
            case 1: {
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.target.getClass().getSimpleName()).append('{');
                ArrayList fields = (ArrayList) this.data;
                int size = fields.size();
                for (int index = 0; index < size; ++index) {
                    builder.append((String) fields.get(index));
                    // The separator goes only between fields, so one field gives "Foo{x=5}" and no
                    // fields give "Foo{}".
                    if (index < size - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append('}').toString();
            }
        }
    }

    public ToStringHelper(Object object) {
        this.kind = 1;
        this.target = object;
        this.data = new ArrayList();
    }

    public ToStringHelper(YubiKeyPromptActivity yubiKeyPromptActivity) {
        this.kind = 3;
        UsbHandler usbHandler = new UsbHandler(yubiKeyPromptActivity.getApplicationContext());
        Context context = yubiKeyPromptActivity.getApplicationContext();
        NfcHandler nfcHandler = null;
        try {
            nfcHandler = new NfcHandler(context);
        }
        catch (NfcException nfcException) {
            // Without NFC the handler stays null.
        }
        this.data = usbHandler;
        this.target = nfcHandler;
    }

    public ToStringHelper(PlatformHandle platformHandle) {
        this.kind = 2;
        this.target = platformHandle;
    }
}
