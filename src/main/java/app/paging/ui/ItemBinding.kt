package app.paging.ui

/**
 * The callback a paging list's scroll listener (PagingScrollListener) reports its scrolling to:
 * the list's host and which kind of host it is (app.favorites.HostBinding).
 */
interface ItemBinding
