package app.http.retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Retrofit's call over OkHttp, as far as {@link CallbackHandler} uses it: turns the raw HTTP
 * response into a {@link Response}, the body read by {@link #responseConverter}.
 */
public final class OrderConverter {
    public final Converter<ResponseBody, ?> responseConverter;

    public OrderConverter(Converter<ResponseBody, ?> responseConverter) {
        this.responseConverter = responseConverter;
    }

    public Response parseResponse(okhttp3.Response rawResponse) throws IOException {
        ResponseBody rawBody = rawResponse.body();
        // The response handed on keeps the body's type and length only; its content is read here.
        rawResponse = rawResponse.newBuilder()
                .body(new ConvertedResponseBody(rawBody.contentType(), rawBody.contentLength()))
                .build();
        int code = rawResponse.code();
        if (code < 200 || code >= 300) {
            try {
                // The error body is read in full so that it outlives the connection.
                ResponseBody errorBody = ResponseBody.create(rawBody.bytes(), rawBody.contentType());
                return new Response(rawResponse, null, errorBody);
            } finally {
                rawBody.close();
            }
        }
        if (code == 204 || code == 205) {
            rawBody.close();
            return Response.success(null, rawResponse);
        }
        try {
            return Response.success(responseConverter.convert(rawBody), rawResponse);
        } finally {
            rawBody.close();
        }
    }
}
