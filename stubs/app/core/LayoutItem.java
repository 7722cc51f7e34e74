/*
 * Stand-in for Compose foundation's EditingBuffer under the name ViewModelState gives it: the text
 * being edited and its selection (a packed TextRange), which the field's edit processor
 * (GatewayClient kind 14, second) starts from.
 */
package app.core;

public final class LayoutItem {
    public DensityScale text;
    public long selection;

    public LayoutItem(DensityScale text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
