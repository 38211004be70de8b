/*
 * Runs an HTTP server on a free loopback port and publishes its URL in the selneno.server system
 * property. Tests register a canned JSON answer per act with on, drive the app, then call await,
 * which pumps Robolectric's main looper until handle has recorded that act and the reply has had
 * time to reach the app. The answers map and the request list are synchronized because handle runs
 * on the server's threads while the test reads them on its own.
 */
package com.selneno.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.selneno.app.bean.UserInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** A test's own server: answers each act with the JSON the test gives, Base64-encoded, and records the requests (a query string under "(query)"). */
public class TestServer implements HttpHandler {
    private final HttpServer server;
    private final Map<String, String> answers = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Tests clear this list so that last and await only see requests made afterwards.
     */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public TestServer() throws IOException {
        // Port 0 lets the system pick a free port, read back below; a backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/mapi/index.php", this);
        server.start();
        System.setProperty("selneno.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/mapi/index.php");
    }

    public TestServer on(String act, String json) {
        answers.put(act, json);
        return this;
    }

    /** The last request that carried this act, or null. */
    public Map<String, String> last(String act) {
        // Iterating a synchronizedList needs its lock, so handle cannot append mid-scan; scanning
        // from the end returns the newest match.
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (act.equals(requests.get(i).get("act"))) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    /** Pumps the main looper until the act has been asked and answered and the answer delivered. */
    public Map<String, String> await(final String act) throws Exception {
        // handle records a request only after its reply is closed, so once last finds the act the
        // answer is on its way; the 20 rounds of 100 ms of looper time then let the app's callback
        // run. An older request with the same act ends the wait at once, which is why tests clear
        // requests first.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return last(act) != null;
            }
        });
        for (int i = 0; i < 20; i++) {
            pump(100);
            Thread.sleep(10);
        }
        return last(act);
    }

    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            pump(20);
            Thread.sleep(10);
        }
    }

    /**
     * Runs the main looper through ms of app time, a millisecond at a time: pull-to-refresh
     * animations repost themselves until their time is up, so idle() on a still clock never ends.
     * Real time passes too (a millisecond every 20), so that answers on their way are delivered.
     */
    public static void pump(long ms) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long i = 0; i < ms; i++) {
            // At most four ready tasks run per simulated millisecond, so a task that keeps
            // reposting cannot stall the clock; pump(100) also sleeps 5 real milliseconds.
            for (int n = 0; n < 4 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            if (i % 20 == 19) {
                Thread.sleep(1);
            }
        }
    }

    /** Logs user 13800000000 (password 123456) in, as the login screen leaves it. */
    public static UserInfo logIn(boolean bound) {
        UserInfo user = new UserInfo();
        user.setUser_name("13800000000");
        user.setPwd("123456");
        user.setBindsuccess(bound ? 1 : 0);
        SelnenoApplication.getInstance().setUserInfo(user);
        SelnenoApplication.getInstance().savePassword("123456");
        return user;
    }

    /** The text a screen's TextView shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types text into a screen's field. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        // A query string wins: when one is present the request body is not read at all, otherwise
        // the whole body is parsed as form data.
        String body = query != null ? query : read(exchange.getRequestBody());
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without '=' or with an empty name are skipped, and a repeated name keeps its
            // last value.
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (query != null) {
            params.put("(query)", query);
        }
        // An act with no registered answer, or a request with no act, gets a failure reply with
        // response_code 0.
        String json = answers.get(params.get("act"));
        if (json == null) {
            json = "{\"response_code\":0,\"show_err\":\"unknown act\"}";
        }
        // The reply body is the JSON's UTF-8 bytes in standard Base64, and its length is sent as
        // the content length.
        byte[] reply = java.util.Base64.getEncoder().encode(json.getBytes("UTF-8"));
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
        requests.add(params);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
