// Stand-in part: the file store of the replacement for the app's server (see TrackerServer).
package tracker.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where chat photos, voice messages and avatars go: the S3 client's PUT of
 * {@code /<bucket>/<key>} keeps the object, a GET of the same path (the URL that messages carry)
 * serves it back, DELETE drops it. Bodies the S3 client sends in signed chunks are unwrapped.
 */
final class FileStore implements HttpHandler {
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();

    void put(String path, byte[] bytes, String type) {
        objects.put(path, bytes);
        types.put(path, type == null ? "application/octet-stream" : type);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (method.equals("PUT")) {
            String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
            String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
            boolean chunked = sha != null && sha.startsWith("STREAMING-")
                    || encoding != null && encoding.contains("aws-chunked");
            byte[] object = chunked ? unchunk(body) : body;
            put(key, object, exchange.getRequestHeaders().getFirst("Content-Type"));
            // As S3 does, the ETag is the MD5 of the object, which the client checks.
            exchange.getResponseHeaders().set("ETag", "\"" + md5(object) + "\"");
            exchange.sendResponseHeaders(200, -1);
        } else if (method.equals("DELETE")) {
            objects.remove(key);
            exchange.sendResponseHeaders(204, -1);
        } else {
            byte[] object = objects.get(key);
            if (object == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", types.get(key));
                boolean head = method.equals("HEAD");
                exchange.sendResponseHeaders(200, head ? -1 : object.length);
                if (!head) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(object);
                    }
                }
            }
        }
        exchange.close();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Joins the data of chunks written as {@code <hex size>;chunk-signature=...\r\n<data>\r\n}. */
    static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = at;
            while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n')) {
                lineEnd++;
            }
            String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            int semicolon = header.indexOf(';');
            int size = Integer.parseInt((semicolon < 0 ? header : header.substring(0, semicolon)).trim(), 16);
            if (size == 0) {
                break;
            }
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }
}
