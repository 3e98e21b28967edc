/*
 * Holds one integer and one untyped target, and each constructor gives them its own meaning. The
 * pair can be a bottom-sheet state to apply on click, alert-dialog parameters to build into a
 * dialog, or a list read with the integer as cursor. It can also be a zero-filled float vector
 * whose length is the integer, or a pattern map. Every method casts target to the class it
 * expects, so calling one that does not match the constructor used throws ClassCastException.
 */
package app.listeners

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Message
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertController.RecycleListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.Serializable
import java.util.LinkedHashMap
import java.util.NoSuchElementException
import java.util.regex.Pattern

class DialogHelper : l3.t_2 {
    var target: Any? = null
    var value: Int = 0

    constructor(value: Int, serializable: Serializable) {
        this.value = value
        target = serializable
    }

    constructor(kind: Int) {
        // build casts target to mk.d_2, which kind 8 (used by createDefault) satisfies by storing
        // DEFAULT.
        target = if (kind != 8) me.o_2.SUCCESS else mk.d_2.DEFAULT
    }

    constructor(node: q0.n_2, value: Int) {
        target = node
        this.value = value
    }

    constructor(routes: ArrayList<*>) {
        target = routes
    }

    /**
     * Resolves the theme for 0 and passes the result on as value, which the next constructor
     * resolves again for the wrapper and then stores.
     */
    constructor(context: Context) : this(
        context,
        OrderInfoClickListener.resolveTheme(
            context, 0
        )
    )

    constructor(context: Context, value: Int) {
        // buildDialog later creates the dialog from this wrapper's context and from value.
        target = WrongTopicType(
            ContextThemeWrapper(
                context,
                OrderInfoClickListener.resolveTheme(context, value)
            )
        )
        this.value = value
    }

    constructor(size: Int, kind: Int) {
        // Any kind but 9 builds a float vector of length size filled with zeros, the shape dot
        // reads.
        if (kind != 9) {
            value = size
            val values = arrayOfNulls<Float>(size)
            for (i in 0 until size) {
                values[i] = 0.0f
            }
            target = values
        } else {
            value = size
            // Kind 9 stores size and builds the target from this helper and size * 4 / 3 + 1 in
            // integer math, for example 13 for size 9 and 17 for size 12.
            target = il.a_2(this, size * 4 / 3 + 1)
        }
    }

    constructor(
        bottomSheetBehavior: BottomSheetBehavior<*>,
        state: Int
    ) {
        target = bottomSheetBehavior
        value = state
    }

    fun build(): mk.a_2 {
        return mk.a_2(value, target as mk.d_2)
    }

    /**
     * Passes the state stored by the bottom-sheet constructor to the behavior and always reports
     * the event handled.
     */
    override fun b(view: View?): Boolean {
        (target as BottomSheetBehavior<*>).F(value)
        return true
    }

    fun buildDialog(): OrderInfoClickListener {
        val dialog = OrderInfoClickListener((target as WrongTopicType).context, value)
        val params: WrongTopicType = target as WrongTopicType
        val customTitleView: View? = params.customTitleView
        val controller: AlertController = dialog.controller
        // A custom title view takes the place of title and icon, which are then not copied at all.
        if (customTitleView != null) {
            controller.customTitleView = customTitleView
        } else {
            val charSequence: CharSequence? = params.title
            if (charSequence != null) {
                controller.title = charSequence
                // The title and icon are also written into their views when those views already
                // exist; otherwise only the controller fields are set.
                val textView: TextView? = controller.titleView
                if (textView != null) {
                    textView.setText(charSequence)
                }
            }
            val drawable: Drawable? = params.icon
            if (drawable != null) {
                controller.icon = drawable
                controller.iconId = 0
                val imageView: ImageView? = controller.iconView
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE)
                    controller.iconView.setImageDrawable(drawable)
                }
            }
        }
        val negativeButtonText: CharSequence? = params.negativeButtonText
        if (negativeButtonText != null) {
            val listener: DialogInterface.OnClickListener? = params.negativeButtonListener
            // A listener becomes a message with what -2, the negative button code, and the
            // listener as obj; without a listener the button gets no message.
            val message: Message? =
                if (listener != null) controller.handler.obtainMessage(-2, listener) else null
            controller.negativeButtonText = negativeButtonText
            controller.negativeButtonMessage = message
            controller.negativeButtonIcon = null
        }
        if (params.adapter != null) {
            val recycleListView: RecycleListView =
                params.inflater.inflate(controller.listLayout, null) as RecycleListView
            // Single-choice lists use the single-choice row layout, and the list is switched to
            // CHOICE_MODE_SINGLE (1) below.
            val itemLayout: Int = if (params.singleChoice) controller.singleChoiceItemLayout else controller.listItemLayout
            val listAdapter: ListAdapter? = params.adapter
            controller.adapter = listAdapter ?: ListItemAdapter(params.context, itemLayout)
            controller.checkedItem = params.checkedItem
            if (params.itemClickListener != null) {
                recycleListView.setOnItemClickListener(
                    SerialDataH(
                        params,
                        0,
                        controller
                    )
                )
            }
            if (params.singleChoice) {
                recycleListView.setChoiceMode(1)
            }
            controller.listView = recycleListView
        }
        val view: View? = params.view
        if (view != null) {
            controller.view = view
            controller.viewLayoutResId = 0
            controller.viewSpacingSpecified = false
        }
        // Only a cancelable dialog is also set to cancel on a touch outside.
        dialog.setCancelable((target as WrongTopicType).cancelable)
        if ((target as WrongTopicType).cancelable) {
            dialog.setCanceledOnTouchOutside(true)
        }
        // No cancel or dismiss listener is attached; only a key listener is copied from the
        // parameters.
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val onKeyListener: DialogInterface.OnKeyListener? = (target as WrongTopicType).onKeyListener
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener)
        }
        return dialog
    }

    operator fun next(): fo.l0_2 {
        // value is the cursor, read and then advanced. A list of 2 yields indexes 0 and 1, and a
        // third call throws NoSuchElementException.
        if (value < (target as List<fo.l0_2>).size) {
            return (target as List<fo.l0_2>)[value++]
        }
        throw NoSuchElementException()
    }

    @Synchronized
    fun putPattern(key: Any?, pattern: Pattern) {
        val patterns = target as LinkedHashMap<Any?, Pattern>
        patterns[key] = pattern
    }

    fun setView(view: View?) {
        val params: WrongTopicType = target as WrongTopicType
        params.view = view
    }

    /**
     * Sums products over the first value entries, so [1, 2] and [3, 4] give 1*3 + 2*4 = 11; the
     * other vector needs at least that many entries or indexing throws.
     */
    fun dot(a: DialogHelper): Float {
        var f = 0.0f
        for (i in 0 until value) {
            f += (target as Array<Float>)[i].toFloat() * (a.target as Array<Float>)[i]
        }
        return f
    }

    companion object {
        @JvmStatic
        fun createDefault(): DialogHelper {
            return DialogHelper(8)
        }
    }
}
