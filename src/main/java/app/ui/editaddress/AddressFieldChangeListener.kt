/*
 * Reacts to text changes in the edit-address form by telling the activity whether the edited field
 * now differs from the stored original address. It identifies the field by comparing it with each
 * binding input in turn (address1, address2, state, postal code, city) and stops at the first
 * match. A field that matches none produces no call, and binding!! throws if the activity's
 * binding is null.
 */
package app.ui.editaddress

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.customview.InputFieldView
import app.common.StringCallback

class AddressFieldChangeListener(
    private val field: InputFieldView,
    private val activity: EditAddressActivity
) : StringCallback {
  override fun onResult(text: String) {
    val owner = activity
    val binding = owner.binding!!
    val address1Input = binding.address1Input as InputFieldView
    val changedField = field
    val isAddress1 = changedField == address1Input
    if (isAddress1) {
      // If originalAddress() is null, the safe call yields null, so any text counts as changed;
      // for example, an original address1 of "Main St 1" with the same text reports false.
      owner.onFieldChanged(text != owner.viewModel().originalAddress()?.address1)
    } else {
      val address2Binding = owner.binding!!
      if (changedField == address2Binding.address2Input as InputFieldView) {
        owner.onFieldChanged(text != owner.viewModel().originalAddress()?.address2)
      } else {
        val stateBinding = owner.binding!!
        if (changedField == stateBinding.stateInput as InputFieldView) {
          owner.onFieldChanged(text != owner.viewModel().originalAddress()?.state)
        } else {
          val postalCodeBinding = owner.binding!!
          if (changedField == postalCodeBinding.postalCodeInput as InputFieldView) {
            owner.onFieldChanged(text != owner.viewModel().originalAddress()?.postalCode)
          } else {
            val cityBinding = owner.binding!!
            if (changedField == cityBinding.cityInput as InputFieldView) {
              owner.onFieldChanged(text != owner.viewModel().originalAddress()?.city)
            }
          }
        }
      }
    }
  }
}
