package app.compose.screens;

import androidx.compose.animation.core.SpringSpec;

public abstract class SliderDefaults {
    public static final SpringSpec sliderState;

    static {
        // One spec with the default spring settings, built at class load, then shared.
        sliderState = new SpringSpec();
    }
}
