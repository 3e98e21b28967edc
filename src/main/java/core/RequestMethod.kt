// R8 short name of com.facebook.HttpMethod; passes through to it.
package core

typealias RequestMethod = com.facebook.HttpMethod
