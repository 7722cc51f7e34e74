/*
 * A desktop session's list item for what keeps the session from taking work (8, SessionFactsBuilder's
 * "blocker"): a status chip with the status's text, an error for a desktop that is not connected and
 * a caution otherwise.
 */
package app.core;

public final class ItemContentLambda implements tb1 {
    public final int kind;
    public final Object value;

    public ItemContentLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object d(Object itemScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        DeviceStatus status = (DeviceStatus) value;
        AppComponents.StatusChip(Strings.stringResource(ConnectionStatusText.stringResourceFor(status), c),
                status == DeviceStatus.NOT_CONNECTED ? Severity.ERROR : Severity.CAUTION, null, "desktop.session.blocker", null, c, 0, 20);
        return UnitValue.INSTANCE;
    }
}
