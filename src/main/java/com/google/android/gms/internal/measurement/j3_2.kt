package com.google.android.gms.internal.measurement

/**
 * The app's own merged class under this name (nothing of Google's measurement is in it), built
 * as (first, kind, second); [kind] tells which use: 5 is the view binding of the flash sales'
 * vertical info row (layout discover_flash_sales_item_info_vertical), its root [c] and its
 * description text [d].
 */
class j3_2(@JvmField val c: Any?, @JvmField val kind: Int, @JvmField val d: Any?)
