/*
 * HTTP helper bound to one base URI and one ApiClient2. buildUrl turns the base URI plus path
 * segments into an HttpUrl. toApiError maps a status code or throwable to the error callers see.
 * sendRequest turns a StateHolder2 into a request; the holder carries the method, URI, header map
 * and an optional string body. It enqueues the request with a 20-second timeout and completes
 * through a ResponseCallback that holds the continuation and this client.
 */
package app.core;

import kotlin.text.Charsets;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class HttpRequestClient {

    public final URI uri;
    public final ApiClient2 client;
    public static final ExecutorService executor;

    static {
        executor = Executors.newCachedThreadPool(new NamedThreadFactory2(2));
    }

    public HttpRequestClient(URI uri, ApiClient2 client) {
        this.uri = uri;
        this.client = client;
    }

    public static Throwable toApiError(Throwable e, Integer statusCode) {
        // A status outside 200 to 299, other than 101, wins over any throwable. For example, 404
        // gives HttpException(404), while 101 or 204 fall through to the throwable checks.
        if (statusCode != null && (statusCode < 200 || statusCode >= 300) && statusCode != 101) {
            int n = statusCode;
            return new HttpException(n);
        }
        // This check comes before the generic branch, so IoFailureException yields LOCAL_ONLY
        // rather than TRANSPORT.
        if (e instanceof IoFailureException) {
            return new ErrorException(ErrorCode.LOCAL_ONLY);
        }
        // Any other throwable becomes TRANSPORT. HttpException, ErrorException and
        // CancellationException are returned unchanged by the next line.
        if (e != null && !(e instanceof HttpException) && !(e instanceof ErrorException) && !(e instanceof CancellationException)) {
            ErrorCode code = ErrorCode.TRANSPORT;
            return new ErrorException(code);
        }
        if (e != null) return e;
        // With no failing status and no throwable the result is still TRANSPORT, so the method
        // never returns null.
        ErrorCode code2 = ErrorCode.TRANSPORT;
        return new ErrorException(code2);
    }

    public final HttpUrl buildUrl(String... segments) {
        // The base URI is parsed again on every call, and a new builder is taken from the result.
        String path = uri.toString();
        path.getClass();
        HttpUrl httpUrl = HttpUrl.get(path);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        String encodedPath = "/";
        int n = segments.length;
        if (StringUtils.startsWith(encodedPath, "/", false)) {
            // The path starts from "/" before the segments are added. Each segment is null-checked
            // and passed whole to addPathSegments, in order.
            builder.encodedPath(encodedPath);
            for (int i = 0; i < n; i++) {
                String seg = segments[i];
                seg.getClass();
                builder.addPathSegments(seg);
            }
            return builder.build();
        } else {
            String msg = "unexpected encodedPath: ".concat(encodedPath);
            Require.fail(msg);
            return null;
        }
    }

    public final Object sendRequest(StateHolder2 request, Continuation continuation) {
        // In the request holder, primary is the method, secondary the URI, tertiary the header map
        // and quaternary the optional body text.
        String str = (String) request.quaternary;
        RequestBody requestBody = null;
        RequestBody byteBody;
        if (str != null) {
            MediaType mediaType = MediaType.get("application/json; charset=utf-8");
            // Look up the charset parameter of the media type.
            String charsetName = mediaType.parameter("charset");
            Charset charset;
            if (charsetName != null) {
                try {
                    charset = Charset.forName(charsetName);
                } catch (IllegalArgumentException e) {
                    charset = null;
                }
            } else {
                charset = null;
            }
            if (charset == null) {
                // Without a usable charset the body is encoded as UTF-8 and the media type is
                // parsed again with a charset parameter. If that parse fails, mediaType stays
                // null.
                charset = Charsets.UTF_8;
                String withCharset = mediaType + "; charset=utf-8";
                mediaType = null;
                try {
                    mediaType = MediaType.get(withCharset);
                } catch (IllegalArgumentException e) {
                }
            }

            byte[] bytes = str.getBytes(charset);
            bytes.getClass();
            int length = bytes.length;
            // The whole array, offset 0 and the full length, is wrapped.
            byteBody = RequestBody.create(bytes, mediaType, 0, length);
        } else {
            byteBody = null;
        }
        Request.Builder builder = new Request.Builder();
        String url = ((URI) request.secondary).toString();
        url.getClass();
        builder.url(url);
        // Headers are added in the header map's iteration order.
        for (Map.Entry entry : ((Map<String, String>) request.tertiary).entrySet()) {
            builder.header((String) entry.getKey(), (String) entry.getValue());
        }
        String method = (String) request.primary;
        // A POST without body text gets an empty body with no media type. Other methods without
        // body text send no body.
        if (byteBody == null) {
            if (Equality.equal(method, "POST")) {
                byte[] empty = new byte[0];
                requestBody = RequestBody.create(empty, (MediaType) null, 0, 0);
            }
        } else {
            requestBody = byteBody;
        }
        builder.method(method, requestBody);
        Request builtRequest = builder.build();
        // The cancellable continuation wraps the intercepted caller continuation, and its
        // cancellation setup is started before any handler is attached.
        CancellableCall cont = new CancellableCall(1, CoroutineUtils.intercepted(continuation));
        cont.initCancellability();
        Call call = this.client.real.newCall(builtRequest);
        // The call as a whole gets a 20-second timeout.
        call.timeout().timeout(20000L, TimeUnit.MILLISECONDS);
        // The cancellation handler is installed before enqueue, so a coroutine cancelled after
        // this point reaches the call through CallCanceller.
        cont.invokeOnCancellation(new CallCanceller(call, 0));
        call.enqueue(new ResponseCallback(cont, this));
        return cont.getResult();
    }
}
