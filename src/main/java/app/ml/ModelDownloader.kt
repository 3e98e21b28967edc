package app.ml

import java.io.File

/**
 * The Facebook SDK's on-device model download, which fills [ModelDescriptor.modelFile]: its
 * [Listener] hears when a model's file has arrived.
 */
object ModelDownloader {
    fun interface Listener {
        fun onComplete(file: File)
    }
}
