/*
 * Submits the typed email code to the view model when the keyboard's done action fires on the
 * field.
 */
package app.emailcode.ui

import android.view.KeyEvent
import android.widget.TextView
import app.databinding.ViewReferences
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.customview.TGTGLoadingView
import com.google.android.material.textfield.TextInputEditText

class EmailCodeEditorActionListener(private val activity: EmailCodeAccessActivity, private val editText: TextInputEditText) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // 6 is EditorInfo.IME_ACTION_DONE. Returning false leaves other actions to the default
        // handling.
        if (actionId != 6) return false
        // 0 is View.VISIBLE, so the footer loading view appears before the text is submitted.
        // Returning true consumes the action.
        val v2: ViewReferences = activity.binding!!
        (v2.footerView as TGTGLoadingView).visibility = 0
        activity.viewModel.submit(editText.text.toString())
        return true
    }
}
