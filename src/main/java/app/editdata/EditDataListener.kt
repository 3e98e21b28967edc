/*
 * Handles the edit-data screen's callbacks through one function object whose kind, fixed at
 * construction, selects the branch. invoke is the entry point. Kinds 2 to 8 go to handleClick with
 * a View, and kinds 11, 13 and 14 go to handleBoolean. Kinds 9 and 10 react to email change and
 * email status events, and kind 12 shows an error toast. Kinds 0, 1 and the rest toggle the
 * toolbar action button by comparing a value with its initial one. The clear clicks capture the
 * old value, blank it in the repository's user update, and then pass updateUser a setter that can
 * restore it.
 */
package app.editdata

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserGender
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.ViewExtensions
import emailstatus.EmailChangeEvent
import emailstatus.EmailStatusEvent
import emailstatus.EventSource
import emailstatus.ResendType
import kotlinx.coroutines.launch
import app.common.AlertDialogBuilder
import app.common.LoadingController

/**
 * The kind decides both how the argument is cast and what happens. The caller must pass the type
 * its kind expects: a View, a Boolean, an event, a gender, dietary preferences or a String.
 */
class EditDataListener(val mActivity: EditDataActivity, val kind: Int) : (Any?) -> Unit {
    /**
     * Handles clicks for kinds 2 to 8. Any kind not matched below, which from invoke means 8,
     * clears the dietary preferences.
     */
    fun handleClick(view: View) {
        when (kind) {
            7 -> {
                val model = mActivity.getViewModel()
                // Captures the current gender before the update is blanked, so it can still be
                // restored afterwards.
                val gender = model.currentGender()
                val repository = model.userRepository
                // Sets gender to null and isClearGender to true together; GenderSetter kind 1
                // reverses both.
                repository.getUserUpdate().gender = null
                repository.getUserUpdate().isClearGender = true
                // updateUser receives a GenderSetter that, if run, puts the captured gender back
                // and sets isClearGender to null.
                model.updateUser(GenderSetter(model, gender, 1))
            }

            // Cancels a pending email change by sending the current_email of the latest status
            // event with CANCEL_EMAIL_CHANGE. A successful cancel result is handled in kind 9 by
            // requesting the status again.
            6 -> {
                val model = mActivity.getViewModel()
                val emailBefore = mActivity.getViewModel().emailChangeStatusEvent.value?.response?.current_email
                model.sendEmailChangeEmail(
                    emailBefore.toString(),
                    ResendType.CANCEL_EMAIL_CHANGE
                )
            }


            // Email verification check: EditDataDialogAction kind 0 is passed along as the action
            // that shows the verify-email popup.
            5 -> {
                val model = mActivity.getViewModel()
                val showVerifyPopup = EditDataDialogAction(mActivity, 0)
                // isLoading goes true and verifyingEmail is reset to false before the coroutine
                // starts.
                model.isLoading.value = true
                model.verifyingEmail.value = false
                model.viewModelScope.launch {
                    model.checkEmailVerification(showVerifyPopup)
                }.invokeOnCompletion {
                    model.isLoading.value = false
                }
            }

            4 -> mActivity.onBackPressedDispatcher.onBackPressed()

            // Clearing the phone: the number and the country code are both read before both are
            // set to empty strings.
            3 -> {
                val model = mActivity.getViewModel()
                val phoneNumber = model.userRepository.getUserUpdate().phoneNumber
                val repository = model.userRepository
                val phoneCountryCode = repository.getUserUpdate().phoneCountryCode
                repository.getUserUpdate().phoneNumber = ""
                repository.getUserUpdate().phoneCountryCode = ""
                // PhoneNumberSetter kind 0, if run, restores both captured values.
                model.updateUser(PhoneNumberSetter(model, phoneNumber, phoneCountryCode, 0))
            }

            // Kind 2 forwards the toolbar action button click to the activity.
            2 -> mActivity.onActionButtonClick()

            else -> {
                // Mirrors the gender clear: it captures the preferences, sets dietary to null with
                // isClearDietary true, and passes a DietarySetter kind 1 that restores them and
                // nulls the flag.
                val model = mActivity.getViewModel()
                val preferences = model.currentDietary()
                val repository = model.userRepository
                repository.getUserUpdate().dietary = null
                repository.getUserUpdate().isClearDietary = true
                model.updateUser(DietarySetter(model, preferences, 1))
            }

        }
    }

