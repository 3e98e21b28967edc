/*
 * Ties an image loader's lifetime to system memory and connectivity events. The constructor uses
 * the real connectivity observer only when network observing is requested, a ConnectivityManager
 * exists, the network-state permission is granted and that observer's constructor does not throw.
 * In every other case it uses a BucketRequestFactory, and isOnline is seeded from whichever
 * observer was chosen. Memory callbacks trim the loader's strong and weak caches. The loader is
 * held weakly, so a callback that finds it collected calls shutdown, which unregisters the
 * callbacks and stops the network observer exactly once.
 */
package app.imageloader;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import app.bucket.BucketRequestFactory;
import androidx.core.content.ContextCompat;
import app.imageloading.RealImageLoader;
import app.memorycache.MemoryCacheValue;
import app.network.ConnectivityNetworkObserver;
import app.network.NetworkObserver;
import app.network.NetworkObserverListener;
import app.stdlib.Lazy;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class ConnectivityMemoryObserver implements ComponentCallbacks2, NetworkObserverListener {
    public final Context context;
    public volatile boolean isOnline;
    public final AtomicBoolean isShutdown;
    public final WeakReference<RealImageLoader> imageLoader;
    public final NetworkObserver networkObserver;

    public ConnectivityMemoryObserver(RealImageLoader realImageLoader, Context context, boolean observeNetwork) {
        this.context = context;
        this.imageLoader = new WeakReference<>(realImageLoader);
        NetworkObserver observer;
        if (observeNetwork) {
            // Throws a NullPointerException here when the loader is null, but only on the
            // network-observing path, since the WeakReference above accepts null.
            realImageLoader.getClass();
            ConnectivityManager connectivityManager = (ConnectivityManager) ContextCompat.getSystemService(context, ConnectivityManager.class);
            // Zero is PackageManager.PERMISSION_GRANTED, so any other permission result falls back
            // to the BucketRequestFactory.
            boolean canObserve = connectivityManager != null && (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0);
            if (canObserve) {
                try {
                    observer = new ConnectivityNetworkObserver(connectivityManager, this);
                } catch (Exception unused) {
                    observer = new BucketRequestFactory();
                }
            } else {
                observer = new BucketRequestFactory();
            }
        } else {
            observer = new BucketRequestFactory();
        }
        this.networkObserver = observer;
        this.isOnline = networkObserver.isOnline();
        this.isShutdown = new AtomicBoolean(false);
    }

    public final void shutdown() {
        // getAndSet makes the body run at most once, even when shutdown is reached from several
        // callbacks or threads at the same time.
        if (this.isShutdown.getAndSet(true)) {
            return;
        }
        this.context.unregisterComponentCallbacks(this);
        this.networkObserver.shutdown();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        if (this.imageLoader.get() == null) {
            shutdown();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onLowMemory() {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is handled as the most
        // severe trim level.
        onTrimMemory(80);
    }

    @Override
    public final void onTrimMemory(int level) {
        Unit result;
        RealImageLoader realImageLoader = this.imageLoader.get();
        if (realImageLoader != null) {
            Lazy lazy = realImageLoader.memoryCache;
            if (lazy != null) {
                MemoryCacheValue memoryCacheValue = (MemoryCacheValue) lazy.getValue();
                // The strong cache is trimmed before the weak one. A null Lazy or null value skips
                // trimming but still counts as a live loader, so no shutdown follows.
                if (memoryCacheValue != null) {
                    memoryCacheValue.strongMemory.trimMemory(level);
                    memoryCacheValue.weakMemory.trimMemory(level);
                }
            }
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            shutdown();
        }
    }
}
