/*
 * Builds a loyalty card in one of three layouts and marks the collected stamps on it. The
 * constructor reads the style attribute, inflates only the binding for that style and then calls
 * bindViews, which fills the expiration text or wires click listeners. style is assigned only in
 * the constructor, so every later branch on style reaches the binding that was inflated, while the
 * other two lateinit bindings stay unset. After construction, callers pass a stamp count to
 * fillStamps, which asks each LoyaltyStampView in the chosen layout's grid to show its star.
 */
package com.app.tgtg.activities.tabmepage.loyaltycard

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.Price
import androidx.core.view.children
import app.databinding.LoyaltyCardBinding
import app.databinding.LoyaltyCardBinding2
import app.databinding.LoyaltyCardBannerBinding
import loyalty.LoyaltyCardStyle
import app.di.ViewStyleables
import app.util.ViewUtils
import app.discover.items.ClickDispatcher

class LoyaltyCardView : LinearLayout {

    var price: Price? = null
    var termsUrl: String? = null
    /**
     * Invoked only by the banner's close button. When it is null the click does nothing, and the
     * NORMAL and SMALL layouts never call it.
     */
    var onCloseButtonClicked: (() -> Unit)? = null

    private lateinit var bindingNormal: LoyaltyCardBinding
    private lateinit var bindingSmall: LoyaltyCardBinding2
    private lateinit var bindingBanner: LoyaltyCardBannerBinding

    private var style = LoyaltyCardStyle.NORMAL

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // The TypedArray is recycled in finally, so it is released even when the style lookup or
        // the inflation throws.
        context.obtainStyledAttributes(attrs, ViewStyleables.LoyaltyCardView).also {
            try {
                it.apply {
                    val styleIndex = getInt(0, NORMAL_STYLE_INDEX)
                    // Attribute 0 selects the style by enum position and falls back to
                    // NORMAL_STYLE_INDEX when unset. A value outside the enum's range makes the
                    // values() lookup throw ArrayIndexOutOfBoundsException.
                    style = LoyaltyCardStyle.values()[styleIndex]
                    when (style) {
                        LoyaltyCardStyle.NORMAL -> bindingNormal = LoyaltyCardBinding.inflate(
                            LayoutInflater.from(context), this@LoyaltyCardView
                        )
                        LoyaltyCardStyle.SMALL -> bindingSmall = LoyaltyCardBinding2.inflate(
                            LayoutInflater.from(context), this@LoyaltyCardView
                        )
                        LoyaltyCardStyle.BANNER -> bindingBanner = LoyaltyCardBannerBinding.inflate(
                            LayoutInflater.from(context), this@LoyaltyCardView
                        )
                    }

                    // Must come after the when, because bindViews reads the binding that was just
                    // inflated.
                    bindViews()
                }
            } finally {
                it.recycle()
            }
        }
    }

    /**
     * Public and repeatable: a second call rewrites the expiration text and replaces the click
     * listeners instead of adding more.
     */
    fun bindViews() {
        when (style) {
            LoyaltyCardStyle.NORMAL -> {
                // The expiration string resource serves as the format pattern, and
                // ViewUtils.expirationDate() fills it. SMALL builds the same text into
                // largeMenuItemThree.
                bindingNormal.expiration.text = String.format(
                    context.getString(R.string.me_menu_tab_title_loyalty_card_expiration),
                    ViewUtils.expirationDate()
                )
                // The info icon on the normal card opens the card's info dialog.
                bindingNormal.infoIcon.setOnClickListener {
                    ClickDispatcher(bindingNormal, 7, this@LoyaltyCardView).onClick(it)
                }
            }
            LoyaltyCardStyle.SMALL -> {
                (bindingSmall.largeMenuItemThree as TextView).text = String.format(
                    context.getString(R.string.me_menu_tab_title_loyalty_card_expiration),
                    ViewUtils.expirationDate()
                )
            }
            LoyaltyCardStyle.BANNER -> {
                bindingBanner.closeButton.setOnClickListener {
                    onCloseButtonClicked?.invoke()
                }
            }
        }
    }

    // Shows the star on the first [stamps] stamps; -1 leaves the card untouched.
    fun fillStamps(stamps: Int) {
        if (stamps == -1) return
        when (style) {
            // Stars are shown only if the grid has at least stamps children, so a larger count
            // leaves every stamp empty instead of filling some of them. Each child is cast to
            // LoyaltyStampView, so a child of any other type throws ClassCastException. Example:
            // stamps = 3 in a ten-child grid stars children 0, 1 and 2. A count of 0, or any
            // negative other than -1, stars none.
            LoyaltyCardStyle.NORMAL -> {
                (bindingNormal.stampsBox as GridLayout).also { gridLayout ->
                    if (gridLayout.children.count() >= stamps) {
                        (0 until stamps).forEach {
                            (gridLayout.getChildAt(it) as LoyaltyStampView).showStar()
                        }
                    }
                }

                // Only the NORMAL card reacts to a count of 9. After 1000 ms on the main looper
                // the root grows to 105%, and the end action returns it to full size.
                if (stamps == 9) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        bindingNormal.rootLayout.animate()
                            .scaleX(1.05f)
                            .scaleY(1.05f)
                            .withEndAction {
                                bindingNormal.rootLayout.animate().scaleX(1f).scaleY(1f)
                            }
                    }, 1000L)
                }
            }
            // Same rule as NORMAL, with largeMenuItemTwo as the grid and no animation.
            LoyaltyCardStyle.SMALL -> {
                (bindingSmall.largeMenuItemTwo as GridLayout).also { gridLayout ->
                    if (gridLayout.children.count() >= stamps) {
                        (0 until stamps).forEach {
                            (gridLayout.getChildAt(it) as LoyaltyStampView).showStar()
                        }
                    }
                }
            }
            // Same rule again on the banner's grid.
            LoyaltyCardStyle.BANNER -> {
                (bindingBanner.stampsBox as GridLayout).also { gridLayout ->
                    if (gridLayout.children.count() >= stamps) {
                        (0 until stamps).forEach {
                            (gridLayout.getChildAt(it) as LoyaltyStampView).showStar()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Default for the style attribute, used in the constructor as an enum position.
         */
        const val NORMAL_STYLE_INDEX = 0
    }

}
