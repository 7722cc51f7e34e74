/*
 * Callback that draws the desktop time status for one device, resolver and timeout whenever it is
 * invoked with a composer.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2<Object, Object, Object> {
   public final DeviceInfo profile;
   public final DesktopsState resolver;
   public final long timeoutMillis;

   /**
    * changedFlags is not stored, and invoke always passes updateChangedFlags(1) regardless.
    */
   public ToolbarLambda(DeviceInfo profile, DesktopsState resolver, long timeoutMillis, int changedFlags) {
      this.profile = profile;
      this.resolver = resolver;
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      gf0 composer = (gf0) composerArg;
      int updatedFlags = InputAligner.updateChangedFlags(1);
      AppHelpers2.DesktopTimeStatus(this.profile, this.resolver, this.timeoutMillis, composer, updatedFlags);
      return UnitValue.INSTANCE;
   }
}
