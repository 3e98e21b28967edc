package app.http.retrofit;

public final class Response<T> {
    public final fo.j0_2 rawResponse;
    public final Object body;
    public final fo.k0_2 errorBody;

    // Wraps the value in a synthetic 200 OK response for http://localhost/.
    public static Response error(um.m_2 result) {
        fo.i0_2 builder = new fo.i0_2();
        builder.c(200);
        builder.e("OK");
        builder.f(fo.d0_2.HTTP_1_1);
        fo.e0_2 requestBuilder = new fo.e0_2();
        requestBuilder.g("http://localhost/");
        builder.g(new fo.f0_2(requestBuilder));
        return success(result, builder.b());
    }

    public static Response success(Object body, fo.j0_2 rawResponse) {
        // Throws IllegalArgumentException for any raw response whose q flag is false.
        if (!rawResponse.q) {
            throw new IllegalArgumentException("rawResponse must be successful response");
        }
        // A response built here never carries an error body.
        return new Response(rawResponse, body, null);
    }

    @Override
    public final String toString() {
        return rawResponse.toString();
    }
    public Response(fo.j0_2 rawResponse, Object body, go.e_2 errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }
}
