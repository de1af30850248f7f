// Stand-in for the app's backend (mobileapp/ operations, web pages and images) and its geocoding: the HTTP server on 127.0.0.1.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(HttpServer http, ExecutorService pool) { this.http = http; this.pool = pool; }

    public static void main(String[] a) throws IOException {
        StubServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println("stub server on " + s.base());
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        Ops.REGISTRY.size(); // registers every operation (and seeds the store) before the first request
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", StubServer::handle);
        http.start();
        return new StubServer(http, pool);
    }

    public int port() { return http.getAddress().getPort(); }
    public String base() { return "http://127.0.0.1:" + port(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/mobileapp/")) {
                // the request line is read as ISO-8859-1; the app sends its unencoded GET values (e.g. "pádel") as UTF-8
                String query = ex.getRequestURI().getRawQuery();
                Req r = new Req(path, query == null ? null : new String(query.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                        body, ex.getRequestHeaders().getFirst("Content-Type"))
                        .base(ex.getRequestHeaders().getFirst("Host"));
                String name = null;
                for (String n : r.names()) if (Ops.REGISTRY.containsKey(n)) { name = n; break; }
                if (name != null) reply(ex, run(name, r));
                else if (r.path().startsWith("loginmapp") || r.path().startsWith("actionmapp")) {
                    System.err.println("stub: unknown op " + r.path() + " " + r.names());
                    reply(ex, Plist.map("error", "unknown op " + String.join(",", r.names())));
                } else send(ex, "text/html; charset=UTF-8", page(r).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/maps/api/geocode/")) {
                String json;
                synchronized (Store.S) { json = PlaceOps.geocode(new Req(path, ex.getRequestURI().getRawQuery(), body, null)); }
                send(ex, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                String file = path.substring(path.lastIndexOf('/') + 1);
                byte[] img;
                synchronized (Store.S) { img = Store.S.images.get(file); }
                send(ex, img != null ? "image/jpeg" : "image/png", img != null ? img : PNG);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            reply(ex, Plist.map("error", String.valueOf(t)));
        } finally {
            ex.close();
        }
    }

    private static Object run(String name, Req r) {
        synchronized (Store.S) {
            try {
                return Ops.REGISTRY.get(name).run(r);
            } catch (Fail f) {
                return Plist.map("error", f.getMessage());
            } catch (Exception e) {
                System.err.println("stub: " + name + " failed: " + e);
                e.printStackTrace();
                return Plist.map("error", String.valueOf(e));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void reply(HttpExchange ex, Object res) throws IOException {
        if (res instanceof Map) send(ex, "application/xml; charset=UTF-8", Plist.xml((Map<String, Object>) res).getBytes(StandardCharsets.UTF_8));
        else send(ex, "text/plain; charset=UTF-8", res == null ? new byte[0] : res.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    /** The backend's web pages (webapp?…, yaap?…, credit?…): a plain page naming what was asked. */
    private static String page(Req r) {
        String what = (r.path() + " " + String.join(" ", r.names())).replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>ixdalia</title></head><body>"
                + "<h1>ixdalia</h1><p>Página del servidor de pruebas: " + what + "</p></body></html>";
    }

    /** Placeholder image for every picture path (/PROFILES/…, /images/…): an 8×8 grey PNG. */
    private static final byte[] PNG = placeholder();

    private static byte[] placeholder() {
        try {
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, Color.LIGHT_GRAY.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
