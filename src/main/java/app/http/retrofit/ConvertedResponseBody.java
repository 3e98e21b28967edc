package app.http.retrofit;

// Stand-in body that only reports type and length; its content cannot be read.
public final class ConvertedResponseBody extends okhttp3.ResponseBody {
    public final okhttp3.MediaType contentType;
    public final long contentLength;

    public ConvertedResponseBody(okhttp3.MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    // Content length.
    @Override
    public final long contentLength() {
        return contentLength;
    }

    // Content type.
    @Override public final okhttp3.MediaType contentType() {
        return contentType;
    }

    // Body source.
    @Override public final okio.BufferedSource source() {
        // Reading always fails with IllegalStateException. Only contentLength() and contentType() can be used.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
