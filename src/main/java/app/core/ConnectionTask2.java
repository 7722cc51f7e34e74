/*
 * Background task that completes a CancellableContinuation with an HTTP result in one of two ways.
 * In mode 0 it connects a given Socket to the loopback address at the URI's port, layers TLS
 * checked against the URI's host, writes a hand-built PATCH request and parses the reply. In mode
 * 1 it hands an HttpURLConnection to HttpClient.executeSync. In both modes every failure becomes a
 * Failure result, and the continuation is resumed only while it is still active. Mode 0 also sorts
 * failures by whether any request bytes may have been sent.
 */
package app.core;

import kotlin.text.Charsets;
import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import kotlinx.coroutines.NotCompleted;
import kotlin.Result.Failure;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectionTask2 implements Runnable {
  /**
   * 0 selects the raw-socket path and 1 selects the HttpClient path. Each constructor fixes it,
   * and the untyped fields are cast in run to match.
   */
  public final int mode;

  public final Object socketOrExecutor;

  public final CancellableCall client;

  public final Object connection;

  public final HttpRequest options;

  public final Object extra;

  public final Object extraSet;

  public ConnectionTask2(CoroutineScope viewModelOwner, CancellableCall continuation, Socket socket, URI uri, HttpRequest httpRequest, SocialApiInterceptor socialApiInterceptor, AtomicBoolean sentFlag) {
    super();
    this.mode = 0;
    this.client = continuation;
    this.socketOrExecutor = socket;
    this.connection = uri;
    this.options = httpRequest;
    this.extra = socialApiInterceptor;
    // This flag is shared with the creator and is set just before request bytes are written. The
    // creator can read it after completion.
    this.extraSet = sentFlag;
  }

  public ConnectionTask2(HttpClient httpClient, CancellableCall continuation, HttpURLConnection urlConnection, HttpRequest httpRequest, Transform transform, Set set) {
    super();
    this.mode = 1;
    this.socketOrExecutor = httpClient;
    this.client = continuation;
    this.connection = urlConnection;
    this.options = httpRequest;
    this.extra = transform;
    this.extraSet = set;
  }

  @Override
  public final void run() {
    int currentMode = this.mode;
    CancellableCall continuation = this.client;
    Object extraSetValue = this.extraSet;
    Object extraValue = this.extra;
    Object connectionValue = this.connection;
    Object target = this.socketOrExecutor;
    switch(currentMode) {
      case 0: {
        Object result;
        SocialApiInterceptor socialApiInterceptor = (SocialApiInterceptor)extraValue;
        HttpRequest httpRequest = this.options;
        Socket socket = (Socket)target;
        FailureKind notSent = FailureKind.NOT_SENT;
        AtomicBoolean sentFlag = (AtomicBoolean)extraSetValue;
        URI uri = (URI)connectionValue;
        try {
          try {
            String host = uri.getHost();
            host.getClass();
            // Drops the brackets around an IPv6 literal, so "[::1]" becomes "::1". This form is
            // used for TLS host checking and chooses the loopback family.
            String bareHost = EncodingUtil.removeSuffix(EncodingUtil.removePrefix("[", host), "]");
            // Loopback address of the host's family: ::1 for IPv6 literals, 127.0.0.1 otherwise.
            byte[] address = EncodingUtil.containsChar(bareHost, ':') ? new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1} : new byte[]{0x7F, 0, 0, 1};
            int port = CollabUtilsKt.getPortOrDefault(uri);
            InetAddress inetAddress = InetAddress.getByAddress(address);
            InetSocketAddress socketAddress = new InetSocketAddress(inetAddress, port);
            int timeout = httpRequest.timeout;
            byte[] body = httpRequest.body;
            // The same timeout bounds the connect and then, through setSoTimeout, every later
            // read.
            socket.connect(socketAddress, timeout);
            socket.setSoTimeout(httpRequest.timeout);
            // TLS is layered on the already connected socket with autoClose true, so closing
            // sslSocket also closes the underlying socket.
            Socket layeredSocket = ((SSLSocketFactory)socialApiInterceptor.getClient().getValue()).createSocket(socket, bareHost, port, true);
            layeredSocket.getClass();
            SSLSocket sslSocket = (SSLSocket)layeredSocket;
            try {
              SSLParameters sslParameters = sslSocket.getSSLParameters();
              // The HTTPS endpoint identification makes the handshake check the peer certificate
              // against bareHost, not against the loopback address that was dialled.
              sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
              sslSocket.setSSLParameters(sslParameters);
              sslSocket.startHandshake();
              // The request is sent only if the continuation is still active and canSend returns
              // true. Otherwise NOT_SENT is thrown, which passes through both close handlers and
              // is reported as is.
              if(continuation.getState() instanceof NotCompleted && ((Boolean)httpRequest.canSend.call()).booleanValue()) {
                StringBuilder builder = new StringBuilder();
                builder.append("PATCH /api/social/me/privacy HTTP/1.1\r\nHost: ");
                builder.append(uri.getRawAuthority());
                builder.append("\r\nConnection: close\r\nContent-Type: application/json\r\n");
                for(Object entry: httpRequest.headers.entrySet()) {
                  String key = (String)((Map.Entry)entry).getKey();
                  String value = (String)((Map.Entry)entry).getValue();
                  // Content-Type is always written as application/json, so caller headers with
                  // that name, in any case, are skipped to avoid a duplicate.
                  if(!StringUtils.equalsIgnoreCase(key, "content-type")) {
                    builder.append(key);
                    builder.append(": ");
                    builder.append(value);
                    builder.append("\r\n");
                  }
                }
                builder.append("Content-Length: ");
                builder.append(body.length);
                builder.append("\r\n\r\n");
                String head = builder.toString();
                // The flag is raised before any byte is written, so any failure from here on, such
                // as a read timeout, is reported as AMBIGUOUS rather than NOT_SENT.
                sentFlag.set(true);
                OutputStream outputStream = sslSocket.getOutputStream();
                byte[] headBytes = head.getBytes(Charsets.UTF_8);
                headBytes.getClass();
                outputStream.write(headBytes);
                outputStream.write(body);
                outputStream.flush();
                InputStream inputStream = sslSocket.getInputStream();
                inputStream.getClass();
                if(!(inputStream instanceof BufferedInputStream)) {
                  // Wraps the stream with an 8192-byte buffer if it is not already buffered,
                  // because readResponse takes a BufferedInputStream.
                  inputStream = new BufferedInputStream(inputStream, 8192);
                }
                result = PeopleButtons.readResponse(((BufferedInputStream)inputStream), httpRequest.responseConfig);
              }
              else {
                FailureKind failureKind = notSent;
                throw new TransportException(failureKind);
              }
            }
            catch(Throwable sslError) {
              try {
                throw sslError;
              }
              catch(Throwable rethrownSslError) {
                // Closes the TLS socket, letting closeFinally attach any close error to the
                // original error, then rethrows the original error. Success instead closes through
                // the explicit close below.
                JsonFieldReader.closeFinally(sslSocket, sslError);
                throw rethrownSslError;
              }
            }
            sslSocket.close();
          }
          catch(Throwable socketError) {
            try {
              throw socketError;
            }
            catch(Throwable rethrownSocketError) {
              JsonFieldReader.closeFinally(socket, socketError);
              throw rethrownSocketError;
            }
          }
          socket.close();
        }
        catch(Throwable failure) {
          // Any error at any stage, including a failed close, becomes a Failure, so the code below
          // always has a result to inspect.
          result = new Failure(failure);
        }
        // A continuation that is no longer active, for example after cancellation, is left alone
        // and the result is dropped.
        if(continuation.getState() instanceof NotCompleted) {
          Throwable error = Results.exceptionOrNull(result);
          if(error == null) {
            continuation.resumeWith(((HttpResponse)result));
            return;
          }
          // A TransportException is kept as is, and a TLS handshake failure becomes UNTRUSTED.
          // Anything else becomes AMBIGUOUS if bytes may have gone out, or NOT_SENT if not, so a
          // refused connect gives NOT_SENT.
          TransportException transportException = error instanceof TransportException ? ((TransportException)error) : (error instanceof SSLHandshakeException ? new TransportException(FailureKind.UNTRUSTED) : new TransportException((sentFlag.get() ? FailureKind.AMBIGUOUS : notSent)));
          continuation.resumeWith(new Failure(transportException));
          return;
        }
        return;
      }
      default: {
        Object result;
        HttpClient httpClient = (HttpClient)target;
        HttpURLConnection urlConnection = (HttpURLConnection)connectionValue;
        HttpRequest httpRequest = this.options;
        Transform transform = (Transform)extraValue;
        Set set = (Set)extraSetValue;
        try {
          // The SendGate built from the continuation and request is passed as the final
          // callback. Errors are forwarded unchanged, without the sent or unsent sorting of mode
          // 0.
          result = httpClient.executeSync(urlConnection, httpRequest, transform, set, new SendGate(continuation, httpRequest));
        }
        catch(Throwable failure) {
          result = new Failure(failure);
        }
        if(continuation.getState() instanceof NotCompleted) {
          Throwable error = Results.exceptionOrNull(result);
          if(error == null) {
            continuation.resumeWith(((HttpResponse)result));
            return;
          }
          continuation.resumeWith(new Failure(error));
        }
      }
    }
  }
}
