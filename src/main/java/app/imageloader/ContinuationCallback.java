/*
 * Bridges an OkHttp Call's callbacks to a coroutine continuation. A response resumes it with the
 * Response, and an I/O failure resumes it with a failure result. Invoking it as a function cancels
 * the call.
 */
package app.imageloader;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.ResultKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContinuationCallback implements Callback, Function1 {
    public final Call call;

    public final CancellableContinuation continuation;

    public ContinuationCallback(RealCall realCall, CancellableContinuationImpl continuationImpl) {
        this.call = realCall;
        this.continuation = continuationImpl;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.continuation.resumeWith(response);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Failures on a call that is already cancelled are dropped, and the continuation is not
        // resumed for them.
        if (call.isCanceled()) {
            return;
        }
        this.continuation.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * The cause is ignored, and any exception thrown by cancel is swallowed.
     */
    public void invoke(Throwable cause) {
        try {
            ((RealCall) this.call).cancel();
        } catch (Throwable unused) {
        }
    }
}
