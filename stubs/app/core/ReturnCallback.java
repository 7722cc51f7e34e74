/*
 * Stands in for the launcher that ActivityResultRegistry.register returns: its registry, key and
 * the contract its results are parsed with.
 */
package app.core;

public final class ReturnCallback extends RegistryLauncher {
    public final ResultContract contract;

    public ReturnCallback(ResultRegistry registry, String key, ResultContract contract) {
        super(registry, key);
        this.contract = contract;
    }

    @Override
    public void launch(Object input) {
        registry.launch(key, contract, input);
    }
}
