/*
 * What a click on rendered markdown does: the character offset clicked is looked up among the
 * text's URL annotations, and the first link found there is opened through the UriHandler. A
 * click outside every link does nothing.
 */
package app.core;

import java.util.List;

public final class LinkClickHandler implements ob1 {
    public final int kind;
    public final xm text;
    public final uk uriHandler;

    public LinkClickHandler(int kind, xm text, uk uriHandler) {
        this.kind = kind;
        this.text = text;
        this.uriHandler = uriHandler;
    }

    @Override
    public Object h(Object offset) {
        int position = (Integer) offset;
        List links = text.b(position, "URL", position);
        if (!links.isEmpty()) {
            uriHandler.openUri(((sj3) ((um) links.get(0)).c).a);
        }
        return UnitValue.INSTANCE;
    }
}
