/*
 * Resolves incoming commands for one account and user. A GateRequest whose value yields a code
 * equal to the account's id is passed to the gateway, and onExecuted runs only when the gateway
 * reports success. A Receipt whose id yields its own code is checked against the paired account
 * and registry entries, then submitted through a new handler. receive is the EventReceiver entry
 * point and forwards to handle.
 */
package app.core

import java.util.concurrent.CancellationException

class CommandResolver(
    val account: Account,
    val gateway: CommandGateway,
    val userId: String,
    val onExecuted: () -> Unit,
    val config: ServerConfig,
) : EventReceiver {

    suspend fun handle(command: Command) {
        if (command is GateRequest) {
            // The value must split so that the first part is empty, the second matches the scope
            // pattern and the third matches the code pattern; otherwise checked is null.
            val parts = Texts.split(command.value, charArrayOf(), 3, 2)
            val code = Lists.getOrNull(2, parts) as String?
            val checked = if (code == null || parts[0] != "" || !IdPatterns.scope.matches(parts[1] as CharSequence) ||
                !IdPatterns.code.matches(code)
            ) null else code
            // On a mismatch, the command falls through to the Receipt check below.
            if (checked == account.identity.id) {
                try {
                    if (gateway.execute(userId, command)) {
                        onExecuted()
                    }
                } catch (e: CancellationException) {
                    // Rethrown so coroutine cancellation still propagates instead of being
                    // swallowed with request failures.
                    throw e
                } catch (e: RequestException) {
                    // a failed request is ignored
                }
                // Returning here keeps a handled GateRequest out of the Receipt branch.
                return
            }
        }
        if (command is Receipt) {
            val parts = Texts.split(command.receiptId, charArrayOf(), 3, 2)
            val code = Lists.getOrNull(2, parts) as String?
            val checked = if (code == null || parts[0] != "" || !IdPatterns.scope.matches(parts[1] as CharSequence) ||
                !IdPatterns.code.matches(code)
            ) null else code
            if (checked == command.code) {
                val paired = gateway.pairLookup(userId)
                val pairedAccount = paired.left as Account
                val pairedConfig = paired.right as ServerConfig
                // Throws IllegalArgumentException if the gateway's pairing belongs to a different
                // identity.
                require(pairedAccount.identity == account.identity)
                val entries = CommandGateway.matching(pairedConfig, gateway.registry.entriesFor(userId))
                if (entries.isEmpty()) return
                for (entry in entries) {
                    // Only the first entry whose owner, codes and "prefix:code" form all match
                    // gets a submission.
                    if (entry.ownerId == account.identity.id && entry.codes.contains(command.code) &&
                        command.receiptId == "${entry.prefix}:${command.code}"
                    ) {
                        val handler = gateway.handlerFactory(account, config) as CommandHandler
                        handler.submit(userId, command.receiptId, command.code)
                        return
                    }
                }
            }
        }
    }

    override suspend fun receive(value: Any?) {
        // A value that is not a Command makes this cast throw.
        handle(value as Command)
    }
}
