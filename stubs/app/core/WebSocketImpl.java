/*
 * Stands in for OkHttp's RealWebSocket as bundled into app.core, and hands on to it: the socket
 * whose upgrade response is checked, whose reader and writer start on the upgraded streams, and
 * whose failures close it.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayDeque;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.ws.RealWebSocket;
import okio.ByteString;

public final class WebSocketImpl implements WebSocket {
    public final RealWebSocket socket;
    public final WebSocketListener listener;
    public final ArrayDeque pendingQueue = new ArrayDeque();
    public ExtensionsConfig extensions;
    private Response upgradeResponse;

    public WebSocketImpl(RealWebSocket socket, WebSocketListener listener) {
        this.socket = socket;
        this.listener = listener;
    }

    public void checkUpgrade(Response response, Exchange exchange) throws IOException {
        upgradeResponse = response;
        socket.checkUpgradeSuccess$okhttp(response, exchange);
    }

    public void onFailure(Exception e, Response response) {
        socket.failWebSocket(e, response, true);
    }

    public void failWebSocket(String reason, int code) {
        socket.close(code, reason);
    }

    public void initReaderAndWriter(String name, RealWebSocket.Streams streams) {
        socket.initReaderAndWriter(name, streams);
    }

    public void loopReader() throws IOException {
        socket.loopReader(upgradeResponse);
    }

    @Override
    public Request request() {
        return socket.request();
    }

    @Override
    public long queueSize() {
        return socket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return socket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return socket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return socket.close(code, reason);
    }

    @Override
    public void cancel() {
        socket.cancel();
    }
}
