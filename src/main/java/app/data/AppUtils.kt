/*
 * Combines an abstract callback base class with a companion object full of static helpers. The
 * base class sends result and typeface deliveries through the main looper before subclass hooks
 * see them. The helpers fall into groups: checks over node configs and view visibility, a
 * recursive pass that splits a clip region among nodes, and a mapped-event logger that turns view
 * text into a number. There is also a 4x4 matrix inverse, Compose UI functions for an item card,
 * an info card, a rating bar and a help row, filter and reduce steps for an array evaluator, and
 * Parcel field readers. Every Parcel reader starts from a field header int: readFieldSize derives
 * the payload size from it, sometimes by reading one more int, and most readers then jump to the
 * recorded start plus that size, so the position ends just past the payload.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.data

import app.ui.lambdas.g1_2
import app.ui.lambdas.k1_2
import app.ui.lambdas.l0_2
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Region
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.c2_2
import androidx.compose.ui.platform.e1_2
import androidx.compose.ui.platform.h2_2
import bj.m0_2
import c0.h0_2
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.model.remote.item.AverageOverallRating
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.internal.measurement.CoroutineUtils
import com.google.android.gms.internal.measurement.w4_2
import app.ui.tasks.TaskRunner
import i0.b1_2
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Collections
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import androidx.compose.ui.platform.b
import androidx.work.impl.model.WorkGenerationalId as OrderLongClickListener
import androidx.work.impl.model.WorkSpec as BinderHelper
import b1.*
import le.*
import qe.*
import r1.*
import u1.*
import com.google.android.gms.internal.measurement.A
import com.google.android.gms.internal.measurement.B
import com.google.android.gms.internal.measurement.EvaluationScope
import com.google.android.gms.internal.measurement.d
import com.google.android.gms.internal.measurement.i
import com.google.android.gms.internal.measurement.s
import com.google.android.gms.internal.measurement.u
import com.google.android.gms.internal.measurement.v
import com.google.android.gms.internal.measurement.x
import k0.k2_2
import k0.v4_2
import app.common.o0_2
import m0.f1_2
import pn.g0_2
import r1.e0_2
import u.a1_2
import u.n0_2
import v.m1_2
import v.*
import app.obnedor.actions.c0_2
import app.obnedor.actions.r1_2
import w1.z_2
import m0.*
import x0.*
import c1.*

abstract class AppUtils() {

    constructor(value: Int) : this()

    open fun shouldIntercept(): Boolean {
        // Default implementation: intercept nothing
        return false
    }

    abstract fun onRelease()
    abstract fun onStop()
    abstract fun onPositionChanged(x: Float, y: Float, value: qi.v_2)

    // Each call creates a new Handler on the main looper and queues a TaskRunner holding this
    // instance, the result and 0, then returns at once. Whatever the TaskRunner does happens
    // later, after messages already queued, even when dispatchResult itself runs on the main
    // thread.
    open fun dispatchResult(result: Int) {
        Handler(Looper.getMainLooper())
            .post(TaskRunner(this, result, 0))
    }


    // The queued lambda calls onTypefaceLoaded on the main thread once the looper reaches it. The
    // typeface, null included, is forwarded unchanged, so implementations have to accept null.
    open fun dispatchTypeface(typeface: Typeface?) {
        Handler(Looper.getMainLooper())
            .post { onTypefaceLoaded(typeface) }
    }

    open fun onDispose() {

    }

    // Called by the lambda queued in dispatchTypeface, on the main thread, with the value that
    // method was given.
    abstract fun onTypefaceLoaded(typeface: Typeface?)

    // Both lists are untyped (List<*>), so implementations cast elements themselves, and callers
    // get no element type back either.
    abstract fun queryItems(
        query: String,
        items: List<*>
    ): List<*>

    abstract fun onStateChanged(state: Int)


    // The base class itself never calls this factory; subclasses implement it to build an ng.j_2
    // from the context, looper, options and the two connection listeners.
    abstract fun createClient(
        context: Context,
        looper: Looper,
        options: ng.g_2,
        apiOptions: lg.b_2,
        connectionCallbacks: lg.g_2,
        connectionFailedListener: lg.h_2
    ): ng.j_2

    // @JvmStatic and @JvmField let Java callers reach these members as statics of AppUtils without
    // going through the Companion instance.
    companion object {

        /**
         * Built once, when the companion is initialised, and the same instance is shared by every
         * caller; 13 is handed to the ng.w_2 constructor unchanged.
         */
        @JvmField
        val sharedInstance = ng.w_2(13)

        /**
         * Only an exact match with i2.j_2.Rtl yields true; every other value of node.c.r yields
         * false.
         */
        @JvmStatic
        fun isRtl(node: u1.l_2): Boolean {
            if (node.c.r == i2.j_2.Rtl) {
                return true
            }
            return false
        }


        /**
         * The result is true only when m0_2.p returns null for u1.o_2.i in the config from
         * node.g(); any non-null result, whatever its value, gives false.
         */
        @JvmStatic
        fun isVisibleToAccessibility(node: u1.l_2): Boolean {
            if (m0_2.p(node.g(), u1.o_2.i) == null) {
                return true
            }
            return false
        }


        /**
         * Two routes lead to true. The first is when isFocusable passes and the u1.o_2.k entry of
         * node.f is anything but true. Otherwise the node's ancestors are searched for the first
         * one matching androidx.compose.ui.platform.f0_2.j. With no match the answer is false;
         * with a match it is true unless that ancestor's resolved config has u1.o_2.k set to true.
         */
        @JvmStatic
        fun isFocusableNode(node: u1.l_2): Boolean {
            if (isFocusable(node)) {
                if (m0_2.p(node.f, u1.o_2.k) != true) {
                    return true
                }
            }

            // findAncestor starts above its start node, so node.c itself is never tested against
            // the predicate here.
            val ancestor = findAncestor(node.c, androidx.compose.ui.platform.f0_2.j) ?: return false
            val owner = g0_2.v0(ancestor)
            val fullConfig = if (owner != null) b1_2.H(owner) else null
            val ancestorFocusable: Boolean =
                if (fullConfig != null) m0_2.p(fullConfig, u1.o_2.k) == true else false

            // Worked case: the node is not focusable and a matching ancestor exists, but g0_2.v0
            // returns null. Then fullConfig is null, ancestorFocusable is false and the method
            // returns true; the same ancestor with u1.o_2.k true gives false.
            return !ancestorFocusable
        }



        /**
         * Reads the config via node.g(), whereas isFocusable reads the field node.f; the answer is
         * config.b(u1.o_2.y) passed through.
         */
        @JvmStatic
        fun hasEditableText(node: u1.l_2): Boolean {
            val config = node.g()
            return if (config.b(u1.o_2.y)) {
                true
            } else {
                false
            }
        }

        @JvmStatic
        fun isFocusable(node: u1.l_2): Boolean {
            val config = node.f

            if (config.b(u1.g_2.h)) {
                return true
            }
            return false

        }

        /**
         * Testing begins at start.u(), not at start, and follows u() until it yields null; the
         * first node the predicate accepts is returned. Example: for a chain start → p → q where
         * only q matches, p is tested and rejected and q is returned. If nothing matches, the
         * result is null.
         */
        @JvmStatic
        fun findAncestor(
            start: e0_2,
            predicate: (e0_2) -> Boolean
        ): e0_2? {
            var current = start.u()
            while (current != null) {
                if (predicate(current)) return current
                current = current.u()
            }
            return null
        }

        /**
         * Scans linearly in list order. With duplicate ids the first match wins, and an empty list
         * or no match gives null. Every element up to the match is cast to b2_2, so an element of
         * another type throws ClassCastException.
         */
        @JvmStatic
        fun findById(id: Int, list: ArrayList<*>): b2_2? {
            val size = list.size
            for (index in 0 until size) {
                if ((list[index] as b2_2).b == id) {
                    return list[index] as b2_2
                }
            }
            return null
        }

        /**
         * A view that is not shown returns false at once. Otherwise the on-screen part from
         * getGlobalVisibleRect is compared with the view's full width times height, and the view
         * passes when that share is at least 80 percent.
         */
        @JvmStatic
        fun isMostlyVisible(view: View): Boolean {
            if (!view.isShown) return false

            view.getGlobalVisibleRect(Rect())
            val rect = Rect()
            view.getGlobalVisibleRect(rect)

            val visibleArea = (rect.height() * rect.width()).toDouble()

            val totalArea = view.height * view.width
            // The percentage is truncated to an Int before the comparison. Example: a 100 x 100
            // view with a visible rect of 100 x 79 gives 7900 / 10000, so 79 and false. A visible
            // rect of 100 x 80 gives exactly 80 and true, and a share of 79.9 also truncates to
            // 79.
            val visibilityPercentage = (100 * visibleArea / totalArea).toInt()
            return visibilityPercentage >= 80.0
        }

        /**
         * Tests whether (x, y) lies within an axis-aligned ellipse centred at (centerX, centerY).
         * radius packs two values into one Long: b1.a_2.b extracts the divisor used with dx and
         * b1.a_2.c the one used with dy, so the two semi-axes can differ.
         */
        @JvmStatic
        fun isInsideEllipse(
            x: Float,
            y: Float,
            centerX: Float,
            centerY: Float,
            radius: Long
        ): Boolean {
            val dx = x - centerX
            val dy = y - centerY

            val a = b1.a_2.b(radius)
            val b = b1.a_2.c(radius)
            // Points exactly on the boundary count as inside because of <=. Example: a = 10, b = 5
            // and an offset of (6, 4) give 0.36 + 0.64 = 1.0, so true; an offset of (6, 5) gives
            // 1.36 and false.
            return (dy * dy) / (b * b) + (dx * dx) / (a * a) <= 1f
// x²/a² + y²/b² ≤ 1
        }


        /**
         * Builds a Bundle of parameters from the mapping's path components and logs eventName with
         * it. Each component stores under its key a either its literal b or text read from views
         * found by le.k_2.n. The special key "_valueToSum" is then converted from text to a
         * Double. Every normal return follows exactly one finishLogging call.
         */
        @JvmStatic
        fun logMappedEvent(
            mapping: qe.c_2,
            rootView: View,
            hostView: View
        ) {
            val eventName = mapping.a
            val valueToSum = Bundle()
            val path = Collections.unmodifiableList(mapping.c)
            if (path != null) {
                for (pathComponent in path) {
                    // A non-empty literal takes priority; the view lookup runs only when b is null
                    // or empty and c is non-empty. A later component with the same key overwrites
                    // an earlier one.
                    if (!pathComponent.b.isNullOrEmpty()) {
                        valueToSum.putString(pathComponent.a, pathComponent.b)
                    } else if (pathComponent.c.size > 0) {
                        val viewList =
                            if (pathComponent.d == "relative") {
                                val baseClass: Class<*> = hostView.javaClass
                                le.k_2.n(
                                    hostView,
                                    pathComponent.c, 0,
                                    -1, baseClass.simpleName
                                )
                            } else {
                                val baseClass: Class<*> = rootView.javaClass
                                le.k_2.n(
                                    rootView,
                                    pathComponent.c, 0,
                                    -1, baseClass.simpleName
                                )
                            }
                        // Views whose a() is null are skipped. The first view whose qe.f_2.h text
                        // is non-empty supplies the value, and the break ignores any later
                        // matches. If no view yields text, the key stays unset.
                        for (view in viewList) {
                            if (view.a() == null) {
                                continue
                            }
                            val viewText: String =
                                qe.f_2.h(view.a())
                            if (viewText.length > 0) {
                                valueToSum.putString(pathComponent.a, viewText)
                                break
                            }
                        }
                    }
                }
            }
            // Only this key is converted; all other entries stay strings. When the key is absent,
            // the block is skipped and the bundle is logged as collected.
            val textValue: String? = valueToSum.getString("_valueToSum")
            if (textValue != null) {
                var doubleValue: Double
                try {
                    // The pattern takes optional signs, digits, then groups of a dot or comma
                    // followed by digits, so it can pull a number out of surrounding text.
                    // Example: "Total: 12.99 USD" matches "12.99", which an English locale parses
                    // to 12.99; "free" has no digits, so find() fails.
                    val matcher: Matcher =
                        Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", Pattern.MULTILINE)
                            .matcher(textValue)
                    // With no number in the text, 0.0 replaces the string and the event is logged
                    // here. The return keeps the final finishLogging call from logging the same
                    // event a second time.
                    if (!matcher.find()) {
                        doubleValue = 0.0
                        valueToSum.putDouble("_valueToSum", doubleValue)
                        finishLogging(valueToSum, eventName)
                        return
                    }
                    val sumStr: String? = matcher.group(0)
                    // Any exception while reaching the configuration locale through le.w_2.a() is
                    // swallowed, and Locale.getDefault() is used instead. The locale decides
                    // whether ',' or '.' is read as the decimal separator.
                    val locale: Locale? = try {
                        le.w_2.a().resources.configuration.locale
                    } catch (e: Exception) {
                        null
                    }
                    doubleValue =
                        NumberFormat.getNumberInstance(locale ?: Locale.getDefault())
                            .parse(sumStr)
                            .toDouble()
                } catch (e: ParseException) {
                    // Only ParseException is caught. The key then holds 0.0 instead of the
                    // original text; other exceptions propagate and nothing is logged.
                    doubleValue = 0.0
                }
                valueToSum.putDouble("_valueToSum", doubleValue)
            }
            // Also reached when the bundle has no "_valueToSum" entry.
            finishLogging(valueToSum, eventName)
        }


        /**
         * Adds the "_is_fb_codeless" entry set to "1", then hands an o0_2 built from eventName, 13
         * and the finished bundle to the executor from le.w_2.c(). The send happens whenever that
         * executor runs it, not inside this call.
         */
        private fun finishLogging(
            valueToSum: Bundle,
            eventName: String
        ) {
            valueToSum.putString("_is_fb_codeless", "1")
            le.w_2.c().execute(o0_2(eventName, 13, valueToSum))
        }

        /**
         * Walks a node tree and gives each node the part of clip it still owns, recording it in
         * acc by id. clip is shared and shrinks during the walk: after a node's subtree is done,
         * the node's rect is cut out of clip. Nodes visited later therefore only get area that
         * earlier ones left uncovered.
         */
        @JvmStatic
        fun collectClipRegions(
            clip: Region,
            root: u1.l_2,
            acc: LinkedHashMap<Int, c2_2>,
            node: u1.l_2,
        ) {
            val isClip = node.c.t

            // drawNode is false only when node.c.t and node.c.D() are both true; in every other
            // case the node.d test below applies.
            val drawNode = if (isClip && node.c.D()) false else true
            // Returns without recording anything in two cases: clip is already empty and this is
            // not the root, or drawNode holds and node.d is false. The root keeps going even with
            // an empty clip, so the id == -1 branch below can still record it.
            if (clip.isEmpty && node.g != root.g ||
                drawNode && !node.d
            ) {
                return
            }
            val rect = Rect(
                jn.c_2.b(node.j().a),
                jn.c_2.b(node.j().b),
                jn.c_2.b(node.j().c),
                jn.c_2.b(node.j().d)
            )

            val parentClip = Region()
            parentClip.set(rect)
            // The root is always stored under -1, never under its own id. Other nodes use node.g,
            // and a repeated id overwrites the earlier entry.
            val id = if ((node.g == root.g)) -1 else node.g
            // parentClip becomes its intersection with clip, and op returns true only when that
            // intersection is non-empty. Only nodes with some area left get these bounds and have
            // their children visited.
            if (parentClip.op(clip, parentClip, Region.Op.INTERSECT)) {
                acc[id] = c2_2(node, parentClip.bounds)
                val nodeChildren = node.i()
                // Children go from the last index down to the first, so a later child claims an
                // overlapping area before an earlier sibling can.
                for (i in nodeChildren.size - 1 downTo 0) {
                    collectClipRegions(
                        clip,
                        root,
                        acc,
                        nodeChildren[i]
                    )
                }
                // REVERSE_DIFFERENCE with rect first sets clip to clip minus rect. This runs after
                // the children, so the subtree takes its shares first and only then is the whole
                // node rect removed for the nodes that follow.
                clip.op(
                    rect, clip,
                    Region.Op.REVERSE_DIFFERENCE
                )
            } else if (node.d) {
                val nodeTransform = node.h()
                val hasClip =
                    if (nodeTransform?.c?.t == true) {
                        true
                    } else false
                val bounds =
                    if (hasClip) nodeTransform!!.d() else b1.d_2(0.0f, 0.0f, 10.0f, 10.0f)
                val rect: Rect = bounds.run {
                    Rect(
                        jn.c_2.b(a),
                        jn.c_2.b(b),
                        jn.c_2.b(c),
                        jn.c_2.b(d)
                    )
                }
                acc[id] = c2_2(node, rect)
            } else if (id == -1) {
                // The root is recorded under -1 even with nothing left to show, using the empty
                // bounds of the failed intersection; any other such node is left out of acc.
                acc[id] = c2_2(node, parentClip.bounds)
            }
        }


        /**
         * BinderHelper and OrderLongClickListener are import aliases of WorkSpec and
         * WorkGenerationalId. The result pairs the spec's a with its t and keeps no other field.
         */
        @JvmStatic
        fun toSnapshot(source: BinderHelper): OrderLongClickListener {
            return OrderLongClickListener(source.a, source.t)
        }

        /**
         * Anonymous classes have no simple name, so their full binary name is used instead. The
         * identity hash is written in hex, zero-padded to at least seven digits. Example: a class
         * Foo with identity hash 0x1a2b gives "Foo@0001a2b". equals is never consulted, so equal
         * objects can print differently.
         */
        @JvmStatic
        fun describeObject(obj: Any): String {
            val name = if (obj.javaClass.isAnonymousClass) obj.javaClass.name else obj.javaClass.simpleName
            return "$name@${String.format("%07x", System.identityHashCode(obj))}"
        }


        /**
         * Inverts a 4x4 matrix of 16 floats into other, reading index 4 × row + column as
         * m<row><column>. All 16 inputs are copied to locals before anything is written, so this
         * and other may be the same array. Both arrays need at least 16 elements.
         */
        @JvmStatic
        fun FloatArray.invertTo(other: FloatArray): Boolean {
            val m00 = this[0]
            val m01 = this[1]
            val m02 = this[2]
            val m03 = this[3]
            val m10 = this[4]
            val m11 = this[5]
            val m12 = this[6]
            val m13 = this[7]
            val m20 = this[8]
            val m21 = this[9]
            val m22 = this[10]
            val m23 = this[11]
            val m30 = this[12]
            val m31 = this[13]
            val m32 = this[14]
            val m33 = this[15]

            // 2x2 sub-determinants of the upper and lower row pairs
            val b00 = m00 * m11 - m01 * m10
            val b01 = m00 * m12 - m02 * m10
            val b02 = m00 * m13 - m03 * m10
            val b03 = m01 * m12 - m02 * m11
            val b04 = m01 * m13 - m03 * m11
            val b05 = m02 * m13 - m03 * m12
            val b06 = m20 * m31 - m21 * m30
            val b07 = m20 * m32 - m22 * m30
            val b08 = m20 * m33 - m23 * m30
            val b09 = m21 * m32 - m22 * m31
            val b10 = m21 * m33 - m23 * m31
            val b11 = m22 * m33 - m23 * m32

            // Expands the determinant over complementary pairs of 2x2 minors from the top and
            // bottom row pairs. Example: the identity has b00 = b11 = 1 and all other minors 0, so
            // det = 1.
            val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)

            // Only an exact zero is rejected, and other is left untouched in that case; a nearly
            // singular matrix is still inverted.
            if (det == 0f) return false

            val invDet = 1f / det
            // Each entry is a cofactor built from the minors, multiplied by 1 / det. Example:
            // diag(2, 2, 2, 2) has b00 = b11 = 4 and det = 16, so other[0] = (2 × 4) / 16 = 0.5.
            other[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet
            other[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet
            other[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet
            other[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet
            other[4] = (m12 * b08 + -m10 * b11 - m13 * b07) * invDet
            other[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet
            other[6] = (m32 * b02 + -m30 * b05 - m33 * b01) * invDet
            other[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet
            other[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet
            other[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet
            other[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet
            other[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet
            other[12] = (m11 * b07 + -m10 * b09 - m12 * b06) * invDet
            other[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet
            other[14] = (m31 * b01 + -m30 * b03 - m32 * b00) * invDet
            other[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet

            return true
        }


        /**
         * Composable for one item. A first row shows the ic_flash_sales_bag drawable, the item
         * name and the formatted displayValue. A second row shows an optional ic_flash_sales_star,
         * the rating, the rating count and the formatted displayPrice. Unlike the functions below,
         * it builds no dirty flags and has no composerImpl.S() branch. Each of its three layouts
         * repeats the same steps: build a policy, read density, layout direction and view
         * configuration, check the applier, then create or reuse the node.
         */
        @JvmStatic
        fun SeltaRiaItemContent(
            modifier: x0.l_2?,
            item: SeltaRiaItem,
            composer: m0.i_2?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as m0.x_2
            composerImpl.Z(1167652067)
            val companion = x0.i_2.b
            // Bit 1 of defaults means the modifier argument was left out, so the companion
            // modifier replaces whatever was passed.
            val actualModifier: x0.l_2? = if ((defaults and 1) != 0) companion else modifier
            val contentModifier = k1_2.p(k1_2.h(actualModifier))
            composerImpl.Y(-483455358)
            val columnPolicy = a0.v_2.a(a0.k_2.b, vj.c_2.r, composerImpl)
            composerImpl.Y(-1323940314)
            val densityLocal = e1_2.e
            val density = composerImpl.k(densityLocal) as i2.b_2
            val layoutDirectionLocal = e1_2.k
            val layoutDirection = composerImpl.k(layoutDirectionLocal) as i2.j_2
            val viewConfigurationLocal = e1_2.p
            val viewConfiguration = composerImpl.k(viewConfigurationLocal) as h2_2
            val nodeFactory = r1.g_2.b
            val content = androidx.compose.ui.layout.a_2.l(contentModifier)
            // hasApplier is computed once and reused for all three layouts. Without an m0.d_2
            // applier, yj.f_2.F() runs and a NullPointerException is thrown.
            val hasApplier = composerImpl.a is m0.d_2
            if (!hasApplier) {
                yj.f_2.F()
                throw NullPointerException()
            }
            composerImpl.b0()
            if (composerImpl.L) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.l0()
            }
            composerImpl.x = false
            val setMeasurePolicy = r1.g_2.e
            yj.f_2.S(composerImpl, columnPolicy, setMeasurePolicy)
            val setDensity = r1.g_2.d
            yj.f_2.S(composerImpl, density, setDensity)
            val setLayoutDirection = r1.g_2.f
            yj.f_2.S(composerImpl, layoutDirection, setLayoutDirection)
            val setViewConfiguration = r1.g_2.g
            a0.a_2.u(
                0, content,
                a0.a_2.s(composerImpl, viewConfiguration, setViewConfiguration, composerImpl, "composer", composerImpl),
                composerImpl, 2058660585
            )
            val rowModifier = k1_2.q(companion, null, 3)
            val centerVertically = vj.c_2.p
            composerImpl.Y(693286680)
            val horizontalStart = a0.k_2.a
            val rowPolicy = g1_2.a(horizontalStart, centerVertically, composerImpl)
            composerImpl.Y(-1323940314)
            val rowDensity = composerImpl.k(densityLocal) as i2.b_2
            val rowLayoutDirection = composerImpl.k(layoutDirectionLocal) as i2.j_2
            val rowViewConfiguration = composerImpl.k(viewConfigurationLocal) as h2_2
            val rowContent = androidx.compose.ui.layout.a_2.l(rowModifier)
            if (!hasApplier) {
                yj.f_2.F()
                throw NullPointerException()
            }
            composerImpl.b0()
            if (composerImpl.L) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.l0()
            }
            composerImpl.x = false
            a0.a_2.u(
                0, rowContent,
                j9.i_2.s(
                    composerImpl, "composer", composerImpl, rowPolicy, setMeasurePolicy, composerImpl, rowDensity,
                    setDensity, composerImpl, rowLayoutDirection, setLayoutDirection, composerImpl,
                    rowViewConfiguration, setViewConfiguration, composerImpl, "composer", composerImpl
                ),
                composerImpl, 2058660585
            )
            val iconSize = 20f
            val bagModifier = k1_2.k(k1_2.l(companion, iconSize), iconSize)
            sg.a_2.j(
                g0_2.m1(R.drawable.ic_flash_sales_bag, composerImpl), null, bagModifier, null, null, 0.0f, null,
                composerImpl, 440, 120
            )
            val weightedModifier = a0.a_2.D(companion)
            val spacing = 8f
            val nameModifier = aj.b_2.S(weightedModifier, spacing, 0.0f, 0.0f, 0.0f, 14)
            val name = item.information.name
            // A missing name becomes an empty string, and the text element is still emitted.
            val nameText = name ?: ""
            val titleStyle = pd.b_2.i
            v4_2.b(
                nameText, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composerImpl, 0, 1572864, 65532
            )
            val valueModifier = k1_2.q(companion, null, 3)
            v4_2.b(
                CoroutineUtils.formatPrice(item.information.displayValue), valueModifier, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, z_2.a(pd.b_2.p, 0L, null, h2.m_2.e, null, 4190207), composerImpl, 48, 0,
                65532
            )
            u.a_2.x(composerImpl, false, true, false, false)
            val ratingRowModifier = k1_2.q(aj.b_2.S(companion, 0.0f, spacing, 0.0f, 0.0f, 13), null, 3)
            composerImpl.Y(693286680)
            val ratingRowPolicy = g1_2.a(horizontalStart, centerVertically, composerImpl)
            composerImpl.Y(-1323940314)
            val ratingRowDensity = composerImpl.k(densityLocal) as i2.b_2
            val ratingRowLayoutDirection = composerImpl.k(layoutDirectionLocal) as i2.j_2
            val ratingRowViewConfiguration = composerImpl.k(viewConfigurationLocal) as h2_2
            val ratingRowContent = androidx.compose.ui.layout.a_2.l(ratingRowModifier)
            if (!hasApplier) {
                yj.f_2.F()
                throw NullPointerException()
            }
            composerImpl.b0()
            if (composerImpl.L) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.l0()
            }
            composerImpl.x = false
            ratingRowContent.invoke(
                j9.i_2.s(
                    composerImpl, "composer", composerImpl, ratingRowPolicy, setMeasurePolicy, composerImpl,
                    ratingRowDensity, setDensity, composerImpl, ratingRowLayoutDirection, setLayoutDirection,
                    composerImpl, ratingRowViewConfiguration, setViewConfiguration, composerImpl, "composer",
                    composerImpl
                ),
                composerImpl, 0
            )
            composerImpl.Y(2058660585)
            composerImpl.Y(2017627620)
            // The star appears only when the item has an averageOverallRating. Without one, the
            // rating and count texts below are still emitted, but as empty strings.
            if (item.information.averageOverallRating != null) {
                val starModifier = k1_2.k(k1_2.l(companion, iconSize), iconSize)
                sg.a_2.j(
                    g0_2.m1(R.drawable.ic_flash_sales_star, composerImpl), null, starModifier, null, null, 0.0f,
                    null, composerImpl, 440, 120
                )
            }
            composerImpl.r(false)
            val ratingModifier = aj.b_2.S(k1_2.q(companion, null, 3), spacing, 0.0f, 0.0f, 0.0f, 14)
            val averageOverallRating: AverageOverallRating? = item.information.averageOverallRating
            // "#.0" shows exactly one decimal and drops a zero integer part. Examples: 4.56
            // becomes "4.6" and 0.5 becomes ".5".
            val ratingText: String? = if (averageOverallRating != null) {
                val rating = averageOverallRating.rating
                DecimalFormat("#.0").format(rating)
            } else {
                null
            }
            v4_2.b(
                ratingText ?: "", ratingModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composerImpl, 48, 1572864, 65532
            )
            val countModifier = aj.b_2.S(k1_2.q(companion, null, 3), spacing, 0.0f, 0.0f, 0.0f, 14)
            val ratingForCount: AverageOverallRating? = item.information.averageOverallRating
            // Without a rating, countText is empty; with one, "(", ratingCount and ")" are passed
            // to a0.a_2.j.
            val countText = ratingForCount?.let { a0.a_2.j("(", it.ratingCount, ")") } ?: ""
            v4_2.b(
                countText, countModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                pd.b_2.m, composerImpl, 48, 1572864, 65532
            )
            aj.b_2.j(a0.a_2.D(companion), composerImpl)
            val priceModifier = k1_2.q(companion, null, 3)
            v4_2.b(
                CoroutineUtils.formatPrice(item.information.displayPrice), priceModifier, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, pd.b_2.e, composerImpl, 48, 1572864, 65532
            )
            u.a_2.x(composerImpl, false, true, false, false)
            composerImpl.r(false)
            composerImpl.r(true)
            composerImpl.r(false)
            composerImpl.r(false)
            // When composerImpl.t() returns a scope, its d receives a z8.d_2 holding
            // actualModifier, item and the original changed and defaults. The captured modifier is
            // the resolved one, so a defaulted modifier is stored as the companion.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = z8.d_2(actualModifier, item, changed, defaults, 1)
            }
        }


        /**
         * Composable for an info card. It emits the triangle_green image, then a card containing
         * the flash_sales_item_info_title, flash_sales_item_info and flash_sales_item_info_got_it
         * texts; the last one carries onClick. Dirty flags from changed and defaults decide
         * whether the composerImpl.S() branch replaces the content.
         */
        @JvmStatic
        fun SeltaRiaInfoCard(
            modifier: x0.l_2?,
            onClick: () -> Unit,
            composer: m0.i_2?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as m0.x_2
            composerImpl.Z(1081033914)
            // Each parameter has its own bit group in dirty: 0xe for modifier and 0x70 for
            // onClick. A defaulted parameter gets its whole group set (6 or 0x30). When the caller
            // passed zero bits for a group, it is filled with 4 or 2 (32 or 16 for onClick),
            // depending on composerImpl.e or composerImpl.g; otherwise the caller's bits are kept.
            val modifierDefault = defaults and 1
            var dirty: Int
            var actualModifier: x0.l_2?
            if (modifierDefault != 0) {
                dirty = changed or 6
                actualModifier = modifier
            } else if ((changed and 0xe) == 0) {
                actualModifier = modifier
                dirty = changed or (if (composerImpl.e(modifier)) 4 else 2)
            } else {
                actualModifier = modifier
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(onClick)) 32 else 16)
            }
            // Mask 0x5b yields 18 when both groups hold the 2/16 answers or defaulted values.
            // Example: defaults = 1, changed = 0 and composerImpl.g(onClick) false give dirty = 6
            // or 16 = 22, and 22 and 0x5b = 18, so composerImpl.y() decides. With g true, dirty =
            // 38 and the mask gives 2, so the content is emitted.
            if ((dirty and 0x5b) == 18 && composerImpl.y()) {
                composerImpl.S()
            } else {
                val companion = x0.i_2.b
                if (modifierDefault != 0) {
                    actualModifier = companion
                }
                composerImpl.Y(-483455358)
                val verticalArrangement = a0.k_2.b
                val horizontalAlignment = vj.c_2.r
                val columnPolicy = a0.v_2.a(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.Y(-1323940314)
                val densityLocal = e1_2.e
                val density = composerImpl.k(densityLocal) as i2.b_2
                val layoutDirectionLocal = e1_2.k
                val layoutDirection = composerImpl.k(layoutDirectionLocal) as i2.j_2
                val viewConfigurationLocal = e1_2.p
                val viewConfiguration = composerImpl.k(viewConfigurationLocal) as h2_2
                val nodeFactory = r1.g_2.b
                val content = androidx.compose.ui.layout.a_2.l(actualModifier)
                val contentChanged = ((dirty and 0xe) shl 3 and 0x70) shl 9 and 0x1c00 or 6
                val hasApplier = composerImpl.a is m0.d_2
                if (!hasApplier) {
                    yj.f_2.F()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.L) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                composerImpl.x = false
                val setMeasurePolicy = r1.g_2.e
                yj.f_2.S(composerImpl, columnPolicy, setMeasurePolicy)
                val setDensity = r1.g_2.d
                yj.f_2.S(composerImpl, density, setDensity)
                val setLayoutDirection = r1.g_2.f
                yj.f_2.S(composerImpl, layoutDirection, setLayoutDirection)
                val setViewConfiguration = r1.g_2.g
                a0.a_2.u(
                    contentChanged shr 3 and 0x70, content,
                    a0.a_2.s(composerImpl, viewConfiguration, setViewConfiguration, composerImpl, "composer", composerImpl),
                    composerImpl, 2058660585
                )
                // The triangle is emitted in the outer layout before the card, not inside it. It
                // is placed with l0_2(vj.c_2.t) and 110 given to aj.b_2.S.
                val topEnd = vj.c_2.t
                val alignedModifier = l0_2(topEnd)
                val triangleModifier = k1_2.q(aj.b_2.S(alignedModifier, 0.0f, 0.0f, 110f, 0.0f, 11), null, 3)
                sg.a_2.j(
                    g0_2.m1(R.drawable.triangle_green, composerImpl), null, triangleModifier, null, null, 0.0f, null,
                    composerImpl, 56, 120
                )
                // The inner layout built on this card modifier holds the three texts. The same 16
                // is passed for all four sides through aj.b_2.R.
                val cardModifier = sg.a_2.y(k1_2.p(k1_2.h(companion)), pd.a_2.b, h0.f_2.a(12))
                val padding = 16f
                val paddedModifier = aj.b_2.R(cardModifier, padding, padding, padding, padding)
                composerImpl.Y(-483455358)
                val innerPolicy = a0.v_2.a(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.Y(-1323940314)
                val innerDensity = composerImpl.k(densityLocal) as i2.b_2
                val innerLayoutDirection = composerImpl.k(layoutDirectionLocal) as i2.j_2
                val innerViewConfiguration = composerImpl.k(viewConfigurationLocal) as h2_2
                val innerContent = androidx.compose.ui.layout.a_2.l(paddedModifier)
                if (!hasApplier) {
                    yj.f_2.F()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.L) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                composerImpl.x = false
                a0.a_2.u(
                    0, innerContent,
                    j9.i_2.s(
                        composerImpl, "composer", composerImpl, innerPolicy, setMeasurePolicy, composerImpl,
                        innerDensity, setDensity, composerImpl, innerLayoutDirection, setLayoutDirection,
                        composerImpl, innerViewConfiguration, setViewConfiguration, composerImpl, "composer",
                        composerImpl
                    ),
                    composerImpl, 2058660585
                )
                v4_2.b(
                    sg.a_2.T0(R.string.flash_sales_item_info_title, composerImpl), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, pd.b_2.d, composerImpl, 0, 1572864, 65534
                )
                val infoModifier = k1_2.q(aj.b_2.S(companion, 0.0f, 8f, 0.0f, 0.0f, 13), null, 3)
                v4_2.b(
                    sg.a_2.T0(R.string.flash_sales_item_info, composerImpl), infoModifier, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, pd.b_2.o, composerImpl, 48, 1572864, 65532
                )
                // Only the last text gets the click: sg.a_2.R adds j8.e_2(3, onClick) to its
                // modifier, and the title and body texts take no handler.
                val buttonModifier = sg.a_2.R(
                    k1_2.q(aj.b_2.S(companion, 0.0f, padding, 0.0f, 0.0f, 13), null, 3),
                    j8.e_2(3, onClick)
                )
                v4_2.b(
                    sg.a_2.T0(R.string.flash_sales_item_info_got_it, composerImpl), buttonModifier, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, pd.b_2.l, composerImpl, 0, 1572864, 65532
                )
                u.a_2.x(composerImpl, false, true, false, false)
                u.a_2.x(composerImpl, false, true, false, false)
            }
            // Runs on the skipped path as well, storing a z8.e_2 with the resolved modifier and
            // onClick.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = z8.e_2(actualModifier, onClick, changed, defaults, 1)
            }
        }

        /**
         * Composable that emits five RatingStar items in a row; stars whose index is below rating
         * are selected. Each star keeps its own remembered scale object. All stars share one
         * remembered Boolean state that starts as false. When bit 4 of defaults is set,
         * onRatingClick is replaced by ya.g_2.h.
         */
        @JvmStatic
        fun RatingBar(
            modifier: x0.l_2?,
            rating: Int,
            onRatingClick: ((Int) -> Unit)?,
            composer: m0.i_2?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as m0.x_2
            composerImpl.Z(1032858317)
            val modifierDefault = defaults and 1
            var dirty: Int
            var actualModifier: x0.l_2?
            if (modifierDefault != 0) {
                dirty = changed or 6
                actualModifier = modifier
            } else if ((changed and 0xe) == 0) {
                actualModifier = modifier
                dirty = (if (composerImpl.e(modifier)) 4 else 2) or changed
            } else {
                actualModifier = modifier
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.c(rating)) 32 else 16)
            }
            val clickDefault = defaults and 4
            var onClickHandler: ((Int) -> Unit)?
            if (clickDefault != 0) {
                dirty = dirty or 0x180
                onClickHandler = onRatingClick
            } else if ((changed and 0x380) == 0) {
                onClickHandler = onRatingClick
                dirty = dirty or (if (composerImpl.g(onRatingClick)) 256 else 128)
            } else {
                onClickHandler = onRatingClick
            }
            // The three parameters use the groups 0xe, 0x70 and 0x380 of dirty. Example: with all
            // three defaulted (defaults = 7), dirty = 6 or 0x30 or 0x180 = 438, and 438 and 0x2db
            // = 146, so composerImpl.y() decides whether to skip.
            if ((dirty and 0x2db) == 146 && composerImpl.y()) {
                composerImpl.S()
            } else {
                val companion = x0.i_2.b
                if (modifierDefault != 0) {
                    actualModifier = companion
                }
                if (clickDefault != 0) {
                    // The replaced handler is also what the restart lambda captures at the end.
                    onClickHandler = ya.g_2.h
                }
                val rowModifier = k1_2.h(actualModifier)
                val horizontalArrangement = a0.k_2.d
                composerImpl.Y(693286680)
                val rowPolicy = g1_2.a(horizontalArrangement, vj.c_2.o, composerImpl)
                composerImpl.Y(-1323940314)
                val density = composerImpl.k(e1_2.e) as i2.b_2
                val layoutDirection = composerImpl.k(e1_2.k) as i2.j_2
                val viewConfiguration = composerImpl.k(e1_2.p) as h2_2
                val nodeFactory = r1.g_2.b
                val content = androidx.compose.ui.layout.a_2.l(rowModifier)
                if (composerImpl.a !is m0.d_2) {
                    yj.f_2.F()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.L) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                composerImpl.x = false
                yj.f_2.S(composerImpl, rowPolicy, r1.g_2.e)
                yj.f_2.S(composerImpl, density, r1.g_2.d)
                yj.f_2.S(composerImpl, layoutDirection, r1.g_2.f)
                content.invoke(
                    a0.a_2.s(composerImpl, viewConfiguration, r1.g_2.g, composerImpl, "composer", composerImpl),
                    composerImpl, 0
                )
                composerImpl.Y(2058660585)
                composerImpl.Y(-492369756)
                // clickedState is built with yj.f_2.K(false) only when composerImpl.B() returns
                // the empty marker; otherwise the stored object is reused. This one object goes to
                // every star's ya.h_2 and click lambda.
                var rememberedState = composerImpl.B()
                val empty = com.braintreepayments.api.q_2.u_3
                if (rememberedState === empty) {
                    rememberedState = yj.f_2.K(false)
                    composerImpl.j0(rememberedState)
                }
                composerImpl.r(false)
                val clickedState = rememberedState as f1_2<Boolean>
                composerImpl.Y(1090422016)
                // Exactly five stars, whatever rating is. Example: rating = 3 selects indices 0, 1
                // and 2; rating 0 or less selects none, and 5 or more selects all five.
                for (index in 0 until 5) {
                    val isSelected = index < rating
                    composerImpl.Y(-492369756)
                    // Each star gets its own object from g0_2.a(1.0f) the first time. It has the
                    // v.d_2 type that animateStarScale drives.
                    var rememberedScale = composerImpl.B()
                    if (rememberedScale === empty) {
                        rememberedScale = g0_2.a(1.0f)
                        composerImpl.j0(rememberedScale)
                    }
                    composerImpl.r(false)
                    val scale = rememberedScale as v.d_2
                    af.l0_2.e(rating, ya.h_2(scale, index, clickedState, null), composerImpl)
                    // Only selected stars read the scale; unselected stars stay at 1.0 whatever
                    // their object holds.
                    val scaleValue = if (isSelected) {
                        (scale.c() as Number).toFloat()
                    } else {
                        1.0f
                    }
                    // At exactly 1.0 the plain companion modifier is used. Any other value goes
                    // through androidx.compose.ui.graphics.a_2.l, with that value for both axes.
                    val starModifier: x0.l_2 = if (scaleValue == 1.0f && scaleValue == 1.0f) {
                        companion
                    } else {
                        androidx.compose.ui.graphics.a_2.l(
                            companion, scaleValue, scaleValue, 0.0f, 0.0f, null, false, 131068
                        )
                    }
                    composerImpl.Y(-438130282)
                    // Unselected stars use pd.a_2.n and selected ones pd.a_2.d; the colour is read
                    // from the value of a1_2.b's result as a c1.r_2.
                    val starColor = (a1_2.b(
                        if (!isSelected) pd.a_2.n else pd.a_2.d, null, null, null, composerImpl, 0, 14
                    ).value as c1.r_2).a
                    // SDK 29 and later use c1.k_2.a.a; older versions build a
                    // PorterDuffColorFilter from the converted colour. Both branches take the same
                    // 5.
                    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                        c1.k_2.a.a(starColor, 5)
                    } else {
                        PorterDuffColorFilter(
                            androidx.compose.ui.graphics.a_2.q(starColor),
                            androidx.compose.ui.graphics.a_2.s(5)
                        )
                    }
                    val colorFilter = c1.s_2(filter)
                    composerImpl.r(false)
                    val indexKey: Int = index
                    composerImpl.Y(1618982084)
                    // The click lambda is rebuilt when composerImpl.e reports true for
                    // clickedState, the handler or the index, or when nothing is stored yet.
                    // Otherwise the stored h9.c_2 is passed to RatingStar again.
                    val stateChanged = composerImpl.e(clickedState) or composerImpl.e(onClickHandler)
                    val anyChanged = composerImpl.e(indexKey) or stateChanged
                    var onStarClick = composerImpl.B()
                    if (anyChanged || onStarClick === empty) {
                        onStarClick = h9.c_2(onClickHandler, index, clickedState, 1)
                        composerImpl.j0(onStarClick)
                    }
                    composerImpl.r(false)
                    RatingStar(starModifier, isSelected, colorFilter, onStarClick as () -> Unit, composerImpl, 0, 0)
                }
                u.a_2.x(composerImpl, false, false, true, false)
                composerImpl.r(false)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = z8.c_2(actualModifier, rating, onClickHandler, changed, defaults, 1)
            }
        }


        /**
         * Composable for one star image: ic_rating_star_selected or ic_rating_star depending on
         * isSelected. colorFilter is passed to sg.a_2.j, and onClick is added through j8.e_2(9,
         * onClick). Its four parameters use the dirty groups 0xe, 0x70, 0x380 and 0x1c00, filled
         * as in RatingBar.
         */
        @JvmStatic
        fun RatingStar(
            modifier: x0.l_2?,
            isSelected: Boolean,
            colorFilter: c1.s_2,
            onClick: () -> Unit,
            composer: m0.i_2?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as m0.x_2
            composerImpl.Z(1153896685)
            val modifierDefault = defaults and 1
            var dirty: Int
            var actualModifier: x0.l_2?
            if (modifierDefault != 0) {
                dirty = changed or 6
                actualModifier = modifier
            } else if ((changed and 0xe) == 0) {
                actualModifier = modifier
                dirty = (if (composerImpl.e(modifier)) 4 else 2) or changed
            } else {
                actualModifier = modifier
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(isSelected)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.e(colorFilter)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.g(onClick)) 2048 else 1024)
            }
            // Mask 0x16db gives 1170 when every group holds its 2-style answer (2 + 16 + 128 +
            // 1024) or is defaulted; in that case composerImpl.y() decides on skipping.
            if ((dirty and 0x16db) == 1170 && composerImpl.y()) {
                composerImpl.S()
            } else {
                if (modifierDefault != 0) {
                    actualModifier = x0.i_2.b
                }
                // The flags move dirty's colorFilter group (0x380) up by 12 bits to 0x380000, drop
                // the other groups and add 0x38.
                sg.a_2.j(
                    g0_2.m1(
                        if (isSelected) R.drawable.ic_rating_star_selected else R.drawable.ic_rating_star,
                        composerImpl
                    ),
                    null,
                    sg.a_2.R(actualModifier, j8.e_2(9, onClick)),
                    null, null, 0.0f, colorFilter, composerImpl, dirty shl 12 and 0x380000 or 0x38, 56
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = a0.s_2(actualModifier, isSelected, colorFilter, onClick, changed, defaults)
            }
        }



        /**
         * Composable for a layout holding the caller's Question slot and then w4_2.Q with rating
         * and a remembered click wrapper. The slot's modifier gets 32, 92, 32, 0 through aj.b_2.S
         * and l0_2(vj.c_2.s) through j. rating may be null and is forwarded unchanged.
         */
        @JvmStatic
        fun RatingQuestion(
            Question: hn.c_2<x0.l_2, m0.i_2, Int, Unit>,
            rating: Int?,
            onRatingClick: (Int) -> Unit,
            composer: m0.i_2?,
            changed: Int
        ) {
            val composerImpl = composer as m0.x_2
            composerImpl.Z(-1059298522)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.g(Question)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.e(rating)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x380) == 0) {
                dirty or (if (composerImpl.g(onRatingClick)) 256 else 128)
            } else {
                dirty
            }
            if ((dirtyAll and 0x2db) == 146 && composerImpl.y()) {
                composerImpl.S()
            } else {
                val verticalArrangement = a0.k_2.d
                composerImpl.Y(-483455358)
                val companion = x0.i_2.b
                val columnPolicy = a0.v_2.a(verticalArrangement, vj.c_2.r, composerImpl)
                composerImpl.Y(-1323940314)
                val density = composerImpl.k(e1_2.e) as i2.b_2
                val layoutDirection = composerImpl.k(e1_2.k) as i2.j_2
                val viewConfiguration = composerImpl.k(e1_2.p) as h2_2
                val nodeFactory = r1.g_2.b
                val content = androidx.compose.ui.layout.a_2.l(companion)
                if (composerImpl.a !is m0.d_2) {
                    yj.f_2.F()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.L) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                composerImpl.x = false
                yj.f_2.S(composerImpl, columnPolicy, r1.g_2.e)
                yj.f_2.S(composerImpl, density, r1.g_2.d)
                yj.f_2.S(composerImpl, layoutDirection, r1.g_2.f)
                a0.a_2.u(
                    0, content,
                    a0.a_2.s(composerImpl, viewConfiguration, r1.g_2.g, composerImpl, "composer", composerImpl),
                    composerImpl, 2058660585
                )
                val horizontalPadding = 32f
                val questionModifier = aj.b_2.S(companion, horizontalPadding, 92f, horizontalPadding, 0.0f, 8)
                val topCenter = vj.c_2.s
                // dirtyAll shl 3 and 0x70 moves the Question group (0xe) into 0x70 for the slot
                // call and drops every other group.
                Question.invoke(questionModifier.j(l0_2(topCenter)), composerImpl, dirtyAll shl 3 and 0x70)
                val ratingModifier = aj.b_2.P(companion, 64f, 24f)
                composerImpl.Y(1157296644)
                val onRatingClickChanged = composerImpl.e(onRatingClick)
                var onRatingChange = composerImpl.B()
                // n0_2(15, onRatingClick) is rebuilt only when composerImpl.e(onRatingClick) is
                // true or nothing is stored yet; otherwise the stored wrapper is passed again.
                if (onRatingClickChanged || onRatingChange === com.braintreepayments.api.q_2.u_3) {
                    onRatingChange = n0_2(15, onRatingClick)
                    composerImpl.j0(onRatingChange)
                }
                composerImpl.r(false)
                // rating is the second parameter both here and in w4_2.Q, so its 0x70 bits of
                // dirtyAll pass through unshifted, with 6 added.
                w4_2.Q(ratingModifier, rating, onRatingChange as (Int) -> Unit, composerImpl, dirtyAll and 0x70 or 6)
                composerImpl.r(false)
                composerImpl.r(true)
                composerImpl.r(false)
                composerImpl.r(false)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = w.s_2(Question, rating, onRatingClick, changed, 14)
            }
        }



        /**
         * Reads the view model's current state once per call. When it is null nothing is emitted,
         * but the restart scope is still given g9.c_2. With a state, k2_2.a receives a content
         * lambda from sg.a_2.O that wraps r1_2, holding this call's state, 10 and the view model.
         */
        @JvmStatic
        fun HelpCenterContent(viewModel: HelpCenterViewModel, composer: m0.i_2?, changed: Int) {
            val composerImpl = composer as m0.x_2
            composerImpl.Z(2011295970)
            val state = viewModel.currentState()
            if (state != null) {
                k2_2.a(
                    null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    sg.a_2.O(composerImpl, -1085809618, r1_2(state, 10, viewModel)), composerImpl, 0, 12582912,
                    131071
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = g9.c_2(viewModel, changed, 1)
            }
        }


        /**
         * Composable for one row with a title from titleRes and the
         * system_icon_chevron_right_primary_30 drawable, filtered with the fixed pd.a_2.m colour.
         * b1_2.G attaches the remembered click action to the row modifier. Groups 0xe and 0x70 and
         * the 0x5b == 18 test work as in SeltaRiaInfoCard.
         */
        @JvmStatic
        fun ChevronRow(titleRes: Int, onClick: (() -> Unit)?, composer: m0.i_2?, changed: Int) {
            val composerImpl = composer as m0.x_2
            composerImpl.Z(-753039762)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.c(titleRes)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyAll = if ((changed and 0x70) == 0) {
                dirty or (if (composerImpl.g(onClick)) 32 else 16)
            } else {
                dirty
            }
            if ((dirtyAll and 0x5b) == 18 && composerImpl.y()) {
                composerImpl.S()
            } else {
                val companion = x0.i_2.b
                val paddedModifier = aj.b_2.O(k1_2.h(companion), 16f)
                composerImpl.Y(1157296644)
                val onClickChanged = composerImpl.e(onClick)
                var clickAction = composerImpl.B()
                // c0_2(29, onClick) is rebuilt when composerImpl.e(onClick) returns true or
                // nothing is stored yet. A null onClick is wrapped the same way as any other
                // value.
                if (onClickChanged || clickAction === com.braintreepayments.api.q_2.u_3) {
                    clickAction = c0_2(29, onClick)
                    composerImpl.j0(clickAction)
                }
                composerImpl.r(false)
                val rowModifier = b1_2.G(paddedModifier, clickAction as () -> Unit)
                val centerVertically = vj.c_2.p
                composerImpl.Y(693286680)
                val rowPolicy = g1_2.a(a0.k_2.a, centerVertically, composerImpl)
                composerImpl.Y(-1323940314)
                val density = composerImpl.k(e1_2.e) as i2.b_2
                val layoutDirection = composerImpl.k(e1_2.k) as i2.j_2
                val viewConfiguration = composerImpl.k(e1_2.p) as h2_2
                val nodeFactory = r1.g_2.b
                val content = androidx.compose.ui.layout.a_2.l(rowModifier)
                if (composerImpl.a !is m0.d_2) {
                    yj.f_2.F()
                    throw NullPointerException()
                }
                composerImpl.b0()
                if (composerImpl.L) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                composerImpl.x = false
                yj.f_2.S(composerImpl, rowPolicy, r1.g_2.e)
                yj.f_2.S(composerImpl, density, r1.g_2.d)
                yj.f_2.S(composerImpl, layoutDirection, r1.g_2.f)
                a0.a_2.u(
                    0, content,
                    a0.a_2.s(composerImpl, viewConfiguration, r1.g_2.g, composerImpl, "composer", composerImpl),
                    composerImpl, 2058660585
                )
                val titleStyle = pd.b_2.i
                val title = sg.a_2.T0(titleRes, composerImpl)
                val titleModifier = a0.a_2.D(companion)
                v4_2.b(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 0, 1572864, 65532
                )
                val chevron = g0_2.m1(R.drawable.system_icon_chevron_right_primary_30, composerImpl)
                val centerEnd = vj.c_2.k
                val chevronColor = pd.a_2.m
                // Same SDK 29 split and the same 5 as the rating stars; the chevron colour does
                // not depend on any state.
                val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                    c1.k_2.a.a(chevronColor, 5)
                } else {
                    PorterDuffColorFilter(
                        androidx.compose.ui.graphics.a_2.q(chevronColor),
                        androidx.compose.ui.graphics.a_2.s(5)
                    )
                }
                sg.a_2.j(chevron, null, null, centerEnd, null, 0.0f, c1.s_2(filter), composerImpl, 1575992, 52)
                u.a_2.x(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = g9.d_2(titleRes, onClick, changed, 1)
            }
        }


        /**
         * Runs callback on each index from array.x() for which array.B(i) is true. It passes the
         * element, the index as a g_2 and the array itself. A result whose s() equals valueFilter
         * stops the loop and returns what was collected so far. When shouldContain is set, results
         * whose s() differs are left out. Kept results sit at their original index, so the
         * returned d_2 can have gaps.
         */
        @JvmStatic
        fun filterArrayElements(
            array: com.google.android.gms.internal.measurement.d_2,
            scope: EvaluationScope,
            callback: com.google.android.gms.internal.measurement.m_2,
            valueFilter: Boolean?,
            shouldContain: Boolean?,
        ): com.google.android.gms.internal.measurement.d_2 {
            val result = com.google.android.gms.internal.measurement.d_2()
            for (i in array.x()) {
                if (!array.B(i as Int)) continue

                val args = listOf(
                    array.v(i),
                    com.google.android.gms.internal.measurement.g_2(i.toDouble()),
                    array
                )

                val value = callback.d(scope, args)
                if (value.s() == valueFilter) return result
                if (shouldContain != null && value.s() != shouldContain) continue

                // The callback's result, not the original element, is stored at index i.
                result.A(i, value)
            }
            return result
        }

        /**
         * Folds array with the callback from arguments[0], optionally seeded by arguments[1]. It
         * visits indices upward when ascending is true and downward otherwise. Indices where
         * array.B is false are skipped. Each call gets the accumulator, the element, the index as
         * a g_2 and the array.
         */
        @JvmStatic
        fun reduceArray(
            array: com.google.android.gms.internal.measurement.d_2,
            scope: EvaluationScope,
            arguments: ArrayList<*>,
            ascending: Boolean,
        ): com.google.android.gms.internal.measurement.n_2? {
            j5.h0_2.H0("reduce", arguments, 1)
            j5.h0_2.I0("reduce", arguments, 2)

            val callback = scope.i(arguments[0] as com.google.android.gms.internal.measurement.n_2)
            // A callback that does not evaluate to an h_2 ends with IllegalArgumentException.
            require(callback is com.google.android.gms.internal.measurement.h_2) { "Callback should be a method" }

            // With two arguments, the second is evaluated as the seed, and an f_2 result is
            // rejected. With no seed, an empty array throws IllegalStateException. Otherwise
            // initial stays null, and the first visited element becomes the seed below.
            val initial = when {
                arguments.size == 2 -> scope.i(arguments[1] as com.google.android.gms.internal.measurement.n_2).also {
                    require(it !is com.google.android.gms.internal.measurement.f_2) { "Failed to parse initial value" }
                }
                array.u() == 0 -> throw IllegalStateException("Empty array with no initial value error")
                else -> null
            }

            var accumulator = initial
            val size = array.u()
            // Example with size 3: ascending visits 0, 1, 2 and descending visits 2, 1, 0.
            val startIndex = if (ascending) 0 else size - 1
            val stepIndex = if (ascending) size - 1 else 0
            val stepDirection = if (ascending) 1 else -1
            var currentIndex = startIndex
            // Without a seed, the element at startIndex becomes the accumulator and the walk
            // starts one step further. Example: [1, 2, 3] ascending seeds with 1, then calls
            // callback(1, 2, 1, array) and callback(result, 3, 2, array).
            if (accumulator == null) {
                accumulator = array.v(startIndex)
                currentIndex += stepDirection
            }

            // The sign of (stepIndex - currentIndex) × stepDirection says whether currentIndex is
            // still in range. For an empty array with a seed, ascending gives (-1 - 0) × 1 = -1
            // and descending gives (0 - (-1)) × -1 = -1. In both cases the loop does not run and
            // the seed is returned unchanged.
            while ((stepIndex - currentIndex) * stepDirection >= 0) {
                if (array.B(currentIndex)) {
                    accumulator = callback.d(
                        scope,
                        listOf(
                            accumulator,
                            array.v(currentIndex),
                            com.google.android.gms.internal.measurement.g_2(currentIndex.toDouble()),
                            array
                        )
                    )
                    // Any step that yields an f_2 stops the fold with IllegalStateException, so
                    // callers get either a fully reduced value or an exception.
                    check(accumulator !is com.google.android.gms.internal.measurement.f_2) { "Reduce operation failed" }
                }
                currentIndex += stepDirection
            }

            return accumulator
        }





        /**
         * Reads a typed-array field: the size from the header, then the payload through
         * createTypedArray. Size 0 returns null without consuming payload bytes. Otherwise the
         * position is set afterwards to payload start plus size. The next field therefore starts
         * in the right place even if the creator consumed fewer or more bytes than the field
         * holds.
         */
        @JvmStatic
        fun <T> readTypedArray(
            parcelable: Parcel,
            i: Int,
            creator: Parcelable.Creator<T>,
        ): Array<T>? {
            val size = readFieldSize(parcelable, i)
            // pos is taken after readFieldSize because an extended header first consumes an extra
            // size int, and the payload starts only after it.
            val pos = parcelable.dataPosition()
            if (size == 0) {
                return null
            }
            val objects: Array<T>? = parcelable.createTypedArray(creator)
            parcelable.setDataPosition(size + pos)
            return objects
        }


        /**
         * Throws unless the position is exactly i, so reading past that point and stopping short
         * both fail; the position itself is not moved.
         */
        @JvmStatic
        fun validateParcelEnd(parcel: Parcel, i: Int) {
            if (parcel.dataPosition() != i) {
                throw SafeParcelReader.ParseException(
                    j9.i_2.h("Overread allowed size end=", i),
                    parcel
                )
            }
        }


        // ZigZag decoding of a signed value
        @JvmStatic
        fun decodeZigZagInt(n: Int): Int {
            // Examples: 0 → 0, 1 → -1, 2 → 1, 3 → -2, 4 → 2. For 3: 3 ushr 1 is 1, -(3 and 1) is
            // -1 with all bits set, and 1 xor -1 is -2.
            return n ushr 1 xor -(n and 1)
        }

        /**
         * Same mapping on 64 bits. n and 1L keeps the mask a Long, and ushr shifts in a zero, so
         * the top bit is never copied; e.g. 5 → -3.
         */
        @JvmStatic
        fun decodeZigZagLong(n: Long): Long {
            return n ushr 1 xor -(n and 1L)
        }


        /**
         * Follows the readTypedArray pattern: null for size 0, otherwise parcel.readBundle() and a
         * jump to the payload end.
         */
        @JvmStatic
        fun readBundle(parcel: Parcel, i: Int): Bundle? {
            val size = readFieldSize(parcel, i)
            val pos = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bundle = parcel.readBundle()
            parcel.setDataPosition(size + pos)
            return bundle
        }

        /**
         * The field size must be exactly 4, or validateSizeRange throws. Any non-zero int reads as
         * true, e.g. 2 or -1.
         */
        @JvmStatic
        fun readBoolean(parcelable: Parcel, i: Int): Boolean {
            validateSizeRange(parcelable, i, 4)
            return parcelable.readInt() != 0
        }


        @JvmStatic
        fun readByte(parcelable: Parcel, i: Int): Byte {
            validateSizeRange(parcelable, i, 4)
            val int = parcelable.readInt()
            // All 4 bytes are read as an int, and only the low 8 bits are kept: 0x1FF becomes -1
            // and 0x80 becomes -128.
            return int.toByte()
        }


        /**
         * Returns null for size 0; otherwise createByteArray reads the payload and the position
         * moves to the payload end.
         */
        @JvmStatic
        fun readByteArray(parcel: Parcel, i: Int): ByteArray? {
            val size = readFieldSize(parcel, i)
            val pos = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bArr: ByteArray? = parcel.createByteArray()
            parcel.setDataPosition(size + pos)
            return bArr
        }


        /**
         * The jump to pos + size also passes any bytes inside the field that follow the array.
         */
        @JvmStatic
        fun readIntArray(parcel: Parcel, i: Int): IntArray? {
            val size = readFieldSize(parcel, i)
            val pos = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val iArray: IntArray? = parcel.createIntArray()
            parcel.setDataPosition(size + pos)
            return iArray
        }


        @JvmStatic
        fun readString(parcel: Parcel, i: Int): String? {
            val size = readFieldSize(parcel, i)
            val pos = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val string = parcel.readString()
            parcel.setDataPosition(size + pos)
            return string
        }


        /**
         * A zero-size field gives null, not an empty array.
         */
        @JvmStatic
        fun readStringArray(parcel: Parcel, i: Int): Array<String>? {
            val size = readFieldSize(parcel, i)
            val pos = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val stringArray: Array<String>? = parcel.createStringArray()
            parcel.setDataPosition(size + pos)
            return stringArray
        }


        /**
         * Reads a strong binder from the payload; size 0 yields null and leaves the parcel where
         * it is.
         */
        @JvmStatic
        fun readBinder(parcel: Parcel, i: Int): IBinder? {
            val size = readFieldSize(parcel, i)
            val pos = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val iBinder: IBinder? = parcel.readStrongBinder()
            parcel.setDataPosition(size + pos)
            return iBinder
        }


        /**
         * The header must declare exactly 4 bytes. Exactly one float is then read, so no
         * repositioning follows.
         */
        @JvmStatic
        fun readFloatField(parcelable: Parcel, i: Int): Float {
            validateSizeRange(parcelable, i, 4)
            return parcelable.readFloat()
        }


        /**
         * Unlike readFloatField, size 0 yields null instead of an error. validateSize checks the
         * size already read instead of reading the header again, and any size other than 4 throws.
         */
        @JvmStatic
        fun readFloatObject(parcel: Parcel, i: Int): Float? {
            val size: Int = readFieldSize(parcel, i)
            if (size == 0) {
                return null
            }
            validateSize(parcel, size, 4)
            val value: Float = parcel.readFloat()
            return value
        }


        /**
         * The payload holds a count followed by that many ints, each boxed into the list. A count
         * of 0 or less gives an empty list, while size 0 gives null. The final jump to pos + size
         * does not depend on the count.
         */
        @JvmStatic
        fun readIntegerList(parcel: Parcel, i: Int): ArrayList<Int>? {
            val size = readFieldSize(parcel, i)
            val pos = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val iArrayList = ArrayList<Int>()
            val readInt2: Int = parcel.readInt()
            for (index in 0 until readInt2) {
                iArrayList.add(parcel.readInt())
            }
            parcel.setDataPosition(size + pos)
            return iArrayList
        }




        // Animates the star to the given scale after the delay, then back to its normal size
        @JvmStatic
        suspend fun animateStarScale(
            animatable: v.d_2,
            targetScale: Float,
            delayMillis: Int
        ) {
            // The first step passes targetScale with 250 and the caller's delay to m1_2; the
            // second goes back to 1.0 with 100 and no delay, and starts only after the first call
            // returns.
            animatable.b(targetScale, m1_2(250, delayMillis, null, 4), 12)
            animatable.b(1.0f, m1_2(100, 0, null, 6), 12)
        }


        @JvmStatic
        fun readInt(parcel: Parcel, i: Int): Int {
            validateSizeRange(parcel, i, 4)
            return parcel.readInt()
        }
        /**
         * Requires exactly 8 bytes, so a 4-byte field read as a long fails with ParseException.
         */
        @JvmStatic
        fun readLong(parcelable: Parcel, i: Int): Long {
            validateSizeRange(parcelable, i, 8)
            return parcelable.readLong()
        }


        /**
         * Moves past the payload without reading it. For an extended header, readFieldSize has
         * already consumed the extra size int, so the jump starts from the payload start.
         */
        @JvmStatic
        fun skipField(parcel: Parcel, i: Int) {
            val size: Int = readFieldSize(parcel, i)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }


        /**
         * Calls the creator directly on the parcel. Size 0 gives null; otherwise the position ends
         * at the payload end, whatever the creator consumed.
         */
        @JvmStatic
        fun <T : Parcelable> readParcelable(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<T>,
        ): T? {
            val size: Int = readFieldSize(parcel, i)
            val pos: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val t: T? = creator.createFromParcel(parcel)
            parcel.setDataPosition(size + pos)
            return t
        }


        /**
         * Same pattern with createTypedArrayList; a zero-size field gives null, which callers must
         * tell apart from an empty list.
         */
        @JvmStatic
        fun <T> readTypedList(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<T>,
        ): ArrayList<T>? {
            val size: Int = readFieldSize(parcel, i)
            val pos: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createTypedArrayList: ArrayList<T>? = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(size + pos)
            return createTypedArrayList
        }


        @JvmStatic
        fun readStringList(parcel: Parcel, i: Int): ArrayList<String>? {
            val size: Int = readFieldSize(parcel, i)
            val pos: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createStringArrayList: ArrayList<String>? = parcel.createStringArrayList()
            parcel.setDataPosition(size + pos)
            return createStringArrayList
        }


        /**
         * Compares a size the caller already has and does not touch the parcel. The message is
         * built from the expected size, the actual size and its hex form.
         */
        @JvmStatic
        fun validateSize(parcel: Parcel, size: Int, expected: Int) {
            if (size != expected) {
                val hexString = Integer.toHexString(size)
                throw SafeParcelReader.ParseException(
                    h0_2.o(
                        u.a_2.n("Expected size ", expected, " got ", size, " (0x"),
                        hexString,
                        ")"
                    ), parcel
                )
            }
        }

        /**
         * Reads the size from header i first, consuming the extra int of an extended header before
         * the value. readInt, readLong, readBoolean, readByte and readFloatField depend on this
         * order.
         */
        @JvmStatic
        fun validateSizeRange(parcel: Parcel, i: Int, expected: Int) {
            val size: Int = readFieldSize(parcel, i)
            if (size != expected) {
                val hexString: String =
                    Integer.toHexString(size)
                throw SafeParcelReader.ParseException(
                    h0_2.o(
                        u.a_2.n("Expected size ", expected, " got ", size, " (0x"),
                        hexString,
                        ")"
                    ),
                    parcel
                )
            }
        }

        // The size sits in the header's upper half unless it is 0xffff, then it follows as its own int
        @JvmStatic
        fun readFieldSize(parcel: Parcel, i: Int): Int {
            // Example: header 0x00080005 has upper half 0x0008, so the size is 8 and nothing extra
            // is read. Header 0xFFFF0005 has all upper bits set, so the size is the next int in
            // the parcel. The lower 16 bits play no part here.
            val highBits: Int = i and -0x10000
            return if (highBits != -0x10000) {
                i shr 16 and 0xffff
            } else {
                parcel.readInt()
            }
        }

        /**
         * Reads the object header, resolves its size (possibly reading one more int) and returns
         * the end offset start + size. The low 16 bits of the header must equal the constant
         * compared below, or a ParseException reports the header in hex.
         */
        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int {
            val readInt: Int = parcel.readInt()
            val readFieldSize: Int = readFieldSize(parcel, readInt)
            // start is the position after the header and any extended size int, so end points just
            // past the object's payload.
            val start: Int = parcel.dataPosition()
            if (readInt.toChar() != '\u4f45') {
                val hexString: String =
                    Integer.toHexString(readInt)
                throw SafeParcelReader.ParseException(
                    "Expected object header. Got 0x" + hexString,
                    parcel
                )
            }
            val end: Int = start + readFieldSize
            // end < start catches a negative size or an int overflow of start + size; end >
            // dataSize() catches a size that runs beyond the parcel. Example: start 100 and size
            // 40 with dataSize 120 give end 140 and throw. Start 100 with size Int.MAX_VALUE wraps
            // to a negative end and throws too.
            if (end < start || end > parcel.dataSize()) {
                throw SafeParcelReader.ParseException(
                    org.bouncycastle.jcajce.provider.digest.a_2.t(
                        "Size read is invalid start=",
                        start,
                        " end=",
                        end
                    ),
                    parcel
                )
            }
            return end
        }

    }
}
