/*
 * Wraps another response body so that length, type and closing go straight to the delegate, while
 * reads go through a buffered source built once around the delegate's own source. thrownException
 * is a public field that this class leaves null.
 */
package app.http.retrofit;

import app.util2.ApiClientFactory;

import java.io.IOException;

/**
 * Response body that is read through a source wrapping its delegate's source.
 */
public final class ExceptionCatchingResponseBody extends okhttp3.ResponseBody {
    public final okhttp3.ResponseBody delegate;

    public final okio.BufferedSource delegateSource;

    public IOException thrownException;

    public ExceptionCatchingResponseBody(okhttp3.ResponseBody delegate) {
        this.delegate = delegate;
        // The wrapper is given this body and the delegate's source. Because it is built here and
        // stored, every source() call returns the same buffered stream, so a later read continues
        // where an earlier one stopped.
        this.delegateSource = okio.Okio.buffer(new i6.b_2(this, delegate.source()));
    }

    // Content length.
    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    // Content type.
    @Override public final okhttp3.MediaType contentType() {
        return delegate.contentType();
    }

    // Body source.
    @Override public final okio.BufferedSource source() {
        return delegateSource;
    }

    @Override public final void close() {
        delegate.close();
    }
}
