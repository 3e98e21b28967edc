// Statics the compiled Compose bodies call under this name: androidx.compose.ui.res's dimensionResource; passes through to it.
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

public final class ResourceHelpers {
    private ResourceHelpers() {}

    /** dimensionResource(id) in dp, with no changed flags. */
    public static float dimensionResource(int id, Composer composer) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }
}
