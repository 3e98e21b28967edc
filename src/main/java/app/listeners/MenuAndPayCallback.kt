/*
 * Serves three callbacks whose host and flag mean different things in each use: a MenuHolder for
 * menu panel close and submenu open events, a Venmo app-switch object for payment results, and a
 * BottomSheetBehavior for window insets. In the menu path the flag blocks re-entry into
 * onCloseMenu. In the Venmo path it must be set for a nonce to be vaulted. In the insets path it
 * makes imeInsets.bottom be stored in behavior.m and forces behavior.M() to run.
 */
package app.listeners

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.y0_2
import com.braintreepayments.api.l0_2
import com.braintreepayments.api.m0_2
import com.braintreepayments.api.o0_2
import com.braintreepayments.api.p_2
import com.braintreepayments.api.t0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.pager.WindowInsetsListener
import menu.MenuModel
import menu.MenuPresenterCallback
import viewcompat.InsetsSnapshot
import viewutils.LayoutDirectionUtils

/**
 * Shared callback for menu panel events, Venmo app-switch results and bottom sheet window insets.
 * What [host] holds and what [isAlreadyProcessing] flags depends on the callback in use.
 */
public class MenuAndPayCallback(
    @JvmField val host: Any?,
    @JvmField var isAlreadyProcessing: Boolean
) : MenuPresenterCallback, t0_2, WindowInsetsListener {

    /**
     * Swaps the argument order to reach the primary constructor.
     */
    constructor(isAlreadyProcessing: Boolean, host: Any?) : this(host, isAlreadyProcessing)

    /**
     * Stores the exception itself as host.
     */
    constructor(isAlreadyProcessing: Boolean, cause: Exception) : this(cause, isAlreadyProcessing)

    /**
     * Menu holder with the flag cleared, which onCloseMenu needs before it will do any work.
     */
    constructor(holder: MenuHolder) : this(holder, false)

    override fun onCloseMenu(menu: MenuModel, opened: Boolean) {
        // Guards against re-entry while the panel is being closed
        if (isAlreadyProcessing) return
        // Set before the popup work so that nested calls made while closing return early; it is
        // cleared again only at the end.
        isAlreadyProcessing = true

        val holder = host as MenuHolder
        val actionBar = holder.actionBar
        val menuView = actionBar.toolbar.b

        if (menuView != null) {
            val presenter = menuView.u
            if (presenter != null) {
                presenter.f()

                val em = presenter.v
                if (em != null && em.isShowing()) {
                    em.popup.dismiss()
                }
            }
        }

        // The window callback is told the panel closed, with feature id 108 and the menu, after
        // the popup has been handled.
        holder.windowCallback.onPanelClosed(108, menu)

        isAlreadyProcessing = false
    }

    /**
     * A nonce is vaulted only when the stored vault preference and the flag are both true.
     * Otherwise a failure event is recorded, and the nonce or, when there is no nonce, the
     * exception is passed to e.
     */
    override fun h(venmoAuthNonce: l0_2?, exc: Exception?) {
        val call = host as m0_2

        if (venmoAuthNonce != null) {
            val venmoClient = call.d as o0_2

            val app = venmoClient.a.a
            val configuration = p_2.j(app)
            // The preference defaults to false, so an absent key means no vaulting.
            val vaultEnabled = (configuration.c as SharedPreferences)
                .getBoolean("com.braintreepayments.api.Venmo.VAULT_VENMO_KEY", false)

            if (vaultEnabled && isAlreadyProcessing) {
                val outcome = call.d as o0_2
                // The new p_2 callback wraps this instance and is handed to o0_2.a with the
                // nonce's b value.
                val callback = p_2(4, this)
                o0_2.a(outcome, venmoAuthNonce.b, callback)
            } else {
                (call.d as o0_2).a.c("pay-with-venmo.app-switch.failure")
                (call.d as o0_2).e.g(venmoAuthNonce)
            }
        } else {
            (call.d as o0_2).a.c("pay-with-venmo.app-switch.failure")
            (call.d as o0_2).e.c(exc)
        }
    }

    /**
     * Returns the same insets it received, without consuming them.
     */
    override fun onApplyWindowInsets(v: View, insets: InsetsSnapshot, relativePadding: y0_2): InsetsSnapshot {
        val systemInsets = insets.getInsets(7)
        val imeInsets = insets.getInsets(32)

        @Suppress("UNCHECKED_CAST")
        val behavior = host as BottomSheetBehavior<View>

        behavior.w = systemInsets.top

        val isRtl = LayoutDirectionUtils.isLayoutRtl(v)

        var bottomPadding = v.paddingBottom
        var leftPadding = v.paddingLeft
        var rightPadding = v.paddingRight

        if (behavior.o) {
            behavior.v = insets.bottomInset()
            // Bottom padding becomes the saved relative bottom d plus the bottom inset, replacing
            // the current value; for example, d=16 and an inset of 48 give 64.
            bottomPadding = relativePadding.d + behavior.v
        }

        if (behavior.p) {
            // The relative paddings a and c swap sides in RTL; in LTR, a=16 and a left inset of 24
            // give a left padding of 40.
            leftPadding = (if (isRtl) relativePadding.c else relativePadding.a) + systemInsets.left
        }

        if (behavior.q) {
            rightPadding = (if (isRtl) relativePadding.a else relativePadding.c) + systemInsets.right
        }

        val lp = v.layoutParams as ViewGroup.MarginLayoutParams
        var requestLayout = false

        if (behavior.s && lp.leftMargin != systemInsets.left) {
            lp.leftMargin = systemInsets.left
            requestLayout = true
        }

        if (behavior.t && lp.rightMargin != systemInsets.right) {
            lp.rightMargin = systemInsets.right
            requestLayout = true
        }

        if (behavior.u && lp.topMargin != systemInsets.top) {
            lp.topMargin = systemInsets.top
            requestLayout = true
        }

        // Layout params are reassigned only when a margin changed, so unchanged insets do not
        // trigger a new layout.
        if (requestLayout) {
            v.layoutParams = lp
        }

        v.setPadding(leftPadding, v.paddingTop, rightPadding, bottomPadding)

        if (isAlreadyProcessing) {
            behavior.m = imeInsets.bottom
        }

        // Runs when bottom insets were applied or the flag is set.
        if (behavior.o || isAlreadyProcessing) {
            behavior.M()
        }

        return insets
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val holder = host as MenuHolder
        // Always reports the submenu as handled after telling the window callback, with feature id
        // 108, that the menu opened.
        holder.windowCallback.onMenuOpened(108, menu)
        return true
    }
}
