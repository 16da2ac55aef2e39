// Stand-in for the listen-report service that api.ListenReporter sends finished songs to (the real
// service cannot be had here). Run: java stubs/server/ListenReportServer.java PORT DATAFILE
// DATAFILE is JSON: {"users": {"alice": "secret"}, "listens": []}. Every call needs basic auth of a
// listed user. GET /api/account answers 200 for a known account; POST /api/listens with
// {"listens": [{"id", "songId", "title", "artist", "album", "duration", "playedAt", "device"}]}
// stores the listens that have an id, a title and a playedAt > 0 in DATAFILE (with the user and
// the time received) and answers {"accepted": [their ids]}. A listen already stored is accepted
// again without a second copy. Listens on 127.0.0.1 only.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ListenReportServer {

    private static Path dataFile;
    private static Map<String, Object> data;

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: java stubs/server/ListenReportServer.java PORT DATAFILE");
            System.exit(2);
        }
        dataFile = Paths.get(args[1]);
        data = asMap(new Json(Files.readString(dataFile)).value());
        data.putIfAbsent("users", new LinkedHashMap<String, Object>());
        data.putIfAbsent("listens", new ArrayList<Object>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/api/account", ex -> handle(ex, false));
        server.createContext("/api/listens", ex -> handle(ex, true));
        server.start();
        System.out.println("listen-report stand-in on http://127.0.0.1:" + args[0] + " data " + dataFile);
    }

    private static synchronized void handle(HttpExchange ex, boolean listens) throws IOException {
        try {
            String user = authorizedUser(ex.getRequestHeaders().getFirst("Authorization"));
            if (user == null) {
                ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"listens\"");
                send(ex, 401, "{\"error\":\"wrong user name or password\"}");
            } else if (!listens) {
                send(ex, 200, "{\"user\":" + Json.write(user) + "}");
            } else if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "{\"error\":\"POST only\"}");
            } else {
                Object body;
                try {
                    body = new Json(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).value();
                } catch (RuntimeException e) {
                    send(ex, 400, "{\"error\":\"bad JSON\"}");
                    return;
                }
                send(ex, 200, "{\"accepted\":" + Json.write(store(user, asMap(body).get("listens"))) + "}");
            }
        } catch (Exception e) {
            send(ex, 500, "{\"error\":" + Json.write(String.valueOf(e)) + "}");
        }
    }

    private static String authorizedUser(String header) {
        if (header == null || !header.startsWith("Basic ")) return null;
        String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = pair.indexOf(':');
        if (colon < 0) return null;
        String user = pair.substring(0, colon);
        Object password = asMap(data.get("users")).get(user);
        return password != null && password.equals(pair.substring(colon + 1)) ? user : null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> store(String user, Object received) throws IOException {
        List<Object> stored = (List<Object>) data.get("listens");
        List<Object> accepted = new ArrayList<>();
        if (!(received instanceof List)) return accepted;
        for (Object item : (List<Object>) received) {
            if (!(item instanceof Map)) continue;
            Map<String, Object> listen = (Map<String, Object>) item;
            Object id = listen.get("id");
            Object title = listen.get("title");
            Object playedAt = listen.get("playedAt");
            if (!(id instanceof String) || !(title instanceof String) || ((String) title).isEmpty()
                    || !(playedAt instanceof Number) || ((Number) playedAt).longValue() <= 0) {
                continue;
            }
            accepted.add(id);
            boolean known = false;
            for (Object old : stored) {
                known |= id.equals(asMap(old).get("id"));
            }
            if (!known) {
                listen.put("user", user);
                listen.put("receivedAt", System.currentTimeMillis());
                stored.add(listen);
            }
        }
        Path tmp = Paths.get(dataFile + ".tmp");
        Files.writeString(tmp, Json.write(data) + "\n");
        Files.move(tmp, dataFile, StandardCopyOption.REPLACE_EXISTING);
        return accepted;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        if (!(value instanceof Map)) throw new IllegalArgumentException("JSON object expected");
        return (Map<String, Object>) value;
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A small JSON reader and writer: objects, arrays, strings, numbers, true, false, null. */
    static class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            Object v = read();
            skip();
            if (i != s.length()) throw new IllegalArgumentException("trailing text at " + i);
            return v;
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object read() {
            skip();
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return map; }
                while (true) {
                    skip();
                    String key = (String) read();
                    skip();
                    expect(':');
                    map.put(key, read());
                    skip();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect('}');
                    return map;
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return list; }
                while (true) {
                    list.add(read());
                    skip();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect(']');
                    return list;
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char ch = s.charAt(i++);
                    if (ch == '\\') {
                        char e = s.charAt(i++);
                        switch (e) {
                            case 'n': sb.append('\n'); break;
                            case 't': sb.append('\t'); break;
                            case 'r': sb.append('\r'); break;
                            case 'b': sb.append('\b'); break;
                            case 'f': sb.append('\f'); break;
                            case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            default: sb.append(e);
                        }
                    } else {
                        sb.append(ch);
                    }
                }
                i++;
                return sb.toString();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw new IllegalArgumentException("unexpected '" + c + "' at " + start);
            return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("'" + c + "' expected at " + i);
            i++;
        }

        static String write(Object v) {
            if (v == null) return "null";
            if (v instanceof Number || v instanceof Boolean) return String.valueOf(v);
            if (v instanceof Map) {
                StringBuilder sb = new StringBuilder("{");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (sb.length() > 1) sb.append(',');
                    sb.append(write(String.valueOf(e.getKey()))).append(':').append(write(e.getValue()));
                }
                return sb.append('}').toString();
            }
            if (v instanceof List) {
                StringBuilder sb = new StringBuilder("[");
                for (Object o : (List<?>) v) {
                    if (sb.length() > 1) sb.append(',');
                    sb.append(write(o));
                }
                return sb.append(']').toString();
            }
            StringBuilder sb = new StringBuilder("\"");
            for (char ch : String.valueOf(v).toCharArray()) {
                if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
                else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
                else sb.append(ch);
            }
            return sb.append('"').toString();
        }
    }
}
