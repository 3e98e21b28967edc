package support

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Play's in-app review factory under the short name the main screen's lambda (MainActivityLambda
 * kind 0, its review manager) calls it by.
 */
object Factory {
    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManagerFactory.create(context)
}
