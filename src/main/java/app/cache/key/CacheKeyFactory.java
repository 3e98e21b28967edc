package app.cache.key;

import q6.l_2;

/**
 * Builds a string key for a cached object; the options may be used by implementations.
 */
public interface CacheKeyFactory {
    String createKey(Object object, l_2 options);
}
