/*
 * Builds the description module's view tree in code instead of inflating a layout, and returns a
 * binding whose fields are the very views placed in that tree, so changes made through them show
 * on screen. create takes the parent LinearLayout and makes every child with the parent's context.
 * It nests the views: the text and the toggle go inside descriptionLayout, and that goes with the
 * other blocks and buttons into descriptionContainer. It then labels the buttons, hides two of
 * them and attaches the container to root as root's only added child.
 */
package app.databinding

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R

/**
 * The children of the item page's description module (com.app.tgtg.activities.itemview.modules.
 * DescriptionModuleView), made in code: the description with its "show more" toggle, the generic
 * and manufacturer texts shown without a description, the tags row and the three buttons.
 */
class DescriptionModuleBinding(
    val descriptionContainer: LinearLayout,
    val descriptionLayout: LinearLayout,
    val descriptionText: TextView,
    val toggleView: LinearLayout,
    val showMoreView: TextView,
    val genericDescriptionLayout: LinearLayout,
    val genericDescriptionText: TextView,
    val manufacturerDescriptionLayout: LinearLayout,
    val tagsLayout: LinearLayout,
    val allergensBtn: Button,
    val smileyReportBtn: Button,
    val attachmentBtn: Button,
) {
    companion object {
        /** Makes the children and adds them to [root] in reading order. */
        fun create(root: LinearLayout): DescriptionModuleBinding {
            val context = root.context
            // Arguments bind by position to the constructor's parameters. Many of them share a
            // type, so swapping two LinearLayouts or TextViews would still compile but would wire
            // the wrong view to a field.
            val b = DescriptionModuleBinding(
                LinearLayout(context), LinearLayout(context), TextView(context), LinearLayout(context), TextView(context),
                LinearLayout(context), TextView(context), LinearLayout(context), LinearLayout(context),
                Button(context), Button(context), Button(context),
            )
            // Root is made vertical so the single container stacks under anything root already
            // holds. No layout params are passed anywhere, so each child gets its parent's default
            // params.
            root.orientation = LinearLayout.VERTICAL
            b.descriptionContainer.orientation = LinearLayout.VERTICAL
            b.descriptionLayout.orientation = LinearLayout.VERTICAL
            b.descriptionLayout.addView(b.descriptionText)
            // The toggle is added after descriptionText, so the "show more" text sits below the
            // description inside descriptionLayout.
            b.toggleView.addView(b.showMoreView)
            b.descriptionLayout.addView(b.toggleView)
            b.descriptionContainer.addView(b.descriptionLayout)
            // The generic description is wrapped in its own layout so the whole block can be
            // hidden through genericDescriptionLayout. manufacturerDescriptionLayout is added
            // empty.
            b.genericDescriptionLayout.addView(b.genericDescriptionText)
            b.descriptionContainer.addView(b.genericDescriptionLayout)
            b.descriptionContainer.addView(b.manufacturerDescriptionLayout)
            b.descriptionContainer.addView(b.tagsLayout)
            b.allergensBtn.setText(R.string.item_view_description_allergens_button)
            b.smileyReportBtn.setText(R.string.item_view_description_hygiene_report_button)
            b.attachmentBtn.setText(R.string.item_view_description_attachment_button)
            // GONE hides these two buttons and frees their space until a caller shows them. The
            // allergens button stays visible by default.
            b.smileyReportBtn.visibility = android.view.View.GONE
            b.attachmentBtn.visibility = android.view.View.GONE
            // The buttons are added last and in this order, so they appear below the tags row as
            // allergens, hygiene report, then attachment.
            b.descriptionContainer.addView(b.allergensBtn)
            b.descriptionContainer.addView(b.smileyReportBtn)
            b.descriptionContainer.addView(b.attachmentBtn)
            root.addView(b.descriptionContainer)
            return b
        }
    }
}
