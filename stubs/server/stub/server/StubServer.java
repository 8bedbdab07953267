// Stand-in for the app's servers (accounts, homework, statistics, analyses, comments, OSS uploads), started by the tests and the start command.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

/**
 * Stands in for the app's servers on 127.0.0.1 (or the system property server.host): 8092 (api/userController, api/mobile), 8094 (Score/school),
 * 8096 (frame, SXWFrame) and an OSS endpoint on 8098. Form POST in, JSON out; state in memory from seed.json.
 */
public final class StubServer {
    public static final String HOST = System.getProperty("server.host", "127.0.0.1");
    public static final int[] API_PORTS = {8092, 8094, 8096};
    public static final int OSS_PORT = 8098;
    public static final String OSS_ENDPOINT = "http://" + HOST + ":" + OSS_PORT;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static List<HttpServer> servers;
    private static ServerSocket ossServer;
    private static State state;
    private static Path ossDir;
    private static boolean verbose;
    /** JSESSIONID -> teacher id; kept across reset() since seed ids don't change. */
    private static final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** phone -> last SMS code sent to it. */
    private static final Map<String, String> smsCodes = new HashMap<>();

    private StubServer() {
    }

    /** Starts the stand-in once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (servers != null) {
            return;
        }
        try {
            state = State.load();
            ossDir = Files.createTempDirectory("stub-oss");
            List<HttpServer> list = new ArrayList<>();
            for (final int port : API_PORTS) {
                list.add(listen(port, ex -> serveApi(ex, port)));
            }
            ServerSocket oss = new ServerSocket(OSS_PORT, 50, InetAddress.getByName(HOST));
            ossServer = oss;
            daemon(() -> {
                while (!oss.isClosed()) {
                    try {
                        Socket s = oss.accept();
                        daemon(() -> serveOss(s));
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            });
            servers = list;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in could not start", e);
        }
    }

    private static HttpServer listen(int port, com.sun.net.httpserver.HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        server.createContext("/", handler);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-" + port);
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stub-server-" + OSS_PORT);
        t.setDaemon(true);
        t.start();
    }

    public static synchronized void stop() {
        if (servers != null) {
            for (HttpServer s : servers) s.stop(0);
            servers = null;
            try {
                ossServer.close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Reloads the seed, forgets SMS codes and uploaded objects; sessions stay valid. */
    public static synchronized void reset() {
        state = State.load();
        smsCodes.clear();
        if (ossDir != null) {
            try (Stream<Path> files = Files.walk(ossDir)) {
                files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(ossDir)).forEach(p -> p.toFile().delete());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The live state (lock on StubServer.class while reading it from another thread). */
    public static synchronized State state() {
        return state;
    }

    /** The last SMS code sent to the phone, as the user reads it on the phone; null if none. */
    public static synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** An object uploaded to the OSS endpoint under this key (any bucket); null if none. */
    public static byte[] ossObject(String key) {
        try (Stream<Path> buckets = Files.list(ossDir)) {
            for (Path bucket : (Iterable<Path>) buckets::iterator) {
                Path file = bucket.resolve(key).normalize();
                if (file.startsWith(bucket) && Files.isRegularFile(file)) return Files.readAllBytes(file);
            }
            return null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    static synchronized boolean smsCodeMatches(String phone, String code) {
        return phone != null && code != null && code.equals(smsCodes.get(phone));
    }

    static synchronized void useSmsCode(String phone) {
        smsCodes.remove(phone);
    }

    /** One call's form parameters and session. */
    static final class Req {
        final Map<String, String> params;
        final String path;
        final String sessionId;
        String newSessionId;

        Req(String path, Map<String, String> params, String sessionId) {
            this.path = path;
            this.params = params;
            this.sessionId = sessionId;
        }

        /** The parameter, or "" when it wasn't sent. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int i(String name, int orElse) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return orElse;
            }
        }

        /** The teacher this call's session cookie belongs to, or null. */
        String teacherId() {
            String id = newSessionId != null ? newSessionId : sessionId;
            return id == null ? null : sessions.get(id);
        }

        void login(String teacherId) {
            newSessionId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            sessions.put(newSessionId, teacherId);
        }
    }

    private static void serveApi(HttpExchange ex, int port) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        Map<String, Object> body;
        Req req = null;
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            req = new Req(path, params, cookie(ex, "JSESSIONID"));
            Api.Call call = Api.ROUTES.get(port + " " + path);
            if (call == null) {
                status = 404;
                body = Api.fail("没有这个接口: " + path);
            } else {
                synchronized (StubServer.class) {
                    try {
                        body = call.run(req);
                    } catch (Api.Refused e) {
                        body = e.body;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = Api.fail("服务器错误: " + e);
        }
        if (verbose) System.out.println(port + " " + ex.getRequestMethod() + " " + path + " " + (req == null ? "" : req.params) + " -> " + body.get("success"));
        if (req != null && req.newSessionId != null) {
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + req.newSessionId + "; Path=/");
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String header : headers) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * OSS: PUT keeps the object, GET/HEAD serve it; path-style /bucket/key or Host: bucket.127.0.0.1.
     * Plain HTTP/1.1 over a socket, one request per connection: the SDK sends "PUT //key" for an IP
     * endpoint, which the JDK's HttpServer refuses before any handler runs.
     */
    private static void serveOss(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] request = readLine(in).split(" ");
            if (request.length < 3) return;
            Map<String, String> headers = new HashMap<>();
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                s.getOutputStream().write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            }
            byte[] data = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
            new DataInputStream(in).readFully(data);

            // No Authorization header or signature is read, so any PUT, GET or HEAD is served. OSS
            // rejects requests to a private bucket when the signature is missing or wrong.
            String method = request[0];
            String path = URI.create(request[1].replaceFirst("^/+", "/")).getPath();
            String host = headers.get("host");
            String hostName = host == null ? HOST : host.replaceFirst(":\\d+$", "");
            String bucket;
            String key;
            if (hostName.endsWith("." + HOST)) {
                bucket = hostName.substring(0, hostName.length() - HOST.length() - 1);
                key = path.substring(1);
            } else {
                int slash = path.indexOf('/', 1);
                bucket = slash < 0 ? path.substring(1) : path.substring(1, slash);
                key = slash < 0 ? "" : path.substring(slash + 1);
            }
            Path bucketDir = ossDir.resolve(bucket).normalize();
            Path file = bucketDir.resolve(key).normalize();
            int status = 200;
            String etag = null;
            String type = null;
            byte[] content = new byte[0];
            if (bucket.isEmpty() || key.isEmpty() || !bucketDir.startsWith(ossDir) || !file.startsWith(bucketDir)) {
                status = 400;
            } else if ("PUT".equals(method)) {
                Files.createDirectories(file.getParent());
                Files.write(file, data);
                etag = md5(data);
                if (verbose) System.out.println(OSS_PORT + " PUT " + bucket + "/" + key + " (" + data.length + " bytes)");
            } else if (("GET".equals(method) || "HEAD".equals(method)) && Files.isRegularFile(file)) {
                // A Range header is ignored, and the whole object comes back with status 200. OSS
                // answers a range request with 206 and only the requested bytes.
                content = Files.readAllBytes(file);
                etag = md5(content);
                type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
                if (type == null) type = "application/octet-stream";
            } else {
                status = 404;
            }
            // The 400 and 404 answers go out with an empty body. OSS error responses carry an XML
            // body that names the error code.
            StringBuilder head = new StringBuilder("HTTP/1.1 " + status + (status == 200 ? " OK" : status == 404 ? " Not Found" : " Bad Request"))
                    .append("\r\nx-oss-request-id: ").append(UUID.randomUUID().toString().replace("-", "").toUpperCase());
            if (etag != null) head.append("\r\nETag: \"").append(etag).append('"');
            if (type != null) head.append("\r\nContent-Type: ").append(type);
            head.append("\r\nContent-Length: ").append(content.length).append("\r\nConnection: close\r\n\r\n");
            OutputStream out = s.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            if (!"HEAD".equals(method)) out.write(content);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** One header line, without its CRLF; "" at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) {
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the stand-in and keeps running, logging each call. */
    public static void main(String[] args) throws InterruptedException {
        verbose = true;
        start();
        System.out.println("Stand-in servers on " + HOST + " ports 8092, 8094, 8096; OSS at " + OSS_ENDPOINT
                + " (objects in " + ossDir + ")");
        Thread.currentThread().join();
    }
}
