package app.actions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

// View bindings of the store page's sections (the release build merged them with other screens'
// bindings; [kind] is the number the merged class knew each layout by).

/** Layout store_view_address. */
class StoreAddressBinding(
    val rootView: RelativeLayout,
    val directionsBtn: View,
    val ivAddress: View,
    val tvAddress: View,
    val tvClick: View,
    val view: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** Layout store_view_contact_details. */
class StoreContactDetailsBinding(
    val rootView: ConstraintLayout,
    val ivCvr: View,
    val ivEmail: View,
    val ivPhone: View,
    val ivWebsite: View,
    val tvContactInfoTitle: View,
    val tvCvr: View,
    val tvEmail: View,
    val tvPhone: View,
    val tvWebsite: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** Layout store_view_description. */
class StoreDescriptionBinding(
    val rootView: ConstraintLayout,
    val badgeLayout: View,
    val badgeSeparator: View,
    val description: View,
    val descriptionMapViewContainer: View,
    val mealSavedLayout: View,
    val monthOnPlatformLayout: View,
    val onClickLayout: View,
    val title: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
