// The app's merged lazy-list item contents, lowered (item scope, index, composer, changed); kind 2 is the help center's question row
package lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.data.AppUtils
import app.ui.base.ComponentHostC
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import helpdesk.HelpDeskQuestion

/** Kind 2 (the only one built): the row of question [items] at the index, opening its answer in [owner]. */
class ItemContent(private val items: List<*>, private val kind: Int, private val owner: Any?) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val question = items[index] as HelpDeskQuestion
        val model = owner as HelpCenterViewModel
        AppUtils.ChevronRow(question.questionTxt, { ComponentHostC(model, model.topic, index).invoke() }, composer, 0)
    }
}
