// Stand-in for the VPN service SDK (no VPN backend, server or device here): the VPN states.
package unified.vpn.sdk;

public enum cz {
    IDLE, CONNECTING_PERMISSIONS, CONNECTING_CREDENTIALS, CONNECTING_VPN, CONNECTED, PAUSED
}
