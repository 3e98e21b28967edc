// R8 short name of com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar (its instance and
// constructor are private there): holds Firebase's global registrar of library versions.
package useragent

import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar

class VersionRegistrar(private val kind: Int) {
    /** GlobalLibraryVersionRegistrar.getInstance. */
    val registrar: GlobalLibraryVersionRegistrar = GlobalLibraryVersionRegistrar.getInstance()

    companion object {
        @Volatile
        @JvmStatic
        var instance: VersionRegistrar? = null
    }
}
