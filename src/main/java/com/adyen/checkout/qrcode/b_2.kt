package com.adyen.checkout.qrcode

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.consent.state.AppSettings
import app.discover.SearchBottomFragment
import app.location.LocationPickerView
import app.manufacturer.details.ItemViewParams
import app.manufacturer.details.PagedItemViewHolder
import app.ui.Destination
import app.ui.MainActivityNavigator
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.favorites.UserReferralCardView
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.activities.orderview.OrderActivity

/**
 * The app's click listeners that the release build merged into one class (nothing of Adyen's):
 * [kind] picks the screen and [target] is what that screen hands over.
 */
class b_2(val kind: Int, val target: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The location picker's back button closes the picker, as its cancel button does.
            4 -> (target as LocationPickerView).viewFragment.requireActivity().finish()
            // The search results' sort row opens the sort options, as the browse tab's does.
            8 -> (target as SearchBottomFragment).findNavController().navigate(R.id.action_browseFragment_to_sort)
            // The favourites tab's referral card is closed for good: the flag the tab checks
            // before showing it is set for this user.
            10 -> {
                val card = target as UserReferralCardView
                AppSettings.usersettings.edit()
                    .putBoolean(AppSettings.getKeyPrefix() + "_userReferralFavoritesBeenSeen", true).apply()
                card.visibility = View.GONE
            }
            // A manufacturer item card opens that item's page.
            11 -> {
                val params = target as ItemViewParams
                val item = params.item ?: return
                val context = params.itemBinding.root.context
                context.startActivity(
                    Intent(context, ManufacturerItemDetailsActivity::class.java)
                        .putExtra("item_id", item.information.itemId)
                        .putExtra("item", item)
                )
            }
            // The manufacturer tab's info row opens the pages about the magic parcel.
            12 -> {
                val context = (target as PagedItemViewHolder).itemView.context
                context.startActivity(Intent(context, ManufacturerAboutActivity::class.java))
            }
            // The loyalty card dialog's "save more" goes back to Discover to find the next bag.
            13 -> MainActivityNavigator(target as OrderActivity).apply {
                destination = Destination.DISCOVER
                finishAffinity = true
            }.start()
        }
    }
}
