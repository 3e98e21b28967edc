/*
 * Shows a list of referral coupons as vouchers, with each row inflated from ListItemBaseBinding
 * and held in a CouponViewHolder. Callers set coupons, userName and itemWidth directly; nothing
 * here tells the RecyclerView to redraw, so callers must trigger a refresh themselves. Binding a
 * row picks one of two looks from the coupon state, fills in the code and share-by text, connects
 * the action button to ClickDispatcher, and resizes the root once it has been laid out.
 */
package app.userreferral.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import app.discover.items.ClickDispatcher
import app.databinding.ListItemBaseBinding
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.CouponCodeState
import com.app.tgtg.model.remote.user.response.UserReferralCoupon

class CouponAdapter(val itemClickCallback: Any): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers replace this list as a whole; getItemCount and onBindViewHolder read it by index on
     * every pass.
     */
    var coupons: List<UserReferralCoupon> = ArrayList()
    var userName: String = ""
    /**
     * Target voucher width in pixels; at the default of 0, the resize below sets both width and
     * height to 0.
     */
    var itemWidth: Float = 0f

    override fun getItemCount(): Int = coupons.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = CouponViewHolder(
            ListItemBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // This cast holds because onCreateViewHolder only ever creates CouponViewHolder.
        with(holder as CouponViewHolder) {
            coupons[position].let { coupon ->
                binding.apply {
                    // Claimed, used and real-purchase coupons get the grey look, with the icon and
                    // the code in tertiaryText; every other state gets the green look, with the
                    // action button, the share-by line and the code in quinaryText. Both branches
                    // set every view they toggle, so a recycled row never keeps the previous
                    // coupon's visibility.
                    if(coupon.state == CouponCodeState.CLAIMED ||
                        coupon.state == CouponCodeState.USED ||
                        coupon.state == CouponCodeState.GENERATED_REAL_PURCHASE) {
                        rootLayout.background = AppCompatResources.getDrawable(rootLayout.context, R.drawable.bg_user_referral_claimed_voucher_item)
                        TextViewCompat.setTextAppearance(primaryText, R.style.Heading3_Gray)
                        actionButton.visibility = View.GONE
                        iconImage.visibility = View.VISIBLE
                        secondaryText.visibility = View.VISIBLE
                        tertiaryText.visibility = View.VISIBLE
                        quaternaryText.visibility = View.GONE
                        quinaryText.visibility = View.GONE
                        
                    } else {
                        rootLayout.background = AppCompatResources.getDrawable(rootLayout.context, R.drawable.bg_user_referral_active_voucher_item)
                        TextViewCompat.setTextAppearance(primaryText, R.style.Heading3_Green)
                        actionButton.visibility = View.VISIBLE
                        iconImage.visibility = View.GONE
                        secondaryText.visibility = View.GONE
                        tertiaryText.visibility = View.GONE
                        quaternaryText.visibility = View.VISIBLE
                        quinaryText.visibility = View.VISIBLE
                    }

                    // Writes the code into both texts so it shows whichever branch made its text
                    // visible.
                    quinaryText.text = coupon.couponCode
                    tertiaryText.text = coupon.couponCode

                    // Fills the string resource's format placeholder with userName, using the
                    // default locale; while userName is still empty, the name part comes out
                    // blank.
                    val shareByText = String.format(
                        rootLayout.context.getString(R.string.user_referral_invite_friend_voucher_share_by),
                        userName
                    )
                    quaternaryText.text = shareByText

                    // Each bind sets a new listener, which replaces the one left from the row's
                    // previous coupon.
                    actionButton.setOnClickListener(ClickDispatcher(this@CouponAdapter, 10, coupon))

                    // Scale the voucher to the item width while keeping its aspect ratio
                    rootLayout.run {
                        // The block runs once the root has a size, and keeps the laid-out shape;
                        // for example, a 300×150 layout gives a ratio of 0.5, so an itemWidth of
                        // 600 gives 600×300.
                        doOnLayout {
                            val ratio = height.toFloat() / width
                            layoutParams.width = itemWidth.toInt()
                            layoutParams.height = (itemWidth * ratio).toInt()
                            requestLayout()
                        }
                    }
                }
            }
        }
    }
}
