/*
 * Runs one of several background jobs picked by kind: clearing one of three order tables in a
 * transaction, encoding a view as a Base64 JPEG, or wrapping a measurement value. Callers pick the
 * job through the constructors, and call dispatches on the stored kind.
 */
package app.consent.state

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import com.google.android.gms.internal.measurement.u4_2
import lh.s3_2
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

// kinds 0 to 2 clear a table, 3 captures a view snapshot, any other wraps a measurement value
class SnapshotCallable : Callable<Any?> {


    val kind: Int
    val payload: Any?

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Holds the view weakly, so a pending snapshot does not keep a detached view alive.
     */
    constructor(rootView: View) {
        kind = 3
        payload = WeakReference(rootView)
    }

    /**
     * Kind 0 clears pending orders, kind 1 purchase items, and every other kind the orders table;
     * each clear commits only if the delete finishes, and releases the statement in finally.
     */
    fun runTask() {
        when (kind) {
            0 -> {
                val dao = payload as PendingOrdersDao
                val statement = dao.clearStatement
                val stmt = statement.acquire()
                val db = dao.db
                db.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    dao.db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                    statement.release(stmt)
                }
            }
            1 -> {
                val dao = payload as PurchaseItemsDao
                val statement = dao.clearStatement
                val stmt = statement.acquire()
                val db = dao.db
                db.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    dao.db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                    statement.release(stmt)
                }
            }
            else -> {
                val dao = payload as OrderDao
                val statement = dao.clearStatement
                val stmt = statement.acquire()
                val db = dao.db
                db.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    dao.db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                    statement.release(stmt)
                }
            }
        }
    }

    override fun call(): Any? = when (kind) {
        // These kinds return Unit, the value of runTask.
        0, 1, 2 -> runTask()
        3 -> {
            // Yields an empty string when the view was collected or has zero width or height.
            val view = (payload as WeakReference<*>).get() as View?
            if (view != null && view.width != 0 && view.height != 0) {
                // RGB_565 uses two bytes per pixel, so a 100 by 200 view needs 40,000 bytes.
                val bitmap = Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.RGB_565
                )
                val c = Canvas(bitmap)
                view.draw(c)
                val stream = ByteArrayOutputStream()
                // Quality 10 keeps the image small; NO_WRAP below gives one line without breaks.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream)
                val image = stream.toByteArray()
                Base64.encodeToString(image, Base64.NO_WRAP)
            } else {
                ""
            }
        }
        else -> u4_2((payload as s3_2).m)
    }


}
