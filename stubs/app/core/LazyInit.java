/*
 * Stand-in for Compose material's drawer velocity threshold (kind 3): 400 dp per second in pixels
 * of the density that the drawer composable stored in DrawerState.offsetState. Also the lazies of
 * an inline class's descriptor (ResolvedType, kotlinx.serialization's InlineClassDescriptor): kind
 * 0 its child serializers, kind 1 the hash of its name, type parameters and elements.
 */
package app.core;

public final class LazyInit implements Supplier2 {
    public final int kind;
    public final Object owner;

    public LazyInit(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public LazyInit(Object owner, int kind) {
        this(kind, owner);
    }

    @Override
    public Object invoke() {
        if (owner instanceof ResolvedType) {
            ResolvedType type = (ResolvedType) owner;
            return kind == 0 ? type.typeConstructor.childSerializers() : descriptorHash(type);
        }
        Density density = (Density) ((DrawerState) owner).offsetState.getValue();
        if (density == null) {
            throw new IllegalArgumentException("The density on DrawerState (" + owner + ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?");
        }
        return density.toPx(400f);
    }

    private static int descriptorHash(ResolvedType type) {
        int names = 1;
        int kinds = 1;
        for (int i = 0; i < type.getElementsCount(); i++) {
            names = 31 * names + type.getElementDescriptor(i).getSerialName().hashCode();
            kinds = 31 * kinds + type.getElementDescriptor(i).getKind().hashCode();
        }
        int hash = 31 * type.name.hashCode() + java.util.Arrays.hashCode((Object[]) type.superTypes.getValue());
        return 31 * (31 * hash + names) + kinds;
    }
}
