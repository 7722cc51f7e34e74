/*
 * The team screen's buttons over its ApiClient: a group (MemberCallback) or a team
 * (InviteCallback mode 0) is opened by selecting it, InviteCallback mode 1 invites to the open
 * team, and HideInviteCallback reloads without the invite bearer.
 */
package app.core

class MemberCallback(@JvmField val kind: Int, @JvmField val client: ApiClient, @JvmField val group: ApiResponse) : Supplier2 {
    override fun invoke(): Any? {
        client.select(group.page.id)
        return UnitValue.INSTANCE
    }
}

class InviteCallback(@JvmField val client: ApiClient, @JvmField val item: KeyedItem, @JvmField val mode: Int) : Supplier2 {
    override fun invoke(): Any? {
        if (mode == 0) client.select(item.key) else client.invite(item.key)
        return UnitValue.INSTANCE
    }
}

class HideInviteCallback(@JvmField val client: ApiClient, @JvmField val kind: Int) : Supplier2 {
    override fun invoke(): Any? {
        client.refresh()
        return UnitValue.INSTANCE
    }
}
