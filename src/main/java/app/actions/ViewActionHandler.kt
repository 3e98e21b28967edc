package app.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.model.remote.item.StoreInformation

/**
 * Click handler shared by several screens; [kind] picks the action and the types of [payload] and
 * [receiver]: 0 (store address) and 2 (store description's map) open the store's place in a maps
 * app, [KIND_WEBSITE] opens the store's website, 6 opens the url in [receiver], 7 removes the
 * contact form attachment chip [receiver] from its screen [payload].
 */
class ViewActionHandler(
    private val payload: Any?,
    private val kind: Int,
    private val receiver: Any?,
) : (View) -> Unit {

    /** The contact details section's website line. */
    constructor(section: StoreContactDetailsView, store: StoreInformation) : this(store, KIND_WEBSITE, section)

    override fun invoke(view: View) {
        when (kind) {
            0, 2 -> {
                val store = payload as StoreInformation
                val location = store.storeLocation.latLngInfo
                val address = Uri.encode(store.storeLocation.address.streetAddress ?: "")
                // The maps app gets the coordinates, labelled with the address.
                val uri = if (location != null) {
                    Uri.parse("geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}($address)")
                } else {
                    Uri.parse("geo:0,0?q=$address")
                }
                open(view.context, uri)
            }
            KIND_WEBSITE -> {
                val website = (payload as StoreInformation).website ?: return
                open(view.context, Uri.parse(if (website.startsWith("http")) website else "https://$website"))
            }
            6 -> open(view.context, Uri.parse(receiver as String))
            else -> {
                val activity = payload as ContactUsActivity
                val chip = receiver as View
                // The chips stand in the order of the attachments, before the attach button.
                val index = activity.binding.chipsLayout.indexOfChild(chip)
                if (index in activity.viewModel.pictureUris.indices) activity.viewModel.pictureUris.removeAt(index)
                activity.binding.chipsLayout.removeView(chip)
                activity.setAttachEnabled(activity.viewModel.pictureUris.size < 2)
            }
        }
    }

    /** Opens [uri] in the app that handles it; nothing happens when none does. */
    private fun open(context: Context, uri: Uri) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No maps app or browser on the device.
        }
    }

    companion object {
        const val KIND_WEBSITE = 3
    }
}
