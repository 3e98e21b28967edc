package com.app.tgtg.activities.deeplink

import android.app.Activity
import android.os.Bundle
import app.listeners.ConcurrentRunnable

/**
 * Opens a tracked link (e.g. from a mail campaign): the tracker's redirect is asked for its target,
 * which is opened in place of this screen; when there is none, the app starts (ConcurrentRunnable
 * kind 18, on a worker thread).
 */
class TrackDeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.dataString.orEmpty()
        Thread(ConcurrentRunnable(url, 18, this), "TrackDeepLink").start()
        finish()
    }
}
