package app.actions

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.payment.PaymentErrorBinding
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.google.android.gms.internal.measurement.setSafeClickListener

class StoreAddressView(context: StoreViewActivity) : StoreInfoView(context) {
    val binding: PaymentErrorBinding
    /**
     * Keeps the store so the directions handler and later calls can read it.
     */
    override fun bind(store: StoreInformation) {
        this.store = store
        (binding.tvAddress as TextView).text = store.storeLocation.address.streetAddress
        (binding.directionsBtn as ConstraintLayout).setSafeClickListener(ViewActionHandler(store, 0, this))
    }

    init {
        // Inflated with attachToRoot false and then added by hand, so this view stays the outer
        // container and root is the layout itself.
        val root = LayoutInflater.from(context).inflate(R.layout.store_view_address, this, false)
        addView(root)
        // Every required child is looked up up front, so a layout missing an id fails at
        // construction and names the resource, not later as a cast error.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val directionsBtn = ViewBindings.findChildViewById<View>(root, R.id.directionsBtn) as ConstraintLayout?
            ?: throw missingView(R.id.directionsBtn)
        val ivAddress = ViewBindings.findChildViewById<View>(root, R.id.ivAddress) as ImageView?
            ?: throw missingView(R.id.ivAddress)
        val tvAddress = ViewBindings.findChildViewById<View>(root, R.id.tvAddress) as TextView?
            ?: throw missingView(R.id.tvAddress)
        val tvClick = ViewBindings.findChildViewById<View>(root, R.id.tvClick) as TextView?
            ?: throw missingView(R.id.tvClick)
        val divider: View = ViewBindings.findChildViewById<View>(root, R.id.view)
            ?: throw missingView(R.id.view)
        binding = PaymentErrorBinding(root as RelativeLayout, directionsBtn, ivAddress, tvAddress, tvClick, divider, 14)
        // Full width and wrap-content height, so the section fits as a row in a RecyclerView.
        layoutParams = RecyclerView.LayoutParams(-1, -2)
    }
}
