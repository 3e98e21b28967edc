/*
 * Dispatches Handler messages by the type fixed at construction, with target holding what each
 * branch acts on. Type 0 forwards dialog button clicks to listeners and dismisses dialogs. Type 2
 * drains a locked queue of pending records on the looper and passes each record's intent to its
 * receivers. Any other type above 1 takes a reply, hands its data to the client, then unbinds.
 * Each branch casts target to its own class, so the constructor used must match the type.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference
import app.ui.lambdas.StringFormatter
import app.data.TaskHelper

class AppHandler : Handler {
    /**
     * Set by the constructor: 0 for the dialog constructor, 2 for the looper constructor, or any
     * value through the generic one.
     */
    val type: Int
    val target: Any?

    constructor(manager: l4.b_2, looper: Looper) : super(looper) {
        type = 2
        target = manager
    }

    constructor(type: Int, target: Any?) : super() {
        this.type = type
        this.target = target
    }

    constructor(dialog: DialogInterface) : super() {
        type = 0
        // A weak reference does not keep the dialog reachable; once the dialog is collected, get()
        // returns null and the click listener receives a null dialog.
        target = WeakReference(dialog)
    }

    override fun handleMessage(message: Message) {
        when (type) {
            0 -> {
                val what: Int = message.what
                // -3, -2 and -1 are DialogInterface's neutral, negative and positive button codes;
                // obj must be the click listener, and what is passed on as the button.
                if (what == -3 || what == -2 || what == -1) {
                    (message.obj as DialogInterface.OnClickListener).onClick(
                        (target as WeakReference<DialogInterface?>).get(),
                        message.what
                    )
                    return
                } else if (what == 1) {
                    (message.obj as DialogInterface).dismiss()
                    return
                } else {
                    return
                }
            }

            1 -> {
                val what: Int = message.what
                val value: Any? = target
                if (what == 1) {
                    StringFormatter.checkNull(value)
                    throw NullPointerException()
                }
                if (what == 2) {
                    StringFormatter.checkNull(value)
                    throw NullPointerException()
                }
                if (what != 3) {
                    throw RuntimeException("Unknown message $message")
                }
                StringFormatter.checkNull(value)
                throw NullPointerException()
            }

            2 -> {
                if (message.what != 1) {
                    super.handleMessage(message)
                    return
                }
                // Only the looper constructor stores an object of this class; a target of another
                // class throws ClassCastException here.
                val manager: l4.b_2 = target as l4.b_2
                while (true) {
                    // Takes a snapshot of the pending records and clears the queue under the lock
                    val records: Array<TaskHelper?> = synchronized(manager.b) {
                        val size: Int = manager.d.size
                        if (size <= 0) {
                            // synchronized is inline, so this return leaves handleMessage itself.
                            // The loop ends only on a pass that finds the queue empty, so records
                            // queued while others are delivered are picked up in the next pass.
                            return
                        }
                        val pending = arrayOfNulls<TaskHelper>(size)
                        manager.d.toArray(pending)
                        manager.d.clear()
                        pending
                    }
                    // Delivery happens after the lock is released, so onReceive calls never run
                    // while it is held.
                    for (record in records) {
                        val receivers = record!!.receivers as ArrayList<*>
                        val receiverCount: Int = receivers.size
                        for (i in 0 until receiverCount) {
                            val receiverRecord = receivers[i] as l4.a_2
                            // A receiver whose d flag is set is skipped for this record, and the
                            // others still receive it.
                            if (!receiverRecord.d) {
                                receiverRecord.b.onReceive(manager.a, record.intent as Intent)
                            }
                        }
                    }
                }
            }

            else -> {
                val client: jf.k_2 = target as jf.k_2
                // A reply whose what differs from the client's h is ignored and leaves the binding
                // in place.
                if (message.what != client.h) {
                    return
                }
                val data: Bundle = message.data
                val errorType: String? = data.getString("com.facebook.platform.status.ERROR_TYPE")
                // Any error type in the reply data makes the client receive null instead of the
                // bundle.
                if (errorType != null) {
                    client.a(null)
                } else {
                    client.a(data)
                }
                try {
                    // unbindService throws IllegalArgumentException when the connection is not
                    // bound; that exception is swallowed.
                    client.b.unbindService(client)
                    return
                } catch (e: IllegalArgumentException) {
                }
            }
        }
    }
}
