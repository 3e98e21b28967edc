/*
 * Gathers static helpers that share no state and each work only on their arguments. They cover a
 * measure step that fits a child into constraints worked out by its modifier, and string building
 * on new or caller-owned builders. They also cover name-to-number lookups for two sets of enum
 * names, view model wiring scoped to a fragment's host activity, and small composer update steps.
 */
package app.ui.lambdas

import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.CreationExtras
import app.compose.focus.FocusController
import app.compose.focus.FocusControllerImpl
import app.compose.focus.clear
import app.compose.lambda.Settings
import app.compose.node.NodeProperty
import app.compose.runtime.NodeComposer
import app.compose.runtime.NodeUpdater
import app.compose.runtime.endUpdate
import app.compose.updates.NodeUpdates
import app.ui.placement.PlacementBlock
import org.bouncycastle.jcajce.provider.digest.a_2

object StringFormatter {

    @JvmStatic
    fun measureRemainder(
        owner: ContentSizeModifier,
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // contentConstraints runs before enforceIncoming, and the child is measured only after
        // both calls.
        val residual = owner.contentConstraints(scope, measurable, constraints)
        owner.enforceIncoming()
        // constrain coerces the residual constraints into the incoming ones, so the child is never
        // measured larger than the parent allows. For example, a residual max width of 500 inside
        // an incoming max of 400 becomes 400.
        val placeable = measurable.measure(constraints.constrain(residual))
        // The layout reports exactly the child's measured width and height.
        return a_2.r(scope, placeable.width, placeable.height, PlacementBlock(2, placeable))
    }

    @JvmStatic
    fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

    @JvmStatic
    fun concatStrings(prefix: String, suffix: String): String = prefix + suffix

    @JvmStatic
    fun createViewModel(factory: ViewModelProvider.Factory, modelClass: Class<ViewModel>, extras: CreationExtras): ViewModel {
        return factory.create(modelClass)
    }

