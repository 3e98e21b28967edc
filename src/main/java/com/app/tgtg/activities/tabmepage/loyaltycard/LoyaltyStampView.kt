/*
 * Draws one numbered stamp of a loyalty card, with a star that is revealed once the stamp counts
 * as collected. The constructor reads the stamp number and the style from XML attributes, inflates
 * the layout for that style and calls setStampNumber. style is set only there, so each later
 * branch uses the binding that was inflated. showStar, called from LoyaltyCardView.fillStamps,
 * first shifts the star by a fresh random padding and then passes it to ViewExtensions.setVisible.
 */
package com.app.tgtg.activities.tabmepage.loyaltycard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.app.tgtg.R
import com.google.android.gms.internal.measurement.ViewExtensions
import app.databinding.LoyaltyStampBinding
import kotlin.random.Random
import loyalty.LoyaltyCardStyle
import app.di.ViewStyleables

class LoyaltyStampView : LinearLayout {

    private lateinit var bindingNormal: LoyaltyStampBinding
    private lateinit var bindingSmall: LoyaltyStampBinding
    private lateinit var bindingBanner: LoyaltyStampBinding

    private var style = LoyaltyCardStyle.NORMAL

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Recycled in finally so the TypedArray is released even if inflation throws.
        context.obtainStyledAttributes(attrs, ViewStyleables.LoyaltyStampView).also {
            try {
                it.apply {
                    // Attribute 0 is the printed number and attribute 1 is the style's enum
                    // position, both defaulting to 0. A position past the enum's end throws.
                    val number = getInt(0, 0)
                    val styleIndex = getInt(1, 0)
                    style = LoyaltyCardStyle.values()[styleIndex]
                    when (style) {
                        LoyaltyCardStyle.NORMAL -> bindingNormal =
                            LoyaltyStampBinding.inflateDefault(
                                LayoutInflater.from(context),
                                this@LoyaltyStampView
                            )
                        LoyaltyCardStyle.SMALL -> bindingSmall = LoyaltyStampBinding.inflateSmall(
                            LayoutInflater.from(context),
                            this@LoyaltyStampView
                        )
                        LoyaltyCardStyle.BANNER -> bindingBanner = LoyaltyStampBinding.inflateBanner(
                            LayoutInflater.from(context),
                            this@LoyaltyStampView
                        )
                    }

                    // Runs after inflation because it writes into the binding just created.
                    setStampNumber(number)
                }
            } finally {
                it.recycle()
            }
        }
    }

    // The tenth stamp shows the bag image instead of the plain circle.
    fun setStampNumber(number: Int) {
        // Any number other than 10 leaves the circle image as the layout set it. If the number
        // later changes from 10 to another value, the bag image is not reset.
        when (style) {
            LoyaltyCardStyle.NORMAL -> {
                bindingNormal.stampNumber.text = number.toString()

                if (number == 10) {
                    bindingNormal.circleImage.setImageResource(R.drawable.gfx_loyalty_stamp_bag)
                }
            }
            LoyaltyCardStyle.SMALL -> {
                bindingSmall.stampNumber.text = number.toString()

                if (number == 10) {
                    bindingSmall.circleImage.setImageResource(R.drawable.gfx_loyalty_stamp_bag_small)
                }
            }
            LoyaltyCardStyle.BANNER -> {
                bindingBanner.stampNumber.text = number.toString()

                if (number == 10) {
                    bindingBanner.circleImage.setImageResource(R.drawable.gfx_loyalty_stamp_bag_banner)
                }
            }
        }
    }

    // Offsets the star by a random padding on one horizontal and one vertical side.
    fun applyPadding() {
        // Base step for this style, in pixels, because setPadding takes raw pixel values.
        val min = when (style) {
            LoyaltyCardStyle.NORMAL -> 4
            LoyaltyCardStyle.SMALL -> 2
            LoyaltyCardStyle.BANNER -> 2
        }

        // nextInt(0, 100) yields 0..99, so r % min + 1 is 1..min and the padding is a multiple of
        // min: {4, 8, 12, 16} for NORMAL and {2, 4} otherwise. Example: NORMAL with r = 7 gives (7
        // % 4 + 1) * 4 = 16.
        val pad1 = (Random.nextInt(0, 100) % min + 1) * min
        val pad2 = (Random.nextInt(0, 100) % min + 1) * min
        // Each of these is 0 or 1 and picks which side of an axis gets the padding.
        val pos1 = Random.nextInt(0, 100) % 2
        val pos2 = Random.nextInt(0, 100) % 2

        // pos2 sends pad2 to the start (0) or the end (1), and pos1 sends pad1 to the top (0) or
        // the bottom (1). The opposite side gets 0, so the star is pushed one way on each axis.
        val startPadding = if (pos2 == 0) pad2 else 0
        val topPadding = if (pos1 == 0) pad1 else 0
        val endPadding = if (pos2 == 1) pad2 else 0
        val bottomPadding = if (pos1 == 1) pad1 else 0

        // The new padding replaces the star's previous padding, so each call moves the star to a
        // new random spot.
        when (style) {
            LoyaltyCardStyle.NORMAL -> bindingNormal.starImage.setPadding(
                startPadding, topPadding, endPadding, bottomPadding
            )
            LoyaltyCardStyle.SMALL -> bindingSmall.starImage.setPadding(
                startPadding, topPadding, endPadding, bottomPadding
            )
            LoyaltyCardStyle.BANNER -> bindingBanner.starImage.setPadding(
                startPadding, topPadding, endPadding, bottomPadding
            )
        }
    }

    /**
     * Every call draws a new random padding, so showing a star that is already shown can shift it.
     */
    fun showStar() {
        when (style) {
            LoyaltyCardStyle.NORMAL -> {
                applyPadding()
                ViewExtensions.setVisible(bindingNormal.starImage, true)
            }
            LoyaltyCardStyle.SMALL -> {
                applyPadding()
                ViewExtensions.setVisible(bindingSmall.starImage, true)
            }
            LoyaltyCardStyle.BANNER -> {
                applyPadding()
                ViewExtensions.setVisible(bindingBanner.starImage, true)
            }
        }
    }

}
