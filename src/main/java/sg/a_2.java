// R8 short name of compose statics merged into one class (composable lambdas, composed modifiers, string resources, Image, background), used by the compiled Compose bodies; passes through to them.
package sg;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class a_2 {
    private a_2() {}

    /** composableLambda(composer, key, tracked = true, block): the remembered composable lambda. */
    public static ComposableLambda O(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /** composableLambdaInstance(key, tracked, block): a composable lambda built outside composition. */
    public static ComposableLambda P(Object block, boolean tracked, int key) {
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    /** Modifier.composed(factory), with no inspector info. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Modifier R(Modifier modifier, Function3 factory) {
        return ComposedModifierKt.composed(modifier == null ? Modifier.Companion : modifier,
                InspectableValueKt.getNoInspectorInfo(), factory);
    }

    /** Modifier.composed(inspectorInfo, factory). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Modifier Q(Modifier modifier, Function1 inspectorInfo, Function3 factory) {
        return ComposedModifierKt.composed(modifier == null ? Modifier.Companion : modifier, inspectorInfo, factory);
    }

    /** stringResource(id). */
    public static String T0(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
    public static void j(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed,
            int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer,
                changed, defaults);
    }

    /** Modifier.background(color, shape). */
    public static Modifier y(Modifier modifier, long color, Shape shape) {
        return SgModifiersKt.background(modifier == null ? Modifier.Companion : modifier, color, shape);
    }

    /** The flash sale page's store section (app.seltaria.ui.SeltaRiaStoreSection), with the caller's flags. */
    @SuppressWarnings("rawtypes")
    public static void i(Modifier modifier, com.app.tgtg.model.remote.item.response.SeltaRiaItem item,
            kotlin.jvm.functions.Function0 onDirectionsClick, Composer composer, int changed, int defaults) {
        app.seltaria.ui.SeltaRiaSectionsKt.seltaRiaStoreSection(modifier, item, onDirectionsClick, composer, changed,
                defaults);
    }

    /** Modifier.background(color). */
    public static Modifier z(Modifier modifier, long color) {
        return SgModifiersKt.background(modifier == null ? Modifier.Companion : modifier, color,
                androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
    }
}
