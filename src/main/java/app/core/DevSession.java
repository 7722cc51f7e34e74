/*
 * Creates a fresh device identity and holds the shell state in a MutableStateFlow that several
 * callers may update. The constructor draws random Ed25519 signing and X25519 agreement seeds,
 * derives their public keys and builds the device id from the signing key. Every mutator follows
 * the same lock-free pattern: read the current UnifiedShellState, build a modified copy, then
 * compareAndSet it. When another writer got there first, it retries, so no update is lost and each
 * copy is based on the state it replaces.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DevSession {
    public final DeviceIdentity session;
    // The same identity, as the account screens read it.
    public final DeviceIdentity account;
    public final TaggedHolder queue;
    // Also written through update(expected, value), as the owner switch does.
    public final StateCell stateFlow;
    public final Holder2 throttle;
    // The same share store, as the owner's data sync reads it.
    public final Holder2 store;
    public volatile String pendingShare;
    public final StateHolder3 state;
    // The shell's configured defaults (the device ids a fresh state starts with), read through
    // appConfig as the owner switch reads them.
    public final List defaults;
    public final DevSession appConfig;
    public DevSession(StateHolder2 stateHolder) throws NoSuchAlgorithmException {
        byte[] signingSeed = new byte[32];
        SecureRandom random = DeviceIdentity.RANDOM;
        // Both seeds come from the shared DeviceIdentity random source, one 32-byte draw each.
        random.nextBytes(signingSeed);
        byte[] agreementSeed = new byte[32];
        random.nextBytes(agreementSeed);
        byte[] signingPublicKey = new byte[32];
        Ed25519.generatePublicKey(signingSeed, 0, signingPublicKey, 0);
        byte[] agreementPublicKey = new byte[32];
        X25519.scalarMultBase(agreementSeed, 0, agreementPublicKey, 0);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signingPublicKey);
        // URL-safe Base64 without padding keeps the id free of '+', '/' and '=' characters.
        String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        // The device id is derived from the hash of the signing public key.
        String deviceId = "dev_".concat(EncodingUtil.takePrefix(encoded, 22));
        Arrays.copyOf(signingSeed, 32);
        Arrays.copyOf(agreementSeed, 32);
        DeviceIdentity identity = new DeviceIdentity(deviceId);
        this.session = identity;
        this.account = identity;
        this.throttle = new Holder2(24, stateHolder);
        this.store = this.throttle;
        this.queue = new TaggedHolder(11);
        this.pendingShare = "_pending_share";
        List list = Equality.listOf(deviceId);
        // The initial state is built from a one-element list that holds the new device id.
        MutableStateFlow initialFlow = ComposeUi.stateFlowOf(new UnifiedShellState(list));
        this.stateFlow = new StateCell(initialFlow);
        this.defaults = list;
        this.appConfig = this;
        // state is built on the same flow instance that the mutators update.
        this.state = new StateHolder3(initialFlow);
    }

    public final void takeNext(String id, ProposalUpdate update) {
        Iterator iterator;
        while (true) {
            MutableStateFlow mutableStateFlow = this.stateFlow;
            Object value = mutableStateFlow.getValue();
            UnifiedShellState unifiedShellState = (UnifiedShellState) value;
            Iterable proposals = unifiedShellState.todoProposals;
            // The new list is sized from the current proposals, but nothing is ever added to it,
            // so the copy receives an empty list.
            ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(proposals, 10));
            iterator = proposals.iterator();
            if (iterator.hasNext()) {
                break;
            }
            // A failed compareAndSet means the state changed in the meantime; the loop reads it
            // again and checks the proposals again.
            if (mutableStateFlow.compareAndSet(value, UnifiedShellState.copyWith(unifiedShellState, null, null, null, null, null, arrayList, null, null, null, null, null, null, 0, false, null, 0, 2097119))) {
                return;
            }
        }
        // Only an empty proposal list is written back; any element ends here.
        iterator.next();
        Logger.onUnhandled();
    }

    public final void addEntry(String first, String second) {
        // The two parts are joined with the unit separator character.
        String entry = new StringBuilder(first).append("\u001f").append(second).toString();
        MutableStateFlow mutableStateFlow;
        Object value;
        UnifiedShellState unifiedShellState;
        do {
            mutableStateFlow = this.stateFlow;
            value = mutableStateFlow.getValue();
            unifiedShellState = (UnifiedShellState) value;
        } while (!mutableStateFlow.compareAndSet(value, UnifiedShellState.copyWith(unifiedShellState, null, null, null, null, null, null, null, JsonObjectsKt.withAdded(entry, unifiedShellState.approvalGrants), null, null, null, null, 0, false, null, 0, 2096895)));
    }

    public final void incrementCount() {
        MutableStateFlow mutableStateFlow;
        Object value;
        UnifiedShellState unifiedShellState;
        do {
            mutableStateFlow = this.stateFlow;
            value = mutableStateFlow.getValue();
            unifiedShellState = (UnifiedShellState) value;
        } while (!mutableStateFlow.compareAndSet(value, UnifiedShellState.copyWith(unifiedShellState, null, null, null, null, null, null, null, null, null, null, null, null, 0, false, null, unifiedShellState.cloudComposerOpenVersion + 1, 1048575)));
    }

    public final void setSource(FeatureType method) {
        MutableStateFlow mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.stateFlow;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, UnifiedShellState.copyWith((UnifiedShellState) value, null, null, null, method, null, null, null, null, null, null, null, null, 0, false, null, 0, 2097143)));
    }

    // The names the screens pick a target by, as SyncManager's actions, navigationEvents and router.
    public final void emit(ConnectionTarget mode) {
        selectTarget(mode);
    }

    public final void send(ConnectionTarget mode) {
        selectTarget(mode);
    }

    public final void navigate(ConnectionTarget mode) {
        selectTarget(mode);
    }

    public final void selectTarget(ConnectionTarget mode) {
        ExecutionTarget deliveryMode;
        MutableStateFlow mutableStateFlow;
        Object value;
        UnifiedShellState unifiedShellState;
        String draft;
        CloudDirectMode cloudDirectMode = CloudDirectMode.INSTANCE;
        // CloudDirectMode maps to CLOUD_INSTANT and SameAccountHost maps to MY_DESKTOP_E2EE; any
        // other target hits noWhenBranch and leaves the state untouched.
        if (mode.equals(cloudDirectMode)) {
            deliveryMode = ExecutionTarget.CLOUD_INSTANT;
        } else {
            if (!(mode instanceof SameAccountHost)) {
                Errors.noWhenBranch();
                return;
            }
            deliveryMode = ExecutionTarget.MY_DESKTOP_E2EE;
        }
        do {
            mutableStateFlow = this.stateFlow;
            value = mutableStateFlow.getValue();
            unifiedShellState = (UnifiedShellState) value;
            if (mode.equals(cloudDirectMode)) {
                draft = "";
            } else {
                if (!(mode instanceof SameAccountHost)) {
                    Errors.noWhenBranch();
                    return;
                }
                // The draft is looked up inside the retry loop, so it comes from the same snapshot
                // that is being replaced; a host with no saved draft gets an empty string, as the
                // cloud target does.
                draft = (String) unifiedShellState.hostDrafts.get(((SameAccountHost) mode).deviceId);
                if (draft == null) {
                    draft = "";
                }
            }
        } while (!mutableStateFlow.compareAndSet(value, UnifiedShellState.copyWith(unifiedShellState, mode, deliveryMode, null, null, null, null, null, null, null, null, null, null, 0, false, draft, 0, 1966076)));
    }
}
