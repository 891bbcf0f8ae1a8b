// Stand-in for the VPN service SDK (no VPN backend, server or device here): a VPN session.
package unified.vpn.sdk;

public class ik {
    private final String country;

    ik(String country) {
        this.country = country;
    }

    /** The country code of the session's region. */
    public String country() {
        return country;
    }

    /** Closes the session: the service goes back to IDLE. */
    public void e() {
        xu.end(this);
    }
}
