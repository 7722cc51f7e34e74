/*
 * Composes a column of three status rows for a desktop: connection, remote access and last sync,
 * with a divider between each. It opens a layout node, fills in its measure policy, locals, key
 * hash and modifier, then adds the rows. Each row's value text and color come from DeviceInfo and
 * ThemeColors. Keys such as "desktop.online" label each row.
 */
package app.core;

import com.torderel.app.R;

public final class DesktopStatusContent implements ContentFunction {

    public final DeviceInfo state;
    public final ThemeColors theme;
    public final DesktopsState repository;
    public final long lastSyncTime;

    public DesktopStatusContent(DeviceInfo state, ThemeColors theme, DesktopsState repository, long lastSyncTime) {
        this.state = state;
        this.theme = theme;
        this.repository = repository;
        this.lastSyncTime = lastSyncTime;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        DefaultHolder anim = (DefaultHolder) obj1;
        Composer c = (Composer) obj2;
        int changed = (Integer) obj3;

        // Dereferences anim so a null receiver throws before any composing happens.
        anim.getClass();

        int mask = changed & 0x11;
        // unnecessary is false only when the bits under mask 0x11 equal exactly 16. c.S uses it
        // together with bit 0 to decide between emitting and skipping.
        boolean unnecessary = (mask != 16);

        if (c.S(changed & 1, unnecessary)) {

            Modifier2 modifier = androidx.compose.foundation.layout.c.j(Modifier.J, 14.0f, 4.0f);

            Column policy = ColumnPolicies.columnMeasurePolicy(Alignment2.TOP, Alignment.W, c, 0);
            int hash1 = Long.hashCode(c.T);
            ComposeContext k = c.l();
            Modifier2 chainedModifier2 = ComposeUi.materialize(c, modifier);

            ComposeNodesHolder.Companion.getClass();
            ComposeApplier funcX = ComposeNodeDefaults.constructor;

            // c.S decides between inserting a new node through the constructor and calling c.n0().
            c.e0();
            if (c.S) {
                c.k(funcX);
            } else {
                c.n0();
            }

            ComposeHelper.update(policy, c, ComposeNodeDefaults.setMeasurePolicy);
            ComposeHelper.update(k, c, ComposeNodeDefaults.setCompositionLocals);

            NodeSetter setter = ComposeNodeDefaults.setCompositeKeyHash;
            // The key hash is written only when c.S is set or the stored value differs from hash1.
            if (c.S || !Equality.areEqual(c.P(), hash1)) {
                ComposerUtil.updateCompositeKeyHash(hash1, c, hash1, setter);
            }

            ComposeHelper.update(chainedModifier2, c, ComposeNodeDefaults.setModifier);

            String a = ChatUtils.getStringResource(R.string.desktop_connection_label, c);

            // Online shows the online text in the positive color; offline shows the offline text
            // in the negative color.
            int strConnId = state.online ? R.string.desktop_online : R.string.desktop_offline;
            String connStatus = ChatUtils.getStringResource(strConnId, c);

            AppHelpers2.statusRow( a, connStatus, state.online ? theme.positive : theme.negative, "desktop.online", c, 3072);
            ColorUtils.divider(null, 0.0f, theme.divider, c, 0, 3);

            String remoteLabel = ChatUtils.getStringResource(R.string.desktop_remote_label, c);
            // Remote on uses the positive color; remote off uses the inactive color.
            int strResId2 = state.remoteEnabled
                    ? R.string.desktop_remote_on_short
                    : R.string.desktop_remote_off_short;
            String tag = ChatUtils.getStringResource(strResId2, c);

            AppHelpers2.statusRow( remoteLabel, tag, state.remoteEnabled ? theme.positive : theme.inactive, "desktop.enabled", c, 3072);
            ColorUtils.divider(null, 0.0f, theme.divider, c, 0, 3);

            String syncLabel = ChatUtils.getStringResource(R.string.desktop_sync_label, c);
            // The sync text comes from repository.lastSyncInfo for this device and lastSyncTime,
            // and this row always uses the positive color.
            String statusLabel = AppComponents.formatText(UiText.from(repository.lastSyncInfo(state, lastSyncTime)), c);
            AppHelpers2.statusRow( syncLabel, statusLabel, theme.positive, "desktop.lastsync", c, 3072);

            c.p(true);
        } else {
            // The skip path: c.V() runs instead of emitting the column.
            c.V();
        }

        return UnitValue.INSTANCE;
    }
}
