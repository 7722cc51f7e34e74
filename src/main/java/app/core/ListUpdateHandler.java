/*
 * Handles a newly delivered list by launching a coroutine in the owner's scope. With enabled set,
 * the repository first selects the selected RoomRequest, then AttachmentLimitSync receives that
 * request, the list and the context. With enabled unset, the error state is cleared before
 * SuspendTask2 runs with the list, context, loading and error states.
 */
package app.core;

import kotlin.Unit;
import android.content.Context;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class ListUpdateHandler implements Transform {
    public final CommandManager repository;

    public final CoroutineScope scope;
    public final MutableState enabled;
    public final MutableState selected;
    public final Context context;
    public final MutableState error;
    public final MutableState loading;

    public ListUpdateHandler(CommandManager repository, CoroutineScope scope, MutableState enabled, MutableState selected, Context context, MutableState error, MutableState loading) {
        this.repository = repository;
        this.scope = scope;
        this.enabled = enabled;
        this.selected = selected;
        this.context = context;
        this.error = error;
        this.loading = loading;
    }

    @Override
    public final Object transform(Object object) {
        List list = (List) object;
        // An empty list returns Unit without touching any state or launching a coroutine.
        if (!list.isEmpty()) {
            boolean value = (Boolean)this.enabled.getValue();
            CoroutineScope scope = this.scope;
            Context context = this.context;
            MutableState state = this.error;
            if (value) {
                RoomRequest value2 = (RoomRequest)this.selected.getValue();
                // When enabled is set but nothing is selected, the list is ignored and the error
                // state is left unchanged.
                if (value2 != null) {
                    CommandManager repository = this.repository;
                    repository.select(value2);
                    Coroutines.launch(scope, null, null, new AttachmentLimitSync(repository, value2,list,context, null, 0), 3);
                }
            } else {
                state.setValue(null);
                Coroutines.launch(scope, null, null, new SuspendTask2(list,context,this.loading,state, null, 1), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
