/*
 * An annotated text that also carries string annotations, such as the URL of each link, over
 * ranges of it (the AnnotatedString an vm builder makes).
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class LinkedText extends DensityScale {
    public final List annotations;

    public LinkedText(String text, List spanStyles, List annotations) {
        super(text, spanStyles);
        this.annotations = annotations;
    }

    /** The annotations under tag that overlap start to end, in the order they were added. */
    @Override
    public List b(int start, String tag, int end) {
        ArrayList found = new ArrayList();
        for (Object o : annotations) {
            um range = (um) o;
            if (range.d.equals(tag) && range.a <= end && start <= range.b) {
                found.add(range);
            }
        }
        return found;
    }
}
