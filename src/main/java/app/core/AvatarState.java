/*
 * What the avatar editor shows: the current avatar, the progress of an upload, whether the
 * account may customize it, the generated preview waiting to be saved, the prompt being typed,
 * the notice to show, the operation that runs and its result. copy (and copyWith, the same call)
 * takes a value for each of the first eight fields and keeps every field whose bit is set in
 * mask; the last field is always kept.
 */
package app.core;

import android.graphics.Bitmap;

public final class AvatarState {
    public final Bitmap current;
    public final ProgressState progress;
    public final boolean customizable;
    public final GatewayClient preview;
    public final String prompt;
    public final Integer noticeRes;
    public final GenerationMode operation;
    public final Object result;
    public final String etag;
    // The prompt, which a random suggestion must differ from.
    public final String excluded;
    // The running operation and the avatar's version, under the names the editor's actions read.
    public final GenerationMode request;
    public final GenerationMode pendingJob;
    public final String key;
    // The priced quote a generation is for, and the preview a save is for, as the editor's
    // confirm and save actions compare them.
    public final Object target;
    public final GatewayClient owner;

    public AvatarState(Bitmap current, ProgressState progress, boolean customizable, GatewayClient preview, String prompt,
            Integer noticeRes, GenerationMode operation, Object result, String etag) {
        this.current = current;
        this.progress = progress;
        this.customizable = customizable;
        this.preview = preview;
        this.prompt = prompt;
        this.noticeRes = noticeRes;
        this.operation = operation;
        this.result = result;
        this.etag = etag;
        this.excluded = prompt;
        this.request = operation;
        this.pendingJob = operation;
        this.key = etag;
        this.target = result;
        this.owner = preview;
    }

    // The editor acts only for an account that may customize its avatar.
    public final boolean isValid() {
        return this.customizable;
    }

    public final boolean isReady() {
        return this.customizable;
    }

    // The empty state: nothing loaded, no prompt and no operation.
    public AvatarState(int unused, int mask) {
        this(null, null, false, null, "", null, null, null, null);
    }

    public static AvatarState copy(AvatarState s, Bitmap current, ProgressState progress, boolean customizable,
            GatewayClient preview, String prompt, Integer noticeRes, GenerationMode operation, Object result, int mask) {
        return new AvatarState(
                (mask & 1) != 0 ? s.current : current,
                (mask & 2) != 0 ? s.progress : progress,
                (mask & 4) != 0 ? s.customizable : customizable,
                (mask & 8) != 0 ? s.preview : preview,
                (mask & 16) != 0 ? s.prompt : prompt,
                (mask & 32) != 0 ? s.noticeRes : noticeRes,
                (mask & 64) != 0 ? s.operation : operation,
                (mask & 128) != 0 ? s.result : result,
                s.etag);
    }

    public static AvatarState copyWith(AvatarState s, Bitmap current, ProgressState progress, boolean customizable,
            GatewayClient preview, String prompt, Integer noticeRes, GenerationMode operation, Object result, int mask) {
        return copy(s, current, progress, customizable, preview, prompt, noticeRes, operation, result, mask);
    }

    // Nothing runs, so the editor's buttons and field take input.
    public boolean canInteract() {
        return operation == null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AvatarState)) return false;
        AvatarState o = (AvatarState) other;
        return java.util.Objects.equals(current, o.current) && java.util.Objects.equals(progress, o.progress)
                && customizable == o.customizable && java.util.Objects.equals(preview, o.preview)
                && java.util.Objects.equals(prompt, o.prompt) && java.util.Objects.equals(noticeRes, o.noticeRes)
                && operation == o.operation && java.util.Objects.equals(result, o.result)
                && java.util.Objects.equals(etag, o.etag);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(current, progress, customizable, preview, prompt, noticeRes, operation, result, etag);
    }
}
