package app.discover

import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LoyaltyStampBinding
import app.databinding.ViewReferences
import com.google.android.material.appbar.AppBarLayout

// The names the discover screen's insets collector reads the views of its binding by (the
// coordinator constructor of ViewReferences): the two banners of the floating header, in layout
// order the e-mail verification banner and the panic message banner, and the app bar.

val ViewReferences.firstBanner: LoyaltyStampBinding get() = extraView as LoyaltyStampBinding

val ViewReferences.secondBanner: LoyaltyStampBinding get() = iconView as LoyaltyStampBinding

val ViewReferences.appBarLayout: AppBarLayout get() = primaryView as AppBarLayout

/** A banner's own layout, the view that gets the margins. */
val LoyaltyStampBinding.container: ConstraintLayout get() = root
