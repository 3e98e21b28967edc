package app.http.retrofit;

import app.util2.ApiClientFactory;

import java.io.IOException;

/**
 * Response body that is read through a source wrapping its delegate's source.
 */
public final class ExceptionCatchingResponseBody extends fo.k0_2 {
    public final fo.k0_2 delegate;

    public final so.y_2 delegateSource;

    /**
     * Never set in this class. The i6.b_2 source is built with this instance and can reach it.
     */
    public IOException thrownException;

    public ExceptionCatchingResponseBody(fo.k0_2 delegate) {
        this.delegate = delegate;
        // Reads go through the wrapping source. Length, type and close go straight to the
        // delegate.
        this.delegateSource = ApiClientFactory.wrapAsFlowWriter(new i6.b_2(this, delegate.c()));
    }

    // Content length.
    @Override
    public final long a() {
        return delegate.a();
    }

    // Content type.
    @Override public final fo.x_2 b() {
        return delegate.b();
    }

    // Body source.
    @Override public final so.h_2 c() {
        return delegateSource;
    }

    @Override public final void close() {
        delegate.close();
    }
}
