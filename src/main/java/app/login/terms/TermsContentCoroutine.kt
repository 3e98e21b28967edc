package app.login.terms

import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activities.base.MainState
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import app.util.ViewUtils

class TermsContentCoroutine(val activity: TermsAccessActivity) {
    fun run(state: MainState) {
        val headerLayout = activity.binding!!.header as ConstraintLayout
        // The header becomes invisible and keeps its space, while the scroll content becomes gone
        // and frees its space.
        ViewUtils.setVisibleOrInvisible(headerLayout, state.showHeader)
        val scrollView = activity.binding!!.content as ScrollView
        ViewUtils.setVisibleOrGone(scrollView, state.showContent)
    }
}
