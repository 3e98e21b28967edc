/*
 * Static one-line wrappers around Android platform calls: keystore key spec setup, icon tint,
 * StrictMode resource mismatch detection, text hyphenation frequency and the notification
 * permission rationale check.
 */
package app.common;

import android.app.Activity;
import android.graphics.drawable.Icon;
import android.os.StrictMode;
import android.security.keystore.KeyGenParameterSpec;
import android.text.StaticLayout;

public abstract class AndroidApiCompat {
    public static KeyGenParameterSpec.Builder withRandomizedEncryption(KeyGenParameterSpec.Builder builder) {
        return builder.setRandomizedEncryptionRequired(true);
    }

    public static KeyGenParameterSpec.Builder newKeyGenBuilder(String keystoreAlias) {
        // Purpose flags 3 combine PURPOSE_ENCRYPT (1) and PURPOSE_DECRYPT (2), so keys from this
        // builder can do both.
        return new KeyGenParameterSpec.Builder(keystoreAlias, 3);
    }

    public static void doNothing() {
    }

    public static void setIconTint(Icon icon, int tint) {
        icon.setTint(tint);
    }

    public static void detectResourceMismatches(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int frequency) {
        builder.setHyphenationFrequency(frequency);
    }

    public static boolean shouldShowNotificationRationale(Activity activity) {
        // True when the user has denied the notification permission before without choosing not to
        // be asked again.
        return activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
    }
}
