/*
 * A single Supplier2 implementation whose call() picks one of thirty small actions by kind and
 * applies it to target, such as reading a lazy value, toggling a state, building a file or service
 * handle, or parsing a payload. kind and target are fixed at construction and must match, because
 * each case casts target to its own type and a mismatch throws ClassCastException. Cases that act
 * only for their effect return UnitValue.INSTANCE. Every throwable from a case, checked or not,
 * leaves call() unwrapped through rethrow.
 */
package app.core;

import kotlin.text.Charsets;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.torderel.app.TorderelApplication;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;

public final class ProvidedValue implements Supplier2 {
    public final int kind;
    public final Object target;

    // the long argument is not used
    public ProvidedValue(LayoutScope scope, long ignored) {
        this.kind = 6;
        this.target = scope;
    }

    public ProvidedValue(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            Object nullObject = null;
            boolean isLastItem = true;
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0:
                    return ((InferenceClient) target).authSession;
                case 1:
                    OverflowTrimmer trimmer = (OverflowTrimmer) target;
                    LazyListMeasuredPage page = trimmer.layoutInfo();
                    // An empty layout counts as scrolled to the end.
                    if (page.itemCount == 0) return isLastItem;
                    BoardEntry lastEntry = (BoardEntry) CollectionUtils.lastOrNull(page.items);
                    // Otherwise true when the list cannot scroll or the last visible entry is the
                    // final item; e.g. with 10 items, a last visible index of 9 gives true and
                    // index 7 gives false while scrolling is possible.
                    return !trimmer.canScroll() || (lastEntry != null && lastEntry.index >= page.itemCount - 1);
                case 2:
                    TorderelApplication app = (TorderelApplication) target;
                    int i2 = TorderelApplication.defaultValue;
                    // Creates a new AppStorage on every call.
                    return new AppStorage(app);
                case 3:
                    ParcelableMutableState state = ((ToggleHost) target).toggled;
                    // Reads the stored Boolean and writes back its negation, flipping it.
                    state.setValue(!(Boolean) state.getValue());
                    return UnitValue.INSTANCE;
                case 4:
                    Notifier.dispatch((NotificationTarget) target);
                    return UnitValue.INSTANCE;
                case 5:
                    return ((ValueFactory) target).create();
                case 6:
                    return ((ValueLayoutScope) ((LayoutScope) target)).value;
                case 7:
                    AppStorage storage = (AppStorage) target;
                    // Points at a fixed child of the cache directory; the file itself is not
                    // created here.
                    return new File(storage.context.getCacheDir(), "remote-deliverable");
                case 8:
                    DefaultIcon defaultIcon = (DefaultIcon) target;
                    // Removes the last element only while more than one remains, so a size of 1
                    // stays at 1.
                    if (defaultIcon.size() > 1) defaultIcon.remove(defaultIcon.size() - 1);
                    return UnitValue.INSTANCE;
                case 9:
                    return AppSupport.wrapArray((Object[]) target);
                case 10:
                    return (DensityScale) target;
                case 11:
                    return (RectBounds) target;
                case 12:
                    return ((ComputeClient) target).tokenManager;
                case 13:
                    Orientation orientation = (Orientation) target;
                    return new OrientationState(orientation, 0.0f);
                case 14:
                    return ((ViewModelState) target).getMeasure();
                case 15:
                    return ((DeferredValue) target).get();
                case 16:
                    ((CloseableHandle) target).close();
                    return UnitValue.INSTANCE;
                case 17:
                    return ((LazyValue) ((AssistantService) target).secondary).getValue();
                case 18:
                    TokenManager tokenManager = (TokenManager) target;
                    TokenResponse cachedToken = tokenManager.readCache();
                    // Yields null when no token is cached, or when the authenticator is not ready
                    // even though a cached token exists.
                    if (cachedToken == null || !tokenManager.authenticator.isReady()) return nullObject;
                    return cachedToken;
                case 19:
                    ApiCall apiCall = (ApiCall) ((TaggedHolder) target).second;
                    // A null second element is reported through Equality.throwUninitialized
                    // instead of being executed.
                    if (apiCall != null) {
                        apiCall.execute();
                        return UnitValue.INSTANCE;
                    }
                    Equality.throwUninitialized("call");
                    throw null;
                case 20:
                    return SuspendFunctions.wrap(((CoroutineScope) target).getCoroutineContext());
                case 21:
                    Object systemService = ((View) ((GatewayClient) target).primary).getContext().getSystemService("input_method");
                    // getClass() throws NullPointerException if the system service lookup returns
                    // null.
                    systemService.getClass();
                    return (InputMethodManager) systemService;
                case 22:
                    InputHost inputHost = (InputHost) target;
                    return new BaseInputConnection(inputHost.view, false);
                case 23:
                    Object n = ((Channel) target).currentState();
                    // A FailedState maps to null; any other state must be a StateHandle.
                    return n instanceof FailedState ? nullObject : (StateHandle) n;
                case 24:
                    return ((InboxRepository) target).store.getValue();
                case 25:
                    // Mode 0 is Context.MODE_PRIVATE.
                    return ((Context) ((StateHolder2) target).secondary).getSharedPreferences("torderel.local", 0);
                case 26:
                    Recomposer recomposer = (Recomposer) target;
                    ResumableSink awaiter;
                    // Taking the awaiter and making the shutdown check under stateLock lets both
                    // see one consistent recomposer state.
                    synchronized (recomposer.stateLock) {
                        awaiter = recomposer.takeFrameAwaiter();
                        // States ordered at or below ShuttingDown throw a CancellationException
                        // carrying closeCause as its cause.
                        if (((RecomposerState) recomposer.state.getValue()).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            Throwable th = recomposer.closeCause;
                            CancellationException cancellationException = new CancellationException("Recomposer shutdown; frame clock awaiter will never resume");
                            cancellationException.initCause(th);
                            throw cancellationException;
                        }
                    }
                    // The awaiter resumes after the lock is released, so resumed code never runs
                    // while stateLock is held.
                    if (awaiter != null) {
                        ((CancellableCall) awaiter).resume(UnitValue.INSTANCE);
                    }
                    return UnitValue.INSTANCE;
                case 27:
                    ((PendingTask) target).run();
                    return UnitValue.INSTANCE;
                case 28:
                    ((PendingTask) target).run();
                    return UnitValue.INSTANCE;
                default:
                    CommandSnapshot commandSnapshot = (CommandSnapshot) target;
                    byte[] payload = commandSnapshot.payload;
                    try {
                        // REPORT on both malformed and unmappable input makes decoding fail with
                        // an exception instead of inserting replacement characters.
                        CharsetDecoder decoder = Charsets.UTF_8.newDecoder();
                        CodingErrorAction action = CodingErrorAction.REPORT;
                        CharsetDecoder onUnmappableCharacter = decoder.onMalformedInput(action).onUnmappableCharacter(action);
                        String json = onUnmappableCharacter.decode(ByteBuffer.wrap(payload)).toString();
                        json.getClass();
                        kotlinx.serialization.json.JsonElement jsonElement = JsonFormat.DEFAULT.parseToElement(json);
                        // Only a parsed element of type c is returned; any other kind of element
                        // reaches ErrorReporter.raise().
                        if (jsonElement instanceof kotlinx.serialization.json.JsonObject) {
                            nullObject = (kotlinx.serialization.json.JsonObject) jsonElement;
                        }
                        kotlinx.serialization.json.JsonObject jsonObject = (kotlinx.serialization.json.JsonObject) nullObject;
                        if (jsonObject != null) {
                            return jsonObject;
                        }
                        ErrorReporter.raise();
                        throw null;
                    } catch (Exception e) {
                        ErrorReporter.raise();
                        throw null;
                    }
            }
        } catch (Throwable th2) {
            // Passes the original throwable on without wrapping, so callers see, for example, the
            // recomposer case's CancellationException as it was thrown.
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
