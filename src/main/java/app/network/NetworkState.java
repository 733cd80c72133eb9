/*
 * Immutable value object that describes a network's state as four flags: connected, validated,
 * metered and not roaming. The getters return the fields. equals, hashCode and toString all cover
 * the same four flags, so two instances with equal flags compare equal and hash alike.
 */
package app.network;

public final class NetworkState {
    public final boolean connected;
    public final boolean validated;

    /** Whether the network is metered. */
    public final boolean metered;

    /** Whether the network is not roaming. */
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final boolean isMetered() {
        return this.metered;
    }

    public final boolean isNotRoaming() {
        return this.notRoaming;
    }

    public final boolean isValidated() {
        return this.validated;
    }

    /**
     * Equal only to another NetworkState whose four flags all match; the checks stop at the first
     * flag that differs.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NetworkState)) {
            return false;
        } else {
            NetworkState that = (NetworkState)other;
            if (this.connected != that.connected) {
                return false;
            } else if (this.validated != that.validated) {
                return false;
            } else if (this.metered != that.metered) {
                return false;
            } else {
                return this.notRoaming == that.notRoaming;
            }
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With all four flags true, the
        // result is ((1231*31+1231)*31+1231)*31+1231 = 37895104, which stays within int range.
        boolean value = this.connected;
        int connectedHash = Boolean.hashCode(value);

        value = this.validated;
        int validatedHash = Boolean.hashCode(value);

        value = metered;
        int meteredHash = Boolean.hashCode(value);

        value = notRoaming;
        int notRoamingHash = Boolean.hashCode(value);

        return (((connectedHash * 31 + validatedHash) * 31 + meteredHash) * 31) + notRoamingHash;
    }

    /**
     * The labels use the getter-style names, for example isConnected=true, not the field names.
     */
    @Override
    public String toString() {
        return "NetworkState(isConnected=" + this.connected + ", isValidated=" + this.validated + ", isMetered=" + metered + ", isNotRoaming=" + notRoaming + ")";
    }
}
