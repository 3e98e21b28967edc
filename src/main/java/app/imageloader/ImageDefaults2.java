/*
 * Exposes Options.DEFAULT as the shared default request options.
 */
package app.imageloader;

import coil.request.DefaultRequestOptions;

public abstract class ImageDefaults2 {
    public static final DefaultRequestOptions defaultOptions = Options.DEFAULT;
}
