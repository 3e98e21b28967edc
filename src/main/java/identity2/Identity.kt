/*
 * Pair of optional user and device ids compared by value.
 */
package identity2

data class Identity(val userId: String?, val deviceId: String?)
