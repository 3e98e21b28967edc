/*
 * Handles clicks on the edit-address screen, choosing behaviour from actionId. Kind 0 shows a
 * dialog with the delete-address texts, 1 opens the activity's popup window, 2 goes back, and any
 * other value validates the form and saves it. Saving rewrites the current user's address list so
 * that each type appears once, then asks the view model to update addresses, and then tracks a
 * save event tagged with the address type. binding!! throws if the activity's binding is null.
 */
package app.ui.editaddress

import app.refund.DialogPositiveAction
import analytics.EventParam
import analytics.TrackingAction
import android.view.Gravity
import android.view.View
import android.widget.ScrollView
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.customview.InputFieldView
import com.app.tgtg.model.remote.user.requests.UserAddress
import app.editdata.AddressesSetter
import app.util.ViewUtils
import app.common.AlertDialogBuilder

class EditAddressClickListener(
    private val activity: EditAddressActivity,
    private val actionId: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    val action = actionId
    val owner = activity
    when (action) {
      0 -> {
        // Hiding the keyboard and clearing the scroll view's focus first means no input field
        // keeps focus or the keyboard stays open under the dialog.
        ViewUtils.hideKeyboard(owner)
        val binding = owner.binding!!
        (binding.editAddressView as ScrollView).clearFocus()
        AlertDialogBuilder(owner).apply {
          setTitle(R.string.profile_edit_address_delete_dialog_title)
          setDescription(R.string.profile_edit_address_delete_dialog_message)
          setPositiveText(R.string.profile_edit_address_delete_positive_button)
          // The confirm button runs DialogPositiveAction with 3 and this activity.
          positiveAction = DialogPositiveAction(3, owner)
          setPositiveBackground(R.drawable.button_primary_warning_bg)
          setNegativeText(R.string.profile_edit_address_delete_negative_button)
          negativeTextColor = R.color.neutral_80
          show()
        }
        return
      }
      1 -> {
        ViewUtils.hideKeyboard(owner)
        val binding = owner.binding!!
        (binding.editAddressView as ScrollView).clearFocus()
        // Nothing is shown if the activity has no popup window; otherwise it is centered with zero
        // offsets in the clicked view's window.
        owner.popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
        return
      }
      2 -> {
        owner.onBackPressedDispatcher.onBackPressed()
        return
      }
      else -> {
        val binding = owner.binding!!
        // Each required field is checked on its own, so every empty one among address1, postal
        // code and city shows its error on the same click.
        if ((binding.address1Input as InputFieldView).text.isEmpty()) {
          (binding.address1Input as InputFieldView).showError(owner.getString(R.string.profile_edit_address_validation_required))
        }
        if ((binding.postalCodeInput as InputFieldView).text.isEmpty()) {
          (binding.postalCodeInput as InputFieldView).showError(owner.getString(R.string.profile_edit_address_validation_required))
        }
        if ((binding.cityInput as InputFieldView).text.isEmpty()) {
          (binding.cityInput as InputFieldView).showError(owner.getString(R.string.profile_edit_address_validation_required))
        }
        // Saving goes ahead only when all three required fields have text; address2 and state may
        // be empty.
        if ((binding.address1Input as InputFieldView).text.isNotEmpty() && (binding.postalCodeInput as InputFieldView).text.isNotEmpty() && (binding.cityInput as InputFieldView).text.isNotEmpty()) {
          val address1Binding = owner.binding!!
          val address1 = (address1Binding.address1Input as InputFieldView).text
          val address2Binding = owner.binding!!
          val address2 = (address2Binding.address2Input as InputFieldView).text
          val stateBinding = owner.binding!!
          val state = (stateBinding.stateInput as InputFieldView).text
          val postalCodeBinding = owner.binding!!
          val postalCode = (postalCodeBinding.postalCodeInput as InputFieldView).text
          val cityBinding = owner.binding!!
          val city = (cityBinding.cityInput as InputFieldView).text
          val countryCode = owner.countryCode
          val addressType = owner.viewModel().addressType()
          val newAddress = UserAddress(
              address1 = address1,
              address2 = address2,
              city = city,
              state = state,
              postalCode = postalCode,
              country = countryCode,
              userAddressType = addressType
          )
          val model: EditDataViewModel = owner.viewModel()
          // This is read before the user's list is replaced below, so it refers to the list held
          // before this save and is handed to AddressesSetter with 0.
          val previousAddresses = model.userAddresses()
          val currentAddresses = model.userAddresses()
          // One address per type: the new address replaces any existing one of its type
          val addressesByType = (currentAddresses ?: emptyList()).filterNotNull()
              .associateBy { it.userAddressType }
              .toMutableMap()
          // filterNotNull drops null entries; associateBy keeps the last address for a repeated
          // type, and put overwrites in place, so [HOME a, WORK b] with a new HOME c gives [c, b],
          // a new OTHER d gives [a, b, d], and a null list gives only the new address.
          addressesByType.put(newAddress.userAddressType, newAddress)
          val updatedAddresses = addressesByType.values.toList()
          model.userRepository.currentUser().userAddresses = updatedAddresses
          model.updateAddresses(AddressesSetter(model, previousAddresses, 0))
          // The type is read again from the view model; HOME, WORK and OTHER track poi_home,
          // poi_work and poi_other, and null or any other type tracks nothing.
          val savedType = owner.viewModel().addressType()
          when (savedType) {
            null -> {
            }
            UserAddressType.HOME -> {
              val trackingModel = owner.viewModel()
              val trackingAction = TrackingAction.TEMP_ACTION_ACCT_DETAILS_FIELD_SAVE
              val param = EventParam.SCREEN
              trackingModel.track(trackingAction, mapOf(Pair(param, "poi_home")))
            }
            UserAddressType.WORK -> {
              val trackingModel = owner.viewModel()
              val trackingAction = TrackingAction.TEMP_ACTION_ACCT_DETAILS_FIELD_SAVE
              val param = EventParam.SCREEN
              trackingModel.track(trackingAction, mapOf(Pair(param, "poi_work")))
            }
            UserAddressType.OTHER -> {
              val trackingModel = owner.viewModel()
              val trackingAction = TrackingAction.TEMP_ACTION_ACCT_DETAILS_FIELD_SAVE
              val param = EventParam.SCREEN
              trackingModel.track(trackingAction, mapOf(Pair(param, "poi_other")))
            }
            else -> {
            }
          }
        }
        return
      }
    }
  }
}
