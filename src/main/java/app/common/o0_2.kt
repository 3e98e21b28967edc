// R8-merged Runnable (target, kind, param); the one kind built (13, by app/data/AppUtils.kt) is Facebook codeless logging's posted event
package app.common

import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

class o0_2(private val target: Any, private val kind: Int, private val param: Any) : Runnable {
    override fun run() {
        when (kind) {
            // target is the event name and param its parameters, logged through the app's logger.
            13 -> AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
                .logEvent(target as String, param as Bundle)
        }
    }
}
