/*
 * Base type for states that expose a Compose Painter, possibly null, through getPainter.
 */
package compose.image;

import androidx.compose.ui.graphics.painter.Painter;

public abstract class PainterBase {
    public abstract Painter getPainter();
}
