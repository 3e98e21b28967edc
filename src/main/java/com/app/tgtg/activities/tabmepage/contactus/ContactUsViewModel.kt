/*
 * Holds the state of a support form, namely the reason, contact method, order and picked picture
 * URIs, and sends it through SupportRepository. A consumer request first checks the order's redeem
 * window and may emit an orderAction instead of sending anything. Otherwise the pictures are read,
 * typed from their bytes and uploaded as multipart parts, and the returned URLs go into a
 * ConsumerSupportRequest. Results reach the screen as one-shot events: loading set to false, then
 * error, payloadTooLarge, consumerResponse or businessSubmitted. Either reason or contactMethod
 * must be set before submitConsumerSupport runs, since the request title comes from one of them.
 */
package com.app.tgtg.activities.tabmepage.contactus

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.support.RefundType
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import app.contactus.WrongTopicType as ContactUsAction
import event.EventLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.order.coroutines.OrderRepository
import app.repository.SupportRepository
import repository.UserRepository
import retrofit2.HttpException
import app.support.ContactMethod
import app.support.ContactUsReason
import app.support.SupportParams
import tracking.EventTrackingManager
import app.ui.TimeUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLConnection
import kotlin.math.max

class ContactUsViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val orderRepository: OrderRepository,
    val eventTrackingManager: EventTrackingManager,
    val contactUsRepository: SupportRepository,

    val userRepository: UserRepository
) : AndroidViewModel(application) {
    /**
     * Used for the request title only when contactMethod is null, and then it must be set or the
     * non-null assertion throws.
     */
    var reason: ContactUsReason? = null
    /**
     * Decides both the redirect check in submitConsumerSupport and, when set, the request title.
     */
    var contactMethod: ContactMethod? = null
    /**
     * Supplies the redeem interval for isRedeemTimeOver and the order id sent with the request;
     * selectedOrder reads and writes this same field.
     */
    var order: Order? = null
    var isFinished = false
    var isFirstAttempt = true
    var isSubmitting = false

    /**
     * Pictures in upload order; each one's index goes into its file name, so the second becomes
     * supportPic1 plus its extension.
     */
    val pictureUris = ArrayList<Uri>()

    /**
     * Each event object is created on first access; the submit methods here only ever set loading
     * to false.
     */
    val loading by lazy { EventLiveData<Boolean>() }
    val error by lazy { EventLiveData<Throwable>() }
    val payloadTooLarge by lazy { EventLiveData<Boolean>() }
    val emptyEvent by lazy { EventLiveData<Boolean>() }
    val businessSubmitted by lazy { EventLiveData<Boolean>() }
    val consumerResponse by lazy { EventLiveData<ConsumerSupportResponse>() }
    val orderAction by lazy { EventLiveData<ContactUsAction>() }

    val liveData = MutableLiveData<Any>()
    /**
     * Read from the saved state on each call, so it is null when nothing was stored under
     * entryData.
     */
    fun entryData() = savedStateHandle.get<SupportParams>("entryData")

    /** Whether the screen was opened as a modal (extra "isModal"); it then closes downwards. */
    val isModal: Boolean get() = savedStateHandle.get<Boolean>("isModal") ?: false

    /**
     * True once the server clock is past the parsed end of the order's redeem interval, e.g. a
     * server time of 1000 against an end of 900.
     */
    fun isRedeemTimeOver(): Boolean {
        val current = TimeUtil.serverTime()
        val end = TimeUtil.parseUtcMillis(order?.redeemInterval?.intervalEnd)
        return current > end
    }

    // True unless the user has a verified, non-empty email address.
    fun hasVerifiedEmail() =
        if (userRepository.userSettings().isUserEmailVerified && !userRepository.currentUser().email.isNullOrEmpty()) {
            false
        } else {
            true
        }


    /**
     * Reports once per call, after loading is set to false: an HTTP 413 becomes payloadTooLarge,
     * any other failure goes to error, and success sets businessSubmitted.
     */
    suspend fun submitBusinessSupport(businessSupportRequest: BusinessSupportRequest) {
        val response = contactUsRepository.submitBusinessSupport(businessSupportRequest)
        loading.value = false
        response.onSuccess { businessSubmitted.value = true }
        response.onFailure {
            if (it is HttpException && it.code() == 413) {
                payloadTooLarge.value = true
            } else {
                error.value = it
            }
        }
    }

    suspend fun submitConsumerSupport(orderId: String?) {
        // A cancel after the window has ended, or a missed collection while it is still open, is
        // not sent; the screen gets the action instead, e.g. CANCEL_ORDER when the end is 10:00
        // and the server clock reads 10:05.
        val action = if (contactMethod == ContactMethod.CANCEL_ORDER && isRedeemTimeOver()) {
            ContactUsAction.CANCEL_ORDER
        } else if (contactMethod == ContactMethod.MISSED_COLLECTION_WINDOW && !isRedeemTimeOver()) {
            ContactUsAction.MISSED_COLLECTION
        } else {
            null
        }

        if (action != null) {
            orderAction.value = action
            return
        }

        try {
            // With no pictures, or a failed upload response, an empty array is sent.
            val urls = uploadPictures() ?: emptyArray()
            // The title comes from contactMethod's resource and falls back to reason; every
            // RefundType name is offered, and both the passed orderId and the stored order's id
            // are included.
            val supportRequest = ConsumerSupportRequest(
                urls,
                orderId,
                getApplication<Application>().getString(contactMethod?.titleRes ?: reason!!.titleRes),
                reason,
                contactMethod,
                order?.orderId,
                RefundType.values().map { it.name }.toTypedArray(),
                userRepository.currentUser().userId,
                true
            )

            val response = contactUsRepository.submitConsumerSupport(supportRequest)
            response.onSuccess {
                loading.value = false
                consumerResponse.value = it
            }
            response.onFailure {
                loading.value = false
                error.value = it
            }
        } catch (e: FileNotAllowedException) {
            // uploadPictures found a picture that is not PNG, JPEG or BMP, and this is reported as
            // an ordinary error.
            loading.value = false
            error.value = e

        } catch (e: FileTooBigException) {
            // The pictures together exceeded the byte limit, which is reported the same way as a
            // server 413.
            loading.value = false
            payloadTooLarge.value = true
        }
    }

    /**
     * Builds one "files" part per picture and checks the total size only after the loop, so every
     * picture is read before FileTooBigException can be thrown.
     */
    suspend fun uploadPictures(): Array<String>? {
        if (pictureUris.isEmpty()) {
            return null
        }

        // Limit in bytes for all pictures together; three pictures of 1,600,000 bytes sum to
        // 4,800,000 and are rejected.
        val size = 4_500_000
        val parts = mutableListOf<MultipartBody.Part>()
        var actualSize = 0L
        val application = getApplication<Application>()
        for ((index, uri) in pictureUris.withIndex()) {
            // The first read only measures the size; the second one supplies the bytes to upload.
            if (uri.scheme == "content") {
                // A content URI is measured by copying its whole stream into memory, and a null
                // stream counts as 0 bytes.
                val inputStream = application.contentResolver.openInputStream(uri)
                actualSize += inputStream?.run {
                    val buffer = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, available()))
                    copyTo(buffer)
                    buffer.size()
                } ?: 0
                inputStream?.close()
            } else {
                // Other schemes use the file length at the URI's path, which must be non-null.
                actualSize += File(uri.path!!).length()
            }
            // The second open is asserted non-null, so a URI the resolver cannot open fails here.
            val inputStream = application.contentResolver.openInputStream(uri)!!
            val outputStream = ByteArrayOutputStream()
            inputStream.let {
                val buffer = ByteArray(1024)
                var read: Int = it.read(buffer)
                while (read != -1) {
                    outputStream.write(buffer, 0, read)
                    read = it.read(buffer)
                }
            }

            val byteArray = outputStream.toByteArray()
            // The type comes from the leading bytes, not from the URI or its name; any other
            // result, including an unrecognised one, ends the whole upload.
            val mediaType = URLConnection.guessContentTypeFromStream(byteArray.inputStream())
            val extension = when (mediaType) {
                "image/png" -> ".png"
                "image/jpeg" -> ".jpg"
                "image/bmp" -> ".bmp"
                else -> throw FileNotAllowedException()
            }
            val fileName = "supportPic${index}$extension"
            // The body carries the detected type and the full byte array.
            val body = byteArray.toRequestBody(mediaType.toMediaTypeOrNull(), 0, byteArray.size)
            parts += MultipartBody.Part.createFormData(
                name = "files",
                filename = fileName,
                body = body
            )
        }
        if (actualSize > size) {
            throw FileTooBigException()
        }
        // All parts go out in one request; a failed result gives null here instead of throwing.
        val response = contactUsRepository.submitAll(ArrayList(parts))
        return response.getOrNull()?.urls
    }

    /** The form as the screen restores it: the entry data, changed as the user picks. */
    fun currentState() = entryData()

    /** What the form was opened with (the order list filters by its reason). */
    fun supportParams() = entryData()

    /** The user's active and past orders, which the request can be about. */
    val supportOrders = MutableLiveData<List<Order>>()

    /** The order the request is about, as the order list sets it. */
    var selectedOrder: Order?
        get() = order
        set(value) { order = value }

    /** The pictures to attach, as the picker adds them. */
    val attachments get() = pictureUris

    /** Set when a result closed the screen (e.g. a refund was chosen). */
    var shouldClose = false

    /** Tells the server the order was not collected (the missed collection topic). */
    suspend fun sendOrderIssue(orderId: String) = orderRepository.markNotCollected(orderId)

    /**
     * Thrown by uploadPictures for a disallowed image type and caught in submitConsumerSupport.
     */
    class FileNotAllowedException : RuntimeException()

    /**
     * Thrown when the summed picture sizes exceed the limit, and caught in submitConsumerSupport.
     */
    class FileTooBigException : RuntimeException()
}
