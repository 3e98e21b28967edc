/*
 * Handles the email prompt's events for one EmailPromptFragment, choosing the action by type. Type
 * 0 validates the typed email and shows or hides the error text; when the email is valid, it
 * launches confirmEmailCoroutine in the prompt view model's scope. Type 1 records that the user
 * declined the email preference, and any other type clears the error text when the field's text
 * changes.
 */
package app.listeners.email

import app.ui.tasks.DialogActionWrapper
import android.text.Editable
import android.view.View
import app.network2.CallbackDispatcher
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment
import androidx.lifecycle.viewModelScope
import j3.ResultConsumer
import kotlinx.coroutines.launch
import app.util.ViewUtils

/**
 * Listener logic for the email prompt screen, selected by [type].
 */
class EmailPromptConsumer(
    val fragment: EmailPromptFragment,
    val type: Int,
) : ResultConsumer {
    override fun accept(event: Any?) {
        when (type) {
            0 -> {
                val view = event as View
                EmailPromptFragment.Companion.DEFAULT_INT
                // binding is force-unwrapped, so this must only run while the fragment's view
                // binding exists; otherwise it throws.
                val binding = fragment.binding!!
                val emailText = binding.emailField.text?.toString().orEmpty()
                // An empty or null field counts as invalid, so pressing the button with nothing
                // typed shows the error instead of sending a request.
                val isValid = emailText.isNotEmpty() && !ViewUtils.isInvalidEmail(emailText)

                if (isValid) {
                    binding.errorText.visibility = View.GONE
                } else {
                    val errorMessage =
                        fragment.getString(R.string.postpurchase_email_promt_error_valid_email)
                    binding.errorText.text = errorMessage
                    binding.errorText.visibility = View.VISIBLE
                }

                if (isValid) {
                    fragment.emailPromptViewModel.run {
                        // The receipt id is read from the post-purchase saved state and is null if
                        // "RECEIPT_ID" was never set; it is passed on unchanged.
                        val receiptId = fragment.postPurchaseViewModel.savedStateHandle.get<String>("RECEIPT_ID")
                        val onSuccess = DialogActionWrapper(22, fragment)
                        val onError = CallbackDispatcher(9, fragment)
                        // Launching in viewModelScope ties the request to the view model's
                        // lifetime rather than to this click handler.
                        this.viewModelScope.launch {
                            confirmEmailCoroutine(this@run, receiptId, emailText, onSuccess, onError)
                        }
                    }
                }
            }

            1 -> {
                val view = event as View
                EmailPromptFragment.Companion.DEFAULT_INT
                fragment.postPurchaseViewModel.submitEmailPreference(false)
            }

            else -> {
                val text = event as Editable
                EmailPromptFragment.Companion.DEFAULT_INT
                // Any edit hides a previously shown validation error until the next submit
                // validates again.
                fragment.binding!!.errorText.visibility = View.GONE
            }
        }
    }
}
