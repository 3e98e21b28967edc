// R8 short name of merged statics: D is core's ContextCompat.checkSelfPermission, G is foundation's Modifier.clickable, H ui's LayoutNode.collapsedSemantics, c the flash sale page's buy button (FlashSaleBuyButton.kt), w the empty modifier; used by the compiled Compose bodies.
package i0;

import android.content.Context;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class b1_2 {
    private b1_2() {}

    /**
     * modifier.clickable(interactionSource, indication, onClick = onClick) as the app's composed
     * modifiers call it; the masked parameters (enabled, label) keep the library defaults.
     */
    public static Modifier F(Modifier modifier, MutableInteractionSource interactionSource, Indication indication,
            boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        return FlashSaleBuyButtonKt.clickable(modifier, interactionSource, indication,
                (mask & 8) != 0 || enabled, (mask & 16) != 0 ? null : onClickLabel, onClick);
    }

    /** modifier.clickable(onClick = onClick). */
    public static Modifier G(Modifier modifier, Function0 onClick) {
        return FlashSaleBuyButtonKt.clickable(modifier, onClick);
    }

    /** The collapsed semantics of [owner] (compose-ui's LayoutNode.collapsedSemantics, internal there). */
    public static SemanticsConfiguration H(LayoutNode owner) {
        return owner.getCollapsedSemantics$ui_release();
    }

    /** The buy button (lowered: composer, changed and default flags passed by hand). */
    public static void c(Modifier modifier, Function0 onClick, Composer composer, int changed, int defaults) {
        FlashSaleBuyButtonKt.FlashSaleBuyButton(modifier, onClick, composer, changed, defaults);
    }

    /** ContextCompat.checkSelfPermission(context, permission): 0 when granted. */
    public static int D(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    /** The empty modifier (Modifier.Companion), which the demographics progress block starts from. */
    public static Modifier w() {
        return Modifier.Companion;
    }
}
