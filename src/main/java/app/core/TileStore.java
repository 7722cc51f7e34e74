/*
 * Keeps avatar state in a MutableStateFlow and runs one API operation at a time on the owner
 * scope. setApi resets everything and triggers a read, and refresh either starts a read or defers
 * it. runOperation records the running operation in the state, then launches the coroutine and
 * keeps its job for cancellation. clearStatus and setMessage change state only while no operation
 * is recorded.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Arrays;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

public final class TileStore {
    public final CoroutineScope scope;
    public final CoroutineContext dispatcher;
    public final CheckCurrentReference reference;
    public final MutableStateFlow state;
    /**
     * Wraps the same flow as state and exposes it through StateHolder3.
     */
    public final StateHolder3 stateView;
    // The same flow, under the name the avatar actions read it.
    public final MutableStateFlow stateFlow;
    public AvatarApi api;
    public Job job;
    public boolean refreshPending;

    public TileStore(CoroutineScope scope, CoroutineContext dispatcher, CheckCurrentReference reference) {
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.reference = reference;
        MutableStateFlow flow = ComposeUi.mutableStateFlow(new AvatarState(0, 511));
        this.state = flow;
        this.stateFlow = flow;
        this.stateView = new StateHolder3(flow);
    }

    // Only 256x256 images are accepted.
    public static Bitmap decodeAvatar(AvatarPng avatarPng) {
        byte[] bytes = avatarPng.bytes;
        // Decodes from a copy of the bytes; a null decode or any other size fails through
        // Require.requireFailed.
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        Bitmap bitmap = BitmapFactory.decodeByteArray(copy, 0, copy.length);
        if (bitmap == null) {
            Require.requireFailed("Required value was null.");
            return null;
        }
        if (bitmap.getWidth() == 256 && bitmap.getHeight() == 256) {
            return bitmap;
        }
        Require.requireFailed("Failed requirement.");
        return null;
    }

    public final void setApi(AvatarApi avatarApi) {
        // Any job from the previous api is cancelled before the api and state are replaced;
        // passing null leaves the store reset with no refresh.
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.api = avatarApi;
        this.refreshPending = false;
        AvatarState avatarState = new AvatarState(0, 511);
        MutableStateFlow mutableStateFlow = this.state;
        mutableStateFlow.setValue(avatarState);
        if (avatarApi != null) {
            refresh();
        }
    }

    public final void clearStatus() {
        MutableStateFlow mutableStateFlow = this.state;
        AvatarState avatarState = (AvatarState) mutableStateFlow.getValue();
        if (avatarState.operation == null) {
            mutableStateFlow.setValue(AvatarState.copy(avatarState, null, null, false, null, null, null, null, null, 343));
        }
    }

    public final void setMessage(String message) {
        MutableStateFlow mutableStateFlow = this.state;
        AvatarState avatarState = (AvatarState) mutableStateFlow.getValue();
        // Messages are accepted only when idle, with no result, and at most 160 characters; a
        // 161-character message is dropped without any error.
        if (avatarState.operation == null && avatarState.result == null && message.length() <= 160) {
            mutableStateFlow.setValue(AvatarState.copy(avatarState, null, null, false, null, message, null, null, null, 335));
        }
    }

    // The prompt as typed or picked from the suggestions; the same rules as setMessage.
    public final void setError(String prompt) {
        setMessage(prompt);
    }

    public final void refresh() {
        AvatarState avatarState = (AvatarState) this.state.getValue();
        GenerationMode generationMode = avatarState.operation;
        GenerationMode read = GenerationMode.READ;
        // While an operation runs, a non-READ operation marks refreshPending and a running READ is
        // left alone, so overlapping refresh calls never start a second read.
        if (generationMode != null) {
            if (generationMode != read) {
                this.refreshPending = true;
            }
            return;
        }
        runOperation(read, new AvatarRead(avatarState, this, null, 1));
    }

    // The prompt as typed in the editor's field (AvatarScreen binds it by name).
    public final void edit(String prompt) {
        setMessage(prompt);
    }

    // Asks the price of generating from the prompt (AvatarScreen's quote button binds it by name).
    public final void requestQuote() {
        runOperation(GenerationMode.QUOTE, new AvatarQuote((AvatarState) this.state.getValue()));
    }

    // runOperation under the name the editor's actions call it by.
    public final void load(GenerationMode generationMode, Function2 function2) {
        runOperation(generationMode, function2);
    }

    public final void runOperation(GenerationMode generationMode, Function2 function2) {
        AvatarApi avatarApi = this.api;
        if (avatarApi != null) {
            // An api whose client is unavailable is treated like a missing api, and nothing is
            // launched or changed.
            if (!avatarApi.client.isAvailable()) {
                avatarApi = null;
            }
            if (avatarApi != null) {
                MutableStateFlow mutableStateFlow = this.state;
                AvatarState avatarState = (AvatarState) mutableStateFlow.getValue();
                if (avatarState.operation != null) {
                    return;
                }
                mutableStateFlow.setValue(AvatarState.copy(avatarState, null, null, false, null, null, null, generationMode, null, 319));
                // The task receives the state snapshot taken before the operation was recorded.
                SuspendTask2 task = new SuspendTask2(this, avatarApi, generationMode, function2, avatarState, null, 2);
                this.job = Coroutines.launch(this.scope, null, null, task, 3);
            }
        }
    }
}
