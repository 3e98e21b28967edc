package app.paging.ui

/**
 * What a paged list's holders report back to the screen that owns the list; the sections and
 * screens extend it with their own callbacks.
 */
interface AdapterCallback
