// R8 short name of com.google.firebase.platforminfo.DefaultUserAgentPublisher's constructor
// (package-private there); passes through to it.
package useragent

import com.google.firebase.platforminfo.UserAgentComponents
import com.google.firebase.platforminfo.UserAgentPublisher

/** The user agent publisher of [libraryVersions] and the globally registered versions. */
fun UserAgentPublisher(libraryVersions: Set<*>, registrar: VersionRegistrar): UserAgentPublisher =
    UserAgentComponents.publisher(libraryVersions, registrar.registrar)
