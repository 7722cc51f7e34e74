/*
 * Keeps fixed text settings and caches one RequestBuilder built from them. refresh reuses the
 * cached builder unless there is none yet, the LayoutDirection key has changed, or the builder
 * reports itself stale. In those cases it resolves the style for the key and builds a new one.
 * limit, concurrency, retries and items are always set to the same values by the constructor.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.List;

public final class CachedSourceHolder {
	public final DensityScale scope;
	public final TextStyle source;
	public final int limit;
	public final int concurrency;
	public final boolean reuse;
	public final int retries;
	public final Density config;
	public final TextMeasureOptions listener;
	public final List items;
	public LayoutDirection currentKey;
	public RequestBuilder cachedHandler;

	public CachedSourceHolder(DensityScale scope, TextStyle source, boolean enabled, Density config, TextMeasureOptions listener) {
		this.scope = scope;
		this.source = source;
		this.limit = Integer.MAX_VALUE;
		this.concurrency = 1;
		this.reuse = enabled;
		this.retries = 1;
		this.config = config;
		this.listener = listener;
		this.items = EmptyList.INSTANCE;
	}

	public final void refresh(LayoutDirection key) {
		RequestBuilder req = this.cachedHandler;
		// The key is compared by reference. For example, calling again with the same direction and
		// a builder that is not stale keeps the old builder and leaves currentKey as it is.
		if (req == null || key != this.currentKey || req.isStale()) {
			this.currentKey = key;
			TextStyle staticString = Features.resolveDefaults(this.source, key);
			req = new RequestBuilder(this.scope, staticString, this.items, this.config, this.listener);
		}
		// Stores the result whether it was reused or rebuilt, so the first call always fills the
		// cache.
		this.cachedHandler = req;
	}
}
