// Stand-in for the GIS SDK's internal.util.KeyStoreCipher: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyStoreCipher {
    public KeyStoreCipher(Context context, String text, String text2, SharedPreferences sharedPreferences) {
    }

    public String decrypt(String text) {
        return null;
    }

    public String encrypt(String text) {
        return null;
    }
}
