/*
 * Immutable composite key made of a context, a DisplayDensity, an expiry value and a DrawPadding,
 * with value equality over all four. hashCode folds in the same four fields that equals compares.
 */
package app.core;

import android.content.Context;

public final class ContextKey {
    public final Context context;
    public final Density config;
    public final long expiresAt;
    public final DrawPadding policy;

    public ContextKey(final Context context, final Density config, final long expiresAt, final DrawPadding policy) {
        this.context = context;
        this.config = config;
        this.expiresAt = expiresAt;
        this.policy = policy;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        Class<?> clazz;
        if (o != null) {
            clazz = o.getClass();
        } else {
            clazz = null;
        }
        // Requires an exact class match rather than instanceof; a null argument yields a null
        // class and so returns false.
        if (!ContextKey.class.equals(clazz)) {
            return false;
        }
        final ContextKey contextKey = (ContextKey)o;
        // expiresAt is compared through UnsignedLongs.equal rather than with ==.
        return Equality.areEqual(this.context, contextKey.context) && Equality.areEqual(this.config, contextKey.config) && UnsignedLongs.equal(this.expiresAt, contextKey.expiresAt) && this.policy.equals(contextKey.policy);
    }

    @Override
    public final int hashCode() {
        return this.policy.hashCode() + HashUtils.mixLong((this.context.hashCode() * 31 + this.config.hashCode()) * 31, 31, this.expiresAt);
    }
}
