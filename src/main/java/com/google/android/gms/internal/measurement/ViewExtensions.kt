package com.google.android.gms.internal.measurement

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The app's own view extensions, which the release build merged into a class of this package
 * (callers name them as ViewExtensions.setVisible or import them from here).
 */

/** Visible when true, gone otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** A click listener that ignores a click coming within a second of the one it ran for. */
fun View.setSafeClickListener(onClick: (View) -> Any?) {
    var lastClick = 0L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= 1000L) {
            lastClick = now
            onClick(it)
        }
    }
}

/** The same helpers in the static form most callers use (`ViewExtensions.setVisible(view, shown)`). */
@OptIn(ExperimentalContracts::class)
object ViewExtensions {
    @JvmStatic
    fun setOnSafeClickListener(view: View, onClick: (View) -> Any?) = view.setSafeClickListener(onClick)

    @JvmStatic
    fun setOnClick(view: View, onClick: (View) -> Any?) = view.setSafeClickListener(onClick)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    /**
     * Calls [onChanged] with each value [data] takes while [owner] is started; a value posted as
     * a one-time event (holder.ValueHolder) is unwrapped and handed on only once.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> observe(data: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Any?) {
        data.observe(owner) {
            if (it !is holder.ValueHolder) onChanged(it)
            else if (!it.dirty) { it.dirty = true; onChanged(it.value as T) }
        }
    }

    /** The same for a LiveData that only holds one-time events; [onChanged] gets their values. */
    @JvmStatic
    @JvmName("observeEvents")
    fun observe(data: LiveData<holder.ValueHolder>, owner: LifecycleOwner, onChanged: (Any?) -> Any?) =
        data.observe(owner, app.login.ValueHolderObserver { onChanged(it) })

    /**
     * Sets the top and bottom padding (window insets); [defaults] has bit 2 set to keep the top
     * padding and bit 8 to keep the bottom padding as they are.
     */
    @JvmStatic
    fun applyInsets(view: View, top: Int, bottom: Int, defaults: Int) {
        view.setPadding(
            view.paddingLeft,
            if (defaults and 2 != 0) view.paddingTop else top,
            view.paddingRight,
            if (defaults and 8 != 0) view.paddingBottom else bottom
        )
    }

    @JvmStatic
    fun isNotNullOrEmpty(items: Collection<*>?): Boolean {
        contract { returns(true) implies (items != null) }
        return !items.isNullOrEmpty()
    }

    @JvmStatic
    fun hasItems(items: Collection<*>?): Boolean {
        contract { returns(true) implies (items != null) }
        return !items.isNullOrEmpty()
    }
}
