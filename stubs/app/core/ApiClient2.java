/*
 * Stands in for OkHttp's OkHttpClient as the app names it: built from an HttpClientBuilder's
 * settings, it hands every call to a real OkHttpClient (real).
 */
package app.core;

import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiClient2 {
    public final OkHttpClient real;

    public ApiClient2(HttpClientBuilder settings) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(settings.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(settings.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(settings.writeTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(settings.enableRetries);
        for (Object interceptor : settings.interceptors) {
            builder.addInterceptor((Interceptor) interceptor);
        }
        this.real = builder.build();
    }
}
