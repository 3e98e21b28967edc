/*
 * Decodes a JSON object whose optional vouchers list is null when the key is absent.
 */
package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.voucher.Voucher
import kotlinx.serialization.Serializable

@Serializable
data class ListUserVoucher(
    var vouchers: ArrayList<Voucher>? = null
)
