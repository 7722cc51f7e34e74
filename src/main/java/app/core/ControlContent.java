/*
 * Composable lambda that renders markdown with the captured label, modifier, style and
 * placeholder. Both branches are identical, so caseIndex does not change the output. The low bit
 * of flags is set before updateChangedFlags converts them, and extraFlags is passed through
 * unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ControlContent implements Function2<Object, Object, Object> {
  public final Modifier2 modifier;
  public final int caseIndex;
  public final String label;
  public final String placeholder;
  public final int flags;
  public final TextStyle textStyle;
  public final int extraFlags;

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {

      String label;
      Modifier2 modifier;
      TextStyle style;
      String placeholder;


    int caseIndex = this.caseIndex;
      switch (caseIndex) {
          default:
              label = this.label;
              modifier = this.modifier;
              style = this.textStyle;
              placeholder = this.placeholder;
              MarkdownRendererKt.renderMarkdown(label, modifier, style, placeholder, (ComposerImpl) composerObj, ComposeFlags.updateChangedFlags(this.flags | 1), this.extraFlags);
              return UnitValue.INSTANCE;
          case 0:
              label = this.label;
              modifier = this.modifier;
              style = this.textStyle;
              placeholder = this.placeholder;
              MarkdownRendererKt.renderMarkdown(label, modifier, style, placeholder, (ComposerImpl) composerObj, ComposeFlags.updateChangedFlags(this.flags | 1), this.extraFlags);
              return UnitValue.INSTANCE;
      }
  }

  /**
   * Takes label, modifier, style and placeholder, then the two flag values and caseIndex; none of
   * them is checked.
   */
  public ControlContent(String label, Modifier2 modifier, TextStyle textStyle, String placeholder, int flags, int extraFlags, int caseIndex) {
    super();
    this.caseIndex = caseIndex;
    this.label = label;
    this.modifier = modifier;
    this.textStyle = textStyle;
    this.placeholder = placeholder;
    this.flags = flags;
    this.extraFlags = extraFlags;

  }
}
