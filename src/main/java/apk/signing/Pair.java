/*
 * Immutable holder of two public values, either of which may be null, with equality and hashing
 * over both values.
 */
package apk.signing;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final String toString() {
        return "first = " + this.first + " , second = " + this.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires exactly the Pair class, so any two Pairs with equal first and second values are
        // equal whatever their type arguments.
        if (Pair.class != obj.getClass())
            return false;
        Pair other = (Pair) obj;
        A a = this.first;
        if (a == null) {
            if (other.first != null)
                return false;
        } else if (!a.equals(other.first))
            return false;
        B b = this.second;
        if (b == null) {
            if (other.second != null)
                return false;
        } else if (!b.equals(other.second))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        A a = this.first;
        // Combines the two values with the multiplier 31, counting null as 0; two null values give
        // 31 * 31 = 961.
        int result = 31 + (a == null ? 0 : a.hashCode());
        B b = this.second;
        return 31 * result + (b == null ? 0 : b.hashCode());
    }
}
