// The app's copy of Retrofit's OkHttpCall.ExceptionCatchingResponseBody source (an anonymous okio
// ForwardingSource there; R8 short name i6.b_2): reads pass through, and an IOException from the
// delegate is kept on the body before it is rethrown.
package i6;

import app.http.retrofit.ExceptionCatchingResponseBody;
import java.io.IOException;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class b_2 extends ForwardingSource {
    private final ExceptionCatchingResponseBody body;

    public b_2(ExceptionCatchingResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            body.thrownException = e;
            throw e;
        }
    }
}
