// Stand-in for Play services' open-source licences screen (play-services-oss-licenses, not served
// by Maven Central): the real one lists the licences its Gradle plugin collects at build time; no
// such list is made here, so the screen shows its title over an empty list.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.ListView

class OssLicensesMenuActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityTitle?.let { title = it }
        setContentView(ListView(this))
    }

    companion object {
        private var activityTitle: String? = null

        /** The title the next licences screen shows. */
        @JvmStatic
        fun setActivityTitle(title: String) {
            activityTitle = title
        }
    }
}
