package app.common

import app.checkout.BaseBottomSheetFragment

/**
 * The store purchase sheet: the default variant of [BaseBottomSheetFragment] (any variant other
 * than 0 to 4; this one passes 5), injected through [FetchAllBucketsContInjector].
 */
open class FetchAllBucketsCont : BaseBottomSheetFragment(5)
