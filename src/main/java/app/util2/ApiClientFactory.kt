/*
 * Collects static helpers in one companion object, plus a base for one-dimensional barcode
 * writers. The helpers cover a Parcel field format, view, resource and cursor lookups, and JSON
 * error messages. They also cover coroutine scopes and exceptions, pointer, text and matrix
 * geometry, Compose screens, a favourites widget renderer, and conversion into measurement values.
 * In the Parcel format, fixed-size fields carry their size in the header int, while
 * variable-length fields write a placeholder that finishWriteHeader patches after the payload. The
 * only state kept between calls is the instant-app cache, read and written under a lock in
 * isInstantApp. On the instance side, the Writer entry point takes the module pattern a subclass
 * returns from encode(contents) and turns it into a scaled, centred BitMatrix.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.util2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.UserManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TintTypedArray
import androidx.appcompat.widget.TooltipCompat
import androidx.appcompat.widget.TooltipCompatHandler
import androidx.compose.foundation.BackgroundElement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.CoreTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import screens.HelpCenterScreens
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.motion.widget.Debug
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.model.remote.badge.Badge
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.user.requests.UserGender
import com.google.android.gms.internal.measurement.ArrayValue
import com.google.android.gms.internal.measurement.BooleanValue
import com.google.android.gms.internal.measurement.CallValue
import com.google.android.gms.internal.measurement.MeasurementProto
import com.google.android.gms.internal.measurement.MeasurementValue
import com.google.android.gms.internal.measurement.NumberValue
import com.google.android.gms.internal.measurement.ObjectValue
import com.google.android.gms.internal.measurement.StringValue
import com.google.android.gms.internal.measurement.booleanValue
import com.google.android.gms.internal.measurement.childList
import com.google.android.gms.internal.measurement.hasBooleanValue
import com.google.android.gms.internal.measurement.hasNumberValue
import com.google.android.gms.internal.measurement.hasStringValue
import com.google.android.gms.internal.measurement.length
import com.google.android.gms.internal.measurement.name
import com.google.android.gms.internal.measurement.numberValue
import com.google.android.gms.internal.measurement.put
import com.google.android.gms.internal.measurement.set
import com.google.android.gms.internal.measurement.stringValue
import com.google.android.gms.internal.measurement.typeNumber
import com.google.android.gms.internal.measurement.zzaq
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import components.NetworkImage
import components.OptionRow
import components.RadioOptionRow
import components.SecondaryButton
import components.helpCenterContent
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import entrypoints.FragmentGetContextFixEntryPoint
import insets.InsetsListener
import insets.RelativePadding
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.net.Socket
import java.text.BreakIterator
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.TimeUnit
import app.http.retrofit.SuspendCallContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.platformExceptionHandlers
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException
import okio.BufferedSink
import okio.BufferedSource
import okio.InputStreamSource
import okio.OutputStreamSink
import okio.Sink
import okio.SocketAsyncTimeout
import okio.Source
import okio.Timeout
import okio.buffer
import okio.sink
import okio.source
import overlay.ContentViewOverlay
import playcore.PlayCoreManager
import app.ui.ClickableUrlSpan
import support.Marker
import support.TimedResult
import survey.SurveyReason
import theme.AppColors
import theme.AppTextStyles
import theme.AppTypography
import utils.DateFormatter
import app.evdebex.FavouriteWidgetInfo as FavouritesWidgetState
import widgets.WidgetUtils

/**
 * Subclasses supply the module pattern through encode(contents) and may widen or narrow the quiet
 * zone through getDefaultMargin; validation, the margin hint and scaling all happen in the Writer
 * encode entry point.
 */
abstract class ApiClientFactory : Writer {
    companion object {
        /**
         * Application context for which cachedInstantApp was computed; isInstantApp compares it by
         * identity before trusting the cached answer.
         */
        var cachedContext: Context? = null

        /**
         * Cached answer of isInstantApp; null means nothing has been computed, and it is reset to
         * null before every recomputation.
         */
        var cachedInstantApp: Boolean? = null

        val MARKER = Marker(14)

        /**
         * A scope whose context has no Job counts as active, since nothing in it can be cancelled;
         * with a Job the answer is that job's isActive.
         */
        fun isScopeActive(scope: CoroutineScope): Boolean {
            val job = scope.coroutineContext[Job]
            return if (job != null) job.isActive else true
        }

        /**
         * Unlike isScopeActive, a missing Job is an error here because there is nothing to cancel;
         * scopes built by createScope always carry one.
         */
        fun cancelScope(scope: CoroutineScope) {
            val job = scope.coroutineContext[Job]
                ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
            job.cancel(null)
        }

        /**
         * Folds the serial name and type parameters, then all element serial names in element
         * order, then all element kinds, each with the multiply-by-31 step. Two descriptors that
         * differ only in the order of their elements therefore hash differently, and overflow
         * simply wraps.
         */
        fun hashCodeImpl(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
            val baseHash = descriptor.serialName.hashCode() * 31 + typeParams.contentHashCode()
            var kindsHash = 1
            var namesHash = 1
            for (element in descriptor.elementDescriptors) {
                namesHash = namesHash * 31 + element.serialName.hashCode()
            }
            for (element in descriptor.elementDescriptors) {
                kindsHash = kindsHash * 31 + element.kind.hashCode()
            }
            return (baseHash * 31 + namesHash) * 31 + kindsHash
        }

        /**
         * Fixed-size fields use one header int with the field id in the low bits and the payload
         * size in the upper 16 bits: 262144 is 4 << 16, announcing the single 4-byte int that
         * follows. A boolean goes into that int as 1 or 0.
         */
        fun writeBooleanField(parcel: Parcel, id: Int, value: Boolean) {
            parcel.writeInt(id or 262144)
            parcel.writeInt(if (value) 1 else 0)
        }

        /**
         * Same 4-byte header as writeBooleanField; the byte is sign-extended into the int, so -1
         * is written as -1, not 255.
         */
        fun writeByteField(parcel: Parcel, id: Int, value: Byte) {
            parcel.writeInt(id or 262144)
            parcel.writeInt(value.toInt())
        }

        fun writeFloatField(parcel: Parcel, id: Int, value: Float) {
            parcel.writeInt(id or 262144)
            parcel.writeFloat(value)
        }

        fun writeIntField(parcel: Parcel, id: Int, value: Int) {
            parcel.writeInt(id or 262144)
            parcel.writeInt(value)
        }

        /**
         * 524288 is 8 << 16, so the header announces the 8 bytes that writeLong appends.
         */
        fun writeLongField(parcel: Parcel, id: Int, value: Long) {
            parcel.writeInt(id or 524288)
            parcel.writeLong(value)
        }

        /**
         * A null value writes nothing, not even a header, so the field is simply absent; every
         * variable-length writer here follows the same rule. The string sits between
         * writeHeaderStart and finishWriteHeader so its byte length is patched in afterwards.
         */
        fun writeStringField(parcel: Parcel, id: Int, value: String?) {
            value ?: return
            val start = writeHeaderStart(parcel, id)
            parcel.writeString(value)
            finishWriteHeader(parcel, start)
        }

        fun writeBundleField(parcel: Parcel, id: Int, value: Bundle?) {
            value ?: return
            val start = writeHeaderStart(parcel, id)
            parcel.writeBundle(value)
            finishWriteHeader(parcel, start)
        }

        fun writeBinderField(parcel: Parcel, id: Int, value: IBinder?) {
            value ?: return
            val start = writeHeaderStart(parcel, id)
            parcel.writeStrongBinder(value)
            finishWriteHeader(parcel, start)
        }

        fun writeIntArrayField(parcel: Parcel, id: Int, value: IntArray?) {
            if (value == null) {
                return
            }
            val start = writeHeaderStart(parcel, id)
            parcel.writeIntArray(value)
            finishWriteHeader(parcel, start)
        }

        fun writeByteArrayField(parcel: Parcel, id: Int, value: ByteArray?) {
            value ?: return
            val start = writeHeaderStart(parcel, id)
            parcel.writeByteArray(value)
            finishWriteHeader(parcel, start)
        }

        fun writeStringListField(parcel: Parcel, id: Int, value: List<String>?) {
            value ?: return
            val start = writeHeaderStart(parcel, id)
            parcel.writeStringList(value)
            finishWriteHeader(parcel, start)
        }

        fun writeStringArrayField(parcel: Parcel, id: Int, value: Array<String>?) {
            value ?: return
            val start = writeHeaderStart(parcel, id)
            parcel.writeStringArray(value)
            finishWriteHeader(parcel, start)
        }

        /**
         * The parcelable serializes itself with the given flags between the header and the size
         * patch, so the recorded size covers exactly its own bytes.
         */
        fun writeParcelableField(
            parcel: Parcel,
            id: Int,
            value: Parcelable?,
            flags: Int
        ) {
            value ?: return
            val start = writeHeaderStart(parcel, id)
            value.writeToParcel(parcel, flags)
            finishWriteHeader(parcel, start)
        }

        // Writes a field header with a size placeholder and returns where the payload starts.
        fun writeHeaderStart(parcel: Parcel, id: Int): Int {
            // OR-ing with 0xffff0000 fills the upper 16 bits, which marks that the size is read
            // from the following int rather than from the header; the 0 written next is that int's
            // placeholder. The returned position must be passed to finishWriteHeader after the
            // payload is written.
            parcel.writeInt(id or 0xffff0000.toInt())
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Goes back and fills in the payload size written after the header.
        fun finishWriteHeader(parcel: Parcel, start: Int) {
            val end = parcel.dataPosition()
            // start - 4 is the placeholder written just before the payload. Example: header at
            // 100, placeholder at 104, payload from 108 to 140; 32 is written at 104 and the
            // position goes back to 140, so later writes append after the payload.
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        /**
         * Works on the signed byte: continuation bytes 0x80..0xBF are -128..-65 and give false,
         * while ASCII (0..127) and lead bytes from 0xC0 (-64) upward give true.
         */
        fun isUtf8LeadByte(value: Byte): Boolean {
            return value.toInt() > -65
        }

        fun setLinkifiedTextDefaults(
            view: TextView,
            resText: String,
            onLinkClick: ((String) -> Unit)?,
            mask: Int
        ) {
            // The bit value 4 in mask drops onLinkClick, and the link color is passed as null so
            // setLinkifiedText uses its default.
            setLinkifiedText(view, resText, null, if ((mask and 4) != 0) null else onLinkClick)
        }

        fun setLinkifiedText(
            view: TextView,
            resText: String,
            linkColorRes: Int?,
            onLinkClick: ((String) -> Unit)?,
        ) {
            // LinkMovementMethod routes taps on the text to its clickable spans; without it the
            // spans set below would never receive clicks.
            view.movementMethod = LinkMovementMethod.getInstance()
            // A null linkColorRes falls back to R.color.neutral_70.
            view.setLinkTextColor(
                AppCompatResources.getColorStateList(view.context, linkColorRes ?: R.color.neutral_70)
            )

            // Legacy HTML mode turns the tags in the string into spans, including a URLSpan for
            // every anchor.
            val spanned: Spanned = HtmlCompat.fromHtml(resText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val text = SpannableString(spanned)
            // Each URLSpan is removed and a ClickableUrlSpan with the same url is set over the
            // same start and end with flags 0. The visible link range stays the same, while taps
            // call onLinkClick with the span's url; a null callback makes that lambda do nothing.
            for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
                val context = view.context
                val onClick = { onLinkClick?.invoke(span.url) }
                val url = span.url
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                text.removeSpan(span)
                text.setSpan(ClickableUrlSpan(context, onClick, url), start, end, 0)
            }

            view.text = text
        }

        fun setOnBackPressedDispatcherOwner(view: View, owner: OnBackPressedDispatcherOwner) {
            view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner)
        }

        fun setViewTreeLifecycleOwner(view: View, owner: LifecycleOwner?) {
            // Stores the owner under a view tag; findViewTreeLifecycleOwner reads the same tag id
            // while walking up through the parents.
            view.setTag(R.id.view_tree_lifecycle_owner, owner)
        }

        /**
         * The tint list is set on every API level. On API 21 only, the current drawable first
         * receives the view's drawable state (when it is stateful) and is then set again, so the
         * new tint takes effect on it.
         */
        fun setImageTintCompat(view: ImageView, tintList: ColorStateList?) {
            val sdkInt = Build.VERSION.SDK_INT
            view.imageTintList = tintList
            if (sdkInt == 21) {
                val drawable = view.drawable
                if (drawable != null && view.imageTintList != null) {
                    if (drawable.isStateful) {
                        drawable.state = view.drawableState
                    }
                    view.setImageDrawable(drawable)
                }
            }
        }

        fun setTooltipText(view: View, tooltipText: CharSequence?) {
            // API 26 and above use the platform tooltip property; older levels go through
            // TooltipCompat.
            if (Build.VERSION.SDK_INT >= 26) {
                view.tooltipText = tooltipText
            } else {
                TooltipCompat.setTooltipText(view, tooltipText)
            }
        }

        /**
         * Prefers the window's content frame, android.R.id.content. Without it, the root view
         * itself is used, but only when it is a ViewGroup and not the view passed in; a null view
         * gives null.
         */
        fun findRootViewGroup(view: View?): ViewGroup? {
            if (view == null) {
                return null
            }

            val rootView = view.rootView
            val content = rootView.findViewById<ViewGroup>(android.R.id.content)
            if (content != null) {
                return content
            }
            return if (rootView !== view && rootView is ViewGroup) rootView else null
        }

        /**
         * Unlike AppCompatResources.getDrawable, this never returns null: an unresolved id throws
         * with the id in the message.
         */
        fun getDrawableOrThrow(context: Context, resId: Int): Drawable {
            return AppCompatResources.getDrawable(context, resId)
                ?: throw IllegalStateException("Invalid resource ID: $resId")
        }

        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            // A negative index means getColumnIndexCompat found nothing, even after its fallbacks.
            val columnIndex = getColumnIndexCompat(cursor, name)
            if (columnIndex >= 0) {
                return columnIndex
            }

            // Column names are joined only to build the message. If reading them fails, that
            // failure is logged and "unknown" is used, so the caller always gets the
            // IllegalArgumentException.
            val availableColumns = try {
                cursor.columnNames.joinToString(", ")
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: $availableColumns"
            )
        }

        /**
         * Tries the plain name, then the name wrapped in backticks; only when both are missing
         * does API 25 and below fall back to the suffix scan.
         */
        fun getColumnIndexCompat(cursor: Cursor, name: String): Int {
            val columnIndex = cursor.getColumnIndex(name)
            if (columnIndex >= 0) {
                return columnIndex
            }

            var quotedIndex = cursor.getColumnIndex("`$name`")
            if (quotedIndex < 0) {
                // Older platforms may report columns prefixed with their table name.
                if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
                    val columnNames = cursor.columnNames
                    val dotSuffix = ".$name"
                    val quotedSuffix = ".$name`"
                    for ((index, columnName) in columnNames.withIndex()) {
                        // The length check requires room for at least one table-name character and
                        // the dot. Example: name id matches column user.id, and also `user.id`
                        // through the second branch, which also requires a leading backtick; a
                        // column named plain id was already found by getColumnIndex.
                        if (columnName.length >= name.length + 2 && (columnName.endsWith(dotSuffix) ||
                                columnName[0] == '`' && columnName.endsWith(quotedSuffix))
                        ) {
                            return index
                        }
                    }
                }
                // No fallback matched, so the result is -1.
                quotedIndex = -1
            }
            return quotedIndex
        }

