/*
 * Zero-argument action on a captured ApiClient: kind 0 calls refresh, any other kind calls cancel,
 * and both return UnitValue.
 */
package app.core;

public final class ApiClientAction implements Supplier2 {
    public final int kind;
    public final ApiClient client;

    public ApiClientAction(ApiClient apiClient, int i) {
        this.kind = i;
        this.client = apiClient;
    }

    @Override // app.core.Supplier2
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        ApiClient apiClient = this.client;
        // Any kind other than 0, including negatives, takes the cancel branch.
        switch (this.kind) {
            case 0:
                apiClient.refresh();
                return unitValue;
            default:
                apiClient.cancel();
                return unitValue;
        }
    }
}
