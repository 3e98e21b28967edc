/*
 * Holds image-loading settings fixed by the no-argument constructor: inexact sizes, RGB_565 and
 * hardware all allowed, parallelism 4 and retry count 2.
 */
package app.imageloader;

public final class ImageOptions {
    public final boolean allowInexactSize;
    public final boolean allowRgb565;
    public final boolean hardwareEnabled;
    public final int parallelism;
    public final int retryCount;

    public ImageOptions() {
        this.allowInexactSize = true;
        this.allowRgb565 = true;
        this.hardwareEnabled = true;
        this.parallelism = 4;
        this.retryCount = 2;
    }
}
