package tasks

import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.ml.ModelManager

/**
 * The Facebook SDK's background start-up jobs, which the release build merged into one Runnable;
 * [kind] tells which (7: MetadataIndexer's, loading the automatic advanced matching rules; 13:
 * ModelManager's, loading the on-device models). Each runs the SDK's own job body.
 */
class SdkTask(private val kind: Int) : Runnable {
    override fun run() {
        val owner = if (kind == 7) MetadataIndexer::class.java else ModelManager::class.java
        owner.getDeclaredMethod("enable\$lambda-0").apply { isAccessible = true }.invoke(null)
    }
}
