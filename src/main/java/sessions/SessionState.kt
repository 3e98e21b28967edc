// R8 short name of com.facebook.appevents.codeless.CodelessManager's enabled flag (private there,
// reached inlined by the release build); passes through to it.
package sessions

import com.facebook.appevents.codeless.CodelessManager
import core.LibraryFields
import java.util.concurrent.atomic.AtomicBoolean

object SessionState {
    /** Whether codeless event setup is on. */
    @JvmStatic
    val active: AtomicBoolean
        get() = LibraryFields.get(CodelessManager::class.java, "isCodelessEnabled") as AtomicBoolean
}
