/*
 * Node that contributes no properties: applyProperties leaves the owner unchanged.
 */
package app.core;

public final class NoOpCallback extends BaseNode implements PropertyProvider {
    @Override
    public final void applyProperties(PropertyOwner owner) {
    }
}
