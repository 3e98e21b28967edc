/*
 * Process-wide listener list, plus an orderChanged string that is read and written through
 * SettingDelegate.
 */
package app.order.callbacks

object OrderChangedHolder {
    @JvmField
    val listeners: ArrayList<OrderChangedListener> = ArrayList()

    var orderChanged: String by SettingDelegate()
}
