/*
 * Stand-in for Compose's Arrangement.spacedBy, under the name that some callers make it by (they
 * pass it where an arrangement goes); see SpacedArrangement.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public class RoundedCornerShape extends SpacedArrangement {
    public RoundedCornerShape(float space, Function2 alignment) {
        super(space, alignment);
    }
}
