/*
 * Routes keyboard editor actions from several screens to one handler, picking the behaviour by an
 * integer type and casting target to the matching binding, activity, view or fragment. Types 0 to
 * 3 treat an Enter key release or the IME Done action as a submit: they trigger the screen's
 * confirm button or submit method and consume the event. Type 4 hands the action to
 * SearchAndFilterView, and any other type drives a ManufactureAddressFragment's Next and Done
 * handling. Both of these last paths fall through and report the event as not consumed.
 */
package app.listeners.email

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import app.address.ManufactureAddressFragment
import app.databinding.EmailDialogBaseBinding
import app.databinding.ViewStateHolder
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.customview.SearchAndFilterView
import databinding.AddVoucherBinding
import databinding.HiddenStoresBinding

/**
 * type selects the branch in onEditorAction and must match the runtime class of target, because
 * each branch casts target without checking. A mismatch throws ClassCastException.
 */
class EditorActionListener(
    val type: Int,
    val target: Any
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        textView: TextView,
        actionId: Int,
        keyEvent: KeyEvent?,
    ): Boolean {
        when (type) {
            0 -> {
                val binding = target as EmailDialogBaseBinding
                EmailPromptFragment.Companion.DEFAULT_INT
                // keyEvent is null for IME actions, so the null check guards the key tests. Only
                // the ACTION_UP half of an Enter press counts, so the down event of the same press
                // does not submit as well.
                val isEnterUp = keyEvent != null &&
                        keyEvent.action == KeyEvent.ACTION_UP &&
                        keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
                if (isEnterUp || actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.positiveButton.performClick()
                }
                // Returns true whether or not a submit happened, so every editor action on this
                // field is consumed and the default IME handling does not run.
                return true
            }

            1 -> {
                val activity = target as EditDataActivity
                EditDataActivity.Companion.DEFAULT_INT
                val isEnterUp = keyEvent != null &&
                        keyEvent.action == KeyEvent.ACTION_UP &&
                        keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
                if (isEnterUp || actionId == EditorInfo.IME_ACTION_DONE) {
                    // Calls the activity's submit method directly rather than clicking a button,
                    // unlike types 0, 2 and 3.
                    activity.submitChanges()
                }
                return true
            }

            2 -> {
                val binding = target as HiddenStoresBinding
                HiddenStoresActivity.Companion.DEFAULT_INT
                val isEnterUp = keyEvent != null &&
                        keyEvent.action == KeyEvent.ACTION_UP &&
                        keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
                if (isEnterUp || actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.unlockButton.performClick()
                }
                return true
            }

            3 -> {
                val binding = target as AddVoucherBinding
                AddVoucherActivity.Companion.DEFAULT_INT
                val isEnterUp = keyEvent != null &&
                        keyEvent.action == KeyEvent.ACTION_UP &&
                        keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
                if (isEnterUp || actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.confirmButton.performClick()
                }
                return true
            }

            4 -> {
                // The result of this call is not returned; control goes on to the final return
                // false.
                SearchAndFilterView.handleEditorAction(
                    target as SearchAndFilterView,
                    actionId
                )
            }

            else -> {
                val fragment = target as ManufactureAddressFragment
                ManufactureAddressFragment.Companion.DEFAULT_INT
                // Next runs the fragment's own handler and then moves focus on, while Done only
                // runs its handler; other action ids do nothing. The key event is not examined, so
                // a hardware Enter press is not treated as Done here.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    fragment.handleImeNext()
                    fragment.focusNextField()
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.handleImeDone()
                }
            }
        }
        // Reached only by type 4 and the default branch. It tells the framework the action was not
        // consumed, so the default IME behaviour can still apply.
        return false
    }
}
