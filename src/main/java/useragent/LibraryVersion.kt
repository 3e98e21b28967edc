// R8 short name of com.google.firebase.platforminfo.LibraryVersion, package-private there: asked of
// a component container (components.j), it stands for that class.
package useragent

abstract class LibraryVersion private constructor()
