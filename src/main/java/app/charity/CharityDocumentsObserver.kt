/*
 * Handles values observed for the charity documents screen, with the kind fixed at construction
 * deciding what each value must be. Kind 0 takes a Bitmap and shows it, kind 1 takes a Throwable,
 * reports it and leaves the screen, and any other kind takes a URL string and loads it into the
 * same image view.
 */
package app.charity

import android.widget.Toast
import androidx.lifecycle.Observer
import com.app.tgtg.R
import com.app.tgtg.activities.charity.CharityDocumentsActivity
import logging.Logger3
import app.util.ViewUtils

class CharityDocumentsObserver(private val activity: CharityDocumentsActivity, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if this observer is attached to a source
                // emitting anything but a Bitmap.
                val bitmap = value as android.graphics.Bitmap
                activity.binding.documentImage.setImageBitmap(bitmap)
            }
            1 -> {
                val err = value as Throwable
                Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
                Logger3.logError(null, err)
                ViewUtils.logError(null, err)
                // Leaving goes through the back dispatcher, so registered back callbacks still
                // run.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val url = value as String
                val imageView = activity.binding.documentImage
                ViewUtils.loadImage(url, imageView)
            }
        }
    }
}
