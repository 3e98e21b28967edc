/*
 * Base class for the app's activities. It hooks an insets listener onto the content view, launches
 * observeBaseViewModel, and runs Play in-app update checks through a lazily built
 * AppUpdateManager. stateFlow holds the state whose bottomInset the update snackbar reads. Once
 * showSnackbarAction is collecting, each emission redraws that snackbar.
 */
package app.activities.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivityViewModel
import com.app.tgtg.activities.ServerMessageActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.consent.state.AuthDataRepository
import java.util.Locale
import timber.log.Timber

abstract class BaseActivity : BaseComponentActivity(0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val baseViewModel by viewModels<BaseActivityViewModel>()
    val manager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }
    var state: MainState? = null
    val stateFlow = MutableStateFlow(MainState(0, 0, null))
    /**
     * Returns the same flow object as stateFlow, so collectors see writes made through either
     * name.
     */
    val insetsFlow get() = stateFlow
    /**
     * Must be assigned before onResume runs, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tokenManager: AuthDataRepository

    /**
     * Each stateFlow emission builds and shows a new snackbar, and collectLatest cancels a body
     * that is still running. Calling this twice starts two collectors, which gives two snackbars
     * per emission.
     */
    fun showSnackbarAction(view: ViewGroup, bottomOffset: Int) {
        val actionMessage = getString(R.string.in_app_update_download_complete_action).uppercase(Locale.ROOT)
        lifecycleScope.launch {
            stateFlow.collectLatest {
                showUpdateSnackbar(it, bottomOffset, view, this@BaseActivity, actionMessage)
            }
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val contentView = findViewById<View>(android.R.id.content)
        val consumer = ContactUsTopicAction(this)
        // Set before the early return, so ServerMessageActivity also gets the insets listener.
        ViewCompat.setOnApplyWindowInsetsListener(contentView, consumer)
        
        if (this is ServerMessageActivity) return

        Timber.d("baseViewModel $baseViewModel")
        lifecycleScope.launch { observeBaseViewModel(this@BaseActivity) }
    }

    public override fun onResume() {
        super.onResume()
        // Reassigned on each resume, so a logout finishes whichever activity resumed last.
        tokenManager.onLogout = { finish() }
        manager.appUpdateInfo.addOnSuccessListener(
            UpdateInfoListener(0, UpdateInfoHandler(this, 1))
        )
        return
    }

    fun observeEvents() {
        manager.appUpdateInfo.addOnSuccessListener(
            UpdateInfoListener(1, UpdateInfoHandler(this, 0))
        )
    }

    fun animateElements(topElement: View, bottomElement: View) {
        val topViews = arrayOf(topElement)
        val bottomViews = arrayOf(bottomElement)
        lifecycleScope.launch { applyInsetsToElements(this@BaseActivity, topViews, bottomViews) }
    }

    fun setupContentLayout() {
        val decorView = findViewById<View>(android.R.id.content)
        lifecycleScope.launch { applyInsetsToContent(this@BaseActivity, decorView) }
    }
}
