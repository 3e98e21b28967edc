package com.app.tgtg.model.remote.payment

/**
 * Kind of a line in a price specification.
 */
enum class LineType {
    SUBTOTAL, BAG_FEE, SALES_TAXES
}
