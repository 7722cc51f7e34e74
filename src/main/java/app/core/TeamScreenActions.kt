/*
 * The team screen's buttons over its ApiClient: a group (MemberCallback) or a team
 * (InviteCallback mode 0) is opened by selecting it, InviteCallback mode 1 invites to the open
 * team, and HideInviteCallback reloads without the invite bearer. DetailCallback is the group
 * section's reload (0) and invite (1) of a key, JoinCallback the form's join by invite code (0) or
 * new team by name (1), and GroupsLoader (the reports of the selected team) and TodosCallback (the
 * to-dos of every team) open the team activity through the hub's opener.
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

class DetailCallback(@JvmField val client: ApiClient, @JvmField val group: ApiResponse, @JvmField val kind: Int) : CompletionHandler {
    override fun transform(input: Any?): Any? {
        if (kind == 0) client.select(input as String) else client.invite(input as String)
        return UnitValue.INSTANCE
    }
}

class JoinCallback(@JvmField val client: ApiClient, @JvmField val text: MutableState, @JvmField val kind: Int) : Supplier2 {
    override fun invoke(): Any? {
        val value = (text.value as String).trim()
        if (kind == 1) {
            client.execute({ client.threads.createGroup(value) }, false)
        } else {
            client.execute({ client.history.join(value) }, false)
        }
        return UnitValue.INSTANCE
    }
}

class GroupsLoader(@JvmField val kind: Int, @JvmField val open: CompletionHandler, @JvmField val state: MutableState) : Supplier2 {
    override fun invoke(): Any? = open.transform((state.value as ViewState).selectedKey)
}

class TodosCallback(@JvmField val kind: Int, @JvmField val open: CompletionHandler) : Supplier2 {
    override fun invoke(): Any? = open.transform(null)
}
