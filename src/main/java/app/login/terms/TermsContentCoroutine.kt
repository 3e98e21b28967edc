package app.login.terms

import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activities.base.MainState
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import app.util.ViewUtils

class TermsContentCoroutine(val activity: TermsAccessActivity) {
    fun run(state: MainState) {
        val headerLayout = activity.binding!!.header as ConstraintLayout
        // The header keeps below the status bar and the scroll content above the navigation bar,
        // as on the e-mail screen.
        ViewUtils.bindHeader(headerLayout, state.headerState)
        val scrollView = activity.binding!!.content as ScrollView
        ViewUtils.bindContent(scrollView, state.contentState)
    }
}
