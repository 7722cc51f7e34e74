/*
 * One section of an approval request's card (kind 8): its text, tagged approval.<key>. The text
 * is dimmed while the decision is being confirmed or sent.
 */
package app.core;

public final class ApprovalSectionBlock implements sb1 {
    public final String text;
    public final String key;
    public final MutableState submitting;
    public final MutableState confirming;
    public final int kind;

    public ApprovalSectionBlock(String text, String key, MutableState submitting, MutableState confirming, int kind) {
        this.text = text;
        this.key = key;
        this.submitting = submitting;
        this.confirming = confirming;
        this.kind = kind;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            boolean pending = Boolean.TRUE.equals(submitting.getValue()) || Boolean.TRUE.equals(confirming.getValue());
            ThemeColors colors = (ThemeColors) composer.consume(AppTheme2.shapes);
            ScreenKit.text(composer, text, ScreenKit.BODY, pending ? colors.textSecondary : colors.textPrimary,
                    ScreenKit.tag("approval." + key));
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
