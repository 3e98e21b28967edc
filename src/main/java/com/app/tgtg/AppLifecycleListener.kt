/*
 * Reacts to the process coming to the foreground: every start posts impressions, and every start
 * except one flagged by startupPending launches refreshStartup in the repository's external scope,
 * so the refresh is not tied to any screen. The other lifecycle callbacks are empty.
 */
package com.app.tgtg

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.repository.ImpressionTracker
import app.repository.StartupManager
import kotlinx.coroutines.launch

class AppLifecycleListener(
    context: Context,
    val appStartRepository: StartupManager,
    val eventRepository: ImpressionTracker
) :
    DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // The refresh is skipped once while startup is still pending
        if (!appStartRepository.startupPending) {
            appStartRepository.externalScope.launch { appStartRepository.refreshStartup() }
        }
        // Cleared after the check, so only one start is skipped each time the flag is set.
        appStartRepository.startupPending = false
        eventRepository.postImpressions()

    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }
}
