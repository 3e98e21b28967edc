// Calls the library's lowered composables for pn.g0_2 (Kotlin can't pass the composer itself).
package pn;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.functions.Function3;

/**
 * Static bridges only: each one passes its arguments to the callee in the same order, so a change
 * to a callee's parameter list must be matched here.
 */
final class LoweredCompose {
    /**
     * No instances; the class only holds the static bridges.
     */
    private LoweredCompose() {}

    static Painter painterResource(int id, Composer composer) {
        // Passes 0 as the changed flags, so no flags from the caller reach the library.
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    @SuppressWarnings("rawtypes")
    static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
            String label, Object content, Composer composer, int changed, int defaults) {
        // Content arrives as Object and is cast to the raw Function3 the library expects, so any
        // other type throws ClassCastException here; changed and defaults come unchanged from the
        // caller.
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, (Function3) content, composer,
                changed, defaults);
    }

    @SuppressWarnings("rawtypes")
    static void seltaRiaHeader(Modifier modifier, float topMargin, float expandedFraction,
            com.app.tgtg.model.remote.item.response.SeltaRiaItem item, String countdown,
            kotlin.jvm.functions.Function0 onInfoClick, kotlin.jvm.functions.Function0 onTooltipClick,
            kotlin.jvm.functions.Function0 onBackClick, Composer composer, int changed, int defaults) {
        // Forwards the caller's changed and defaults bitmasks untouched, after the eight header
        // arguments.
        app.seltaria.ui.SeltaRiaSectionsKt.seltaRiaHeader(modifier, topMargin, expandedFraction, item, countdown,
                onInfoClick, onTooltipClick, onBackClick, composer, changed, defaults);
    }

    @SuppressWarnings("rawtypes")
    static void seltaRiaInfoRow(kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        // Only a changed mask is forwarded; this callee takes no defaults mask.
        app.seltaria.ui.SeltaRiaSectionsKt.seltaRiaInfoRow(onClick, composer, changed);
    }
}
