/*
 * Holds one HTTP outcome: the raw response, a converted body and an error body. success accepts
 * only raw responses whose isSuccessful() is true, and it leaves errorBody null. error builds a
 * success response itself and then passes it through success.
 */
package app.http.retrofit;

public final class Response<T> {
    public final okhttp3.Response rawResponse;
    public final Object body;
    public final okhttp3.ResponseBody errorBody;

    // Wraps the value in a synthetic 200 OK response for http://localhost/.
    public static Response error(kotlin.Unit result) {
        okhttp3.Response.Builder builder = new okhttp3.Response.Builder();
        // Code 200 lies in the 2xx range that isSuccessful() accepts, so the success call below
        // cannot throw for this response.
        builder.code(200);
        builder.message("OK");
        builder.protocol(okhttp3.Protocol.HTTP_1_1);
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url("http://localhost/");
        builder.request(requestBuilder.build());
        return success(result, builder.build());
    }

    public static Response success(Object body, okhttp3.Response rawResponse) {
        // Throws IllegalArgumentException for any raw response that is not successful.
        if (!rawResponse.isSuccessful()) {
            throw new IllegalArgumentException("rawResponse must be successful response");
        }
        return new Response(rawResponse, body, null);
    }

    @Override
    public final String toString() {
        return rawResponse.toString();
    }
    /**
     * Unlike success, this constructor checks nothing, so any mix of raw response, body and error
     * body can be built directly.
     */
    public Response(okhttp3.Response rawResponse, Object body, okhttp3.ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }
}
