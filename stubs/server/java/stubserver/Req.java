// Stand-in for the app's backend (mobileapp/ operations): the parameters of one request (query string ∪ body).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    private final String path;
    private String base = "http://127.0.0.1";
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    /** path: the full request path; query: raw query string; body: raw body bytes; contentType may be null. */
    public Req(String path, String query, byte[] body, String contentType) {
        String p = path == null ? "" : path;
        int i = p.indexOf("/mobileapp/");
        this.path = i >= 0 ? p.substring(i + "/mobileapp/".length()) : p.replaceFirst("^/", "");
        form(query);
        if (body != null && body.length > 0) {
            String ct = contentType == null ? "" : contentType;
            if (ct.toLowerCase().startsWith("multipart/")) multipart(body, ct);
            else form(new String(body, StandardCharsets.UTF_8));
        }
    }

    public String s(String k) { List<String> v = params.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
    public String s(String k, String def) { String v = s(k); return v == null ? def : v; }
    public int i(String k) {
        String v = s(k);
        if (v == null) return 0;
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) {
            try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e2) { return 0; }
        }
    }
    public double d(String k) {
        String v = s(k);
        if (v == null) return 0;
        try { return Double.parseDouble(v.trim().replace(',', '.')); } catch (NumberFormatException e) { return 0; }
    }
    public boolean has(String k) { return params.containsKey(k); }
    public List<String> all(String k) { List<String> v = params.get(k); return v == null ? Collections.emptyList() : v; }
    /** key suffix → first value, for every key that starts with p (e.g. "nivel3" → "3"). */
    public Map<String, String> prefixed(String p) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : params.entrySet())
            if (e.getKey().startsWith(p) && e.getKey().length() > p.length() && !e.getValue().isEmpty())
                m.put(e.getKey().substring(p.length()), e.getValue().get(0));
        return m;
    }
    public byte[] file(String part) { return files.get(part); }
    /** "http://host:port" the request came to (for absolute URLs in replies). */
    public String base() { return base; }
    Req base(String host) { if (host != null && !host.isBlank()) base = "http://" + host.trim(); return this; }
    /** The page of a list asked for by params page (1-based) and count (all when count is absent). */
    public <T> List<T> pagina(List<T> l) {
        int count = i("count"), from = Math.max(0, i("page") - 1) * count;
        if (count <= 0) return l;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + count)));
    }
    public String path() { return path; }
    /** parameter names in the order they came (query first, then body). */
    public List<String> names() { return new ArrayList<>(params.keySet()); }
    public Store.User user() { return Store.S.byToken(s("token")); }
    public Store.User needUser() {
        Store.User u = user();
        if (u == null) throw new Fail("Sesión caducada");
        return u;
    }

    private void add(String k, String v) { params.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }

    private void form(String q) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            add(decode(e < 0 ? pair : pair.substring(0, e)), e < 0 ? "" : decode(pair.substring(e + 1)));
        }
    }

    /** Lenient URL decoding: '+' → space, valid %XX → byte, anything else kept as it is. */
    static String decode(String s) {
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i++) {
            byte c = in[i];
            if (c == '+') out.write(' ');
            else if (c == '%' && i + 2 < in.length && hex(in[i + 1]) >= 0 && hex(in[i + 2]) >= 0) {
                out.write(hex(in[i + 1]) * 16 + hex(in[i + 2]));
                i += 2;
            } else out.write(c);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(byte b) { return Character.digit((char) b, 16); }

    private void multipart(byte[] body, String ct) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int from = headEnd + 4, to = next - 2; // part content ends before "\r\n--boundary"
                byte[] content = new byte[Math.max(0, to - from)];
                System.arraycopy(body, from, content, 0, content.length);
                String name = attr(head, "name"), fileName = attr(head, "filename");
                if (name != null) {
                    if (fileName != null) files.put(name, content);
                    else add(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String a) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] h, byte[] n, int from) {
        outer:
        for (int i = Math.max(0, from); i <= h.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }
}
