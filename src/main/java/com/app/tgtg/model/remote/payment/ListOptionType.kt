/*
 * Marks a list entry as either a payment option or a header.
 */
package com.app.tgtg.model.remote.payment

enum class ListOptionType {
    PAYMENT_OPTION,
    HEADER
}
