/*
 * Lists the two states a payment card can have: active or expired.
 */
package com.app.tgtg.model.remote.payment

enum class CardStatus {
    ACTIVE,
    EXPIRED
}
