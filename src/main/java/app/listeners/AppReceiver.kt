package app.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import app.common.AlertDialogBuilder
import app.files.BucketSelection
import androidx.appcompat.content.res.AppCompatResources
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.customview.TGTGLoadingView
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.facebook.login.widget.LoginButton
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.util.Locale

/**
 * The receiver branches on type, and each branch casts target to the class that branch expects. A
 * type paired with a target of another class throws ClassCastException when a broadcast arrives.
 */
class AppReceiver(val type: Int, var target: Any?) : BroadcastReceiver() {
    /**
     * These constructors fix type at 5, 8 and 9, so the target always has the class its branch
     * casts to.
     */
    constructor(tracker: kf.d_2) : this(5, tracker)

    constructor(listener: hj.a_2) : this(8, listener)

    constructor(syncTask: yj.i_2) : this(9, syncTask)

    override fun onReceive(context: Context, intent: Intent) {
        when (type) {
            0 -> {
                val updater: DelegateUpdater = target as DelegateUpdater
                val delegate: DateUtils2 = updater.delegate
                // Both kinds call refresh(true, true), so kind does not change what happens.
                when (updater.kind) {
                    0 -> {
                        delegate.refresh(true, true)
                    }

                    else -> {
                        delegate.refresh(true, true)
                    }
                }
                return
            }

            1 -> {
                (target as q5.d_2).g(intent)
                return
            }

            2 -> {
                // A broadcast without the extra gives -1. It matches only when the pending value
                // is also -1. An id for any other download is ignored, and the loading view stays
                // visible.
                val longExtra: Long = intent.getLongExtra("extra_download_id", -1)
                val itemViewActivity: ItemViewActivity = target as ItemViewActivity
                val pendingTimestamp: Long? =
                    itemViewActivity.viewModel.pendingTimestamp
                if (pendingTimestamp != null && pendingTimestamp as Long == longExtra) {
                    val loadingView: TGTGLoadingView =
                        (target as ItemViewActivity).binding.loadingView
                    loadingView.setVisibility(View.GONE)
                    val itemViewModel: ItemViewViewModel =
                        (target as ItemViewActivity).viewModel
                    var file: File? = null
                    // Any exception while the file is resolved is swallowed. The file then stays
                    // null, and the branch returns without opening anything or showing a dialog.
                    try {
                        val attachmentName = itemViewModel.attachmentName
                        val externalFilesDir: File? =
                            itemViewModel.charityRepository.context
                                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        val candidate =
                            File(externalFilesDir, attachmentName)
                        if (candidate.exists()) {
                            file = candidate
                        }
                    } catch (e: Exception) {
                    }
                    if (file != null) {
                        val activity: ItemViewActivity =
                            target as ItemViewActivity
                        val path: String? = file.getPath()
                        // An unknown extension gives a null MIME type, which is passed on to
                        // openFile as it is.
                        val fileExtensionFromUrl: String? =
                            MimeTypeMap.getFileExtensionFromUrl(path)
                        val mimeTypeFromExtension: String? =
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl)
                        if (!BucketSelection.openFile(
                                activity,
                                file,
                                mimeTypeFromExtension
                            )
                        ) {
                            // The dialog shows the extension in upper case, for example
                            // "report.pdf" becomes "PDF". Locale.ROOT keeps the result the same on
                            // every device locale.
                            val extension: String = file.extension.uppercase(Locale.ROOT)
                            val dialogBuilder = AlertDialogBuilder(activity)
                            dialogBuilder.setTitle(R.string.item_view_description_charity_attachment_failed_title)
                            dialogBuilder.description =
                                activity.getString(
                                    R.string.item_view_description_charity_attachment_failed_description,
                                    extension
                                )
                            dialogBuilder.setPositiveText(R.string.item_view_description_charity_attachment_failed_button)
                            dialogBuilder.focusable = true
                            dialogBuilder.animated = true
                            dialogBuilder.show()
                            return
                        }
                        return
                    }
                    return
                }
                return
            }

            3 -> {
                val manufacturerOrderActivity: ManufacturerOrderActivity =
                    target as ManufacturerOrderActivity
                manufacturerOrderActivity.viewModel.refreshOrder()
                return
            }

            4 -> {
                (target as OrderActivity).viewModel.refreshOrder()
                return
            }

            // Only the token-changed action resets the button; every other action is ignored.
            5 -> if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED" == intent.getAction()) {
                le.w_2.a
                val oldAccessToken: le.a_2? = intent.getParcelableExtra("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN")
                val newAccessToken: le.a_2? = intent.getParcelableExtra("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN")
                val loginButton: LoginButton = (target as kf.d_2).d
                loginButton.d()
                loginButton.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        loginButton.getContext(),
                        R.drawable.com_facebook_button_icon
                    ), null, null, null
                )
                return
            } else {
                return
            }

            6 -> {
                (target as CustomTabActivity).finish()
                return
            }

            7 -> {
                val redirectIntent = Intent(target as CustomTabMainActivity, CustomTabMainActivity::class.java)
                redirectIntent.setAction(CustomTabMainActivity.i)
                // The string extra is forwarded under the same key it arrived with.
                redirectIntent.putExtra(CustomTabMainActivity.g, intent.getStringExtra(CustomTabMainActivity.g))
                // This is FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP (0x24000000). It
                // makes the running instance receive the redirect instead of a new instance being
                // stacked on top.
                redirectIntent.addFlags(603979776)
                (target as CustomTabMainActivity).startActivity(redirectIntent)
                return
            }

            8 -> {
                (target as hj.a_2).a(context, intent)
                return
            }

            else -> {
                // Target is cleared after the first sync, so later broadcasts find null and do
                // nothing. A registration starts at most one sync.
                val syncTask: yj.i_2? = target as yj.i_2?
                if (syncTask != null && syncTask.b()) {
                    // Level 3 is Log.DEBUG.
                    if (Log.isLoggable("FirebaseMessaging", 3) || Build.VERSION.SDK_INT == 23 && Log.isLoggable(
                            "FirebaseMessaging",
                            3
                        )
                    ) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    val currentTask: yj.i_2 = target as yj.i_2
                    (currentTask.e as FirebaseMessaging).enqueueTaskWithDelaySeconds(currentTask, 0L)
                    (target as yj.i_2).a().unregisterReceiver(this)
                    // Dropping the reference keeps the task from being held after unregistering.
                    // It also makes the null check above stop any repeat.
                    target = null
                    return
                }
                return
            }
        }
    }

    /**
     * This registers for connectivity changes through the context from a(). The unregister in
     * onReceive must use that same context.
     */
    fun registerReceiver() {
        if (!(!Log.isLoggable("FirebaseMessaging", 3) && (Build.VERSION.SDK_INT != 23 || !Log.isLoggable(
                "FirebaseMessaging",
                3
            )))
        ) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as yj.i_2).a().registerReceiver(this, intentFilter)
    }
}
