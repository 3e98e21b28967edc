package app.compose.screens;

import animation.SpringSpec;

public abstract class SliderDefaults {
    public static final SpringSpec sliderState;

    static {
        // One spec built from null and 7 at class load, then shared.
        sliderState = new SpringSpec(null, 7);
    }
}
