/*
 * Stores the state of InviteSync.sendRequest between suspension points. invokeSuspend saves the
 * resumed value, sets the top bit of label, and calls sendRequest again with null arguments and
 * this object. Resumption therefore depends only on the fields saved here.
 */
package app.core;

import kotlinx.coroutines.sync.Mutex;

public final class ContinuationState extends Continuation3 {
    public String album;
    public String artist;
    public InviteResponse artwork;
    public String pendingText;
    public Mutex reloader;
    public String extraText;
    public InviteSync pendingSync;
    public Object result;
    public int label;
    public final InviteSync owner;
    public String title;

    public ContinuationState(InviteSync owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label = this.label | -2147483648;
        return this.owner.sendRequest(null, null, null, null, null, this);
    }
}
