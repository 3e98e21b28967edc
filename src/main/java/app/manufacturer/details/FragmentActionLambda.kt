package app.manufacturer.details

import app.common.LoadingController

// Kind 0 creates the loading controller; any other kind asks the fragment to retry.
class FragmentActionLambda(
    val fragment: ManufacturerPager,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> LoadingController(fragment.requireContext())
        else -> {
            fragment.onRetry()
            Unit
        }
    }
}
