/*
 * Value object for an available balance, stored as a long count named in micro US dollars.
 * Equality and hashCode both depend only on that count, so two instances with the same amount are
 * equal and hash alike.
 */
package app.core;

public final class AccountBalance {
    public final long availableMicroUSD;

    public AccountBalance(long availableMicroUSD) {
        this.availableMicroUSD = availableMicroUSD;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AccountBalance)) {
            return false;
        } else {
            AccountBalance other = (AccountBalance)o;
            if (this.availableMicroUSD != other.availableMicroUSD) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.availableMicroUSD);
    }

    @Override
    public final String toString() {
        return "AccountBalance(availableMicroUSD=" + this.availableMicroUSD + ")";
    }
}
