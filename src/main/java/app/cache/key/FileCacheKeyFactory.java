/*
 * Builds cache keys from a File's path, optionally adding its last-modified time so that an edited
 * file gets a new key.
 */
package app.cache.key;

import java.io.File;

import coil.request.Options;

public final class FileCacheKeyFactory implements CacheKeyFactory {
    public final boolean includeModified;

    public FileCacheKeyFactory(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String createKey(Object file, Options options) {
        // The object must be a File, or the cast throws ClassCastException.
        var f = (File) file;
        if (includeModified) {
            return f.getPath() + ":" + f.lastModified();
        }
        return f.getPath();
    }
}
