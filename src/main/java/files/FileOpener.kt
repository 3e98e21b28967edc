package files

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Opens downloaded files (charity documents) in another app. */
object FileOpener {
    /**
     * Shows [file] in an app that views [mimeType] files, through the app's file provider. False
     * when no app can (or the file is outside the provider's paths): the caller then shows it
     * itself.
     */
    @JvmStatic
    fun openWithExternalApp(context: Context, file: File, mimeType: String?): Boolean {
        return try {
            val uri = FileProvider.getUriForFile(context, "com.app.tgtg", file)
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
