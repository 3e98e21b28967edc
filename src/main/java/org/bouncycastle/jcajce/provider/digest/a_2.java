package org.bouncycastle.jcajce.provider.digest;

import android.content.SharedPreferences;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Small helpers merged by the release build into this class (nothing here is from BouncyCastle):
 * the app's own SharedPreferences writers, each writing one value and applying the edit in the
 * background, a string concatenation outline and Compose's MeasureScope.layout.
 */
public final class a_2 {

    public static void E(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void F(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Compose's MeasureScope.layout(width, height) with the default (no) alignment lines, merged here by the release build. */
    public static MeasureResult r(MeasureScope scope, int width, int height, Function1<? super Placeable.PlacementScope, Unit> placementBlock) {
        return scope.layout(width, height, MapsKt.emptyMap(), placementBlock);
    }

    // R8 outline of a string concatenation: the four parts joined in order.
    public static String t(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    // R8 outline of a string concatenation: an int and a closing string appended to a builder.
    public static String v(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
