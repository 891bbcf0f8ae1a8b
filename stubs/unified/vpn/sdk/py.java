// Stand-in for the VPN service SDK (no VPN backend, server or device here): its exception.
package unified.vpn.sdk;

public class py extends Exception {
    public py(String message) {
        super(message);
    }
}
