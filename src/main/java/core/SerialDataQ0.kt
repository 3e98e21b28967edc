// R8 short name of com.facebook.FacebookSdk's auto-logging flag; passes through to it.
package core

import com.facebook.FacebookSdk

object SerialDataQ0 {
    /** FacebookSdk.getAutoLogAppEventsEnabled. */
    @JvmStatic
    fun isAutoLogEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
