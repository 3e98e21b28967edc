// R8 short name of com.facebook.FacebookSdk's statics, used by app/data/AppUtils.kt; passes through to them
package le

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.Executor

object w_2 {
    @JvmStatic
    fun a(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun c(): Executor = FacebookSdk.getExecutor()
}
