/*
 * Builds one of two objects from a dependency container, chosen by variant. Variant 0 builds a
 * UserUnlockWatcher from the container's Context, the ProcessState value, an Alignment provider,
 * the Publisher set and an optional Executor under the stored qualifier. Every other value hands
 * the qualifier and container to FirebaseMessagingRegistrar.a.
 */
package app.core;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

public final class ComponentFactory implements Factory {
    public final int variant;
    public final Qualified qualified;

    public ComponentFactory(Qualified qualified, int variant) {
        this.variant = variant;
        this.qualified = qualified;
    }

    @Override
    public final Object create(ComponentContainer container) {
        int i = this.variant;
        Qualified qualified = this.qualified;
        switch (i) {
            case 0:
                return new UserUnlockWatcher((Context) container.get(Context.class), ((ProcessState) container.get(ProcessState.class)).getValue(), container.getProvider(Qualified.of(Alignment.class)), container.getSetOf(EventPublisher.class), (Executor) container.getOptional(qualified));
            default:
                return FirebaseMessagingRegistrar.a(qualified, container);
        }
    }
}
