/*
 * Builds share UI and share content. It makes fixed-size square share buttons tagged with a
 * ShareType, and a JPEG made from a drawable with a centered title drawn on it. The image is
 * written to a private tgtg_share folder and exposed through a FileProvider URI. A text-only
 * ACTION_SEND intent comes from the companion. shareCounter is per-instance state, so file names
 * restart at 0 for each new helper and overwrite older files with the same name.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.utils.dp
import app.utils.isAccessibilityEnabled
import com.app.tgtg.R
import sharing.ShareType
import java.io.File
import java.io.FileOutputStream

class ShareImageHelper(context: FragmentActivity) {

    val context: Context = context
    /**
     * 48 dp and 10 dp, converted to pixels by the dp extension.
     */
    private val buttonSize: Int = 48.dp
    private val buttonMargin: Int = 10.dp
    /**
     * Raw pixels, not passed through dp.
     */
    private val buttonElevation: Int = 10
    private var shareCounter = 0


    fun createShareButton(tag: ShareType, @DrawableRes drawable: Int) = Button(context).apply {
        setWidth(buttonSize)
        setHeight(buttonSize)
        elevation = buttonElevation.toFloat()

        // Margins are 10 dp on left, top and right and 20 dp at the bottom, and width and height
        // replace WRAP_CONTENT with 48 dp.
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(buttonMargin, buttonMargin, buttonMargin, 2 * buttonMargin)
            height = buttonSize
            width = buttonSize
            layoutParams = this
        }

        this.tag = tag
        background = AppCompatResources.getDrawable(context, drawable)
        if (context.isAccessibilityEnabled()) {
            // Only when accessibility is enabled is the ShareType's string form used as the spoken
            // description.
            contentDescription = this.tag.toString()
        }
    }

    fun createShareImageUri(@DrawableRes image: Int): Uri {
        val bitmap = BitmapFactory.decodeResource(context.resources, image)
        val text = context.getString(R.string.purchase_success_shareable_image_title)

        // Resource bitmaps are immutable, so a mutable copy is needed for the Canvas; a null
        // config falls back to ARGB_8888.
        val updatedBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(updatedBitmap)
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.neutral_10)
            textSize = 70.dp.toFloat()
            this.typeface = ResourcesCompat.getFont(context, R.font.tenon_bold)
        }

        // The wrap width leaves 100 dp on each side once centered. For example, a 1000 px image at
        // density 1 gives an 800 px layout.
        val staticLayout = StaticLayout(
            text,
            textPaint,
            canvas.width - 200.dp,
            Layout.Alignment.ALIGN_CENTER,
            1F,
            0F,
            false
        )

        val textHeight = staticLayout.height
        val textWidth = staticLayout.width

        // StaticLayout width equals the wrap width given above, so x is always 100 dp; y centers
        // the wrapped text block vertically.
        val x: Float = (updatedBitmap.width - textWidth) / 2F
        val y: Float = (updatedBitmap.height - textHeight) / 2F

        // save and restore keep the translation from affecting later drawing on this canvas.
        canvas.save()
        canvas.translate(x, y)
        staticLayout.draw(canvas)
        canvas.restore()

        val sharedDirectory = File("${context.filesDir}/tgtg_share")
        if (!sharedDirectory.exists()) {
            // mkdir creates only this one folder level inside filesDir.
            sharedDirectory.mkdir()
        }

        // The first call on a helper writes 0_latestShare.jpg, the next 1_latestShare.jpg, and so
        // on.
        var dest = File("${context.filesDir}/tgtg_share/${shareCounter}_latestShare.jpg")
        shareCounter++
        try {
            FileOutputStream(dest).use { out ->
                updatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // getUriForFile throws IllegalArgumentException unless a provider with this authority
        // declares a path covering tgtg_share.
        return FileProvider.getUriForFile(context,
            "com.app.tgtg", dest)
    }

    companion object {
        /**
         * EXTRA_SUBJECT is added only for a non-null subject, and setFlags replaces any flags with
         * the read-URI grant alone.
         */
        fun createShareIntent(sharingUrl: String, subject: String?) =
            Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, sharingUrl)
                .apply {
                    subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
                }.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
