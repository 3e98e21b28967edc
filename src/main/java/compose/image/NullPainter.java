/*
 * Shared singleton PainterBase that stands for having no image: getPainter returns null on every
 * call.
 */
package compose.image;

import androidx.compose.ui.graphics.painter.Painter;

public final class NullPainter extends PainterBase {

    public static final NullPainter INSTANCE = new NullPainter();

    @Override
    public Painter getPainter() {
        return null;
    }
}
