package app.ui.editaddress

import android.view.View
import android.widget.ImageButton
import app.databinding.ToolbarBinding
import app.databinding.ViewStateHolder

// The views of the edit address screen (edit_address_view) in ViewStateHolder's variant 1, under
// the names of their layout ids.
val ViewStateHolder.root: View get() = corner1 as View
val ViewStateHolder.btnDeleteAddress: Any? get() = edge1
val ViewStateHolder.countryField: Any? get() = edge2
val ViewStateHolder.countryTitle: Any? get() = edge3
val ViewStateHolder.editAddressToolbar: Any? get() = corner2
val ViewStateHolder.editAddressView: Any? get() = corner4
val ViewStateHolder.inputFieldAddress: Any? get() = cornerSize1
val ViewStateHolder.inputFieldAddressLine: Any? get() = cornerSize2
val ViewStateHolder.inputFieldCity: Any? get() = cornerSize3
val ViewStateHolder.inputFieldPostalCode: Any? get() = cornerSize4
val ViewStateHolder.inputFieldProvince: Any? get() = edge4
val ViewStateHolder.ivRightIcon: Any? get() = corner3

// The address fields as the listeners name them.
val ViewStateHolder.address1Input: Any? get() = inputFieldAddress
val ViewStateHolder.address2Input: Any? get() = inputFieldAddressLine
val ViewStateHolder.stateInput: Any? get() = inputFieldProvince
val ViewStateHolder.postalCodeInput: Any? get() = inputFieldPostalCode
val ViewStateHolder.cityInput: Any? get() = inputFieldCity

/** The toolbar's action button (layout id ibAction). */
val ToolbarBinding.ibAction: ImageButton get() = actionButton
