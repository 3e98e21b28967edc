/*
 * Shows one listing item as a card: it inflates its layout into itself, binds each child view
 * once, and fills those views whenever item is set. Setting item loads the cover image, writes the
 * distance, store, name, pickup label and price, colours text by availability, shows or hides the
 * stock label and builds one accessibility description. The tablet flag and two card widths live
 * in the companion object, are shared by every instance and are computed on first need.
 * setItemWidth applies one of those widths to the container.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ViewStateHolder
import app.discover2.BaseItemView
import androidx.core.content.ContextCompat
import app.userreferral.model.ListingItem
import app.ui.TimeUtil as DateUtils2
import androidx.viewbinding.ViewBindings
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.google.android.gms.internal.measurement.CoroutineUtils
import dagger.hilt.android.internal.managers.FragmentComponentManager

class ItemView(context: Context) : BaseItemView(context, null, 0) {
   @JvmField
   val binding: ViewStateHolder

   init {
      // Inflated with attachToRoot false and then added by hand, so rootView is the layout's own
      // root rather than this view.
      val rootView = LayoutInflater.from(context)
         .inflate(R.layout.store_view_item_view, this, false)
      addView(rootView)

      // Looks up a required child view and fails with its resource name when it is missing.
      fun <T : View> requireView(id: Int): T {
         @Suppress("UNCHECKED_CAST")
         return ViewBindings.findChildViewById<View>(rootView, id) as T?
            ?: throw NullPointerException(
               "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )
      }

      // Every required child is looked up here, so construction stops at the first id in this list
      // that the layout lacks.
      binding = ViewStateHolder(
         rootView as ConstraintLayout,
         requireView<ImageView>(R.id.arrow),
         rootView,
         requireView<TextView>(R.id.distance),
         requireView<TextView>(R.id.itemInfo),
         requireView<TextView>(R.id.itemName),
         requireView<TextView>(R.id.itemPrice),
         requireView<LinearLayout>(R.id.llItemInfo),
         requireView<ImageView>(R.id.logo),
         requireView<RelativeLayout>(R.id.rlStoreLogo),
         requireView<TextView>(R.id.stockIcon),
         requireView<TextView>(R.id.storeName)
      )
      // Can be null if the layout has no clContainer, and the item setter then skips the
      // accessibility description.
      itemContainer = findViewById(R.id.clContainer)
      // Computed once per process by whichever instance is built first. A device whose phone type
      // is 0 (PHONE_TYPE_NONE) counts as a tablet even when the isTablet resource is false.
      if (isTablet == null) {
         val appContext = getContext()
         val phoneType = (appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).phoneType
         isTablet = phoneType == 0 || appContext.resources.getBoolean(R.bool.isTablet)
      }
   }

   private fun setStockIcon(item: Item) {
      // The stock label is hidden while a pickup interval with start and end is set
      val isValidInterval = item.pickupInterval.intervalStart != null &&
         item.pickupInterval.intervalEnd != null &&
         !DateUtils2.isInPast(item.pickupInterval.intervalStart)
      // The interval hides the label only while its start is not yet past, and otherwise the stock
      // checks decide. Example: 3 items left and AVAILABLE shows the label, while 5 or more
      // AVAILABLE hides it. The visibility values 8 and 0 are View.GONE and View.VISIBLE.
      if (isValidInterval) {
         (this.binding.stockIcon as TextView).visibility = 8
      } else if (item.itemsAvailable >= 5 && item.itemState == ItemState.AVAILABLE) {
         (this.binding.stockIcon as TextView).visibility = 8
      } else {
         (this.binding.stockIcon as TextView).visibility = 0
         var stockIcon = (this.binding.stockIcon as TextView)
         var context = this.getContext()
         stockIcon.text = ViewUtils.getStockText(context, item)
         stockIcon = (this.binding.stockIcon as TextView)
         context = this.getContext()
         stockIcon.background = ViewUtils.getStockBackground(context, item)
      }
   }

   override var item: ListingItem?
      get() = super.item
      set(value) {
      // The parent stores the value first, and the cast then requires a non-null Item, so any
      // other value throws.
      super.item = value
      val item = value as Item
      // The previous image is cleared before anything is loaded, and a blank or null URL leaves a
      // transparent image.
      ViewUtils.clearImage(this.binding.logo as ImageView)
      if (ViewUtils.isBlankOrNull(item.information.coverPicture.currentUrl)) {
         (this.binding.logo as ImageView).setImageResource(android.R.color.transparent)
      } else {
         ViewUtils.loadImage(
            item.information.coverPicture.currentUrl,
            this.binding.logo as ImageView
         )
      }

      (this.binding.distance as TextView).text = CoroutineUtils.formatDistance(item.distance)

      (this.binding.storeName as TextView).text = item.store.storeNameAndBranch

      (this.binding.itemName as TextView).text = ViewUtils.getItemDisplayName(getContext(), item)

      (this.binding.itemName as TextView).visibility = View.VISIBLE

      var pickupText: CharSequence = DateUtils2.getInformationIntervalLabel(getContext(), item.pickupInterval, item.itemState, false)
      val itemInfo = this.binding.itemInfo as TextView
      // For sold-out or ended items, the pickup label is replaced by the stock text built with
      // true as its third argument.
      if (item.itemState == ItemState.SOLD_OUT || item.itemState == ItemState.SALES_ENDED) {
         pickupText = ViewUtils.getStockText(getContext(), item, true)
      }
      itemInfo.text = pickupText

      (this.binding.itemPrice as TextView).text = CoroutineUtils.formatPrice(item.information.displayPrice)

      // Available items use neutral_80 for the name and primary_30 for the price, while all other
      // items use neutral_60 for both.
      if (ViewUtils.isItemAvailable(item)) {
         (this.binding.itemName as TextView).setTextColor(
            ContextCompat.getColor(
               this.getContext(),
               R.color.neutral_80
            )
         )
         (this.binding.itemPrice as TextView).setTextColor(
            ContextCompat.getColor(
               this.getContext(),
               R.color.primary_30
            )
         )
      } else {
         (this.binding.itemName as TextView).setTextColor(
            ContextCompat.getColor(
               this.getContext(),
               R.color.neutral_60
            )
         )
         (this.binding.itemPrice as TextView).setTextColor(
            ContextCompat.getColor(
               this.getContext(),
               R.color.neutral_60
            )
         )
      }

      this.setStockIcon(item)
      val itemContainer = this.itemContainer
      if (itemContainer != null) {
         // Builds one string for accessibility services from the store, name, stock text, pickup
         // label, distance and price, each followed by "... ". Unlike the visible info text, this
         // pickup label is not replaced by stock text for sold-out items.
         val description = StringBuilder()
            .append(item.store.storeNameAndBranch)
            .append("... ")
            .append(ViewUtils.getItemDisplayName(this.getContext(), item))
            .append("... ")
            .append(ViewUtils.getStockText(this.getContext(), item))
            .append("... ")
            .append(
               DateUtils2.getInformationIntervalLabel(
                  this.getContext(),
                  item.pickupInterval,
                  item.itemState,
                  false
               )
            )
            .append("... ")
            .append(CoroutineUtils.formatDistance(item.distance))
            .append("... ")
            .append(
               CoroutineUtils.formatPrice(item.information.displayPrice)
            )
            .append("... ")
         itemContainer.contentDescription = description.toString()
      }
   }

   fun setItemWidth(expand: Boolean) {
      // The context must resolve to an Activity to read the display size. isTablet is non-null
      // here because the constructor always sets it.
      val activity = FragmentComponentManager.findActivity(this.getContext()) as Activity
      val container = this.binding.clContainer as ConstraintLayout
      val useFullWidth = expand && !isTablet!!

      val width: Int
      if (useFullWidth) {
         // Each width is computed from the display size on the first call that needs it and then
         // reused by every card.
         if (fullWidth == -1) {
            val size = Point()
            activity.windowManager.defaultDisplay.getSize(size)
            // Example: a 1080 px wide display at density 2.75 gives 1080 - 88 = 992 px.
            fullWidth = size.x - ViewUtils.dpToPx(32)
         }

         width = fullWidth
      } else {
         if (compactWidth == -1) {
            // The compact width starts at 360 dp and, on phones only, narrows to the display width
            // minus 56 dp when that is smaller. Example: at 1080 px and density 2.75, the cap is
            // 990 and 1080 - 154 = 926, so a phone uses 926 while a tablet keeps 990.
            var maxWidth = ViewUtils.dpToPx(360)
            val size = Point()
            activity.windowManager.defaultDisplay.getSize(size)
            val availableWidth = size.x - ViewUtils.dpToPx(56)
            if (availableWidth <= maxWidth && !isTablet!!) {
               maxWidth = availableWidth
            }

            compactWidth = maxWidth
         }

         width = compactWidth
      }

      // Assigning layoutParams back to the view makes it request a new layout with the changed
      // width.
      val layoutParams = container.layoutParams
      layoutParams.width = width
      container.layoutParams = layoutParams
   }

   /**
    * A width of -1 means it has not been computed yet, and a null isTablet means tablet status is
    * not yet known.
    */
   companion object {
      @JvmField
      var compactWidth = -1
      @JvmField
      var fullWidth = -1
      @JvmField
      var isTablet: Boolean? = null
   }
}
