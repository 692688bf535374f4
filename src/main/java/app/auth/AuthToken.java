/*
 * Holds a mutable token string and bases equality, hash code and string form on that token alone,
 * so two instances with equal tokens compare equal.
 */
package app.auth;

import com.google.android.gms.common.internal.Objects;

public final class AuthToken {
    public String token;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AuthToken)) {
            return false;
        }
        return Objects.equal(this.token, ((AuthToken) o).token);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.token);
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("token", this.token).toString();
    }
}
