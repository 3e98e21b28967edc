package app.http.retrofit;

// Stand-in body that only reports type and length; its content cannot be read.
public final class ConvertedResponseBody extends fo.k0_2 {
    public final fo.x_2 contentType;
    public final long contentLength;

    public ConvertedResponseBody(fo.x_2 contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    // Content length.
    @Override
    public final long a() {
        return contentLength;
    }

    // Content type.
    @Override public final fo.x_2 b() {
        return contentType;
    }

    // Body source.
    @Override public final so.h_2 c() {
        // Reading always fails with IllegalStateException. Only a() and b() can be used.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
