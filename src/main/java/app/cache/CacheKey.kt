/*
 * Keys cached pages by source, optional query and page size, compared by value.
 */
package app.cache

import model.Source

data class CacheKey(val source: Source, val query: String?, val pageSize: Int): BaseCacheKey()
