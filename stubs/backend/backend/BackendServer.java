/*
 * Backend stand-in: a small HTTP server in place of the app's real backend, which can't be had
 * here. It listens where RX_URL points and speaks the app's protocol: each RX_ApiInterface method
 * m is a POST to /m with headers Token and Secret and the request in the field (or part)
 * "details", as hex of the AES-encrypted JSON or as plain JSON. Every answer is
 * {"encrypt": "<hex>"}: the reply JSON padded with spaces and AES/CBC/NoPadding encrypted with
 * RX_MKEY and RX_MIV. Answers are computed from the request and the state kept in Store.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    /** One request's answer. */
    public interface Endpoint {
        JsonObject handle(Request request);
    }

    /** An endpoint that needs a signed-in user. */
    public interface UserEndpoint {
        JsonObject handle(Request request, Store.User user);
    }

    /** Runs the endpoint for the user whose token came with the request; status 5 when none has it. */
    public static Endpoint forUser(Store store, UserEndpoint endpoint) {
        return request -> {
            Store.User user = store.findByToken(request.token);
            return user == null ? Reply.unknownUser() : endpoint.handle(request, user);
        };
    }

    /** A group of endpoints, one per feature. */
    public interface Feature {
        void register(Map<String, Endpoint> routes, Store store);
    }

    public final Store store = new Store();
    public final Map<String, Endpoint> routes = new HashMap<>();
    private final Crypto crypto;
    private HttpServer server;

    public BackendServer(String key, String iv) {
        crypto = new Crypto(key, iv);
        Feature[] features = {
                new LoginFeature(), new DailyBonusFeature(), new SpinFeature(), new PuzzleFeature(),
                new StarPairingFeature(), new MinesFeature(), new TaskFeature(), new OfferWallFeature(),
                new ReferFeature(), new WalletFeature(), new ScanPayFeature(), new SupportFeature()};
        for (Feature feature : features) {
            feature.register(routes, store);
        }
    }

    /** The stand-in with the settings of this environment (RX_MKEY, RX_MIV). */
    public static BackendServer fromEnvironment() {
        return new BackendServer(System.getenv("RX_MKEY"), System.getenv("RX_MIV"));
    }

    public BackendServer start(String url) throws IOException {
        URI uri = URI.create(url);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = readAll(exchange.getRequestBody());
        int code = 200;
        byte[] answer;
        try {
            Endpoint endpoint = routes.get(method);
            if (path.startsWith("/pages/")) {
                // The privacy-policy and terms pages that the home data links to
                answer = ("<html><body><h1>" + method + "</h1><p>The " + method
                        + " of this app.</p></body></html>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "text/html");
            } else if (endpoint == null) {
                code = 404;
                answer = ("no endpoint " + method).getBytes(StandardCharsets.UTF_8);
            } else {
                Request request = Request.parse(exchange.getRequestHeaders(), body, crypto);
                JsonObject reply = endpoint.handle(request);
                JsonObject wrapped = new JsonObject();
                wrapped.addProperty("encrypt", crypto.encrypt(reply.toString()));
                answer = wrapped.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** The start: runs the stand-in as its own process until it is stopped. */
    public static void main(String[] args) throws IOException {
        String url = System.getenv("RX_URL");
        fromEnvironment().start(url);
        System.out.println("Backend stand-in listening on " + url);
    }
}
