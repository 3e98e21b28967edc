/*
 * Adds a voucher code through the view model's repository. On success it appends any returned
 * voucher to the active vouchers flow, then publishes the whole response as the add-voucher
 * result.
 */
package app.forms

import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherViewModel

import holder.ValueHolder

suspend fun applyVoucherCoroutine(viewModel: AddVoucherViewModel, voucherCode: String) {

        val x = viewModel.repository.addVoucher(voucherCode)
        // A failed request is dropped without publishing anything
        val y = x.getOrNull() ?: return

        val voucher = y.voucher
        voucher?.run {
            val existingVoucherList = viewModel.repository.activeVouchersFlow.value.toMutableList()
            existingVoucherList.add(voucher)
            viewModel.repository.activeVouchersFlow.value = existingVoucherList
        }

        viewModel.addVoucherResult.value.value = ValueHolder(y)
}
