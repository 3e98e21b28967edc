// R8 short name of com.facebook.GraphRequest; passes through to it.
package core

typealias ParentFragmentCast = com.facebook.GraphRequest
