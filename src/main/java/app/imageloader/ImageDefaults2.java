package app.imageloader;

public abstract class ImageDefaults2 {
    /**
     * Bound once at class load to Options.DEFAULT.
     */
    public static final Options defaultOptions = Options.DEFAULT;
}