    @JvmStatic
    fun mapOrdinal(position: Int): Int {
        // Maps 1 to 1, 2 to 0, 3 to 3 and 4 to 2, and any other position throws
        // NullPointerException.
        return when (position) {
            1 -> 1
            2 -> 0
            3 -> 3
            4 -> 2
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun fillWeight(receiver: Modifier): Modifier {
        require(1.0f > 0.0f) { "invalid weight 1.0; must be greater than zero" }
        return receiver.then(ComposeShape(true))
    }

    @JvmStatic
    fun fillWeightDefault(receiver: Modifier): Modifier {
        require(1.0f > 0.0f) { "invalid weight 1.0; must be greater than zero" }
        return receiver.then(ComposeShape(true))
    }

    @JvmStatic
    fun appendMessage(source: Exception, builder: StringBuilder): String {
        // The message is appended after whatever the builder already holds, and the whole contents
        // are returned. A null message appends the text null.
        builder.append(source.message)
        return builder.toString()
    }

    @JvmStatic
    fun concatWithInt(prefix: String, middle: Int, suffix: String): String {
        return StringBuilder(prefix).append(middle).append(suffix).toString()
    }

    @JvmStatic
    fun readParcelableInto(creator: Parcelable.Creator<*>, parcel: Parcel, target: ArrayList<Any?>, index: Int, step: Int): Int {
        // Returns the next index, so a caller can step through positions while reading one item
        // per call.
        target.add(creator.createFromParcel(parcel))
        return index + step
    }

    @JvmStatic
    fun parseErrorCorrectionLevel(value: String?): Int {
        if (value == null) {
            throw NullPointerException("Name is null")
        }
        // Maps L, M, Q and H to 1 through 4. Matching is exact and case-sensitive, so "m" throws
        // IllegalArgumentException.
        return when (value) {
            "L" -> 1
            "M" -> 2
            "Q" -> 3
            "H" -> 4
            else -> throw IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.$value")
        }
    }

    @JvmStatic
    fun parseCompaction(value: String?): Int {
        if (value == null) {
            throw NullPointerException("Name is null")
        }
        // Maps AUTO, TEXT, BYTE and NUMERIC to 1 through 4, and any other name, including a
        // different case, throws IllegalArgumentException.
        return when (value) {
            "AUTO" -> 1
            "TEXT" -> 2
            "BYTE" -> 3
            "NUMERIC" -> 4
            else -> throw IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.$value")
        }
    }

    /**
     * Both view model helpers go through the host activity, so fragments of the same activity
     * share one store and factory. requireActivity throws IllegalStateException when the fragment
     * is not attached.
     */
    @JvmStatic
    fun viewModelFactoryOf(owner: Fragment, key: String): ViewModelProvider.Factory =
        owner.requireActivity().defaultViewModelProviderFactory

    @JvmStatic
    fun viewModelStoreOf(owner: Fragment, key: String): ViewModelStore =
        owner.requireActivity().viewModelStore

    /**
     * Works only with FocusControllerImpl, and any other implementation fails the cast with
     * ClassCastException.
     */
    @JvmStatic
    fun notifyChanged(other: FocusController) {
        (other as FocusControllerImpl).clear(false, true)
    }

    @JvmStatic
    fun appendIntChar(builder: StringBuilder, int: Int, char: Char): String {
        // Appends to the caller's builder, so the returned string includes anything it held
        // before, and the builder stays changed after the call. The other append helpers below
        // behave the same way.
        builder.append(int)
        builder.append(char)
        return builder.toString()
    }

    @JvmStatic
    fun appendLongString(builder: StringBuilder, long: Long, str: String): String {
        builder.append(long)
        builder.append(str)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilderWithInt(prefix: String, middle: Int, suffix: String): StringBuilder {
        // Returns the builder itself rather than a string, so the caller can keep appending.
        return StringBuilder(prefix).append(middle).append(suffix)
    }

    @JvmStatic
    fun concat2(a: String, b: String): String = StringBuilder(a).append(b).toString()

    @JvmStatic
    fun concat3(a: String, b: String, c: String): String = StringBuilder(a).append(b).append(c).toString()

    @JvmStatic
    fun appendFour(builder: StringBuilder, a: String, b: String, c: String, d: String): String {
        builder.append(a); builder.append(b); builder.append(c); builder.append(d)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilder3(a: String, b: String, c: String): StringBuilder =
        StringBuilder(a).append(b).append(c)

    @JvmStatic
    fun newBuilder5(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)

    @JvmStatic
    fun noop() = Unit

    @JvmStatic
    fun createHolder(
        composer: NodeComposer,
        value: h2_2,
        property: NodeProperty,
        checked: NodeComposer,
        name: String,
        target: NodeComposer
    ): NodeUpdater {
        // The property is set and the update is closed on composer before the updater is created
        // for target, which may be a different composer.
        NodeUpdates.set(composer, value, property)
        composer.endUpdate()
        return NodeUpdater(target)
    }

    @JvmStatic
    fun invokeWithIndex(index: Int, provider: Settings, updater: NodeUpdater, composer: NodeComposer, groupKey: Int) {
        // The provider runs with the index before the group keyed by groupKey is started on the
        // composer.
        provider.invoke(updater, composer, index)
        composer.startReplaceableGroup(groupKey)
    }

    @JvmStatic
    fun checkNullCast(other: MutableLiveData<*>?) {
        // Returns normally only for null, and any live data instance throws ClassCastException.
        if (other != null) throw ClassCastException()
    }

    @JvmStatic
    fun checkNull(other: Any?) {
        // Follows the same rule for a value of any type.
        if (other != null) throw ClassCastException()
    }

    @JvmStatic
    fun noopUnit() = Unit

    /** A per-user flag: [name] after the user's key [prefix] in [prefs]; [default] when unset. */
    @JvmStatic
    fun getBooleanFlag(prefix: String, name: String, prefs: SharedPreferences, default: Boolean): Boolean =
        prefs.getBoolean(prefix + name, default)

    /** A per-user flag: [name] after the user's id in [prefs] ("null" without a user). */
    @JvmStatic
    fun getUserBoolean(userId: String?, name: String, prefs: SharedPreferences, default: Boolean): Boolean =
        prefs.getBoolean(userId + name, default)

    @JvmStatic
    fun throwCast(input: Any?): Nothing {
        // Throws for every input, null included, and the Nothing return type lets callers use it
        // in expression position.
        throw ClassCastException()
    }
}
