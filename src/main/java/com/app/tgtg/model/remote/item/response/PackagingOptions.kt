package com.app.tgtg.model.remote.item.response

/**
 * What a customer may or must bring to pack the food; UNKNOWN when the store set nothing.
 */
enum class PackagingOptions {
    MUST_BRING_PACKAGING, MUST_BRING_BAG, BAG_ALLOWED, CANT_BRING_ANYTHING,
    ADDITIONAL_CHARGES_MAY_APPLY, ADDITIONAL_CHARGES_MANDATED, UNKNOWN
}
