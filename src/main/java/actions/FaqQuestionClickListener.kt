package actions

import android.view.View
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.manufacturer.ItemDetailsFaqItem

/**
 * The FAQ rows' question taps, merged by kind: 4 is the manufacturer item page's FAQ, where a tap
 * unfolds the answer at [position] or folds it again (ManufacturerItemDetailsActivity.collapseFaqItem).
 */
class FaqQuestionClickListener(
    private val faq: ItemDetailsFaqItem,
    private val activity: ManufacturerItemDetailsActivity,
    private val position: Int,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            4 -> {
                faq.isCollapsed = !faq.isCollapsed
                if (faq.isCollapsed) {
                    activity.collapseFaqItem(position)
                } else {
                    val row = activity.faqItemBindings[position]
                    row.answerView.visibility = View.VISIBLE
                    row.bottomDivider.visibility = View.VISIBLE
                }
            }
        }
    }
}
