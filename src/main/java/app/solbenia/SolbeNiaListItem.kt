/*
 * Builds one hidden-store row. The constructor inflates the layout and binds its views. setItem
 * fills the title, the delete button's spoken description and the logo. setMode switches the row
 * between an open state and a delete state. The click listeners created in setMode read the item
 * stored by setItem and hand it to the show or delete consumer, so setItem must run before any
 * tap.
 */
package app.solbenia

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import databinding.HiddenStoreListItemBinding
import helpers.ImageLoader
import androidx.core.util.Consumer as ResultConsumer
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * Row layout for a single hidden store entry. Shows logo, name, and appropriate action button
 * depending on whether the list is in edit mode or open mode.
 */
class SolbeNiaListItem(
    context: Context,
    val onShowConsumer: ResultConsumer<Any?>,
    val onDeleteConsumer: ResultConsumer<Any?>,
) : LinearLayout(context) {

    var binding: HiddenStoreListItemBinding

    private var item: Item? = null

    /**
     * The layout is inflated without being attached and then added as the only child, so this
     * LinearLayout wraps the inflated root. Each required view is looked up by id, and a missing
     * one throws a NullPointerException that names the resource.
     */
    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.hidden_store_list_item, this, false)
        addView(rootView)
        binding = HiddenStoreListItemBinding(
            rootView as LinearLayout,
            ViewLookup.findChildViewById(rootView, R.id.container)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.container)}"),
            ViewLookup.findChildViewById(rootView, R.id.ivDelete)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivDelete)}"),
            ViewLookup.findChildViewById(rootView, R.id.ivOpen)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivOpen)}"),
            ViewLookup.findChildViewById(rootView, R.id.ivStoreLogo)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivStoreLogo)}"),
            ViewLookup.findChildViewById(rootView, R.id.tvTitle)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvTitle)}"),
        )
    }

    fun getItem(): Item? = item

    fun setItem(item: Item) {
        val scope = this
        scope.item = item

        val store = item.store

        // When the store has a name, the title is that name followed by the display name in
        // brackets; for example, "Corner Shop" and "Bread" give "Corner Shop (Bread)". Without a
        // name, the display name alone becomes the title. In both cases the title is formatted
        // into the delete button's spoken description.
        if (store.storeNameAndBranch != null) {
            val storeName = store.storeNameAndBranch + " (" + ImageLoader.getDisplayName(getContext(), item) + ")"
            // The title is used as is, so any percent sign in the store name is shown literally.
            val formatted: String = storeName
            scope.binding.tvTitle.setText(formatted)
            val description = scope.resources.getString(R.string.hidden_store_voice_over_delete_store)
            val mergedDesc = String.format(description, formatted)
            scope.binding.ivDelete.setContentDescription(mergedDesc)
        } else {
            val typeLabel = ImageLoader.getDisplayName(getContext(), item)
            scope.binding.tvTitle.setText(typeLabel)
            val description = scope.resources.getString(R.string.hidden_store_voice_over_delete_store)
            val mergedDesc = String.format(description, typeLabel)
            scope.binding.ivDelete.setContentDescription(mergedDesc)
        }

        val logoUrl = item.logoPicture.currentUrl
        ImageLoader.loadImage(logoUrl, scope.binding.ivStoreLogo)
    }

    fun setMode(mode: Int) {
        val binding = this.binding
        // Mode 0 makes the whole row tappable and sends taps to the show consumer. Mode 1 drops
        // the row listener, so only the delete icon reacts. Any other mode changes nothing, and
        // the row keeps the state it already had.
        when (mode) {
            0 -> {
                binding.ivOpen.setVisibility(View.VISIBLE)
                binding.ivDelete.setVisibility(View.GONE)
                setSelectableBackground(true)
                // The inflated root is kept non-clickable so that it does not take taps meant for
                // this outer row.
                binding.rootView.setClickable(false)
                setOnClickListener(SolbeNiaClickListener(this, 0))
            }
            1 -> {
                binding.ivDelete.setVisibility(View.VISIBLE)
                binding.ivOpen.setVisibility(View.GONE)
                setSelectableBackground(false)
                setOnClickListener(null)
                binding.rootView.setClickable(false)
                binding.ivDelete.setOnClickListener(SolbeNiaClickListener(this, 1))
            }
        }
    }

    /**
     * When enabled, the theme's selectableItemBackground attribute is resolved to a resource id
     * for the container. When disabled, resource 0 is set, which removes the background.
     */
    fun setSelectableBackground(enabled: Boolean) {
        if (enabled) {
            val tv = TypedValue()
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, tv, true)
            binding.container.setBackgroundResource(tv.resourceId)
        } else {
            binding.container.setBackgroundResource(0)
        }
    }
}
