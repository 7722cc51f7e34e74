/*
 * Static helpers gathered under one name: the people screens' buttons and rows, plus small range
 * clamps, a null check and the modular inverse the Curve25519 field uses.
 */
package app.core;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.bouncycastle.math.raw.Mod;

public final class PeopleButtons {
    private PeopleButtons() {
    }

    /** The people screen's refresh button: a button labelled from a string resource; see AppButtons. */
    public static void refreshButton(int labelRes, int changed, int defaults, String tag, Composer composer,
            kotlin.jvm.functions.Function0 onClick, boolean enabled) {
        AppButtons.labeledButton(labelRes, changed, defaults, tag, composer, onClick, enabled);
    }

    /** A people row's action (accept, decline, withdraw, unblock): a labelled button; see AppButtons. */
    public static void actionButton(int labelRes, int changed, int defaults, String tag, Composer composer,
            kotlin.jvm.functions.Function0 onClick, boolean enabled) {
        AppButtons.labeledButton(labelRes, changed, defaults, tag, composer, onClick, enabled);
    }

    /**
     * An action that asks first (unlinking a device): the button shows the question with a confirm
     * and a cancel button in its place, and only the confirm runs onClick.
     */
    public static void confirmedActionButton(int labelRes, int confirmRes, int changed, String tag, Composer composer,
            kotlin.jvm.functions.Function0 onClick, boolean enabled) {
        ParcelableMutableState asking = ScreenKit.state(composer, Boolean.FALSE);
        if ((Boolean) asking.getValue()) {
            ScreenKit.confirmRow(composer, ScreenKit.string(composer, confirmRes), ScreenKit.string(composer, labelRes),
                    ScreenKit.string(composer, com.torderel.app.R.string.action_cancel), () -> {
                        asking.setValue(Boolean.FALSE);
                        return onClick.invoke();
                    }, () -> {
                        asking.setValue(Boolean.FALSE);
                        return kotlin.Unit.INSTANCE;
                    });
        } else {
            AppButtons.destructiveButton(labelRes, changed, 0, tag, composer, () -> {
                asking.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }, enabled);
        }
    }

    /** A person in a people list: the display name over the public id. */
    public static void personRow(String displayName, String publicId, Composer composer, int changed) {
        ScreenKit.column(composer, null, 2.0f, () -> {
            ScreenKit.text(composer, displayName, ScreenKit.BODY);
            ScreenKit.text(composer, publicId, ScreenKit.CAPTION);
        });
    }

    /** z = 1 / y modulo the odd modulus x, over eight 32-bit limbs; a zero y is not invertible. */
    public static int subtract(int[] x, int[] y, int[] z) {
        Mod.checkedModOddInverse(x, y, z);
        return 0;
    }

    public static int coerce(int value, int min, int max) {
        return coerceInInt(value, min, max);
    }

    public static int coerceInInt(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    public static float coerceIn(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Reads one HTTP/1.1 response (status line, headers, then a chunked, sized or to-close body)
     * from a connection opened with "Connection: close". Headers keep their last value, cookies
     * only their name=value parts; a body over maxBytes is refused as OVERSIZED.
     */
    public static HttpResponse readResponse(BufferedInputStream in, int maxBytes) throws IOException, TransportException {
        String statusLine = readLine(in);
        String[] status = statusLine.split(" ", 3);
        if (status.length < 2 || !status[0].startsWith("HTTP/")) {
            throw new IOException("Malformed status line: " + statusLine);
        }
        int code = Integer.parseInt(status[1].trim());
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (name.equalsIgnoreCase("Set-Cookie")) {
                String cookie = value.split(";", 2)[0].trim();
                if (cookie.indexOf('=') < 0) {
                    continue;
                }
                String previous = headers.get(name);
                value = previous == null ? cookie : previous + "; " + cookie;
            }
            headers.put(name, value);
        }
        String transferEncoding = null;
        String contentLength = null;
        for (java.util.Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase("Transfer-Encoding")) {
                transferEncoding = e.getValue();
            } else if (e.getKey().equalsIgnoreCase("Content-Length")) {
                contentLength = e.getValue();
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (code == 204 || code == 304 || (code >= 100 && code < 200)) {
            return new HttpResponse(code, headers, new byte[0]);
        }
        if (transferEncoding != null && transferEncoding.toLowerCase(Locale.ROOT).contains("chunked")) {
            while (true) {
                String sizeLine = readLine(in);
                int semicolon = sizeLine.indexOf(';');
                long size = Long.parseLong((semicolon >= 0 ? sizeLine.substring(0, semicolon) : sizeLine).trim(), 16);
                if (size == 0) {
                    while (!readLine(in).isEmpty()) {
                    }
                    break;
                }
                if (body.size() + size > maxBytes) {
                    throw new TransportException(FailureKind.OVERSIZED);
                }
                copy(in, body, size);
                readLine(in);
            }
        } else if (contentLength != null) {
            long length = Long.parseLong(contentLength.trim());
            if (length > maxBytes) {
                throw new TransportException(FailureKind.OVERSIZED);
            }
            copy(in, body, length);
        } else {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                if (body.size() + n > maxBytes) {
                    throw new TransportException(FailureKind.OVERSIZED);
                }
                body.write(buffer, 0, n);
            }
        }
        return new HttpResponse(code, headers, body.toByteArray());
    }

    private static String readLine(BufferedInputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        while (true) {
            int b = in.read();
            if (b == -1) {
                if (line.size() == 0) {
                    throw new EOFException("Connection closed before the response ended");
                }
                break;
            }
            if (b == '\n') {
                break;
            }
            if (line.size() >= 65536) {
                throw new IOException("Response line too long");
            }
            line.write(b);
        }
        String text = new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    private static void copy(BufferedInputStream in, ByteArrayOutputStream out, long length) throws IOException {
        byte[] buffer = new byte[8192];
        long left = length;
        while (left > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (n == -1) {
                throw new EOFException("Connection closed before the body ended");
            }
            out.write(buffer, 0, n);
            left -= n;
        }
    }

    /** TextLayoutResult.getHorizontalPosition(offset, true): the x of offset in the primary direction. */
    public static float getHorizontalPosition(ScopeHolder layout, int offset) {
        ParagraphInfo info = paragraphAt(layout, offset);
        android.text.Layout text = info.paragraph.textLayout.layout;
        return text.getPrimaryHorizontal(Math.max(0, Math.min(offset, info.endIndex) - info.startIndex));
    }

    /**
     * Where a selection handle for offset stands: the x of offset and the bottom of its line, packed
     * as an Offset. The x is taken in the primary direction for either handle, crossed or not.
     */
    public static long getCursorOffsetPair(ScopeHolder layout, int offset, boolean isStart, boolean handlesCrossed) {
        ParagraphInfo info = paragraphAt(layout, offset);
        android.text.Layout text = info.paragraph.textLayout.layout;
        float bottom = text.getLineBottom(text.getLineForOffset(info.toLocalIndex(offset))) + info.top;
        return IntPacking.packFloats(getHorizontalPosition(layout, offset), bottom);
    }

    // The paragraph that holds offset; an offset past the end falls to the last one.
    private static ParagraphInfo paragraphAt(ScopeHolder layout, int offset) {
        ParagraphInfo info = null;
        for (Object line : layout.multiParagraph.lines) {
            info = (ParagraphInfo) line;
            if (offset < info.endIndex) {
                break;
            }
        }
        return info;
    }
}
