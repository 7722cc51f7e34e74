/*
 * Stands in for Firebase Messaging's component registrar: its factory makes the messaging entry
 * point for the container's app.
 */
package com.google.firebase.messaging;

import app.core.ComponentContainer;
import app.core.ProcessState;
import app.core.Qualified;

public final class FirebaseMessagingRegistrar {
    private FirebaseMessagingRegistrar() {
    }

    public static FirebaseMessaging a(Qualified transportFactory, ComponentContainer container) {
        return new FirebaseMessaging(((ProcessState) container.get(ProcessState.class)).appContext);
    }
}
