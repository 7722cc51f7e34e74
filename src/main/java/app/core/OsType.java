/*
 * Numbered operating system kinds, each returning its fixed integer through getValue, with 0
 * meaning unknown.
 */
package app.core;

public enum OsType implements NumberedEnum {
   UNKNOWN_OS(0),
   ANDROID(1),
   IOS(2),
   WEB(3);

   public final int value;

   OsType(int value) {
      this.value = value;
   }

   @Override
   public final int getValue() {
      return this.value;
   }
}
