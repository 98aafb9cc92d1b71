/* Backend stand-in: one request as the app sends it (headers Token and Secret, field "details"). */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Request {
    public final String token;
    public final String secret;
    /** The request JSON, decrypted when it came as hex. */
    public final JsonObject json;
    /** Uploaded files of a multipart request, by part name. */
    public final Map<String, byte[]> files;

    Request(String token, String secret, JsonObject json, Map<String, byte[]> files) {
        this.token = token;
        this.secret = secret;
        this.json = json;
        this.files = files;
    }

    /** The string value of a request key, or "" when it is absent. */
    public String get(String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    static Request parse(Headers headers, byte[] body, Crypto crypto) {
        String contentType = String.valueOf(headers.getFirst("Content-Type"));
        Map<String, byte[]> files = new HashMap<>();
        String details;
        if (contentType.startsWith("multipart/form-data")) {
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
            details = Multipart.parse(body, boundary, files);
        } else {
            details = formField(new String(body, StandardCharsets.UTF_8), "details");
        }
        if (details == null) {
            throw new IllegalArgumentException("no details");
        }
        details = details.trim();
        String text = details.startsWith("{") ? details : crypto.decrypt(details);
        return new Request(headers.getFirst("Token"), headers.getFirst("Secret"),
                JsonParser.parseString(text).getAsJsonObject(), files);
    }

    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
