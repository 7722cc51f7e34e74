/*
 * Deferred action whose behaviour kind selects. Kind 0 removes a cached override, but only if its
 * timestamp still equals threshold. The other kind signs in, then fails if the supplied value has
 * reached threshold.
 */
package app.core;

public final class CleanupAction implements Supplier2 {
	public final int kind;
	public final Object receiver;
	public final Object argument;
	public final long threshold;

	public CleanupAction(Object obj, Object obj2, long j, int i) {
		this.kind = i;
		this.receiver = obj;
		this.argument = obj2;
		this.threshold = j;
	}

	public final Object invoke() {
		switch (this.kind) {
			case 0:
				CommandManager commandManager = (CommandManager) this.receiver;
				String applyCachedValue = (String) this.argument;
				ResolvedEntry entry = (ResolvedEntry) commandManager.overrides.get(applyCachedValue);
				// The revision must match, so a newer entry stored under the same key since then
				// is left alone.
				if (entry != null && entry.revision == this.threshold) {
					commandManager.overrides.remove(applyCachedValue);
				}
				return UnitValue.INSTANCE;

			default:
				SocialApi socialApi = (SocialApi) this.receiver;
				Supplier2 checkExpiresAt = (Supplier2) this.argument;
				socialApi.ensureSignedIn();
				long v = ((Number) checkExpiresAt.invoke()).longValue();
				// A value equal to threshold already fails. For example, threshold 100 accepts 99
				// but not 100.
				if (v >= this.threshold) {
					Require.fail("Check failed.");
					return null;
				}
				return UnitValue.INSTANCE;
		}
	}
}
