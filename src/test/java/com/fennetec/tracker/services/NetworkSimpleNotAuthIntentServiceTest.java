/*
 * Checks the device registration that NetworkSimpleNotAuthIntentService sends for the INIT
 * request. A local JDK HttpServer, listening on a port the OS picks, records each request's path
 * and body and answers with a fixed JSON success. Its URL is put into the tracker.baseUrl system
 * property before the test runs. The test queues the service through its start method, then runs
 * onHandleIntent directly on the test thread, so the request has already been recorded when the
 * queue is polled.
 */
package com.fennetec.tracker.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login screen's INIT registers the device with the server: auth/init with the app and device
 * fields. The replacement server keeps nothing of it, so a plain HTTP endpoint records the request.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkSimpleNotAuthIntentServiceTest {
    /**
     * Holds at most 4 requests. add throws an exception once the queue is full, instead of
     * blocking.
     */
    private static final BlockingQueue<String> REQUESTS = new ArrayBlockingQueue<>(4);
    private static HttpServer http;
    private static String previousBaseUrl;

    @BeforeClass
    public static void startEndpoint() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            // Each request is recorded as its path, then "?", then its body. The form fields sent
            // in the body can therefore be matched as if they were a query string, for example
            // "/auth/init?...device_id=device-1".
            REQUESTS.add(exchange.getRequestURI().getPath() + "?"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The reply carries code 0 and a JSON content type, which the app's client receives as
            // a successful response.
            byte[] body = "{\"code\":0,\"message\":\"OK\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        // setProperty returns the earlier value, which is kept so it can be put back after the
        // class.
        previousBaseUrl = System.setProperty("tracker.baseUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopEndpoint() {
        http.stop(0);
        // The earlier value is restored only when there was one.
        if (previousBaseUrl != null) {
            System.setProperty("tracker.baseUrl", previousBaseUrl);
        }
    }

    @After
    public void resetSchedulers() {
        // Removes the main-thread scheduler override so that later tests start from the default.
        RxAndroidPlugins.reset();
    }

    @Test
    public void initRegistersTheDevice() throws Exception {
        // With the trampoline scheduler, work observed on the main thread runs right away on the
        // calling thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        // This value is what the request is expected to carry as device_id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");

        NetworkSimpleNotAuthIntentService.start(NetworkSimpleNotAuthIntentService.RequestType.INIT, app);
        // The start call only queues a service intent. Robolectric records it, and here it is
        // taken back and checked for the right component.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(NetworkSimpleNotAuthIntentService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(NetworkSimpleNotAuthIntentService.class, intent).create().get().onHandleIntent(intent);

        // poll does not wait: the request was sent synchronously inside onHandleIntent above.
        String request = REQUESTS.poll();
        assertTrue(request, request.startsWith("/auth/init?"));
        assertTrue(request, request.contains("app_bundle=org.example.mobile"));
        assertTrue(request, request.contains("device_id=device-1"));
    }
}
