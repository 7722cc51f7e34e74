/*
 * Stand-in for Compose UI's SemanticsProperties under its shrunk name: the keys accessibility reads
 * (a content description, b state description, c progress range, i disabled, x role, A text, E
 * editable text, H selected, I toggleable state, and for autofill J password, N maximum text
 * length, k focused, q content type, r the autofill action), named as SemanticsConfiguration keeps
 * them.
 */
package app.core;

public final class ga3 {
    public static final ka3 a = new ka3(SemanticsConfiguration.CONTENT_DESCRIPTION);
    public static final ka3 b = new ka3("StateDescription");
    public static final ka3 c = new ka3("ProgressBarRangeInfo");
    public static final ka3 i = new ka3(SemanticsConfiguration.DISABLED);
    public static final ka3 x = new ka3(SemanticsConfiguration.ROLE);
    public static final ka3 A = new ka3(SemanticsConfiguration.TEXT);
    public static final ka3 E = new ka3(SemanticsConfiguration.EDITABLE_TEXT);
    public static final ka3 H = new ka3(SemanticsConfiguration.SELECTED);
    public static final ka3 I = new ka3(SemanticsConfiguration.TOGGLEABLE);
    public static final ka3 J = new ka3("Password");
    public static final ka3 N = new ka3("MaxTextLength");
    public static final ka3 k = new ka3(SemanticsConfiguration.FOCUSED);
    public static final ka3 q = new ka3("ContentType");
    public static final ka3 r = new ka3("OnAutofillText");

    private ga3() {
    }
}
