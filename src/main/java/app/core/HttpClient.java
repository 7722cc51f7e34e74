/*
 * Sends HTTP requests to one base URI over HttpURLConnection and refuses any request whose origin,
 * method or path is not allowed before a connection is opened. sendAsync checks the request, opens
 * a connection through openConnection, registers a cancellation hook on it and hands the blocking
 * work to the shared worker pool. executeSync does the exchange on an open connection: it
 * connects, writes the body, then either passes a server-sent event stream to a handler or reads a
 * body bounded by size and total time. The shared scheduler runs a TimeoutCanceller that holds the
 * same flag readBody polls. Failures become TransportException kinds, and classifyFailure marks
 * certificate errors as UNTRUSTED.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.sequences.SequencesKt;

import kotlin.sequences.Sequence;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.HttpRetryException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import kotlin.Result.Failure;

public final class HttpClient implements ApiInterceptor {
    /**
     * Static, so every client shares one cached pool; sendAsync runs each blocking exchange here,
     * so the calling thread never waits on socket I/O.
     */
    public static final ExecutorService workerPool = Executors.newCachedThreadPool(new NamedThreadFactory2(3));
    /**
     * Runs the timeout cancellers that executeSync schedules, one at a time on a single thread.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory2(4));

    public final URI uri;
    public final boolean localHost;
    /**
     * Null when the client is built without helpers; openConnection then leaves the platform's
     * default TLS setup on HTTPS connections.
     */
    public final SSLSocketFactory sslSocketFactory;

    public HttpClient(URI uri, TrustManagerSource helpers) {
        try {
            Object obj;
            Objects.requireNonNull(uri);
            this.uri = uri;
            this.localHost = Equality.areEqual(uri.getHost(), "localhost");
            SSLSocketFactory sSLSocketFactory = null;
            if (helpers != null)  {
                X509TrustManager trustManager = helpers.getTrustManager();
                // For a localhost base, the helpers' trust manager is wrapped in a
                // PinnedTrustManager, which also receives this client.
                if (this.localHost)  {
                    obj = new PinnedTrustManager(trustManager, this);
                } else  {
                    obj = trustManager;
                }
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Null key managers and a null SecureRandom leave those parts to the provider
                // defaults; only trust checking is replaced.
                sslContext.init(null, new X509TrustManager[]{(X509TrustManager) obj}, null);
                sSLSocketFactory = sslContext.getSocketFactory();
            }
            this.sslSocketFactory = sSLSocketFactory;
        } catch (Throwable thrown) {
            // Checked exceptions such as NoSuchAlgorithmException are rethrown unchanged even
            // though the constructor does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * No helpers are passed, so sslSocketFactory stays null and HTTPS uses the platform defaults.
     */
    public HttpClient(ServerSettings settings) {
        this(settings.server.baseUri, null);
    }

    /**
     * Walks the chain starting with e itself. An SSL exception caused by a CertificateException
     * gives UNTRUSTED, while a plain ConnectException gives the fallback kind.
     */
    public static TransportException classifyFailure(Exception e, FailureKind fallback) {
        // Certificate problems anywhere in the cause chain mark the failure as untrusted
        Sequence causes = SequencesKt.generateSequence(e, new CauseGetter(29));
        Iterator iterator = SequencesKt.asIterable(causes).iterator();
        boolean untrusted = false;
        while (iterator.hasNext()) {
            Throwable cause = (Throwable) iterator.next();
            if (cause instanceof CertificateException || cause instanceof SSLPeerUnverifiedException) {
                untrusted = true;
                break;
            }
        }
        return new TransportException(untrusted ? FailureKind.UNTRUSTED : fallback);
    }

    /**
     * A certificate with no subject alternative names yields false, because null becomes an empty
     * list. Entries whose value is not a String never match.
     */
    public static boolean isLocalhostCertificate(X509Certificate cert) throws CertificateParsingException {
        Collection<List<?>> collectionSubjectAlternativeNames = cert.getSubjectAlternativeNames();
        Iterable collection = collectionSubjectAlternativeNames == null ? (Iterable) EmptyLists.INSTANCE : collectionSubjectAlternativeNames;
        boolean found = false;
        if (!(collection instanceof Collection) || !((Collection) collection).isEmpty()) {
            for (List<?> other : (Iterable<List<?>>) collection) {
                other.getClass();
                // Entry type 2 is a DNS name
                if (Equality.areEqual(CollectionUtils.getOrNull(0, other), 2)) {
                    Object cn = CollectionUtils.getOrNull(1, other);
                    String str = null;
                    if (cn instanceof String)  {
                        str = (String) cn;
                    }
                    if (StringUtils.equalsIgnoreCase(str, "localhost")) {
                        found = true;
                        break;
                    }
                }
            }
        }
        return found;
    }

    /**
     * Reads in 8 KiB chunks. The flag and the deadline are checked again after each read because a
     * read can block past the deadline, so a late finish is reported as SocketTimeoutException
     * instead of returning partial data.
     */
    public static byte[] readBody(InputStream stream, int maxBytes, long deadlineNanos, AtomicBoolean timedOut, long timeoutMillis) throws IOException, TransportException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!timedOut.get() && System.nanoTime() < deadlineNanos) {
            int read = stream.read(buffer);
            if (timedOut.get() || System.nanoTime() >= deadlineNanos) {
                throw new SocketTimeoutException("Response exceeded total timeout (" + timeoutMillis + "ms)");
            }
            if (read < 0) {
                return out.toByteArray();
            }
            // The cap is checked before writing. With maxBytes 10000, a first read of 8192 is kept
            // and a second read of 8192 gives 16384, which throws OVERSIZED. A body of exactly
            // maxBytes is accepted.
            if (out.size() + read > maxBytes) {
                throw new TransportException(FailureKind.OVERSIZED);
            }
            out.write(buffer, 0, read);
        }
        throw new SocketTimeoutException("Response exceeded total timeout (" + timeoutMillis + "ms)");
    }

    @Override
    public final Object send(HttpRequest httpRequest, Continuation<? super HttpResponse> continuation) {
        // Uses no stream handler, no early-return status codes and no PUT allowance, so only GET,
        // POST and the path-specific writes pass sendAsync's gate.
        return sendAsync(httpRequest, null, EmptyLists.INSTANCE, false, continuation);
    }

    public final Object send(HttpRequest request, Transform onStream, Collection<Integer> acceptCodes, boolean canRetryOnIdempotentNotSent, Continuation<? super HttpResponse> continuation) {
        return sendAsync(request, onStream, CollectionsKt.toSet(acceptCodes), canRetryOnIdempotentNotSent, continuation);
    }

    public final Object sendAsync(HttpRequest request, Transform onStream, Set acceptCodes, boolean canRetryOnIdempotentNotSent, Continuation<? super HttpResponse> continuation) {
        try {
            HttpURLConnection httpURLConnectionOpenConnection;
            URI uri = request.uri;
            String str2 = request.method;
            String rawPath = uri.getRawPath();
            rawPath.getClass();
            boolean z = true;
            // Allows PUT or DELETE under the /api/social/ prefix.
            boolean z2 = StringUtils.startsWith(rawPath, "/api/social/", false) && ArrayUtil.setOf(new String[]{"PUT", "DELETE"}).contains(str2);
            String rawPath2 = uri.getRawPath();
            rawPath2.getClass();
            // Allows PUT under /api/client/compute/.
            boolean z3 = StringUtils.startsWith(rawPath2, "/api/client/compute/", false) && Equality.areEqual(str2, "PUT");
            // z stays true only for PUT or DELETE on the exact avatar path.
            if (!Equality.areEqual(uri.getRawPath(), "/api/client/avatar") || !ArrayUtil.setOf(new String[]{"PUT", "DELETE"}).contains(str2)) {
                z = false;
            }
            // A request must share the base URI's origin and be GET, POST, one of the allowed
            // writes above, or a PUT when the caller allows PUT. For example, DELETE /api/im/x is
            // refused with NOT_SENT and no connection is opened.
            if (!CollabUtilsKt.isSameOrigin(this.uri, uri) || (!ArrayUtil.setOf(new String[]{"GET", "POST"}).contains(str2) && !z2 && !z3 && !z && (!canRetryOnIdempotentNotSent || !Equality.areEqual(str2, "PUT")))) {
                throw new TransportException(FailureKind.NOT_SENT);
            }
            CancellableCall cancellableContinuation = new CancellableCall(1, CoroutineUtils.intercepted(continuation));
            cancellableContinuation.initCancellability();
            try {
                httpURLConnectionOpenConnection = openConnection(request);
            } catch (Exception e) {
                // A failure to open is delivered through the continuation as NOT_SENT, not thrown,
                // so callers see it on the same path as other results.
                cancellableContinuation.resumeWith(new Failure(new TransportException(FailureKind.NOT_SENT)));
                return cancellableContinuation.getResult();
            }
            // The hook is registered before the task is queued, so cancelling at any later point
            // reaches this connection.
            cancellableContinuation.invokeOnCancellation(new ConnectionCloser(this, httpURLConnectionOpenConnection));
            workerPool.execute(new ConnectionTask2(this, cancellableContinuation, httpURLConnectionOpenConnection, request, onStream, acceptCodes));
            return cancellableContinuation.getResult();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * clickAction is checked before connecting and again before the body is written; false at
     * either point gives NOT_SENT. The total timeout is clamped to at least 1 ms and becomes the
     * nanosecond deadline jNanos.
     */
    public final HttpResponse executeSync(HttpURLConnection conn, HttpRequest req, Transform onStream, Set set, Function0 clickAction) throws ClientException, TransportException {
        EmptyMap obj = EmptyMap.INSTANCE;
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        long j = req.timeoutMillis;
        if (j < 1) {
            j = 1;
        }
        long jNanoTime = System.nanoTime();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long jNanos = timeUnit.toNanos(j) + jNanoTime;
        Future scheduledFuture = null;
        // The canceller is scheduled only when there is no stream handler, so an event stream may
        // stay open past the total timeout.
        if (onStream == null)  {
            scheduledFuture = scheduler.schedule(new TimeoutCanceller(atomicBoolean, this, conn), j, timeUnit);
        }
        try {
            if (!((Boolean) clickAction.invoke())) {
                throw new TransportException(FailureKind.NOT_SENT);
            }
            try {
                conn.connect();
            } catch (Exception e) {
                // Connect errors default to NOT_SENT because no request bytes have gone out yet,
                // unless the cause is a certificate problem.
                throw classifyFailure(e, FailureKind.NOT_SENT);
            }
            if (!((Boolean) clickAction.invoke())) {
                throw new TransportException(FailureKind.NOT_SENT);
            }
            byte[] bArr = req.body;
            if (bArr != null) {
                OutputStream outputStream = conn.getOutputStream();
                try {
                    outputStream.write(bArr);
                } catch (Throwable th) {
                    // closeFinally closes the stream, keeping the write error as the primary one,
                    // and then the original error is rethrown.
                    JsonFieldReader.closeFinally(outputStream, th);
                    throw th;
                }
                outputStream.close();
            }
            int responseCode;
            try {
                responseCode = conn.getResponseCode();
            } catch (HttpRetryException e) {
                // Only the status code is available here, so the response has empty headers and an
                // empty body.
                return new HttpResponse(e.responseCode(), obj, new byte[0]);
            }
            // Codes in set return at once with no headers and no body read.
            if (set.contains(Integer.valueOf(responseCode))) {
                return new HttpResponse(responseCode, obj, new byte[0]);
            }
            if (responseCode == 200 && onStream != null) {
                String contentType = conn.getContentType();
                // The media type is compared without its parameters and ignoring case. Any other
                // type throws IllegalArgumentException, which the outer catch turns into AMBIGUOUS
                // or UNTRUSTED.
                if (!StringUtils.equalsIgnoreCase(contentType != null ? StringEncoding.trim(StringEncoding.substringBefore(contentType, ';')).toString() : null, "text/event-stream")) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                EventStream eventStream = new EventStream(Objects.requireNonNull(conn.getInputStream()), req.streamConfig, new ConnectionCloser(this, conn));
                try {
                    onStream.invoke(eventStream);
                } catch (Throwable th) {
                    JsonFieldReader.closeFinally(eventStream, th);
                    throw th;
                }
                // The stream is closed on success as well as on failure, and the response carries
                // no body because the handler consumed it.
                JsonFieldReader.closeFinally(eventStream, null);
                return new HttpResponse(responseCode, obj, new byte[0]);
            }
            // Checked before reading headers so an exchange that is already late never starts
            // reading the body.
            if (atomicBoolean.get() || System.nanoTime() >= jNanos) {
                throw new SocketTimeoutException("Response exceeded total timeout (" + j + "ms)");
            }
            // A missing or unparsable Content-Length counts as 0, so only a declared oversize is
            // rejected here; readBody enforces the cap on the bytes actually received.
            String headerField = conn.getHeaderField("Content-Length");
            long length = 0;
            if (headerField != null) {
                Long parsedLength = StringUtils.toLongOrNull(headerField);
                if (parsedLength != null) {
                    length = parsedLength;
                }
            }
            if (length > req.maxResponseBytes) {
                throw new TransportException(FailureKind.OVERSIZED);
            }
            // Status codes of 400 and above use the error stream, so error bodies are returned
            // rather than raised as IOException; a null stream gives an empty body.
            InputStream inputStream = responseCode < 400 ? conn.getInputStream() : conn.getErrorStream();
            byte[] bodyBytes;
            if (inputStream != null) {
                try {
                    bodyBytes = readBody(inputStream, req.maxResponseBytes, jNanos, atomicBoolean, j);
                } catch (Throwable th) {
                    JsonFieldReader.closeFinally(inputStream, th);
                    throw th;
                }
                JsonFieldReader.closeFinally(inputStream, null);
            } else {
                bodyBytes = new byte[0];
            }
            // HttpURLConnection reports the status line under a null key, and the filter drops it
            // along with headers that have no values.
            Iterable<Map.Entry<String, List<String>>> iterableEntrySet = conn.getHeaderFields().entrySet();
            ArrayList arrayList = new ArrayList();
            for (Map.Entry<String, List<String>> entry : iterableEntrySet) {
                if (entry.getKey() != null && !((Collection) entry.getValue()).isEmpty())  {
                    arrayList.add(entry);
                }
            }
            int iS = JsonObjectsKt.mapCapacity(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
            if (iS < 16)  {
                // The map capacity never drops below 16.
                iS = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(iS);
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry2 = (Map.Entry) iterator.next();
                String str = (String) entry2.getKey();
                List<String> list2 = (List<String>) entry2.getValue();
                Pair pairV0;
                // For example, "a=1; Path=/", "b=2; HttpOnly" and "flag" become "a=1; b=2":
                // attributes are cut off and entries without '=' are dropped.
                if (StringUtils.equalsIgnoreCase(str, "Set-Cookie")) {
                    // Keep only the name=value part of each cookie
                    ArrayList<String> cookies = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list2, 10));
                    for (String cookie : list2) {
                        cookies.add(StringEncoding.trim(StringEncoding.substringBefore(cookie, ';')).toString());
                    }
                    ArrayList<String> namedCookies = new ArrayList<>();
                    for (String cookie : cookies) {
                        if (StringEncoding.containsChar(cookie, '=')) {
                            namedCookies.add(cookie);
                        }
                    }
                    pairV0 = new Pair(str, CollectionUtils.joinToString(namedCookies, "; ", null, null, null, 62));
                } else {
                    // Other headers keep only their last value. Names keep the server's casing, so
                    // names that differ only in case stay as separate keys.
                    pairV0 = new Pair(str, CollectionUtils.last(list2));
                }
                linkedHashMap.put(pairV0.getFirst(), pairV0.getSecond());
            }
            return new HttpResponse(responseCode, linkedHashMap, bodyBytes);
        } catch (TransportException e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof ClientException) {
                throw (ClientException) e;
            }
            throw classifyFailure(e, FailureKind.AMBIGUOUS);
        } finally {
            // Runs on every exit: the pending canceller is dropped, the connection is closed, and
            // a failure from disconnect is wrapped and discarded so it cannot replace the real
            // outcome.
            if (scheduledFuture != null) {
                scheduledFuture.cancel(false);
            }
            try {
                conn.disconnect();
            } catch (Throwable th5) {
                ResultFailures.createFailure(th5);
            }
        }
    }

    public final HttpURLConnection openConnection(HttpRequest request) throws IOException, TransportException {
        URL url;
        if (this.localHost && Equality.areEqual(request.uri.getScheme(), "https")) {
            URI uri = request.uri;
            url = new URL("https", "127.0.0.1", uri.getPort(), uri.toURL().getFile());
        } else  {
            url = request.uri.toURL();
        }
        // Paths in this set are compared after decoding; every other check uses the raw path.
        Set setP0 = ArrayUtil.setOf(new String[]{"/api/client/login", "/api/auth/login", "/api/oauth/device/approve", "/api/auth/logout", "/api/client/models", "/v1/models", "/v1/chat/completions", "/v1/responses"});
        URI uri2 = request.uri;
        // These endpoints are refused while a process-wide cookie handler is installed
        boolean cookieSensitive = true;
        if (!setP0.contains(uri2.getPath()) && !Equality.areEqual(uri2.getRawPath(), "/api/client/usage")) {
            String rawPath = uri2.getRawPath();
            rawPath.getClass();
            if (!StringUtils.startsWith(rawPath, "/api/social/", false)) {
                String rawPath2 = uri2.getRawPath();
                rawPath2.getClass();
                if (!StringUtils.startsWith(rawPath2, "/api/im/", false) && !ArrayUtil.setOf(new String[]{"/api/client/avatar", "/api/client/avatar/quote", "/api/client/avatar/generate"}).contains(uri2.getRawPath())) {
                    String rawPath3 = uri2.getRawPath();
                    rawPath3.getClass();
                    if (!StringUtils.startsWith(rawPath3, "/api/client/compute/", false)) {
                        cookieSensitive = false;
                    }
                }
            }
        }
        // If a process-wide CookieHandler is installed, any of these endpoints is refused with
        // NOT_SENT before connecting.
        if (cookieSensitive && CookieHandler.getDefault() != null) {
            throw new TransportException(FailureKind.NOT_SENT);
        }
        String host = uri2.getHost();
        host.getClass();
        // Square brackets are stripped from IPv6 literals, and the result is lowercased with the
        // ROOT locale so the comparisons do not depend on the default locale.
        String strY0 = StringEncoding.removeSuffix(StringEncoding.removePrefix("[", host), "]");
        Locale locale = Locale.ROOT;
        String strL = ComposerUtil.lowercase(locale, strY0, locale);
        // Loopback, private and link-local hosts are reached without a proxy
        boolean direct = false;
        if (!strL.equals("localhost")) {
            loopback:
            {
                // A host containing a colon is treated as IPv6; any character other than a hex
                // digit or a colon means the host is not direct.
                if (StringEncoding.containsText(strL, ":", false)) {
                    for (int i = 0; i < strL.length(); i++) {
                        char cCharAt = strL.charAt(i);
                        if (('0' > cCharAt || cCharAt >= ':') && ('a' > cCharAt || cCharAt >= 'g') && cCharAt != ':') {
                            break loopback;
                        }
                    }
                    if (strL.equals("::1")) {
                        direct = true;
                        break loopback;
                    }
                    // The first group is parsed as hex. For example, "fe80" is 65152, and 65152 &
                    // 65472 is 65152, so the host is direct; "fd12" is 64786, and 64786 & 65024 is
                    // 64512, so it is direct too.
                    int iO0 = StringEncoding.indexOf(strL, ":", 0, false, 6);
                    String strSubstring = iO0 != -1 ? strL.substring(0, iO0) : strL;
                    // An empty first group, as in "::", or one longer than four digits leaves the
                    // host proxied.
                    if (strSubstring.length() != 0 && strSubstring.length() <= 4) {
                        RadixChecks.check(16);
                        int i2 = Integer.parseInt(strSubstring, 16);
                        if ((i2 & 65024) == 64512 || (i2 & 65472) == 65152) {
                            direct = true;
                        }
                    }
                } else {
                    // A dotted host is direct only with exactly four parts, each of one to three
                    // digits, with no leading zero and no value above 255; any other name uses the
                    // default proxy selection.
                    List<String> listC1 = StringEncoding.split(strL, new String[]{"."});
                    if (listC1.size() == 4) {
                        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(listC1, 10));
                        for (String str : listC1) {
                            if (str.length() == 0 || str.length() > 3) {
                                break loopback;
                            }
                            for (int i3 = 0; i3 < str.length(); i3++) {
                                char cCharAt2 = str.charAt(i3);
                                if ('0' > cCharAt2 || cCharAt2 >= ':') {
                                    break loopback;
                                }
                            }
                            if (str.length() > 1 && str.charAt(0) == '0') {
                                break loopback;
                            }
                            int i4 = Integer.parseInt(str);
                            if (i4 > 255) {
                                break loopback;
                            }
                            arrayList.add(Integer.valueOf(i4));
                        }
                        int iIntValue = ((Number) arrayList.get(0)).intValue();
                        int iIntValue2 = ((Number) arrayList.get(1)).intValue();
                        if (iIntValue == 127 || iIntValue == 10
                                || iIntValue == 172 && 16 <= iIntValue2 && iIntValue2 < 32
                                || iIntValue == 192 && iIntValue2 == 168 || iIntValue == 169 && iIntValue2 == 254) {
                            direct = true;
                        }
                    }
                }
            }
        } else  {
            direct = true;
        }
        URLConnection connection = direct ? url.openConnection(Proxy.NO_PROXY) : url.openConnection();
        HttpURLConnection httpURLConnectionOpenConnection = (HttpURLConnection) connection;
        httpURLConnectionOpenConnection.setRequestMethod(request.method);
        // Redirects are not followed, so 3xx responses reach the caller and cannot lead to another
        // origin; caching is off.
        httpURLConnectionOpenConnection.setInstanceFollowRedirects(false);
        httpURLConnectionOpenConnection.setUseCaches(false);
        httpURLConnectionOpenConnection.setConnectTimeout(request.connectTimeoutMillis);
        // The read timeout applies to each read, while executeSync enforces the total.
        httpURLConnectionOpenConnection.setReadTimeout(request.timeoutMillis);
        for (Map.Entry entry : request.headers.entrySet()) {
            String key = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            httpURLConnectionOpenConnection.setRequestProperty(key, str2);
        }
        // This is set after the caller's headers, so it overrides any Connection header the
        // request carries.
        httpURLConnectionOpenConnection.setRequestProperty("Connection", "close");
        if (httpURLConnectionOpenConnection instanceof HttpsURLConnection) {
            SSLSocketFactory sSLSocketFactory = this.sslSocketFactory;
            if (sSLSocketFactory != null) {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnectionOpenConnection;
                httpsURLConnection.setSSLSocketFactory(sSLSocketFactory);
                if (this.localHost) {
                    httpsURLConnection.setHostnameVerifier(new LocalhostHostnameVerifier());
                }
            }
        }
        byte[] bArr = request.body;
        if (bArr != null) {
            httpURLConnectionOpenConnection.setDoOutput(true);
            // Fixed-length mode sends the body size up front instead of buffering the whole body
            // to compute it.
            httpURLConnectionOpenConnection.setFixedLengthStreamingMode(bArr.length);
        }
        return httpURLConnectionOpenConnection;
    }

    /**
     * The cast is erased at runtime, so any Throwable is rethrown as is without being declared.
     * The return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
