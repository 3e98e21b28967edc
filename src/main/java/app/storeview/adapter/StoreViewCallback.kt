package app.storeview.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.StoreAddressView
import app.actions.StoreContactDetailsView
import app.actions.StoreInfoView
import app.actions.StoreMoreItemsView
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.braintreepayments.api.ComposerKeys
import com.google.android.gms.internal.measurement.CoroutineUtils
import com.google.android.gms.internal.measurement.ViewExtensions

/**
 * One callback type serves several listeners; kind picks the behaviour, and invoke casts its
 * argument to match, so a mismatched kind and value fails with a cast error.
 */
class StoreViewCallback(
    private val activity: StoreViewActivity,
    private val kind: Int
) : (Any?) -> Any {

    /**
     * Kind 0 clears the loading state before leaving so no spinner outlives the screen; any other
     * kind routes through the back button's own click handling.
     */
    fun onViewClicked(view: View) {
        when (kind) {
            0 -> {
                activity.loadingController?.hide()
                activity.isLoading = false
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                (activity.binding.ibBack as ImageButton).performClick()
            }
        }
    }

    /**
     * Kind 3 treats null as "no result yet" and does nothing; otherwise flag is required non-null,
     * so a null there throws.
     */
    fun onFlagChanged(flag: Boolean?) {
        when (kind) {
            3 -> {
                if (flag != null) {
                    val booleanValue = flag
                    // A finishing or destroyed activity must not show a toast or be finished
                    // again.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        if (!booleanValue) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.generic_err_undefined_error),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // As task root, finishing alone would leave an empty task, so the whole
                        // task is closed instead.
                        if (activity.isTaskRoot) {
                            ComposerKeys.closeTask(
                                activity,
                                false
                            )
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
            else -> {
                val distance = activity.binding.distance as TextView
                // The distance label is hidden when flag is true and shown when it is false.
                ViewExtensions.setVisible(distance, !flag!!)
            }
        }
    }

    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            onViewClicked(value as View)
            Unit
        }
        1 -> {
            onViewClicked(value as View)
            Unit
        }
        // A null store leaves the screen untouched, including the loading indicator.
        2 -> {
            val storeInformation = value as StoreInformation?
            if (storeInformation != null) {
                activity.loadingController?.hide()
                activity.isLoading = false
                val linearLayoutManager = LinearLayoutManager(activity)
                linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                // Module order here is the list order on screen: address, more items (only when
                // there are items), description (if present), contact details.
                val modules = ArrayList<StoreInfoView>()
                modules.add(StoreAddressView(activity))
                if (ViewExtensions.hasItems(storeInformation.items)) {
                    val items = storeInformation.items!!
                    // Each item gets a back reference to its store before the items view is built.
                    for (item in items) {
                        item.store = storeInformation
                    }
                    val store = storeInformation.items!!
                    val displayType =
                        activity.viewModel().savedStateHandle.get<String>("displayType")
                    val fillerType = activity.viewModel().savedStateHandle.get<String>("fillerType")
                    modules.add(
                        StoreMoreItemsView(
                            activity,
                            store,
                            displayType,
                            fillerType
                        )
                    )
                }

                val descriptionView = activity.descriptionView
                if (descriptionView != null) {
                    modules.add(descriptionView)
                }

                modules.add(StoreContactDetailsView(activity))
                // The activity keeps the list so the adapter and later code share the same
                // modules.
                activity.modules = modules
                val adapter =
                    StoreViewAdapter(storeInformation)
                activity.adapter = adapter
                adapter.setModules(activity.modules)
                (activity.binding.rvItemList as RecyclerView)!!.layoutManager =
                    linearLayoutManager
                val rvItemList = activity.binding.rvItemList as RecyclerView
                rvItemList.adapter = activity.adapter
                val logoPicture = storeInformation.logoPicture.currentUrl
                val v = activity.binding.ivStoreLogo

                ViewUtils.loadImage(
                    logoPicture,
                    v as ImageView
                )
                (activity.binding.storeNameAndBranch as TextView)!!.setText(
                    storeInformation.storeNameAndBranch
                )
                (activity.binding.storeName as TextView)!!.setText(storeInformation.storeName)
                // An empty or null branch hides the branch label rather than showing a blank line.
                if (ViewUtils.isEmpty(storeInformation.branch)) {
                    (activity.binding.branch as TextView)!!.visibility =
                        View.GONE
                } else {
                    (activity.binding.branch as TextView).setText(storeInformation.branch)
                    (activity.binding.branch as TextView)!!.visibility =
                        View.VISIBLE
                }
                (activity.binding.distance as TextView)!!.setText(
                    CoroutineUtils.formatDistance(
                        storeInformation.distance
                    )
                )
                (activity.binding.branch as TextView)!!.setText(
                    storeInformation.branch
                )
            }
            Unit
        }
        3 -> {
            onFlagChanged(value as Boolean?)
            Unit
        }
        else -> {
            onFlagChanged(value as Boolean?)
            Unit
        }
    }
}
