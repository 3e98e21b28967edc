// R8 short name of Facebook's codeless ViewHierarchy statics, used by app/data/AppUtils.kt; passes through to them
package qe

import android.view.View
import com.facebook.appevents.codeless.internal.ViewHierarchy

object f_2 {
    @JvmStatic
    fun h(view: View?): String = ViewHierarchy.getTextOfView(view)
}
