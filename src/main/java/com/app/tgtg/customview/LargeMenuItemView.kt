/*
 * Builds a card-style menu row from the large_menu_item layout. The constructor inflates the
 * layout, wraps the card, icon and value text in an IconBinding, then reads an icon from XML
 * attributes and hides the icon when none resolves. Callers then fill the row through setValue and
 * setTitleContentDescription, which both act on views held by the binding.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.data.IconBinding
import app.di.ViewStyleables
import com.app.tgtg.R
import androidx.viewbinding.ViewBindings as ViewFinder
import androidx.appcompat.content.res.AppCompatResources as ContextDrawables

class LargeMenuItemView : ConstraintLayout {

    @JvmField
    val binding: IconBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated without attaching so the card can be added explicitly as this layout's child;
        // the cast below throws ClassCastException if the layout's root is not a CardView.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.large_menu_item, this, false)
        addView(view)
        val cardView = view as CardView
        val imageView = ViewFinder.findChildViewById(view, R.id.favIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.favIcon))
        val textView = ViewFinder.findChildViewById(view, R.id.tvValue) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvValue))
        // The card is both the root and the container; 7 selects this layout's binding kind
        binding = IconBinding(cardView, cardView, imageView, textView, 7)

        val typedArray = context.obtainStyledAttributes(attrs, ViewStyleables.attrsSet7, 0, 0)
        try {
            // Index 0 is read as a drawable resource id, with -1 meaning the attribute was not set
            // in XML.
            val titleImageViewIcon = typedArray.getResourceId(0, -1)
            if (titleImageViewIcon != -1) {
                val drawable = ContextDrawables.getDrawable(context, titleImageViewIcon)
                if (drawable == null) {
                    (binding.imageView as ImageView).visibility = View.GONE
                } else {
                    (binding.imageView as ImageView).setImageDrawable(drawable)
                }
            } else {
                (binding.imageView as ImageView).visibility = View.GONE
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if loading the drawable
            // throws.
            typedArray.recycle()
        }
    }

    /**
     * Sets the accessibility description on the icon image, not on the value text.
     */
    fun setTitleContentDescription(title: String?) {
        (binding.imageView as ImageView).contentDescription = title
    }

    fun setValue(value: String?) {
        (binding.textView as TextView).text = value
    }
}
