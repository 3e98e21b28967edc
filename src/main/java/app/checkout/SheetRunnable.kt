/*
 * Runs a deferred step on a PaymentFragment. It reports the view model's item, if any, to the
 * callback with the flow's page name, then dismisses the sheet in every case. Only kind 0 shows a
 * no-item error when the item is null.
 */
package app.checkout

class SheetRunnable(private val sheet: PaymentFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val item = sheet.viewModel.item
                if (item != null) {
                    sheet.callback.onItemViewed(item, sheet.flowInfo.pageName)
                } else {
                    sheet.showNoItemError()
                }
                sheet.dismiss()
            }
            else -> {
                val item = sheet.viewModel.item
                if (item != null) {
                    sheet.callback.onItemViewed(item, sheet.flowInfo.pageName)
                }
                sheet.dismiss()
            }
        }
    }
}
