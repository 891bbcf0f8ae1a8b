package com.valtavo.quickvpn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * What the host does for the start and the tests: serves the ad settings on 127.0.0.1 and turns
 * the paused main looper while Volley and Lottie work on their own threads.
 */
final class TestHost {
    private TestHost() {
    }

    /** Serves body with this status at a fresh CONFIG_URL; the splash's static ids start over. */
    static HttpServer serveAdSettings(int status, String body) throws Exception {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        SplashActivity.CONFIG_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/raw/ads";
        SplashActivity.interstitialIds = new ArrayList<>(Arrays.asList("", "", "", ""));
        SplashActivity.nativeIds = new ArrayList<>(Arrays.asList("", "", "", ""));
        return server;
    }

    /** The ad settings that stubs/ holds. */
    static String adSettings() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/ad-settings.json")), StandardCharsets.UTF_8);
    }

    /** Runs the main looper's due tasks until done holds, for at most 10 s. */
    static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
