/*
 * Application subclass whose component field holds the app-wide object graph. MainActivity reads
 * it to reach the SyncManager.
 */
package com.torderel.app;

import android.app.Application;

import app.core.Icon3;
import app.core.ProvidedValue;

public final class TorderelApplication extends Application {
   // read when the component is built; nothing sets it
   public static final int defaultValue = 0;

   // lazily created application container
   public final Icon3 component;

   public TorderelApplication() {
      // The initializer is given this application, so the component can be built from the
      // application context.
      ProvidedValue initializer = new ProvidedValue(2, this);
      this.component = new Icon3(initializer);
   }
}
