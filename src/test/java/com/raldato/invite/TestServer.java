package com.raldato.invite;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import server.WebServiceServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the web-service replacement from stubs/ on 127.0.0.1 and points the app's server setting
 * at it for one test.
 */
public class TestServer extends ExternalResource {

    public WebServiceServer server;

    @Override
    protected void before() throws Throwable {
        server = WebServiceServer.start(0);
        System.setProperty("invite.server", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("invite.server");
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from OkHttp's threads and
     * are posted to the main looper); fails after five seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
