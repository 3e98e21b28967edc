package app.util

import accessibility.ViewCommand
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.q_2
import androidx.viewpager2.widget.ViewPager2
import animators.KeyframeAnimation
import animators.ListKeyframeAnimation
import animators.StaticKeyframeAnimation
import app.animation.keyframe.Keyframe
import app.animation2.AnimatableValue
import app.data.AppUtils
import app.di.ApplicationComponent
import binding.BindingAdapters
import clients.ClientHandle
import collection.CompactMap
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.common.internal.Preconditions
import events.EventCallback
import events.EventRelay
import hosts.ServiceHost
import markup.Element
import paging.PagerAccessibility
import payments.ReadyToPayRequest
import remote.RemoteClient
import remote.RemoteTask
import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener
import tasks.TaskCompletion
import text.TextViewHelper
import units.SizeTypes
import units.Sizes
import wallet.IOwService
import wallet.ParcelWriter
import wallet.WalletCallbacks
import wallet.WalletClient
import java.util.concurrent.CountDownLatch

/**
 * kind selects what value holds, and each override casts value to that type, so calling a method
 * that belongs to another kind throws ClassCastException.
 */
open class Dispatcher(var kind: Int, var value: Any?) :
    q_2, ViewCommand, AnimatableValue,
    RemoteTask, SuccessListener, FailureListener, CancelListener, EventCallback {

    constructor(
        textView: TextView?
    ) : this(13, TextViewHelper(textView ?: throw NullPointerException("textView cannot be null")))

    constructor(
        context: Context?,
        onGestureListener: GestureDetector.SimpleOnGestureListener?
    ) : this(9, GestureDetector(context, onGestureListener, null))

    constructor() : this(28, CountDownLatch(1))

    /**
     * Type 6 gets a Parcel and 20 a Bundle, 19 and 21 keep a null value, and any other type gets
     * the list used by addItem, removeLast and the keyframe methods.
     */
    constructor(type: Int) : this(type, null) {
        when (type) {
            6 -> this.value = Parcel.obtain()
            20 -> this.value = Bundle()
            19 -> Unit
            21 -> Unit
            else -> this.value = ArrayList<Any>()
        }
    }

    constructor(value: ClientHandle?) : this(24, value) {
        Preconditions.checkNotNull(value)
    }

    constructor(value: ServiceHost?) : this(25, value) {
        Preconditions.checkNotNull(value)
    }

    constructor(c: AppUtils?) : this(7, c)
    constructor(appComponent: ApplicationComponent?) : this(18, appComponent)

    override fun onDone() = (value as EventRelay).onDone()
    override fun onEvent(i: Int) = (value as EventRelay).onEvent(i)

    /**
     * Cancel, error and success all release the same kind 28 latch, so a waiter wakes on any
     * outcome.
     */
    override fun onCancel() = (value as CountDownLatch).countDown()

    override fun onError(e: Exception?) =
        (value as CountDownLatch).countDown()

    override fun onSuccess(result: Any?) = (value as CountDownLatch).countDown()


    override fun execute(client: RemoteClient?, obj: Any?) {
        val s = value as ReadyToPayRequest
        val factory = client as WalletClient
        val observer = obj as TaskCompletion?
        val holder = WalletCallbacks(1, observer)
        try {
            val h: IOwService = factory.service() as IOwService
            val putExtra = factory.extras()
            val obtain = Parcel.obtain()
            // The write order of token, request, extras and callback binder must match the order
            // the service reads them.
            obtain.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
            ParcelWriter.write(obtain, s)
            ParcelWriter.write(obtain, putExtra)
            obtain.writeStrongBinder(holder)
            try {
                // Flag 1 is a one-way call, so no reply parcel is passed and the result arrives
                // through holder.
                h.binder.transact(14, obtain, null, 1)
            } finally {
                // The parcel is recycled even when transact throws.
                obtain.recycle()
            }
        } catch (e: RemoteException) {
            // After a remote failure the completion still gets a status and false, so it is not
            // left waiting.
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e)
            val status = Status.i
            val bundle = Bundle.EMPTY
            when (holder.kind) {
                1 -> BindingAdapters.setResult(status, false, holder.completion)
            }
        }
    }

    /**
     * Requests the next page with smooth scrolling only while the pager's s flag is set, yet the
     * action is always reported as handled.
     */
    override fun perform(view: View): Boolean {
        val viewPager2 = view as ViewPager2
        val s = value as PagerAccessibility
        val i = viewPager2.currentItem + 1
        if (s.pager.s) {
            s.pager.d(i, true)
        }
        return true
    }

    override fun toString(): String {
        if (kind != 19) {
            return super.toString()
        }
        // For example, tag "div" with id "main" gives <div id="main">, and a null value gives an
        // empty string.
        return if (value != null) String.format("<%s id=\"%s\">", (value as Element).tagName(), (value as Element).id) else ""
    }

    fun writeByte2(byte: Byte) = (value as Parcel).writeByte(byte)
    fun writeFloat2(float: Float) = (value as Parcel).writeFloat(float)

    // Writes the unit type as a byte, then the amount unless the type is unspecified.
    fun writeCompactLong(value: Long) {
        val longBits = Sizes.rawType(value)
        // The three known raw types become bytes 0, 1 and 2, and any other type is also written as
        // 0.
        val sh: Short = when {
            SizeTypes.isSame(longBits, 0L) -> 0
            SizeTypes.isSame(longBits, 4294967296L) -> 1
            SizeTypes.isSame(longBits, 8589934592L) -> 2
            else -> 0
        }
        writeByte2(sh.toByte())
        if (!SizeTypes.isSame(Sizes.rawType(value), 0L)) {
            writeFloat2(Sizes.amount(value))
        }
    }

    fun addItem(item: Any?) {
        (value as ArrayList<Any?>).add(item)
    }

    /**
     * This throws IndexOutOfBoundsException on an empty list.
     */
    fun removeLast(): Any? = (value as ArrayList<Any?>).removeAt((value as ArrayList<Any?>).size - 1)

    override fun getKeyframes(): List<Any> = value as List<Any>

    /**
     * A value counts as static only with exactly one keyframe, and that keyframe must be static.
     */
    override fun isStatic(): Boolean =
        (value as List<Any>).size == 1 &&
                ((value as List<Any>)[0] as Keyframe).isStatic

    /**
     * Only the first keyframe decides, so an empty list throws here.
     */
    override fun createAnimator(): KeyframeAnimation =
        if (((value as List<Any>)[0] as Keyframe).isStatic) {
            StaticKeyframeAnimation(1, value as List<Any>)
        } else {
            ListKeyframeAnimation(value as List<Any>)
        }

    /**
     * Maps column 0 to column 1 of each row, and for a duplicate key the last row wins.
     */
    fun readCursorMap(): Any {
        val cursor =
            (value as h3_2).a.query(
                (value as h3_2).b,
                h3_2.i,
                null,
                null,
                null
            )
        // A null cursor and a query with zero rows both give an empty map.
        return if (cursor != null) {
            try {
                // Up to 256 rows use a CompactMap. Larger counts use a HashMap sized to the count
                // with load factor 1, so filling it never triggers a resize.
                when (val i = cursor.count) {
                    0 -> emptyMap<Any, Any>()
                    else -> when (i) {
                        in 0..256 -> CompactMap<String?, String?>(i)
                        else -> HashMap<String?, String?>(i, 1.0f)
                    }.also {
                        while (cursor.moveToNext()) {
                            it[cursor.getString(0)] = cursor.getString(1)
                        }
                    }
                }
            } finally {
                // The cursor is closed even if reading a row throws.
                cursor.close()
            }
        } else emptyMap<Any, Any>()
    }

}
