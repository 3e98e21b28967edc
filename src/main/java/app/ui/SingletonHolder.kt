/*
 * Builds a single instance lazily with double-checked locking; the first call's argument wins,
 * later arguments are ignored, and the creator is then dropped.
 */
package app.ui

abstract class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            instance ?: creator!!(arg).apply {
                instance = this
                creator = null
            }
        }
    }
}
