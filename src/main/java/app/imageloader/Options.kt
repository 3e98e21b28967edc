// Holder of Coil's default request options (coil.util's DEFAULT_REQUEST_OPTIONS, in a class Java
// can't name); passes through to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imageloader

import coil.request.DefaultRequestOptions
import coil.util.DEFAULT_REQUEST_OPTIONS

object Options {
    @JvmField
    val DEFAULT: DefaultRequestOptions = DEFAULT_REQUEST_OPTIONS
}
