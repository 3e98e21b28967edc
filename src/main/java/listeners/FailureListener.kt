package listeners

import com.google.android.gms.tasks.OnFailureListener

/** A task's failure listener (gms OnFailureListener) under the release build's name: onFailure passes to [onError]. */
interface FailureListener : OnFailureListener {
    fun onError(exception: Exception)

    override fun onFailure(e: Exception) = onError(e)
}
