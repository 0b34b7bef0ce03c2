// Stand-in for the app's backend: the HTTP server behind the Retrofit interfaces in
// com.callalia.yuandiyoupin.core.http.server, which can't be had. It answers every path they declare
// under <url>/Api/<Controller>/<action> with the envelope {status, msg, result} (0 ok, 2 session
// expired, other = failure with msg), working on its own state (see Api) seeded from stubserver/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Runs a JDK HttpServer on the loopback address that does two things: it serves files saved in a
 * temporary uploads folder under /uploads/, and it handles /Api/ routes by parsing the query
 * string and body (urlencoded or multipart) into a Req, passing that to Api.call and wrapping the
 * result, or a Fail, in a JSON envelope. Multipart file parts are written to the same uploads
 * folder, and that folder is where /uploads/ reads from. Tests can set a one-shot refusal for a
 * route through fail, or hold back a route's next reply until a latch opens through hold. The
 * static last field points at the most recently started server, which is the one lastCode reads
 * from.
 */
public class Server {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static volatile Server last;

    /** For tests: the next reply on a route waits for its latch on a thread of its own; later requests go on. */
    public final Map<String, CountDownLatch> hold = new ConcurrentHashMap<>();
    /** For tests: the next request on a route is refused with this message. */
    public final Map<String, String> fail = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final Api api;
    final File uploads;

    private Server(int port) throws IOException {
        uploads = Files.createTempDirectory("stubserver-uploads").toFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api = new Api(this);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static Server start(int port) {
        try {
            last = new Server(port);
            return last;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Root URL, e.g. http://127.0.0.1:1234/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The API root the app's HttpUtils takes as its base URL (system property app.base.url). */
    public String apiUrl() {
        return url() + "Api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The state, for tests that check what a request changed. */
    public Api api() {
        return api;
    }

    /** The SMS code last issued to a phone by the most recently started server (null if none). */
    public static String lastCode(String phone) {
        return last == null ? null : last.api.codes.get(phone);
    }

    public static void main(String[] args) throws Exception {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stubserver] listening on " + s.apiUrl());
    }

    // ---------------------------------------------------------------------------------------------

    /** One request: its form fields and uploaded files. */
    static class Req {
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, String[]> files = new HashMap<>(); // field -> {file name, stored name}
    }

    /** A refusal with its status (1 failure, 2 session expired). */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/uploads/")) {
                File f = new File(uploads, new File(path.substring(9)).getName());
                if (!f.isFile()) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/jpeg", Files.readAllBytes(f.toPath()));
                }
                return;
            }
            if (!path.startsWith("/Api/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String route = path.substring(5);
            Req q = parse(ex);
            JsonObject env = new JsonObject();
            try {
                String refusal = fail.remove(route);
                if (refusal != null) throw new Fail(1, refusal);
                Object result = api.call(route, q);
                String msg = "ok";
                if (result instanceof Api.Msg) {
                    msg = ((Api.Msg) result).msg;
                    result = ((Api.Msg) result).result;
                }
                env.addProperty("status", 0);
                env.addProperty("msg", msg);
                env.add("result", GSON.toJsonTree(result));
            } catch (Fail f) {
                env.addProperty("status", f.status);
                env.addProperty("msg", f.getMessage());
                env.add("result", null);
            }
            System.out.println("[stubserver] " + route + " " + q.form + " -> " + env.get("status") + " " + env.get("msg"));
            byte[] reply = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            CountDownLatch latch = hold.remove(route);
            if (latch == null) {
                send(ex, 200, "application/json; charset=utf-8", reply);
                return;
            }
            new Thread(() -> {
                try {
                    latch.await();
                    send(ex, 200, "application/json; charset=utf-8", reply);
                } catch (InterruptedException | IOException e) {
                    e.printStackTrace();
                }
            }).start();
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            urlencoded(query, q.form);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), q);
        } else if (body.length > 0) {
            urlencoded(new String(body, StandardCharsets.UTF_8), q.form);
        }
        return q;
    }

    private static void urlencoded(String s, Map<String, String> into) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Splits a multipart body: text parts go to the form, file parts are stored under uploads/. */
    private void multipart(byte[] body, String boundary, Req q) throws IOException {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        for (String part : raw.split(java.util.regex.Pattern.quote(sep))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            if (name == null) continue;
            if (fileName == null) {
                q.form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
                File f = File.createTempFile("upload", ext.replaceAll("[^.A-Za-z0-9]", ""), uploads);
                Files.write(f.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                q.files.put(name, new String[]{fileName, f.getName()});
            }
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
