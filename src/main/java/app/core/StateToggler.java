/*
 * Deferred state change on two MutableStates, chosen by mode. flagA is always the one cleared or
 * read, and flagB is the one set.
 */
package app.core;

public final class StateToggler implements Supplier2 {
  public final int mode;

  public final MutableState flagA;

  public final MutableState flagB;

  public StateToggler(MutableState first, MutableState second, int i) {
    super();
    this.mode = i;
    this.flagA = first;
    this.flagB = second;
  }

  @Override
  public final Object invoke() {
    int i = this.mode;
    UnitValue unit = UnitValue.INSTANCE;
    MutableState target = this.flagB;
    MutableState source = this.flagA;
    switch(i) {
      // Modes 0, 1 and 2 act the same: flagA becomes false and flagB becomes true.
      case 0: {
        source.setValue(Boolean.FALSE);
        target.setValue(Boolean.TRUE);
        return unit;
      }
      case 1: {
        source.setValue(Boolean.FALSE);
        target.setValue(Boolean.TRUE);
        return unit;
      }
      case 2: {
        source.setValue(Boolean.FALSE);
        target.setValue(Boolean.TRUE);
        return unit;
      }
      // Mode 3 and any mode above 4 set flagA to false and clear flagB to null.
      case 3: {
        source.setValue(Boolean.FALSE);
        target.setValue(null);
        return unit;
      }
      case 4: {
        // flagA must hold a Boolean, because unboxing a null value throws. flagB becomes false
        // only while flagA is false.
        if(!((Boolean)source.getValue()).booleanValue()) {
          target.setValue(Boolean.FALSE);
        }
        return unit;
      }
      default: {
        source.setValue(Boolean.FALSE);
        target.setValue(null);
        return unit;
      }
    }
  }
}
