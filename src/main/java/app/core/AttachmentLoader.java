/*
 * Coroutine block that loads a content URI chosen at construction. Modes 0 and 2 defer to
 * `AppHelpers.readAttachment`. Mode 1 reads the URI itself into an `AiAttachment`, returning
 * `LoadedState`, `TooLargeState` or `FailedState`. `e` builds a fresh instance for the given
 * continuation through `o` and then runs `s`, so every run starts from the same captured context
 * and URI.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import kotlin.coroutines.Continuation;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.UUID;

public final class AttachmentLoader extends sl3 implements sb1 {
    /**
     * Chooses the loading path in `s` and is copied into every instance created by `o`.
     */
    public final int $r8$classId;
    public final Context stateHolder;
    public final Uri viewModel;

    public AttachmentLoader(Context context, Uri uri, Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.stateHolder = context;
        this.viewModel = uri;
    }

    @Override
    public final Continuation o(Object obj, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                return new AttachmentLoader(this.stateHolder, this.viewModel, continuation, 0);
            case 1:
                return new AttachmentLoader(this.stateHolder, this.viewModel, continuation, 1);
            default:
                return new AttachmentLoader(this.stateHolder, this.viewModel, continuation, 2);
        }
    }

    @Override
    public final Object s(Object obj) {
        int i = this.$r8$classId;
        Uri uri = this.viewModel;
        Context context = this.stateHolder;
        switch (i) {
            case 0:
                Results.throwOnFailure(obj);
                return AppHelpers.readAttachment(context, uri);
            case 1: {
                Results.throwOnFailure(obj);
                Object fallback = FailedStatus.INSTANCE;
                Object result;
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    // A null or blank MIME type falls back to `application/octet-stream`.
                    String type = contentResolver.getType(uri);
                    if (type == null) {
                        type = "";
                    }
                    if (zj3.Q0(type)) {
                        type = "application/octet-stream";
                    }
                    String name = null;
                    // The display name comes from the first row of `_display_name`. If it is null
                    // or blank, the last path segment is used, and "attachment" if that is also
                    // missing.
                    Cursor cursorQuery = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
                    if (cursorQuery != null) {
                        try {
                            if (cursorQuery.moveToFirst()) {
                                name = cursorQuery.getString(0);
                            }
                        } catch (Throwable th) {
                            vp0.n(cursorQuery, th);
                            throw th;
                        }
                        cursorQuery.close();
                    }
                    String str = name == null ? "" : name;
                    if (zj3.Q0(str)) {
                        String lastPathSegment = uri.getLastPathSegment();
                        if (lastPathSegment == null) {
                            lastPathSegment = "attachment";
                        }
                        str = lastPathSegment;
                    }
                    InputStream inputStreamOpenInputStream = contentResolver.openInputStream(uri);
                    // A provider that returns no stream yields `FailedState`.
                    if (inputStreamOpenInputStream == null) {
                        return fallback;
                    }
                    byte[] byteArray = null;
                    boolean tooLarge = false;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] bArr = new byte[8192];
                        while (true) {
                            int i2 = inputStreamOpenInputStream.read(bArr);
                            if (i2 < 0) {
                                byteArray = byteArrayOutputStream.toByteArray();
                                break;
                            }
                            // Attachments are capped at 4 MiB
                            if (byteArrayOutputStream.size() + i2 > 4194304) {
                                tooLarge = true;
                                break;
                            }
                            byteArrayOutputStream.write(bArr, 0, i2);
                        }
                    } catch (Throwable th) {
                        vp0.n(inputStreamOpenInputStream, th);
                        throw th;
                    }
                    inputStreamOpenInputStream.close();
                    if (tooLarge) {
                        return TooLargeState.INSTANCE;
                    }
                    if (byteArray == null) {
                        return fallback;
                    }
                    String id = UUID.randomUUID().toString();
                    // Image and audio types become a base64 data URL, where flag 2 is `NO_WRAP`,
                    // so there are no line breaks. Other types keep their bytes in a text content
                    // field built with a limit of 8192. Both record the full byte length.
                    if (!gk3.D0(type, "image/", true) && !gk3.D0(type, "audio/", true)) {
                        String content = zj3.h1(gk3.u0(byteArray, false), 8192);
                        result = new LoadedState(new AiAttachment(id, str, type, null, content, byteArray.length, 8));
                    } else {
                        String dataUrl = "data:" + type + ";base64," + Base64.encodeToString(byteArray, 2);
                        result = new LoadedState(new AiAttachment(id, str, type, dataUrl, null, byteArray.length, 16));
                    }
                } catch (Throwable th) {
                    // Any throwable in mode 1 is wrapped and then replaced by `FailedState` below,
                    // so this mode does not rethrow.
                    result = new Failure(th);
                }
                if (!(result instanceof Failure)) {
                    fallback = result;
                }
                return (SealedState) fallback;
            }
            default:
                Results.throwOnFailure(obj);
                return AppHelpers.readAttachment(context, uri);
        }
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                return ((AttachmentLoader) o((CoroutineScope) obj, (Continuation) obj2)).s(g14.a);
            case 1:
                return ((AttachmentLoader) o((CoroutineScope) obj, (Continuation) obj2)).s(g14.a);
            default:
                return ((AttachmentLoader) o((CoroutineScope) obj, (Continuation) obj2)).s(g14.a);
        }
    }
}
