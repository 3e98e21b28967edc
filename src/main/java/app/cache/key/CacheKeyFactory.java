/*
 * Contract for turning a request object and its Coil options into a cache key string.
 */
package app.cache.key;

import coil.request.Options;

public interface CacheKeyFactory {
    String createKey(Object object, Options options);
}
