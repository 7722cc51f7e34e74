/*
 * Deferred call that stores a set of item arguments and replays them into Alignment2.renderItem
 * when invoked with a Composer. The second invoke argument is ignored. Before the call, the stored
 * changed bits get their lowest bit set and pass through Bits.updateChangedFlags, while
 * changedMask passes unchanged. Always returns UnitValue.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ComposeInvoker
    implements Function2
{
  public final ItemSpec modifier;
  public final Modifier colors;
  public final ShapeSpec shape;
  public final int changed;
  public final int changedMask;
  public final long color;
  public final float elevation;
  public final boolean enabled;
  public final boolean checked;

  public ComposeInvoker(
          ItemSpec modifier,
          boolean enabled,
          ShapeSpec shape,
          boolean checked,
          long color,
          float elevation,
          Modifier colors,
          int changed,
          int changedMask) {
    this.modifier = modifier;
    this.enabled = enabled;
    this.shape = shape;
    this.checked = checked;
    this.color = color;
    this.elevation = elevation;
    this.colors = colors;
    this.changed = changed;
    this.changedMask = changedMask;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    Alignment2.renderItem(
            this.modifier,
            this.enabled,
            this.shape,
            this.checked,
            this.color,
            this.elevation,
            this.colors,
            composer,
            Bits.updateChangedFlags(this.changed | 1),
            this.changedMask);
    return UnitValue.INSTANCE;
  }
}
