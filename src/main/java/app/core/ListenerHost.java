/*
 * Something that keeps listeners to call; a bound DispatchLambda with no own branch registers its
 * argument here.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ListenerHost {
    public final List<Transform> listeners = new ArrayList<>();
}