        fun getColorStateListAttr(
            context: Context,
            attributes: TypedArray,
            index: Int
        ): ColorStateList? {
            // A resource reference is resolved through AppCompatResources so selector files load
            // the same way on every API level. A resource id of 0 (such as a literal color) or a
            // null lookup falls back to the array's own getColorStateList.
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    val colorStateList = AppCompatResources.getColorStateList(context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        fun getColorStateListAttr(
            context: Context,
            attributes: TintTypedArray,
            index: Int
        ): ColorStateList? {
            // Same resolution order as the TypedArray overload, applied to AppCompat's
            // TintTypedArray.
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    val colorStateList = AppCompatResources.getColorStateList(context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        fun getDrawableAttr(context: Context, attributes: TypedArray, index: Int): Drawable? {
            // Resource ids go through AppCompatResources first, which can also inflate vector
            // drawables; literal values and failed lookups fall back to the array's getDrawable.
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = AppCompatResources.getDrawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return attributes.getDrawable(index)
        }

        fun getDimensionPixelSizeAttr(
            context: Context,
            attributes: TypedArray,
            index: Int,
            defaultValue: Int
        ): Int {
            val value = TypedValue()
            // Type 2 is TypedValue.TYPE_ATTRIBUTE: the attribute points at a theme attribute whose
            // id is in data, so it is resolved against the context's theme. The temporary array is
            // recycled before returning; any other type is read directly, with defaultValue as the
            // fallback.
            if (attributes.getValue(index, value) && value.type == 2) {
                val themeAttributes = context.theme.obtainStyledAttributes(intArrayOf(value.data))
                val size = themeAttributes.getDimensionPixelSize(0, defaultValue)
                themeAttributes.recycle()
                return size
            }
            return attributes.getDimensionPixelSize(index, defaultValue)
        }

        fun formatHtmlLink(
            formatRes: Int,
            linkTextRes: Int,
            context: Context,
            url: String
        ): String {
            // The format string needs one %s slot for the anchor. Example: format Read our %s,
            // link text terms and url x give Read our <a href='x'>terms</a>, ready for
            // setLinkifiedText.
            val format = context.getString(formatRes)
            val linkText = context.getString(linkTextRes)
            return String.format(format, "<a href='$url'>$linkText</a>")
        }

        fun createSocketSink(socket: Socket): Sink {
            return socket.sink()
        }

        fun createSocketSource(socket: Socket): Source {
            return socket.source()
        }

        fun createSourceFromStream(stream: InputStream): Source {
            return stream.source()
        }

        fun getContentViewOverlay(view: View?): ContentViewOverlay? {
            // When findRootViewGroup finds no suitable root, the result is null instead of an
            // overlay.
            val contentView = findRootViewGroup(view)
            return if (contentView == null) null else ContentViewOverlay(contentView)
        }

        /**
         * Identity comes first, so two nulls or the same instance are equal. A null first value
         * with a non-null second is false; otherwise String equality applies, so a second value
         * that is not a String is never equal.
         */
        fun safeEquals(first: String?, second: Any?): Boolean {
            if (first === second) {
                return true
            }
            return if (first == null) false else first == second
        }

        fun ensureDirectoryExists(location: File) {
            // Only mkdirs creates anything; the trailing isDirectory check also accepts a
            // directory that appeared after exists() returned false, for example one made by
            // another thread. When none of the three holds, IOException is thrown.
            if (location.exists() || location.mkdirs() || location.isDirectory) {
                return
            }
            throw IOException("Could not create directory at $location")
        }

        @Composable
        fun stringResource(id: Int): String {
            // The string comes from LocalContext's resources, so it follows the composition's
            // context and its configuration.
            val resources = LocalContext.current.resources
            return resources.getString(id)
        }

        fun isFinite(offset: Offset): Boolean = offset.x.isFinite() && offset.y.isFinite()

        fun readAllBytes(input: InputStream): ByteArray {
            val chunks = ArrayDeque<ByteArray>(20)

            // highestOneBit(0) is 0, so this is min(8192, max(128, 0)) = 128: the first chunk
            // holds 128 bytes.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalLength = 0
            // The loop runs until the total reaches 2147483639 (Int.MAX_VALUE - 8); the last chunk
            // is shrunk so the total never passes that cap.
            while (totalLength < 2147483639) {
                val chunkSize = Math.min(bufferSize, 2147483639 - totalLength)

                val chunk = ByteArray(chunkSize)
                chunks.add(chunk)

                var offset = 0
                // The inner loop fills the current chunk completely, because read may return fewer
                // bytes than asked. End of stream (-1) joins what was read so far, and totalLength
                // counts only the bytes actually read.
                while (offset < chunkSize) {
                    val read = input.read(chunk, offset, chunkSize - offset)
                    if (read == -1) {
                        return joinByteChunks(chunks, totalLength)
                    }

                    offset += read
                    totalLength += read
                }

                // Chunks grow fourfold while below 4096 bytes and double afterwards: 128, 512,
                // 2048, 8192, 16384 and so on. The Long product and the clamp keep this growth
                // from overflowing Int.
                val nextSize = bufferSize.toLong() * if (bufferSize < 4096) 4L else 2
                bufferSize = if (nextSize > Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else if (nextSize < Int.MIN_VALUE) {
                    Int.MIN_VALUE
                } else {
                    nextSize.toInt()
                }
            }

            // The cap was reached before end of stream; one more readable byte means the input
            // cannot fit in one array.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }

            return joinByteChunks(chunks, 2147483639)
        }

        /**
         * Copies the first totalLength bytes, spread over the chunks, into one array. Example:
         * chunks of 128 and 512 bytes with totalLength 300: copyOf gives 300 bytes with the first
         * 128 filled, remaining becomes 172, and 172 bytes of the second chunk land at offset 128.
         */
        fun joinByteChunks(
            chunks: ArrayDeque<ByteArray>,
            totalLength: Int
        ): ByteArray {
            if (chunks.isEmpty()) {
                return ByteArray(0)
            }

            val first = chunks.remove()
            // When everything fits the first chunk exactly, that chunk is returned without
            // copying.
            if (first.size == totalLength) {
                return first
            }

            var remaining = totalLength
            // copyOf also truncates: one chunk of 128 with a total of 50 gives a 50-byte result,
            // remaining goes negative and the loop is skipped.
            val result = java.util.Arrays.copyOf(first, remaining)

            remaining -= first.size
            while (remaining > 0) {
                val chunk = chunks.remove()
                val count = Math.min(remaining, chunk.size)
                System.arraycopy(chunk, 0, result, totalLength - remaining, count)
                remaining -= count
            }

            return result
        }

        fun isGetSocknameFailure(error: AssertionError): Boolean {
            // Both a cause and a message are required; only then is the message searched for the
            // getsockname text.
            if (error.cause == null || error.message == null) {
                return false
            }

            return error.message!!.contains("getsockname failed")
        }

        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            // Out-of-range bounds throw IndexOutOfBoundsException first; only bounds that are in
            // range but reversed throw IllegalArgumentException. An empty range (fromIndex ==
            // toIndex) passes, even when it equals size.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        fun clampFloat(value: Float, min: Float, max: Float): Float {
            // min is tested before max, so when min > max every value below min gives min and
            // every other value gives max.
            if (value < min) {
                return min
            }

            return if (value > max) { max } else { value }
        }

        // Branchless clamp of a color channel to 0..255.
        fun clampToByte(value: Int): Int {
            // value shr 31 is -1 for negatives, so the inverted mask zeroes them; subtracting 255
            // makes anything above 255 positive. Example -5: 0 - 255 = -255, kept by the second
            // mask, plus 255 gives 0. Example 300: 45, masked to 0, plus 255 gives 255. Example
            // 100: -155 is kept, plus 255 gives 100.
            val shifted = (value and (value shr 31).inv()) - 255
            return (shifted and (shifted shr 31)) + 255
        }

        fun clampInt(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }

            return if (value > max) { max } else { value }
        }

        fun toPorterDuffMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? {
            // Only the six listed codes map to a mode; every other value, including 0 and
            // negatives, returns defaultMode, which may itself be null.
            return when (value) {
                3 -> PorterDuff.Mode.SRC_OVER
                5 -> PorterDuff.Mode.SRC_IN
                9 -> PorterDuff.Mode.SRC_ATOP
                14 -> PorterDuff.Mode.MULTIPLY
                15 -> PorterDuff.Mode.SCREEN
                16 -> PorterDuff.Mode.ADD
                else -> defaultMode
            }
        }

        fun checkIndex(index: Int, size: Int) {
            // The index must address an existing element, 0 until size, while checkInsertionIndex
            // also allows size, the position just past the end.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        fun checkInsertionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        fun isSpecified(offset: Offset): Boolean = offset != Offset.Unspecified

        fun isOutOfBounds(change: PointerInputChange, size: IntSize): Boolean {
            val position = change.position
            val x = position.x
            val y = position.y
            // Edges count as inside: with width 100, x = 100 is in bounds and x = 100.5 is out.
            // Pointer type is ignored here; the three-argument overload adds touch padding.
            return x < 0f || x > size.width || y < 0f || y > size.height
        }

        fun ulongToDouble(value: Long): Double {
            // Treats the Long as unsigned 64-bit: the upper 53 bits are converted and scaled by
            // 2048 (2^11), then the low 11 bits are added, so negative inputs come out above 2^63.
            // Example: -1 gives (2^53 - 1) * 2048 + 2047, about 1.8e19.
            return (value ushr 11).toDouble() * 2048 + (value and 2047)
        }

        fun dpToPx(context: Context, dp: Int): Float {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dp value is scaled by the display
            // density.
            return TypedValue.applyDimension(1, dp.toFloat(), context.resources.displayMetrics)
        }

        fun isLargeFontScale(context: Context): Boolean {
            // Font scales of 1.3 and above count as large.
            return context.resources.configuration.fontScale >= 1.3f
        }

        fun isLayoutRtl(view: View): Boolean {
            return view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }

        // Each slot occupies three bits, offset by one.
        fun shiftByStep(bits: Int, slot: Int): Int {
            // slot % 10 wraps every ten slots: slot 0 shifts by 1, slot 2 by 7, slot 9 by 28, and
            // slot 10 by 1 again, so slots 0 and 10 put the bits in the same place.
            return bits shl (slot % 10 * 3 + 1)
        }

        fun packOffset(x: Float, y: Float): Long {
            // The raw bits of x fill the upper 32 bits; the bits of y are masked to the lower 32
            // so a set sign bit in y cannot spill into x's half.
            val packed = (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 4294967295L)
            return packed
        }

        fun packIntOffset(x: Int, y: Int): Long {
            // The mask matters for negative y: -1 would otherwise sign-extend to all ones and
            // overwrite x.
            return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        fun bufferSink(sink: Sink): BufferedSink = sink.buffer()

        fun bufferSource(source: Source): BufferedSource = source.buffer()

        fun isUserUnlocked(context: Context): Boolean {
            // Below API 24 there is no locked-user state to query, so the user always counts as
            // unlocked.
            if (Build.VERSION.SDK_INT >= 24) {
                return context.getSystemService(UserManager::class.java).isUserUnlocked
            }
            return true
        }

        fun materialize(composer: Composer, modifier: Modifier): Modifier {
            // Modifiers with no composed element come back unchanged and open no group.
            // The group keeps the slots remembered by the factories in their own region of the
            // composition.
            // The factory output is materialized again, since a factory may itself
            // return composed elements. The factory is called with a changed mask of
            // 0.
            return composer.materialize(modifier)
        }

        fun toHexString(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (value in bytes) {
                // Each byte gives two lowercase hex digits; Formatter treats a negative Byte as
                // unsigned, so the bytes 0x0f and -1 give 0fff.
                builder.append(String.format("%02x", value))
            }
            return builder.toString()
        }

        // Shortens long JSON input around the given offset for error messages.
        fun minify(offset: Int, input: CharSequence): CharSequence {
            // Inputs under 200 characters are returned unchanged. With offset -1 the last 60
            // characters are kept behind a ..... prefix. Otherwise up to 30 characters on each
            // side of offset are kept, with ..... added only on a side that was cut. Example:
            // length 500, offset 100 gives ..... plus characters 70 to 129 plus .....; offset 10
            // gives characters 0 to 39 and only the trailing marker.
            if (input.length < 200) {
                return input
            }
            if (offset == -1) {
                val start = input.length - 60
                if (start <= 0) {
                    return input
                }
                return "....." + input.subSequence(start, input.length).toString()
            }
            val start = offset - 30
            val end = offset + 30
            val prefix = if (start <= 0) "" else "....."
            val suffix = if (end >= input.length) "" else "....."
            val from = if (start < 0) 0 else start
            val to = if (end > input.length) input.length else end
            return prefix + input.subSequence(from, to).toString() + suffix
        }

        fun <T> modifierLocalOf(defaultFactory: () -> T): ProvidableModifierLocal<T> {
            return ProvidableModifierLocal(defaultFactory)
        }

        fun changedToDownIgnoreConsumed(change: PointerInputChange): Boolean {
            // Compares the pressed state with the previous event's, whether or not the change was
            // consumed: not pressed before and pressed now.
            return !change.previousPressed && change.pressed
        }

        fun changedToUpIgnoreConsumed(change: PointerInputChange): Boolean {
            return change.previousPressed && !change.pressed
        }

        fun positionChangeInternal(change: PointerInputChange, ignoreConsumed: Boolean): Offset {
            // Movement since the previous event; a consumed change reports Offset.Zero unless
            // ignoreConsumed is true.
            var offset = change.position - change.previousPosition
            if (!ignoreConsumed && change.isConsumed) {
                offset = Offset.Zero
            }
            return offset
        }

        @Composable
        fun rememberNearestItemsRange(
            firstVisibleItemIndex: () -> Int,
            slidingWindowSize: () -> Int,
            extraItemCount: () -> Int
        ): MutableState<IntRange> {
            // Keeps a range of item indexes around the first visible one, aligned to multiples of
            // the window size, widened by extraItemCount on both sides and never below 0. Example:
            // first visible 23, window 10, extra 5: the window starts at 20 and the range is 15
            // until 35. The window size must be non-zero, since it is divided by.
            val state = remember(firstVisibleItemIndex, slidingWindowSize, extraItemCount) {
                // The initial range is computed without snapshot read observation, so reading
                // state through the lambdas here does not tie it to this composition; later
                // changes arrive through the snapshotFlow below.
                Snapshot.withoutReadObservation {
                    val firstVisible = firstVisibleItemIndex()
                    val windowSize = slidingWindowSize()
                    val extraItems = extraItemCount()
                    val windowStart = firstVisible / windowSize * windowSize
                    mutableStateOf(Math.max(windowStart - extraItems, 0) until windowStart + windowSize + extraItems)
                }
            }
            LaunchedEffect(state) {
                // snapshotFlow recomputes the range whenever state read by the three lambdas
                // changes and skips equal consecutive results, so the state is written only when
                // the range actually differs.
                snapshotFlow {
                    val firstVisible = firstVisibleItemIndex()
                    val windowSize = slidingWindowSize()
                    val extraItems = extraItemCount()
                    val windowStart = firstVisible / windowSize * windowSize
                    Math.max(windowStart - extraItems, 0) until windowStart + windowSize + extraItems
                }.collect { state.value = it }
            }
            return state
        }

        fun canReuseScope(scope: RecomposeScope?, other: RecomposeScopeImpl): Boolean {
            // A null scope or an invalid one can be reused; a valid RecomposeScopeImpl only when
            // it is other itself or shares other's anchor. Any other RecomposeScope implementation
            // gives false.
            if (scope != null) {
                if (scope is RecomposeScopeImpl) {
                    val isValid = scope.valid
                    if (!isValid || scope == other || scope.anchor == other.anchor) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        fun setInterpolatedValue(attribute: ConstraintAttribute, view: View, values: FloatArray) {
            // Calls the setter set plus the attribute name on the view's class by reflection,
            // choosing the parameter type from the attribute type and taking values from the
            // array. A missing or inaccessible setter is logged with the view's name and its stack
            // trace printed; an exception thrown inside the setter is only printed. Strings cannot
            // be interpolated and throw out of the method.
            val viewClass = view.javaClass
            val methodName = "set" + attribute.name
            try {
                when (attribute.type) {
                    ConstraintAttribute.AttributeType.INT_TYPE -> {
                        viewClass.getMethod(methodName, Int::class.javaPrimitiveType).invoke(view, values[0].toInt())
                    }
                    ConstraintAttribute.AttributeType.FLOAT_TYPE -> {
                        viewClass.getMethod(methodName, Float::class.javaPrimitiveType).invoke(view, values[0])
                    }
                    ConstraintAttribute.AttributeType.COLOR_TYPE -> {
                        val method = viewClass.getMethod(methodName, Int::class.javaPrimitiveType)
                        // Color channels arrive as floats; each one is raised to the power 1/2.2
                        // (0.4545...), scaled to 0..255 and clamped, while alpha in values[3] is
                        // only scaled. The int is packed as alpha, red, green, blue from the high
                        // byte down.
                        val red = clampToByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val green = clampToByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val blue = clampToByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        method.invoke(
                            view,
                            (red shl 16) or (clampToByte((values[3] * 255.0f).toInt()) shl 24) or (green shl 8) or blue
                        )
                    }
                    ConstraintAttribute.AttributeType.COLOR_DRAWABLE_TYPE -> {
                        // Same color packing as the int case, but handed to a setter that takes a
                        // Drawable, wrapped in a new ColorDrawable.
                        val method = viewClass.getMethod(methodName, Drawable::class.java)
                        val red = clampToByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val green = clampToByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val blue = clampToByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val color = (red shl 16) or (clampToByte((values[3] * 255.0f).toInt()) shl 24) or (green shl 8) or blue
                        val drawable = ColorDrawable()
                        drawable.color = color
                        method.invoke(view, drawable)
                    }
                    ConstraintAttribute.AttributeType.STRING_TYPE -> {
                        throw RuntimeException("unable to interpolate strings " + attribute.name)
                    }
                    ConstraintAttribute.AttributeType.BOOLEAN_TYPE -> {
                        // Booleans are interpolated as floats: anything above 0.5 means true.
                        viewClass.getMethod(methodName, Boolean::class.javaPrimitiveType).invoke(view, values[0] > 0.5f)
                    }
                    ConstraintAttribute.AttributeType.DIMENSION_TYPE -> {
                        viewClass.getMethod(methodName, Float::class.javaPrimitiveType).invoke(view, values[0])
                    }
                    else -> {}
                }
            } catch (e: NoSuchMethodException) {
                Log.e("CustomSupport", "no method $methodName on View \"" + Debug.getName(view) + "\"")
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                Log.e("CustomSupport", "cannot access method $methodName on View \"" + Debug.getName(view) + "\"")
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }

        fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda {
            // The replaceable group under key gives the lambda a stable slot: the first
            // composition stores a new tracked ComposableLambdaImpl there, later ones get the same
            // instance back. The block is updated on every call, so that instance always runs the
            // latest block.
            composer.startReplaceableGroup(key)
            val current = composer.rememberedValue()
            val lambda: ComposableLambdaImpl
            if (current === Composer.Empty) {
                lambda = ComposableLambdaImpl(key, true, block)
                composer.updateRememberedValue(lambda)
            } else {
                lambda = current as ComposableLambdaImpl
            }
            lambda.update(block)
            composer.endReplaceableGroup()
            return lambda
        }

        fun composableLambdaInstance(block: Any, tracked: Boolean, key: Int): ComposableLambda {
            // Built outside any composition, so nothing is remembered; tracked is passed through
            // as given.
            val lambda = ComposableLambdaImpl(key, tracked, block)
            lambda.update(block)
            return lambda
        }

        fun composed(
            modifier: Modifier,
            inspectorInfo: InspectorInfo.() -> Unit,
            factory: @Composable Modifier.() -> Modifier
        ): Modifier {
            return modifier.composed(inspectorInfo, factory)
        }

        fun composed(modifier: Modifier, factory: @Composable Modifier.() -> Modifier): Modifier {
            // Same as the three-argument form, with NoInspectorInfo.
            return composed(modifier, NoInspectorInfo, factory)
        }

        fun toLongArray(value: Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray; a LongArray is returned as the same
            // instance; any other value, null included, gives null.
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (index in value.indices) {
                    result[index] = value[index].toLong()
                }
                return result
            }
            if (value is LongArray) {
                return value
            }
            return null
        }

        suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R =
            suspendCoroutineUninterceptedOrReturn { continuation ->
                val coroutine = ScopeCoroutine(continuation.context, continuation)
                coroutine.startUndispatchedOrReturn(coroutine, block)
            }

        fun getPlayCoreManager(context: Context): PlayCoreManager {
            return AppUpdateManagerFactory.create(context)
        }

        // Throws from a dispatched continuation so the exception is not thrown synchronously.
        suspend fun suspendAndThrow(exception: Exception): Nothing {
            // Always returns COROUTINE_SUSPENDED, so the caller suspends; the exception arrives
            // later from a task on the Default dispatcher, and intercepted() hands the resumption
            // to the caller's own dispatcher.
            suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
                Dispatchers.Default.dispatch(continuation.context) {
                    continuation.intercepted().resumeWithException(exception)
                }
                COROUTINE_SUSPENDED
            }
        }

        /**
         * [suspendAndThrow] in the form its compiled frame (app/http/retrofit/SuspendCallContinuation.java)
         * calls it: a first call dispatches [exception] and suspends; the frame's resumed call (with no
         * exception) throws what the frame was resumed with.
         */
        @JvmStatic
        fun resumeOnDispatcher(exception: Exception?, continuation: Continuation<Nothing>): Any? {
            if (exception != null) {
                // First entry with an exception: the same dispatch as suspendAndThrow, returning
                // COROUTINE_SUSPENDED so the frame suspends.
                Dispatchers.Default.dispatch(continuation.context) {
                    continuation.intercepted().resumeWithException(exception)
                }
                return COROUTINE_SUSPENDED
            }
            // Resumed entry: the continuation is the caller's SuspendCallContinuation frame. The
            // top bit of its label is cleared, then getOrThrow rethrows any failure stored in
            // frame.result; a result without a failure ends in the IllegalStateException.
            val frame = continuation as SuspendCallContinuation
            frame.label = frame.label and Int.MAX_VALUE
            Result<Any?>(frame.result).getOrThrow()
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        fun throwInvalidFloatingPointDecoded(lexer: AbstractJsonLexer, result: Number): Nothing {
            // lexer.fail throws, so this never returns; the hint names the Json option that
            // accepts NaN and infinities.
            lexer.fail(
                "Unexpected special floating-point value $result" +
                    ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
            )
        }

        fun doOnApplyWindowInsets(view: View, listener: InsetsListener) {
            // The padding at call time is captured once and passed to every listener call, so the
            // listener can add insets to the starting padding instead of to padding it changed on
            // an earlier call.
            val initialPadding = RelativePadding(
                ViewCompat.getPaddingStart(view),
                view.paddingTop,
                ViewCompat.getPaddingEnd(view),
                view.paddingBottom
            )
            ViewCompat.setOnApplyWindowInsetsListener(view) { target, insets ->
                listener.onApplyWindowInsets(target, insets, initialPadding)
            }
            // An attached view requests insets immediately; a detached one waits for attachment,
            // and the attach listener removes itself first so the request happens only once.
            if (ViewCompat.isAttachedToWindow(view)) {
                ViewCompat.requestApplyInsets(view)
            } else {
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(attachedView: View) {
                        attachedView.removeOnAttachStateChangeListener(this)
                        ViewCompat.requestApplyInsets(attachedView)
                    }

                    override fun onViewDetachedFromWindow(detachedView: View) {}
                })
            }
        }

        fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing {
            // A null subclass name means no class discriminator was present; otherwise the message
            // names the class and both ways to register it. This always throws.
            val scope = "in the scope of '" + baseClass.simpleName + "'"
            throw SerializationException(
                if (subClassName == null) {
                    "Class discriminator was missing and no default polymorphic serializers were registered $scope"
                } else {
                    "Class '$subClassName' is not registered for polymorphic serialization $scope" +
                        ".\nTo be registered automatically, class '$subClassName' has to be '@Serializable', and the base class '" +
                        baseClass.simpleName +
                        "' has to be sealed and '@Serializable'.\nAlternatively, register the serializer for '" +
                        subClassName + "' explicitly in a corresponding SerializersModule."
                }
            )
        }

        // Dot product of a row of the first 4x4 matrix with a column of the second.
        fun dot(first: FloatArray, row: Int, second: FloatArray, column: Int): Float {
            // Both arrays are row-major 4x4: the row starts at row * 4 in first, and the column is
            // read at column, column + 4, + 8 and + 12 in second.
            val offset = row * 4
            val sum0 = first[offset + 0] * second[0 + column]
            val sum1 = first[offset + 1] * second[4 + column] + sum0
            val sum2 = first[offset + 2] * second[8 + column] + sum1
            return first[offset + 3] * second[12 + column] + sum2
        }

        fun timesAssign(target: FloatArray, other: FloatArray) {
            // Replaces target with other times target, other on the left, both row-major 4x4. All
            // sixteen entries are computed into locals before any write, since each one reads
            // target values that an earlier write would already have replaced. Example: an
            // identity other leaves target unchanged.
            val v00 = dot(other, 0, target, 0)
            val v01 = dot(other, 0, target, 1)
            val v02 = dot(other, 0, target, 2)
            val v03 = dot(other, 0, target, 3)
            val v10 = dot(other, 1, target, 0)
            val v11 = dot(other, 1, target, 1)
            val v12 = dot(other, 1, target, 2)
            val v13 = dot(other, 1, target, 3)
            val v20 = dot(other, 2, target, 0)
            val v21 = dot(other, 2, target, 1)
            val v22 = dot(other, 2, target, 2)
            val v23 = dot(other, 2, target, 3)
            val v30 = dot(other, 3, target, 0)
            val v31 = dot(other, 3, target, 1)
            val v32 = dot(other, 3, target, 2)
            val v33 = dot(other, 3, target, 3)
            target[0] = v00
            target[1] = v01
            target[2] = v02
            target[3] = v03
            target[4] = v10
            target[5] = v11
            target[6] = v12
            target[7] = v13
            target[8] = v20
            target[9] = v21
            target[10] = v22
            target[11] = v23
            target[12] = v30
            target[13] = v31
            target[14] = v32
            target[15] = v33
        }

        fun invalidFloatingPointMessage(value: Number, key: String, output: String): String {
            // Output of 200 characters or more is reduced by minify(-1, ...) to its last 60
            // characters.
            return "Unexpected special floating-point value $value with key $key" +
                ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                minify(-1, output)
        }

        @Composable
        fun BadgeDetails(modifier: Modifier = Modifier, badge: Badge) {
            // Image, name and achievement date each appear only when non-null; the date line is
            // the translated label, a space, then the timestamp formatted for the current context.
            Column(
                modifier = modifier.wrapContentWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val imageUrl = badge.imageUrl
                if (imageUrl != null) {
                    NetworkImage(url = imageUrl, modifier = Modifier.height(176.dp).width(176.dp))
                }
                val name = badge.name
                if (name != null) {
                    Text(
                        text = name,
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_4)),
                        style = AppTextStyles.badgeName.copy(color = AppColors.badgeName, textAlign = TextAlign.Center)
                    )
                }
                val achievedAtUtc = badge.achievedAtUtc
                if (achievedAtUtc != null) {
                    val dateModifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_8))
                    val dateText = achievedAtUtc.achievedAtTranslation + " " +
                        DateFormatter.format(LocalContext.current, achievedAtUtc.achievedAtUtc)
                    Text(
                        text = dateText,
                        modifier = dateModifier,
                        style = AppTextStyles.badgeDate.copy(color = AppColors.badgeDate, textAlign = TextAlign.Center)
                    )
                }
            }
        }

        fun findFollowingBreak(index: Int, text: String): Int {
            // When EmojiCompat is configured and loaded and an emoji spans index, its end is the
            // next break, so an emoji made of several code points is stepped over whole.
            // getEmojiEnd returning -1 means no emoji there, and the platform character
            // BreakIterator decides.
            val emojiCompat = if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED }
            } else {
                null
            }
            val emojiBreak = emojiCompat?.getEmojiEnd(text, index)?.takeUnless { it == -1 }
            if (emojiBreak != null) {
                return emojiBreak
            }
            val breakIterator = BreakIterator.getCharacterInstance()
            breakIterator.setText(text)
            return breakIterator.following(index)
        }

