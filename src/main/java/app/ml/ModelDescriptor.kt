/*
 * Describes one model asset by use case, checksum, version and labels, plus a settable model file
 * and callbacks.
 */
package app.ml

import java.io.File

/**
 * Model descriptor.
 */
class ModelDescriptor(
     val useCase: String,
     val assetUri: String,
     val checksum: String?,
     val version: Int,
     val labels: FloatArray?
) {
     var modelFile: File? = null

     var listener: ModelDownloader.Listener? = null
     var onReady: Runnable? = null
}
