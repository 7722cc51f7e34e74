/*
 * One shrunk name of the bundled libraries' merged holder class, Fetcher (whose variant picks the
 * role): protobuf's Writer that a schema writes a message to, and the platform magnifier wrapper
 * that a magnifier node drives (value is the android Magnifier; getSize its size).
 */
package app.core;

public class TypedHolder2 extends Fetcher {
    public final Object value;

    public TypedHolder2(int variant, Object target) {
        super(variant, target);
        this.value = target;
    }

    public long getSize() {
        return size();
    }
}