        fun findPrecedingBreak(index: Int, text: String): Int {
            // Same approach backwards: EmojiCompat is asked about the character before index
            // (clamped at 0), so a cursor right after an emoji jumps to the emoji's start;
            // otherwise BreakIterator.preceding gives the previous character boundary.
            val emojiCompat = if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED }
            } else {
                null
            }
            val emojiBreak = emojiCompat?.getEmojiStart(text, Math.max(0, index - 1))?.takeUnless { it == -1 }
            if (emojiBreak != null) {
                return emojiBreak
            }
            val breakIterator = BreakIterator.getCharacterInstance()
            breakIterator.setText(text)
            return breakIterator.preceding(index)
        }

        fun updateSmallFavouritesWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            state: FavouritesWidgetState?
        ) {
            // The small layout is created first and pushed as it is for Loading, null and Error
            // states. Content rebinds it with up to three favourites; each other listed state
            // swaps in the error layout with its own texts and button action. The chosen views
            // always reach updateAppWidget at the end.
            var views = RemoteViews(context.packageName, R.layout.favourites_small_widget)
            if (state !is FavouritesWidgetState.Loading) {
                when (state) {
                    is FavouritesWidgetState.Content -> {
                        views = RemoteViews(context.packageName, R.layout.favourites_small_widget)
                        val firstItems = state.items
                        // The first slot passes no empty-state view (null last argument), while
                        // slots two and three pass the id of their placeholder for when fewer
                        // items exist. Example: two items fill slots one and two, and slot three
                        // is bound with null.
                        WidgetUtils.bindFavouriteItem(
                            context, views, firstItems?.get(0),
                            R.id.fav_item_1_cover_image, R.id.fav_item_1_Logo, R.id.fav_item_1_pickup_time,
                            R.id.fav_item_1_pickup_day, R.id.fav_item_1, null
                        )
                        val items = state.items
                        val itemCount = items?.size
                        WidgetUtils.bindFavouriteItem(
                            context, views, if (itemCount!! > 1) items!![1] else null,
                            R.id.fav_item_2_cover_image, R.id.fav_item_2_Logo, R.id.fav_item_2_pickup_time,
                            R.id.fav_item_2_pickup_day, R.id.fav_item_2, R.id.empty_favourite_2
                        )
                        WidgetUtils.bindFavouriteItem(
                            context, views, if (items!!.size > 2) items[2] else null,
                            R.id.fav_item_3_cover_image, R.id.fav_item_3_Logo, R.id.fav_item_3_pickup_time,
                            R.id.fav_item_3_pickup_day, R.id.fav_item_3, R.id.empty_favourite_3
                        )
                        WidgetUtils.setLastUpdated(context, views, R.id.small_widget_last_updated, state.lastUpdated)
                        // The refresh icon sends ACTION_CONTENT_REFRESH, while a tap anywhere else
                        // on the widget opens favourites.
                        views.setOnClickPendingIntent(
                            R.id.icon_refresh_small_widget,
                            WidgetUtils.refreshPendingIntent(context, "ACTION_CONTENT_REFRESH")
                        )
                        views.setOnClickPendingIntent(R.id.small_widget, WidgetUtils.favouritesPendingIntent(context))
                    }
                    is FavouritesWidgetState.NothingAvailable -> {
                        views = RemoteViews(context.packageName, R.layout.favourites_widget_error_view)
                        views.setTextViewText(R.id.errorDescription, context.getString(R.string.fav_widget_nothing_available))
                        views.setTextViewText(R.id.errorBtnAction, context.getString(R.string.fav_widget_nothing_available_btn))
                        views.setOnClickPendingIntent(R.id.errorBtnAction, WidgetUtils.openAppPendingIntent(context))
                    }
                    is FavouritesWidgetState.NoFavourites -> {
                        views = RemoteViews(context.packageName, R.layout.favourites_widget_error_view)
                        views.setTextViewText(R.id.errorDescription, context.getString(R.string.fav_widget_no_favourites))
                        views.setTextViewText(R.id.errorBtnAction, context.getString(R.string.fav_widget_no_favourites_btn))
                        views.setOnClickPendingIntent(R.id.errorBtnAction, WidgetUtils.favouritesPendingIntent(context))
                    }
                    is FavouritesWidgetState.NoUser -> {
                        views = RemoteViews(context.packageName, R.layout.favourites_widget_error_view)
                        views.setTextViewText(R.id.errorDescription, context.getString(R.string.fav_widget_no_user))
                        views.setTextViewText(R.id.errorBtnAction, context.getString(R.string.fav_widget_no_user_btn))
                        views.setOnClickPendingIntent(R.id.errorBtnAction, WidgetUtils.openAppPendingIntent(context))
                    }
                    is FavouritesWidgetState.NoInternet -> {
                        views = RemoteViews(context.packageName, R.layout.favourites_widget_error_view)
                        views.setTextViewText(R.id.errorDescription, context.getString(R.string.fav_widget_no_internet))
                        views.setTextViewText(R.id.errorBtnAction, context.getString(R.string.fav_widget_no_internet_btn))
                        // Without internet the button sends ACTION_REFRESH instead of opening the
                        // app.
                        views.setOnClickPendingIntent(
                            R.id.errorBtnAction,
                            WidgetUtils.actionPendingIntent(context, "ACTION_REFRESH")
                        )
                    }
                    is FavouritesWidgetState.StoreUser -> {
                        views = RemoteViews(context.packageName, R.layout.favourites_widget_error_view)
                        views.setTextViewText(R.id.errorDescription, context.getString(R.string.fav_widget_mystore_user))
                        views.setTextViewText(R.id.errorBtnAction, context.getString(R.string.fav_widget_mystore_user_btn))
                        views.setOnClickPendingIntent(
                            R.id.errorBtnAction,
                            WidgetUtils.actionPendingIntent(context, "ACTION_CUSTOMER_ACCOUNT")
                        )
                    }
                    else -> {
                        val isError = state is FavouritesWidgetState.Error
                    }
                }
            }
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        @Composable
        fun BasicTextField(
            value: String,
            onValueChange: (String) -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            readOnly: Boolean = false,
            textStyle: TextStyle = TextStyle.Default,
            keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
            keyboardActions: KeyboardActions = KeyboardActions.Default,
            singleLine: Boolean = false,
            maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
            minLines: Int = 1,
            visualTransformation: VisualTransformation = VisualTransformation.None,
            onTextLayout: (TextLayoutResult) -> Unit = {},
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
            cursorBrush: Brush = SolidColor(Color.Black),
            decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
                { innerTextField -> innerTextField() }
        ) {
            // A String value cannot hold selection or IME composition, so those live in remembered
            // TextFieldValue state. The text shown always comes from value, paired with the last
            // known selection and composition.
            var textFieldValueState by remember { mutableStateOf(TextFieldValue(text = value)) }
            val currentValue = textFieldValueState
            val textFieldValue = TextFieldValue(AnnotatedString(value), currentValue.selection, currentValue.composition)
            // After the composition is applied, the remembered state takes the selection and
            // composition actually passed down, so state and field stay in step.
            SideEffect {
                if (textFieldValue.selection != textFieldValueState.selection ||
                    textFieldValue.composition != textFieldValueState.composition
                ) {
                    textFieldValueState = textFieldValue
                }
            }
            // Keyed on value, so a new value from the caller resets it. onValueChange runs only
            // when the text differs from the last text seen; moving the cursor or changing
            // composition updates internal state without calling back.
            var lastTextValue by remember(value) { mutableStateOf(value) }
            // singleLine forces one line for both maxLines and minLines, turns soft wrap off and
            // goes into ImeOptions together with the keyboard options.
            CoreTextField(
                value = textFieldValue,
                onValueChange = { newValue ->
                    textFieldValueState = newValue
                    val textChanged = lastTextValue != newValue.text
                    lastTextValue = newValue.text
                    if (textChanged) {
                        onValueChange(newValue.text)
                    }
                },
                modifier = modifier,
                textStyle = textStyle,
                visualTransformation = visualTransformation,
                onTextLayout = onTextLayout,
                interactionSource = interactionSource,
                cursorBrush = cursorBrush,
                softWrap = !singleLine,
                maxLines = if (singleLine) 1 else maxLines,
                minLines = if (singleLine) 1 else minLines,
                imeOptions = ImeOptions(
                    singleLine,
                    keyboardOptions.capitalization,
                    keyboardOptions.autoCorrect,
                    keyboardOptions.keyboardType,
                    keyboardOptions.imeAction
                ),
                keyboardActions = keyboardActions,
                enabled = enabled,
                readOnly = readOnly,
                decorationBox = decorationBox
            )
        }

        fun formatLinkText(formatRes: Int, linkTextRes: Int, context: Context, url: String): String {
            return formatHtmlLink(formatRes, linkTextRes, context, url)
        }

        fun createScope(context: CoroutineContext): CoroutineScope {
            // A context without a Job gets a new one so the scope can be cancelled and cancelScope
            // does not throw; a context that already has a Job is used as it is.
            return ContextScope(if (context[Job] == null) context + Job() else context)
        }

        fun findViewTreeLifecycleOwner(view: View): LifecycleOwner? {
            // Walks from the view up through parents that are Views and returns the first owner
            // stored by setViewTreeLifecycleOwner; the walk stops at a parent that is not a View,
            // giving null when no tag was found.
            return generateSequence(view) { it.parent as? View }
                .mapNotNull { it.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner }
                .firstOrNull()
        }

        @Composable
        fun GenderPicker(update: (UserGender?) -> Unit, trackEvent: (UserGender?) -> Unit) {
            Column(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding()
                        .verticalScroll(rememberScrollState())
                        .padding(start = 48.dp, top = 56.dp, end = 48.dp, bottom = 16.dp)
                ) {
                    // One row per UserGender value, in declaration order; a tap reports the gender
                    // to trackEvent before update, and the bottom button does the same with null.
                    UserGender.values().map { gender ->
                        OptionRow(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(gender.res),
                            onClick = {
                                trackEvent(gender)
                                update(gender)
                            }
                        )
                    }
                }
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 40.dp),
                    enabled = true,
                    onClick = {
                        trackEvent(null)
                        update(null)
                    }
                )
            }
        }

        @Composable
        fun IconTextRow(modifier: Modifier = Modifier, iconRes: Int, text: String) {
            Row(
                modifier = modifier.padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative (no content description) at 30dp; the text follows after
                // 12dp and wraps to its own size.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp)
                )
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 12.dp).wrapContentSize(),
                    style = AppTypography.sectionTitle
                )
            }
        }

        @Composable
        fun SurveyThanksContent(onClose: () -> Unit) {
            Column(modifier = withBackground(Modifier.fillMaxWidth().wrapContentHeight(), AppColors.surface)) {
                // The close icon uses composed so its interaction source is remembered per use,
                // and indication null means tapping it shows no ripple; it is aligned to the end
                // of the column.
                Image(
                    painter = painterResource(R.drawable.system_icon_close_neutral_80),
                    contentDescription = null,
                    modifier = composed(Modifier.padding(16.dp)) {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClose
                        )
                    }.align(Alignment.End)
                )
                Image(
                    painter = painterResource(R.drawable.ic_checkmark),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 96.dp).align(Alignment.CenterHorizontally)
                )
                Text(
                    text = stringResource(R.string.flash_sales_survey_thanks_title),
                    modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 48.dp, top = 24.dp, end = 48.dp),
                    textAlign = TextAlign.Center,
                    style = AppTypography.title
                )
                Text(
                    text = stringResource(R.string.flash_sales_survey_thanks_description),
                    modifier = Modifier.wrapContentHeight().fillMaxWidth()
                        .padding(start = 48.dp, top = 8.dp, end = 48.dp, bottom = 136.dp),
                    textAlign = TextAlign.Center,
                    style = AppTypography.body
                )
            }
        }

        /**
         * The item title row ([IconTextRow]: icon, then title) in lowered form (composer and flags
         * passed by hand), as its restart lambda (app.ui.compose4.TextOrLambdaWrapper kind 0) calls
         * it; bit 1 of defaults: the default modifier.
         */
        fun ItemTitleRow(modifier: Modifier, icon: Int, title: String, composer: Composer, changed: Int, defaults: Int) {
            // Bit value 1 of defaults swaps the given modifier for Modifier; the incoming changed
            // flags are not forwarded, and the body is invoked with 0.
            val body: @Composable () -> Unit = { IconTextRow(if (defaults and 1 != 0) Modifier else modifier, icon, title) }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit)(composer, 0)
        }

        @Composable
        fun SeltaRiaItemHeader(
            modifier: Modifier = Modifier,
            topInset: Float,
            item: SeltaRiaItem,
            storeAlpha: Float,
            onFavoriteClick: () -> Unit,
            onBackPressed: () -> Unit
        ) {
            Box(modifier = modifier) {
                NetworkImage(url = item.information.coverPicture.currentUrl)
                // The gradient box is drawn after the cover image, so it lies on top of it.
                val gradient = Brush.verticalGradient(listOf(Color(0x05171414), Color(0x80252626)))
                Box(modifier = Modifier.fillMaxSize().background(brush = gradient))
                // Both round buttons start 8dp plus topInset from the top; with topInset 24 they
                // sit at 32dp.
                val buttonTop = (8 + topInset).dp
                Box(
                    modifier = withBackground(
                        Modifier.padding(start = 16.dp, top = buttonTop).size(40.dp).align(Alignment.TopStart),
                        AppColors.surface,
                        CircleShape
                    ).clip(CircleShape).clickable { onBackPressed() },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
                Box(
                    modifier = withBackground(
                        Modifier.padding(top = buttonTop, end = 16.dp).size(40.dp).align(Alignment.TopEnd),
                        AppColors.surface,
                        CircleShape
                    ).clip(CircleShape).clickable { onFavoriteClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_favorite_black_inactive),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
                // The store row fades with storeAlpha, and a missing store name is shown as empty
                // text.
                Row(
                    modifier = Modifier.align(Alignment.BottomStart).padding(16.dp).alpha(storeAlpha),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NetworkImage(
                        url = item.store.logoPicture.currentUrl,
                        modifier = Modifier.size(43.dp).border(1.dp, AppColors.logoBorder, CircleShape).clip(CircleShape)
                    )
                    val storeNameAndBranch = item.store.storeNameAndBranch
                    Text(
                        text = storeNameAndBranch ?: "",
                        modifier = Modifier.padding(start = 10.dp).wrapContentSize(),
                        style = AppTypography.storeName
                    )
                }
            }
        }

        fun getContentView(view: View?): ViewGroup? {
            return findRootViewGroup(view)
        }

        /**
         * Unlike writeFloatField, a null Float writes nothing, not even a header.
         */
        fun writeFloatObjectField(parcel: Parcel, id: Int, value: Float?) {
            value ?: return
            parcel.writeInt(id or 262144)
            parcel.writeFloat(value)
        }

        @Composable
        fun ItemDescriptionSection(modifier: Modifier = Modifier, item: SeltaRiaItem, onClick: () -> Unit) {
            // The whole column is clickable; a null or blank description shows empty text under
            // the title.
            Column(modifier = modifier.fillMaxWidth().wrapContentSize().clickable { onClick() }) {
                Text(
                    text = stringResource(R.string.item_view_description_title),
                    modifier = Modifier.wrapContentSize().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = AppTypography.sectionTitle
                )
                val description = item.information.description
                val text = description?.takeIf { !it.isBlank() } ?: ""
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp).wrapContentSize(),
                    style = AppTypography.body
                )
                Divider(modifier = Modifier.padding(top = 16.dp), color = AppColors.divider)
            }
        }

        @Composable
        fun Image(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier = Modifier,
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = 1.0f,
            colorFilter: ColorFilter? = null
        ) {
            // Semantics are added only when a content description is given, and then also mark the
            // node as Role.Image.
            val semanticsModifier = if (contentDescription != null) {
                Modifier.semantics {
                    this.contentDescription = contentDescription
                    this.role = Role.Image
                }
            } else {
                Modifier
            }
            // The layout has no children and takes the minimum size the incoming constraints
            // allow; the paint modifier may size those constraints from the painter's intrinsic
            // size and draws the painter, clipped to the bounds.
            Layout(
                modifier = modifier.then(semanticsModifier).clipToBounds().paint(
                    painter,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
            ) { _, constraints ->
                layout(constraints.minWidth, constraints.minHeight) {}
            }
        }

        fun writeIntegerListField(parcel: Parcel, id: Int, values: ArrayList<Int>?) {
            values ?: return
            // The payload is the element count followed by each Int; a null list writes nothing.
            val start = writeHeaderStart(parcel, id)
            val size = values.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                parcel.writeInt(values[index])
            }
            finishWriteHeader(parcel, start)
        }

        fun invalidFloatingPointEncoded(value: Number, output: String): JsonEncodingException {
            // Same message as invalidFloatingPointMessage without the key, returned for the caller
            // to throw.
            return JsonEncodingException(
                "Unexpected special floating-point value $value" +
                    ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                    minify(-1, output)
            )
        }

        fun invalidKeyKindException(keyDescriptor: SerialDescriptor): JsonEncodingException {
            // Used when a map key's kind is neither primitive nor enum; the message names the Json
            // option that writes such maps as flat key and value arrays.
            return JsonEncodingException(
                "Value of type '" + keyDescriptor.serialName +
                    "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
                    keyDescriptor.kind +
                    "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
            )
        }

        fun jsonDecodingException(offset: Int, message: String): JsonDecodingException {
            // A negative offset means no position is known, so the message is used without the
            // offset prefix.
            return JsonDecodingException(
                if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message
            )
        }

        fun jsonDecodingException(offset: Int, message: String, input: String): JsonDecodingException {
            // Appends the input, cut around offset by minify, to the message.
            return jsonDecodingException(offset, message + "\nJSON input: " + minify(offset, input))
        }

        fun getSelectionHandleX(
            layoutResult: TextLayoutResult,
            offset: Int,
            isStart: Boolean,
            areHandlesCrossed: Boolean
        ): Float {
            // Picks the character whose bidi run decides the position: a start handle (or an end
            // handle when the handles are crossed) uses the character at offset, otherwise the one
            // before it, clamped at 0.
            val bidiOffset = if (isStart && !areHandlesCrossed || !isStart && areHandlesCrossed) {
                offset
            } else {
                Math.max(offset - 1, 0)
            }
            // When that run's direction equals the paragraph's, the primary horizontal position is
            // used, else the secondary one.
            val usePrimaryDirection =
                layoutResult.getBidiRunDirection(bidiOffset) == layoutResult.getParagraphDirection(offset)
            return layoutResult.getHorizontalPosition(offset, usePrimaryDirection)
        }

        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
            // Returns the last value the progression actually reaches. Example: 0 to 10 step 3
            // gives 10 - floorMod(1 - 0, 3) = 9; 1 to 10 step 3 gives 10; 10 down to 0 step -3
            // gives 0 + floorMod(1 - 0, 3) = 1. An empty progression returns end unchanged, and
            // step 0 throws.
            var last = end
            if (step > 0) {
                if (start < end) {
                    last -= Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step)
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val positiveStep = -step
                    last += Math.floorMod(Math.floorMod(start, positiveStep) - Math.floorMod(end, positiveStep), positiveStep)
                }
            }
            return last
        }

        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            // Offers the exception to each platform handler in order.
            // ExceptionSuccessfullyProcessed from a handler ends everything at once. Any other
            // exception from a handler goes to the current thread's uncaught-exception handler,
            // wrapped with the original suppressed unless it is the original itself, and the loop
            // goes on.
            for (handler in platformExceptionHandlers) {
                try {
                    handler.handleException(context, exception)
                } catch (processed: ExceptionSuccessfullyProcessed) {
                    return
                } catch (handlerException: Throwable) {
                    val reported = if (exception === handlerException) {
                        exception
                    } else {
                        RuntimeException("Exception while trying to handle coroutine exception", handlerException).also {
                            it.addSuppressed(exception)
                        }
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }
            try {
                // The diagnostic context is attached as a suppressed exception before the final
                // report; a failure to attach it is ignored so the report still happens.
                exception.addSuppressed(DiagnosticCoroutineContextException(context))
            } catch (e: Throwable) {
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @Composable
        fun HighlightedText(modifier: Modifier, text: String, highlightedWord: String) {
            val builder = AnnotatedString.Builder()
            builder.append(text)
            // Only the first occurrence of highlightedWord is styled, copying size, weight and
            // family from the headline style and changing only the color; a word not found leaves
            // the text plain.
            val start = text.indexOf(highlightedWord)
            if (start >= 0) {
                val baseStyle = AppTypography.headline.toSpanStyle()
                builder.addStyle(
                    SpanStyle(
                        color = AppColors.highlight,
                        fontSize = baseStyle.fontSize,
                        fontWeight = baseStyle.fontWeight,
                        fontFamily = baseStyle.fontFamily
                    ),
                    start,
                    highlightedWord.length + start
                )
            }
            Text(
                text = builder.toAnnotatedString(),
                modifier = modifier,
                style = AppTypography.headline.copy(textAlign = TextAlign.Center)
            )
        }

        @Composable
        fun ReasonSelection(
            title: String,
            reasons: List<SurveyReason>,
            selectedReason: SurveyReason?,
            onReasonSelect: (SurveyReason) -> Unit
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(bottom = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 24.dp, top = 40.dp, end = 24.dp).align(Alignment.Start),
                    style = AppTypography.headline
                )
                for (reason in reasons) {
                    // A row shows as selected when its reason equals selectedReason, so a null
                    // selection marks none; the column scrolls on its own.
                    RadioOptionRow(
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                        text = stringResource(reason.titleRes),
                        selected = reason == selectedReason,
                        onClick = { onReasonSelect(reason) }
                    )
                }
            }
        }

        fun writeTypedArrayField(parcel: Parcel, id: Int, values: Array<out Parcelable?>?, flags: Int) {
            values ?: return
            // The payload is the element count, then for each element either 0 for null or a
            // size-prefixed item from writeTypedItemWithSize using the given flags.
            val start = writeHeaderStart(parcel, id)
            val length = values.size
            parcel.writeInt(length)
            for (index in 0 until length) {
                val value = values[index]
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    writeTypedItemWithSize(parcel, value, flags)
                }
            }
            finishWriteHeader(parcel, start)
        }

        /** Lowered entry of the help center's screen (composer and changed flags passed by hand), as its restart lambda calls it. */
        fun renderBanner(viewModel: HelpCenterViewModel, composer: Composer, changed: Int) =
            HelpCenterScreens.HelpCenterSection(viewModel, composer, changed)

        @Composable
        fun HelpCenterScreen(viewModel: HelpCenterViewModel) {
            Column(
                modifier = withBackground(Modifier.fillMaxWidth().fillMaxHeight(), AppColors.surface),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The list content comes from helpCenterContent inside a LazyColumn, so items are
                // composed only as they become visible.
                LazyColumn {
                    helpCenterContent(viewModel)
                }
            }
        }

        fun writeTypedListField(parcel: Parcel, id: Int, values: List<Parcelable?>?) {
            values ?: return
            // Same layout as writeTypedArrayField, except items are always written with flags 0.
            val start = writeHeaderStart(parcel, id)
            val size = values.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val value = values[index]
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    writeTypedItemWithSize(parcel, value, 0)
                }
            }
            finishWriteHeader(parcel, start)
        }

        @Composable
        fun ChevronRow(titleRes: Int, onClick: () -> Unit) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp)
                    .clickable { onClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title takes the remaining width through weight(1f), leaving the tinted
                // chevron at the end.
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.weight(1f),
                    style = AppTypography.body
                )
                Image(
                    painter = painterResource(R.drawable.system_icon_chevron_right_neutral_80),
                    contentDescription = null,
                    alignment = Alignment.CenterEnd,
                    colorFilter = ColorFilter.tint(AppColors.chevron)
                )
            }
        }

        fun fromProto(proto: MeasurementProto?): MeasurementValue {
            if (proto == null) {
                return zzaq.zzc // undefined
            }
            // The type number minus one picks the case. Cases 1 to 3 wrap the scalar when present,
            // and otherwise give a fixed empty string, or a number or boolean built from null.
            // Case 4 first converts every child recursively and wraps them with the proto's name
            // as a call. A null proto gives a fixed value, and any other case throws.
            when (proto.typeNumber - 1) {
                1 -> {
                    if (proto.hasStringValue()) {
                        return StringValue(proto.stringValue)
                    }
                    return zzaq.zzj // empty string
                }
                2 -> {
                    if (proto.hasNumberValue()) {
                        return NumberValue(proto.numberValue)
                    }
                    return NumberValue(null)
                }
                3 -> {
                    if (proto.hasBooleanValue()) {
                        return BooleanValue(proto.booleanValue)
                    }
                    return BooleanValue(null)
                }
                4 -> {
                    val arguments = ArrayList<MeasurementValue>()
                    for (child in proto.childList) {
                        arguments.add(fromProto(child))
                    }
                    return CallValue(proto.name, arguments)
                }
                else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
            }
        }

        // Writes runs of alternating colors into the target and returns the total width.
        fun appendPattern(target: BooleanArray, start: Int, pattern: IntArray, startColor: Boolean): Int {
            // Example: pattern [2, 1, 3] from position 0, starting with true, writes true, true,
            // false, true, true, true and returns 6. The target needs room for the whole pattern
            // sum after start.
            var position = start
            var color = startColor
            var numAdded = 0
            for (length in pattern) {
                var index = 0
                while (index < length) {
                    target[position] = color
                    index++
                    position++
                }
                numAdded += length
                color = color xor true
            }
            return numAdded
        }

        fun isFragmentGetContextFixDisabled(context: Context): Boolean {
            // The entry point is looked up on the application first. An empty flag set gives true,
            // a single flag gives its own value, and more than one fails the check.
            EntryPoints.get(
                Contexts.getApplication(context.applicationContext),
                FragmentGetContextFixEntryPoint::class.java
            )
            val flags: Set<Boolean> = Collections.emptySet()
            check(flags.size <= 1) { "Cannot bind the flag @DisableFragmentGetContextFix more than once." }
            if (flags.isEmpty()) {
                return true
            }
            return flags.iterator().next()
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            // Synchronized on the companion, so both cache fields are read and written together.
            // The cached answer is reused only for the identical application context; otherwise it
            // is recomputed.
            val applicationContext = context.applicationContext
            val previousContext = cachedContext
            if (previousContext != null) {
                val previousResult = cachedInstantApp
                if (previousResult != null && previousContext === applicationContext) {
                    return previousResult
                }
            }
            cachedInstantApp = null
            // API 26 and above ask PackageManager; older levels count as instant only when the
            // instant-apps runtime class can be loaded.
            if (Build.VERSION.SDK_INT >= 26) {
                cachedInstantApp = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedInstantApp = true
                } catch (e: ClassNotFoundException) {
                    cachedInstantApp = false
                }
            }
            cachedContext = applicationContext
            return cachedInstantApp!!
        }

        fun fromObject(value: Any?): MeasurementValue {
            // Converts plain values recursively. Int and Long are widened to Double; maps become
            // objects, with non-String keys stored by toString() and null keys skipped after their
            // value is converted. Lists are appended in order at the current end. Any other type,
            // Float and arrays included, throws IllegalArgumentException, and null gives a fixed
            // value.
            if (value == null) {
                return zzaq.zzd // null
            }
            if (value is String) {
                return StringValue(value)
            }
            if (value is Double) {
                return NumberValue(value)
            }
            if (value is Long) {
                return NumberValue(value.toDouble())
            }
            if (value is Int) {
                return NumberValue(value.toDouble())
            }
            if (value is Boolean) {
                return BooleanValue(value)
            }
            if (value is Map<*, *>) {
                val result = ObjectValue()
                for (key in value.keys) {
                    val converted = fromObject(value[key])
                    if (key != null) {
                        result.put(if (key is String) key else key.toString(), converted)
                    }
                }
                return result
            }
            if (value !is List<*>) {
                throw IllegalArgumentException("Invalid value type")
            }
            val result = ArrayValue()
            for (element in value) {
                val converted = fromObject(element)
                result.set(result.length(), converted)
            }
            return result
        }

        suspend fun awaitStarted(lifecycle: Lifecycle) {
            // Returns at once when the lifecycle is already STARTED or later. Otherwise it
            // suspends until an added observer sees onStart, and the finally block removes that
            // observer whether the wait completes or is cancelled.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return
            }
            var observer: LifecycleObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = object : DefaultLifecycleObserver {
                        override fun onStart(owner: LifecycleOwner) {
                            continuation.resume(Unit)
                        }
                    }
                    observer = startObserver
                    lifecycle.addObserver(startObserver)
                }
            } finally {
                observer?.let { lifecycle.removeObserver(it) }
            }
        }

        fun withBackground(modifier: Modifier, color: Color, shape: Shape): Modifier {
            return modifier.background(color = color, shape = shape)
        }

        fun withBackground(modifier: Modifier, color: Color): Modifier {
            return withBackground(modifier, color, RectangleShape)
        }

        fun isOutOfBounds(change: PointerInputChange, size: IntSize, extendedTouchPadding: Size): Boolean {
            // Only touch pointers get the extended area; mouse and other pointer types use the
            // exact bounds. Example: size 100x50 with padding 10x10: a touch at x = -5 is inside,
            // while a mouse event there is outside.
            if (change.type != PointerType.Touch) {
                return isOutOfBounds(change, size)
            }
            val position = change.position
            val x = position.x
            val y = position.y
            val minX = -extendedTouchPadding.width
            val maxX = size.width + extendedTouchPadding.width
            val minY = -extendedTouchPadding.height
            val maxY = size.height + extendedTouchPadding.height
            return x < minX || x > maxX || y < minY || y > maxY
        }

        fun writeTypedItemWithSize(parcel: Parcel, value: Parcelable, flags: Int) {
            // Writes a size int and then the item's bytes: 1 is written as a placeholder,
            // overwritten with the byte count that writeToParcel produced, and the position then
            // returns to the end. In the typed array and list writers, this slot takes the place
            // where a null element gets 0.
            val sizePosition = parcel.dataPosition()
            parcel.writeInt(1)
            val dataStart = parcel.dataPosition()
            value.writeToParcel(parcel, flags)
            val dataEnd = parcel.dataPosition()
            parcel.setDataPosition(sizePosition)
            parcel.writeInt(dataEnd - dataStart)
            parcel.setDataPosition(dataEnd)
        }
    }

    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        // Empty contents and negative sizes are rejected before any encoding is done.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Negative size is not allowed. Input: " + width + "x" + height)
        }
        var sidesMargin = getDefaultMargin()
        if (hints != null) {
            val marginHint = EncodeHintType.MARGIN
            if (hints.containsKey(marginHint)) {
                // The hint is read through toString, so both numbers and numeric strings work, and
                // any other value fails in parseInt.
                sidesMargin = Integer.parseInt(hints[marginHint]!!.toString())
            }
        }
        val code = encode(contents)
        val inputWidth = code.size
        // Scales the module pattern by a whole-number factor and centres it. Example: 95 modules,
        // margin 10, width 300: full width 105, multiple 300 / 105 = 2, left padding (300 - 190) /
        // 2 = 55. A width below 105 becomes 105, with multiple 1 and padding 5, and a height under
        // 1 becomes 1.
        val fullWidth = sidesMargin + inputWidth
        val outputWidth = Math.max(width, fullWidth)
        val outputHeight = Math.max(1, height)
        val multiple = outputWidth / fullWidth
        var leftPadding = (outputWidth - inputWidth * multiple) / 2
        val output = BitMatrix(outputWidth, outputHeight)
        var inputX = 0
        // Every module moves leftPadding on by multiple; only true modules fill a region, and that
        // region spans the full output height.
        while (inputX < inputWidth) {
            if (code[inputX]) {
                output.setRegion(leftPadding, 0, multiple, outputHeight)
            }
            inputX++
            leftPadding += multiple
        }
        return output
    }

    /**
     * Quiet-zone width used when hints carry no MARGIN; subclasses can override it.
     */
    open fun getDefaultMargin(): Int = 10

    /**
     * Returns one entry per module, true for a filled module, which the Writer encode above scales
     * and centres.
     */
    abstract fun encode(contents: String): BooleanArray

    abstract fun timed(unit: TimeUnit): TimedResult
}