    /**
     * Handles Boolean callbacks for kinds 11, 13 and 14. For 11 and 13, arg must not be null
     * because of the !! unwrap.
     */
    fun handleBoolean(arg: Boolean?) {
        when(kind){
            13 -> {
                // Kind 13 enables or disables the email and confirm inputs together.
                mActivity.binding.emailInput.isEnabled = arg!!
                mActivity.binding.confirmInput.isEnabled = arg
            }
            11 -> {
                if (arg!!) {
                    // The LoadingController is created on the first show and kept on the activity,
                    // so later shows reuse it. Hiding before any show does nothing because of the
                    // safe call.
                    if (mActivity.loadingController == null) {
                        mActivity.loadingController = LoadingController(mActivity)
                    }
                    mActivity.loadingController!!.show(mActivity.binding.loadingContainer)
                } else {
                    mActivity.loadingController?.dismissLoading()
                }
            }

            else -> {
                // Any other kind (14 via invoke) ignores arg. It sets result 1004 and goes back,
                // but only while the activity is neither finishing nor destroyed.
                if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                    mActivity.setResult(1004)
                    mActivity.onBackPressedDispatcher.onBackPressed()
                }
            }

        }
    }

    /**
     * Dispatches by kind. Each cast assumes the argument type of its branch and throws on a
     * mismatch.
     */
    override fun invoke(param: Any?) {
        when (kind) {
            13 -> {
                handleBoolean(param as Boolean?)
            }

            11 -> {
                handleBoolean(param as Boolean?)
            }

            // Kind 12 ignores its argument and shows a short generic error toast.
            12 -> {
                Toast.makeText(mActivity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
            }

            14 -> {
                handleBoolean(param as Boolean?)
            }

            // Email status event: a null event is ignored.
            10 -> {
                val event = param as EmailStatusEvent?
                if (event != null) {
                    val response = event.response
                    val currentEmail = response.current_email.toString()
                    val pendingEmail = response.pending_email.toString()
                    // The current email fills the input only when the input is empty, so text the
                    // user typed is kept.
                    if (mActivity.binding.emailInput.text.toString().isEmpty()) {
                        mActivity.showCurrentEmail(currentEmail)
                    }
                    // The branch depends on both status and source. USER_ACTION continues the
                    // user's save, and ON_CREATE_ACTIVITY redraws the email views. Unmatched
                    // statuses or sources change nothing further.
                    val status = response.status
                    if (status != null) {
                        val source = event.source
                        when (status) {
                            "VERIFY_CURRENT_EMAIL" -> {
                                // For a user action, the typed email is submitted through
                                // EditDataActivity.submitEmailChange.
                                if (source == EventSource.USER_ACTION) {
                                    EditDataActivity.submitEmailChange(
                                        mActivity,
                                        mActivity.binding.emailInput.text.toString()
                                    )
                                } else if (source == EventSource.ON_CREATE_ACTIVITY) {
                                    // On screen creation, the verify banner is shown without the
                                    // cancel button, and its description names the current email.
                                    mActivity.setupEmailViews()
                                    mActivity.updateEmailViews()
                                    ViewExtensions.setVisible(mActivity.binding.verifyEmailLayout, true)
                                    ViewExtensions.setVisible(mActivity.binding.cancelEmailBtn, false)
                                    val description = mActivity.resources.getString(R.string.profile_verify_email_description)
                                        .format(currentEmail)
                                    mActivity.binding.verifyEmailDescription.text = description
                                }
                            }

                            "EMAIL_VERIFIED" -> {
                                // Verified email: a user action submits the typed email, the same
                                // as for VERIFY_CURRENT_EMAIL.
                                if (source == EventSource.USER_ACTION) {
                                    EditDataActivity.submitEmailChange(
                                        mActivity,
                                        mActivity.binding.emailInput.text.toString()
                                    )
                                } else if (source == EventSource.ON_CREATE_ACTIVITY) {
                                    // On creation, the verify banner is hidden and the input is
                                    // reset to the current email.
                                    ViewExtensions.setVisible(mActivity.binding.verifyEmailLayout, false)
                                    mActivity.binding.emailInput.setText(currentEmail)
                                }
                            }

                            "VERIFY_EMAIL_CHANGE" -> {
                                // A change is already awaiting verification, so a non-focusable
                                // dialog naming the typed email asks the user whether to go on.
                                if (source == EventSource.USER_ACTION) {
                                    val message = mActivity.resources.getString(R.string.email_change_pending_dialog_description)
                                        .format(mActivity.binding.emailInput.text.toString())

                                    val builder = AlertDialogBuilder(mActivity)
                                    builder.setTitle(R.string.email_change_pending_dialog_title)
                                    builder.description = message
                                    builder.setPositiveText(R.string.email_change_pending_dialog_confirmation)
                                    builder.setNegativeText(R.string.email_change_pending_dialog_cancel)
                                    builder.focusable = false
                                    // The positive action, EditDataDialogAction kind 2, resends
                                    // the typed email as SAVE_NEW_CHANGE.
                                    builder.positiveAction = EditDataDialogAction(mActivity, 2)
                                    builder.show()
                                } else if (source == EventSource.ON_CREATE_ACTIVITY) {
                                    // On creation, both the banner and the cancel button show. The
                                    // description names the pending email while the input holds
                                    // the current one.
                                    ViewExtensions.setVisible(mActivity.binding.verifyEmailLayout, true)
                                    ViewExtensions.setVisible(mActivity.binding.cancelEmailBtn, true)
                                    mActivity.binding.emailInput.setText(currentEmail)
                                    val description = mActivity.resources.getString(R.string.profile_verify_email_description)
                                        .format(pendingEmail)
                                    mActivity.binding.verifyEmailDescription.text = description
                                }
                            }
                        }
                    }
                }
            }

            // Email change result: null is ignored, a failure shows a generic error dialog, and a
            // success is handled according to its resendType.
            9 -> {
                val event = param as EmailChangeEvent?
                event?.let {
                    if (it.success) {
                        when (it.resendType) {
                            // A saved change is confirmed with a non-focusable dialog naming the
                            // typed email.
                            ResendType.SAVE_NEW_CHANGE -> {
                                val message = mActivity.resources.getString(R.string.profile_email_dialog_confirmation_description)
                                    .format(mActivity.binding.emailInput.text.toString())

                                val builder = AlertDialogBuilder(mActivity)
                                builder.setTitle(R.string.profile_email_dialog_confirmation_title)
                                builder.description = message
                                builder.setPositiveText(R.string.profile_email_dialog_confirmation)
                                builder.focusable = false
                                builder.show()
                            }

                            // After a cancel, the status is requested again with
                            // ON_CREATE_ACTIVITY, the source whose kind 10 branches redraw the
                            // email views.
                            ResendType.CANCEL_EMAIL_CHANGE -> {
                                mActivity.getViewModel()
                                    .verifyEmailStatus(EventSource.ON_CREATE_ACTIVITY)
                            }

                            ResendType.VERIFY_CURRENT_EMAIL -> {
                                // If the loaded user's email is already verified, ProfileActivity
                                // opens with a right-to-left slide. Otherwise the status is
                                // requested again, as after a cancel.
                                if (mActivity.getViewModel().userRepository.getLoadedUser().isUserEmailVerified) {
                                    val intent =
                                        Intent(mActivity, ProfileActivity::class.java)
                                    mActivity.startActivity(intent)
                                    mActivity.overridePendingTransition(
                                        R.anim.slide_in_from_right_to_left,
                                        R.anim.slide_out_from_right_to_left
                                    )
                                } else {
                                    mActivity.getViewModel()
                                        .verifyEmailStatus(EventSource.ON_CREATE_ACTIVITY)
                                }
                            }

                            else -> {}
                        }
                    } else {
                        // Any unsuccessful result gets the same generic dialog, whatever its
                        // resendType.
                        val builder = AlertDialogBuilder(mActivity)
                        builder.setTitle(R.string.email_something_wrong_dialog_title)
                        builder.setDescription(R.string.email_something_wrong_dialog_description)
                        builder.setPositiveText(R.string.email_something_wrong_dialog_confirmation)
                        builder.focusable = false
                        builder.show()
                    }
                }
            }

            // Kinds 2 to 8 all forward to handleClick, so param must be a non-null View.
            8 -> {
                handleClick(param as View)
            }

            7 -> {
                handleClick(param as View)
            }

            6 -> {
                handleClick(param as View)
            }

            5 -> {
                handleClick(param as View)
            }

            4 -> {
                handleClick(param as View)
            }

            3 -> {
                handleClick(param as View)
            }

            2 -> {
                handleClick(param as View)
            }

            // Shows the action button only while the chosen gender differs, by equals, from the
            // initial one. Picking the initial gender again hides it.
            1 -> {
                val gender = param as UserGender?
                mActivity.binding.toolbar.actionButton.isVisible = gender != mActivity.getViewModel().initialGender
            }

            // Applies the same rule to dietary preferences, comparing against initialDietary.
            0 -> {
                val dietary = param as DietaryPreferences?
                mActivity.binding.toolbar.actionButton.isVisible = dietary != mActivity.getViewModel().initialDietary
            }

            else -> {
                // Any unmatched kind treats param as the name text and compares it with
                // initialName.
                val text = param as String?
                mActivity.binding.toolbar.actionButton.isVisible = text != mActivity.getViewModel().initialName
            }
        }
    }
}
