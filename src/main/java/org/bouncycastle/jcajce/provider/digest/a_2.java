package org.bouncycastle.jcajce.provider.digest;

import android.content.SharedPreferences;

/**
 * The app's own SharedPreferences writers, merged by the release build into this class (nothing
 * here is from BouncyCastle): each writes one value and applies the edit in the background.
 */
public final class a_2 {

    public static void E(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void F(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // R8 outline of a string concatenation: the four parts joined in order.
    public static String t(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}
