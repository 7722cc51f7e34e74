/*
 * One coroutine body serves eight tasks, chosen by stage, each acting on a receiver whose type
 * depends on that stage. invoke asks create for a fresh copy bound to the same receiver and stage,
 * then runs invokeSuspend on it at once. Stages 3 and 6 pass the body's result back; the others
 * return Unit. Each body first rethrows a failed result, then does one short action: cancel a
 * session, show a dialog, stop a store, load chat state, write a scope entry, update friends, open
 * a text classification session, or start a prefetch.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Decides both the receiver's cast in create and the body in invokeSuspend; any value above 6
     * ends up in the prefetch body, and create normalises it to 7.
     */
    public final int stage;
    public final Object receiver;

    public SuspendTask(Object receiver, Continuation completion, int stage) {
        super(2, completion);
        this.stage = stage;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope argument, so only the receiver and stage carry over into the
        // new instance.
        Object continuation1 = create((CoroutineScope) scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        switch (this.stage) {
            case 0:
                 ((SuspendTask)continuation1).invokeSuspend(unit);
                return unit;
            case 1:
                 ((SuspendTask)continuation1).invokeSuspend(unit);
                return unit;
            case 2:
                 ((SuspendTask)continuation1).invokeSuspend(unit);
                return unit;
            case 3:
                return ((SuspendTask)continuation1).invokeSuspend(unit);
            case 4:
                ((SuspendTask)continuation1).invokeSuspend(unit);
                return unit;
            case 5:
                ((SuspendTask)continuation1).invokeSuspend(unit);
                return unit;
            case 6:
                return ((SuspendTask)continuation1).invokeSuspend(unit);
            default:
                 ((SuspendTask)continuation1).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch(stage) {
            case 0:
                return new SuspendTask((MutableState) receiver, (Continuation) completion, 0);
            case 1:
                return new SuspendTask((BaseDialogHelper) receiver, completion, 1);
            case 2:
                return new SuspendTask((TaskStore) receiver, completion, 2);
            case 3:
                return new SuspendTask((ChatSync) receiver, completion, 3);
            case 4:
                return new SuspendTask((ConversationController) receiver, (Continuation) completion, 4);
            case 5:
                return new SuspendTask((FriendsStore) receiver, completion, 5);
            case 6:
                return new SuspendTask((TextClassificationHelper) receiver, completion, 6);
            default:
                return new SuspendTask((SearchStore) receiver, completion, 7);
        }
     }

    @Override
    public final Object invokeSuspend(Object result) {
        TextClassifier classifier = null;
        switch (this.stage) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The state may hold no session; in that case nothing is cancelled.
                ChatSession session = (ChatSession)((MutableState)this.receiver).getValue();
                if(session != null) {
                    session.cancel();
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                ((BaseDialogHelper)this.receiver).show();
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                TaskStore store = (TaskStore)this.receiver;
                store.getClass();
                // closed is written while holding TaskStore.LOCK, a static monitor shared by
                // every TaskStore instance.
                synchronized(TaskStore.LOCK) {
                    store.closed = true;
                }
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                // loadState's value is returned as is, which is why invoke passes this stage's
                // result through.
                return ((ChatSync)this.receiver).loadState();
            case 4:
                ResultKt.throwOnFailure(result);
                ((ConversationController)this.receiver).scope.put("torderel.locale", null);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(result);
                FriendsStore store2 = (FriendsStore) this.receiver;
                // The NavigationTask passed to update holds the same store.
                store2.update(new NavigationTask(store2, null, 16));
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(result);
                TextClassificationHelper helper = (TextClassificationHelper) this.receiver;
                Context context = helper.context;
                TextWidgetType settings = (TextWidgetType) helper.settings;
                TextClassificationManager manager = (TextClassificationManager)context.getSystemService(TextClassificationManager.class);

                // Ordinal 0 selects the edittext widget type and ordinal 1 selects textview; any
                // other ordinal goes to Errors.unreachable.
                int ordinal = settings.ordinal();
                String type;
                if (ordinal != 0) {
                if (ordinal != 1) {
                    Errors.unreachable();
                    return classifier;
                }
                 type = "textview";
              }
              else {
                type = "edittext";
              }
               // The new session is kept in helper.classifier and also returned, which is why
               // invoke passes this stage's result through.
               classifier = manager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), type).build());
               helper.classifier = classifier;
               return classifier;
            default:
                ResultKt.throwOnFailure(result);
                ((SearchStore) this.receiver).startPrefetch();
            return Unit.INSTANCE;
        }
    }
}
