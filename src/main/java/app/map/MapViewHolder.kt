package app.map

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.os.StrictMode
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.RuntimeRemoteException
import mapbinder.ParcelCodec
import maps.Api
import mapsupport.MapReadyBinder
import mapsupport.MapViewLifecycle
import objectwrap.CreateAction
import objectwrap.LifecycleAction

/**
 * Drives a MapView's lifecycle, talking to its view delegate directly or queueing when it does not
 * yet exist.
 */
class MapViewHolder(context: Context) {

    val mapView = MapView(context)

    fun getMapAsync2(callback: (api: Api) -> Unit) {
        val readyCallback = MapReadyCallback(callback)
        // Throws with this message when called off the main thread.
        w4_2.e0("getMapAsync() must be called on the main thread")
        val lifecycle = mapView.b
        val viewDelegate = lifecycle.mapViewDelegate
        if (viewDelegate != null) {
            // Binder call 9 requests the map from the view delegate
            try {
                val delegate = viewDelegate.delegate
                val binder = MapReadyBinder(readyCallback)
                val parcel = delegate.obtainData()
                ParcelCodec.writeInterface(parcel, binder)
                delegate.transactAndRecycle(parcel, 9)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            // Kept until the view delegate exists
            lifecycle.pendingCallbacks.add(readyCallback)
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        val lifecycle = mapView.b
        val viewDelegate = lifecycle.mapViewDelegate
        if (viewDelegate != null) {
            try {
                val state = Bundle()
                // Contents are copied into a fresh bundle so the delegate writes into its own copy
                // before results go back to outState.
                q3_2.c0(outState, state)
                val delegate = viewDelegate.delegate
                val parcel = delegate.obtainData()
                ParcelCodec.writeParcelable(parcel, state)
                val reply = delegate.transact(parcel, 7)
                // A zero flag means the reply carries no bundle, and the state stays as copied.
                if (reply.readInt() != 0) {
                    state.readFromParcel(reply)
                }
                reply.recycle()
                q3_2.c0(state, outState)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            // Without a delegate, state saved earlier by the lifecycle is passed through
            // unchanged.
            val savedState = lifecycle.savedState
            if (savedState != null) {
                outState.putAll(savedState)
            }
        }
    }

    fun onCreate(savedInstanceState: Bundle?) {
        val lifecycle = mapView.b
        val threadPolicy = StrictMode.getThreadPolicy()
        // Disk and network checks are lifted only for creation, then the previous policy is
        // restored even on failure.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build())
        try {
            lifecycle.runOrQueue(savedInstanceState, CreateAction(lifecycle, savedInstanceState))
            // Creation may leave no delegate, and the missing-delegate handler runs for the view.
            if (lifecycle.mapViewDelegate == null) {
                MapViewLifecycle.handleMissingDelegate(mapView)
            }
        } finally {
            StrictMode.setThreadPolicy(threadPolicy)
        }
    }

    fun onDestroy() {
        val lifecycle = mapView.b
        val viewDelegate = lifecycle.mapViewDelegate
        if (viewDelegate != null) {
            try {
                val delegate = viewDelegate.delegate
                delegate.transactAndRecycle(delegate.obtainData(), 5)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            // With no delegate, queued lifecycle steps are dropped back to stage 1; pause rolls
            // back to 5 instead.
            lifecycle.rollBackTo(1)
        }
    }

    fun onLowMemory() {
        val viewDelegate = mapView.b.mapViewDelegate
        if (viewDelegate != null) {
            try {
                val delegate = viewDelegate.delegate
                delegate.transactAndRecycle(delegate.obtainData(), 6)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    fun onPause() {
        val lifecycle = mapView.b
        val viewDelegate = lifecycle.mapViewDelegate
        if (viewDelegate != null) {
            try {
                val delegate = viewDelegate.delegate
                delegate.transactAndRecycle(delegate.obtainData(), 4)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            lifecycle.rollBackTo(5)
        }
    }

    fun onResume() {
        val lifecycle = mapView.b
        // Resume is queued if the delegate is not ready, and runs immediately otherwise.
        lifecycle.runOrQueue(null, LifecycleAction(lifecycle, 1))
    }

}
