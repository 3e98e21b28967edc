// Hand-restored name of Amplitude's analytics client (com.amplitude.core.Amplitude), used by the plugins in app/analytics/plugin; passes through to it
package app.region

import com.amplitude.core.Amplitude
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

typealias AnalyticsCore = Amplitude

/** The client's coroutine scope. */
val Amplitude.scope: CoroutineScope get() = amplitudeScope

/** Where events are taken in and written to storage (the client's storage I/O dispatcher). */
val Amplitude.eventDispatcher: CoroutineDispatcher get() = storageIODispatcher

/** Where stored events are uploaded (the client's network I/O dispatcher). */
val Amplitude.pipelineDispatcher: CoroutineDispatcher get() = networkIODispatcher
