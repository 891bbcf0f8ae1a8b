/*
 * Lists every non-loopback address of every network interface, one per line, in the ip_address
 * view when the screen is created. A SocketException while listing is printed and the addresses
 * gathered so far are kept; with none found the view shows a fixed message.
 */
package com.valtavo.quickvpn;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * My IP: this device's addresses from its network interfaces, loopback left out.
 */
public class ip extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip);
        StringBuilder addresses = new StringBuilder();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Both IPv4 and IPv6 addresses pass; only loopback ones are left out.
                    if (!address.isLoopbackAddress()) {
                        addresses.append(address.getHostAddress()).append('\n');
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.ip_address)).setText(addresses.length() == 0 ? "No IP address found" : addresses.toString().trim());
    }
}
