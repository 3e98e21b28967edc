package app.imageloader;

import app.imageresult.ImageInput;

/**
 * Decides per input whether something is allowed, and whether it is enabled at all.
 */
public interface Policy {
    boolean allows(ImageInput imageInput);

    boolean isEnabled();
}
