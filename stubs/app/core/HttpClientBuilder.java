/*
 * Stands in for OkHttp's OkHttpClient.Builder as the app fills it: timeouts in milliseconds, the
 * retry, cache and logging switches, one more setting (featureFlag) and the interceptors.
 * ApiClient2 builds the real client from these.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class HttpClientBuilder {
    public long connectTimeout = 10000L;
    public long readTimeout = 10000L;
    public long writeTimeout = 10000L;
    public boolean enableRetries = true;
    public boolean enableCache;
    public boolean enableLogging;
    public Object featureFlag;
    public final List interceptors = new ArrayList();
}
