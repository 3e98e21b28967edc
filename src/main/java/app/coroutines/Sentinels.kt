/*
 * Holds one shared fixed Api value and one mutable pending slot.
 */
package app.coroutines

import api.Api

internal object Sentinels {
    @JvmField
    val emp: Api = Api(19, null, null, null)

    @JvmField
    var pending: Api? = null
}
