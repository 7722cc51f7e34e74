/*
 * Serial descriptor for a class-kind type with exactly one element. That element's descriptor
 * comes from a lazily built serializer array. Three lazies supply the element serializers, the
 * super types compared by equals, and the base hash used by hashCode. Equality requires the same
 * serial name, equal super types, and a matching first element's name and kind.
 */
package app.core;

import kotlin.collections.EmptyList;
import kotlin.Lazy;
import java.util.Arrays;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class ResolvedType implements SerialDescriptor {
    public final String name;
    public final TypeConstructor typeConstructor;
    /**
     * The only element name, so getElementName(0) returns it and any other index throws
     * ArrayIndexOutOfBoundsException. annotationLists likewise has one slot, which reads as the
     * empty list until set.
     */
    public final String[] stateNames = {"[UNINITIALIZED]"};
    public final List[] annotationLists = new List[1];
    public final Lazy parameters = JsonFieldReader.lazy(LazyMode.PUBLICATION, new LazyInit(this, 0));
    public final Lazy superTypes = JsonFieldReader.lazy(LazyMode.PUBLICATION, new DefaultValueProvider(10, this));
    public final Lazy hashBase = JsonFieldReader.lazy(LazyMode.PUBLICATION, new LazyInit(this, 1));
    public final boolean nullable = true;

    public ResolvedType(String str, TypeConstructor typeConstructor) {
        this.name = str;
        this.typeConstructor = typeConstructor;
    }

    public final int baseHashCode() {
        return ((Number) this.hashBase.getValue()).intValue();
    }

    @Override
    public int getElementsCount() {
        return 1;
    }

    @Override
    public List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public List getElementAnnotations(int i) {
        List list = this.annotationLists[i];
        return list == null ? EmptyList.INSTANCE : list;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int i) {
        // Forces the parameters lazy on first call. Index 0 is the only valid element.
        return ((KSerializer[]) this.parameters.getValue())[i].getDescriptor();
    }

    @Override
    public int getElementIndex(String str) {
        // Name lookup returns -3 for every name.
        return -3;
    }

    @Override
    public String getElementName(int i) {
        return this.stateNames[i];
    }

    @Override
    public boolean isElementOptional(int i) {
        return false;
    }

    @Override
    public SerialKind getKind() {
        return KindHolder.CLASS;
    }

    @Override
    public boolean isNullable() {
        return this.nullable;
    }

    @Override
    public String getSerialName() {
        return this.name;
    }

    @Override
    public String toString() {
        return AppUtils.joinSegments(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResolvedType) {
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
                String otherName = serialDescriptor.getSerialName();
                if (this.name.equals(otherName)) {
                    ResolvedType other = (ResolvedType) obj;
                    // The nullable flag is final and true on every instance, so that part never
                    // rejects. Only element 0 is compared, because both sides report exactly one
                    // element.
                    if (other.nullable && Arrays.equals((SerialDescriptor[]) this.superTypes.getValue(), (SerialDescriptor[]) other.superTypes.getValue()) && 1 == serialDescriptor.getElementsCount()
                            && Equality.areEqual(getElementDescriptor(0).getSerialName(), serialDescriptor.getElementDescriptor(0).getSerialName())
                            && Equality.areEqual(getElementDescriptor(0).getKind(), serialDescriptor.getElementDescriptor(0).getKind())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The lazily computed base is multiplied by 31, so equal bases give equal hashes.
        return baseHashCode() * 31;
    }
}
