/*
 * Inflates an icon-and-label layout attached to this LinearLayout and fills it from XML
 * attributes. Index 0 holds the icon and index 1 the label, each with a store sign-up default;
 * with no attributes the inflated layout's own content stays.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.app.tgtg.R
import app.databinding.IconLabelBinding
import app.di.ViewStyleables

class LargeIconButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {


    init {

        // Inflate the View
        val binding = IconLabelBinding.inflate(LayoutInflater.from(context), this, true)

        // Set values from attributes
        attrs?.let {
            val a = context.obtainStyledAttributes(
                attrs,
                ViewStyleables.attrsSet4,
                0,
                0
            )

            // Falls back to the store sign-up string when the attribute is absent.
            binding.label.text = resources.getText(
                a.getResourceId(1, R.string.me_menu_tab_title_store_login_sign_up_your_store)
            )

            binding.icon.setImageResource(a.getResourceId(0, R.drawable.system_icon_store_sign_up))

            a.recycle()
        }
    }


}
