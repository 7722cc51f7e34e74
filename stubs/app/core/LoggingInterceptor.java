/*
 * Stands in for an OkHttp logging interceptor: logs each request's method and URL and the
 * response's status code at debug level, and passes the call on unchanged.
 */
package app.core;

import android.util.Log;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    public final int level;

    public LoggingInterceptor(int level) {
        this.level = level;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Log.d("OkHttp", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
