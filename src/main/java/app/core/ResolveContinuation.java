/*
 * Resumption object for ChannelSync.syncChannel. It keeps a reference to the owning ChannelSync
 * and a set of public slots that syncChannel can read and write through it.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.sync.Mutex;

public final class ResolveContinuation extends Continuation3 {
    public ResolveContinuation(ChannelSync stateFile, Continuation3 continuation) {
        super(continuation);
        this.owner = stateFile;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value in result and sets the sign bit of labelBits. It then calls
        // syncChannel again with null and this same object, returning whatever that call returns.
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        ChannelSync stateFile = this.owner;
        return stateFile.syncChannel(null, this);
    }

    /**
     * None of these slots is set here; they start as null or zero until syncChannel fills them.
     */
    public String key;
    public Mutex token;
    public CollabIdentity identity;
    public JsonCursor cursor;
    public RelayClient frame;
    public CollabIdentity pending;
    public Map values;
    public Iterator iterator;
    public kotlinx.serialization.json.JsonObject jsonObject;
    public Set missingKeys;
    public Set seenKeys;
    public Set removedKeys;
    public Object result;
    public int labelBits;
    public final ChannelSync owner;
}
