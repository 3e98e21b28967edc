@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package pn

import android.content.Context
import android.telephony.TelephonyManager
import android.widget.Toast
import app.utils.isAccessibilityEnabled
import com.app.tgtg.R
import java.util.Locale
import timber.log.Timber

object g0_2 {
    /**
     * The device's country code (ISO 3166): the SIM's, else the mobile network's, else the
     * locale's. ConsentRepository takes it as its region.
     */
    @JvmStatic
    fun i0(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
    }

    /** Whether an accessibility service (a screen reader) is on. */
    @JvmStatic
    fun G0(context: Context): Boolean = context.isAccessibilityEnabled()

    /** [dp] in pixels on this screen (ViewUtils.dpToPx). */
    @JvmStatic
    fun V(dp: Int): Int = app.util.ViewUtils.dpToPx(dp)

    /** Gives [view] the bottom inset [bottom] as its bottom padding (the screen's bars or keyboard). */
    @JvmStatic
    fun u(view: android.view.View, bottom: Int) =
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)

    /** Whether a text is missing or only blanks. */
    @JvmStatic
    fun R0(text: String?): Boolean = text.isNullOrBlank()

    /**
     * Closes [activity] with the back slide transition (ViewUtils.finishWithTransition); the two
     * flags and the defaults [mask] the callers pass do not change that.
     */
    @JvmStatic
    fun A0(activity: android.app.Activity, flag1: Boolean, flag2: Boolean, mask: Int) = app.util.ViewUtils.finishWithTransition(activity)

    /** [A0] with both flags given. */
    @JvmStatic
    fun z0(activity: android.app.Activity, flag1: Boolean, flag2: Boolean) = app.util.ViewUtils.finishWithTransition(activity)

    /** Loads the picture at [url] into [view]. */
    @JvmStatic
    fun W0(url: String?, view: android.widget.ImageView) = app.util.ViewUtils.loadImage(url, view)

    /** Loads the store logo at [url] into [view]. */
    @JvmStatic
    fun Y0(url: String?, view: android.widget.ImageView) = app.util.ViewUtils.loadLogoImage(url, view)

    /** Logs an error the caller handled, with an optional message. */
    @JvmStatic
    fun q1(message: String?, throwable: Throwable) = Timber.e(throwable, message)

    /** Tells the user a request failed, with the error's message when it has one. */
    @JvmStatic
    fun B0(context: Context, throwable: Throwable) {
        Toast.makeText(context, throwable.message ?: context.getString(R.string.generic_error_message), Toast.LENGTH_LONG).show()
    }

    /** Whether the device is online (ViewUtils.isOnline); the order cancel asks before its dialog. */
    @JvmStatic
    fun P0(context: Context): Boolean = app.util.ViewUtils.isOnline(context)

    /** painterResource(id), with the caller's composer (compose-ui). */
    @JvmStatic
    fun m1(id: Int, composer: androidx.compose.runtime.Composer?): androidx.compose.ui.graphics.painter.Painter =
        LoweredCompose.painterResource(id, composer)

    /**
     * The semantics owner of [layoutNode] (compose-ui): the node itself, whose collapsed semantics
     * [i0.b1_2.H] reads (LayoutNode.collapsedSemantics, null without a semantics modifier).
     */
    @JvmStatic
    fun v0(layoutNode: r1.e0_2): r1.e0_2? = layoutNode

    /** Animatable(initialValue) (compose animation-core). */
    @JvmStatic
    fun a(initialValue: Float) = androidx.compose.animation.core.Animatable(initialValue)

    /** tween(durationMillis, delayMillis, easing)$default: a set bit of [mask] (2 delay, 4 easing) keeps the default. */
    @JvmStatic
    fun J1(
        durationMillis: Int,
        delayMillis: Int,
        easing: androidx.compose.animation.core.Easing?,
        mask: Int
    ): androidx.compose.animation.core.TweenSpec<Float> = androidx.compose.animation.core.tween(
        durationMillis,
        if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0 || easing == null) androidx.compose.animation.core.FastOutSlowInEasing else easing
    )

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content), with the caller's composer and flags. */
    @JvmStatic
    fun e(
        visible: Boolean,
        modifier: androidx.compose.ui.Modifier?,
        enter: androidx.compose.animation.EnterTransition?,
        exit: androidx.compose.animation.ExitTransition?,
        label: String?,
        content: Any,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
        defaults: Int
    ) = LoweredCompose.animatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults)

    /** The flash sale page's collapsing header (app.seltaria.ui.SeltaRiaHeader), with the caller's composer and flags. */
    @JvmStatic
    fun k(
        modifier: androidx.compose.ui.Modifier?,
        topMargin: Float,
        expandedFraction: Float,
        item: com.app.tgtg.model.remote.item.response.SeltaRiaItem,
        countdown: String,
        onInfoClick: () -> Unit,
        onTooltipClick: () -> Unit,
        onBackClick: () -> Any?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
        defaults: Int
    ) = LoweredCompose.seltaRiaHeader(
        modifier, topMargin, expandedFraction, item, countdown, onInfoClick, onTooltipClick, onBackClick, composer,
        changed, defaults
    )

    /** The flash sale page's "what is a flash sale" row (app.seltaria.ui.SeltaRiaInfoRow), with the caller's composer. */
    @JvmStatic
    fun i(onClick: () -> Unit, composer: androidx.compose.runtime.Composer?, changed: Int) =
        LoweredCompose.seltaRiaInfoRow(onClick, composer, changed)
}
