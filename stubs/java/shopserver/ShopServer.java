/*
 * Stand-in for the shop's server: the backend that the app reaches at Constact.base, which can't be
 * had. A small working replacement on the JDK's com.sun.net.httpserver, one process, state in
 * memory, seeded from shop-data.json (stubs/data). It answers POST /disshop_app/<path> with the
 * app's envelope {"status","result_code","err_msg","data":[...]}, serves its pictures and the
 * uploaded files back by GET, and prints the SMS codes on the console (the SMS gateway's stand-in).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ShopServer {

    /** One endpoint: reads the request, answers the rows of data or throws Refused. */
    interface Handler {
        JsonArray handle(Req r);
    }

    /** A request the shop refuses; the message is shown to the member. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** The request's keys (JSON body, form fields and query), its files and the address it came to. */
    static final class Req {
        final JsonObject p = new JsonObject();
        final List<byte[]> files = new ArrayList<byte[]>();
        String base;

        String s(String key) {
            return Store.s(p, key).trim();
        }

        int i(String key) {
            return Store.i(p, key);
        }

        /** The 1-based page number "start" (default 1) and the page size "limit" (default 10). */
        <T> List<T> page(List<T> all) {
            int limit = s("limit").isEmpty() ? 10 : i("limit");
            int from = (Math.max(1, i("start")) - 1) * limit;
            return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + limit)));
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<String, Handler>();
    final Store store;

    private ShopServer(HttpServer http) {
        this.http = http;
        store = new Store();
        new HomeApi(store).register(routes);
        new AccountApi(store).register(routes);
        new ProfileApi(store).register(routes);
        new ShoppingApi(store).register(routes);
        new CheckoutApi(store).register(routes);
        new OrderApi(store).register(routes);
        new WalletApi(store).register(routes);
        new RebateApi(store).register(routes);
        new MedicalApi(store).register(routes);
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = a free one). */
    public static ShopServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final ShopServer server = new ShopServer(http);
            http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    server.serve(exchange);
                }
            });
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("端口不可用: " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        ShopServer server = start(port);
        System.out.println("shop server listening on http://127.0.0.1:" + server.port() + "/disshop_app/ (SMS codes are printed here)");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (!path.startsWith("/disshop_app/")) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            path = path.substring("/disshop_app/".length());
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("page/")) {
                String name = path.substring(5).replace(".html", "");
                String text = store.data.getAsJsonObject("pages").has(name) ? store.data.getAsJsonObject("pages").get(name).getAsString() : "好物铺";
                send(ex, 200, "text/html;charset=UTF-8", ("<html><head><title>" + text + "</title></head><body><h3>" + text
                        + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("upload/")) {
                byte[] file = store.uploads.get(path);
                send(ex, file == null ? 404 : 200, "image/jpeg", file == null ? new byte[0] : file);
                return;
            }
            Req r = new Req();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/disshop_app/";
            query(r, ex.getRequestURI().getRawQuery());
            byte[] body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        r.p.add(e.getKey(), e.getValue());
                    }
                }
            }
            store.staff();
            Handler handler = routes.get(path);
            JsonObject reply;
            if (handler == null) {
                reply = envelope(1, "接口不存在", new JsonArray());
            } else {
                try {
                    reply = envelope(0, "", handler.handle(r));
                } catch (Refused refused) {
                    reply = envelope(1, refused.getMessage(), new JsonArray());
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8",
                    envelope(1, "服务器繁忙，请稍后再试", new JsonArray()).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject envelope(int resultCode, String errMsg, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("result_code", resultCode);
        o.addProperty("err_msg", errMsg);
        o.add("data", data);
        return o;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void query(Req r, String query) throws IOException {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                r.p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart/form-data body into form fields (into the keys) and files. */
    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int headStart = at + mark.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, mark, headStart);
            if (headEnd < 0 || next < 0) {
                return;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] part = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            if (attribute(head, "filename") != null) {
                r.files.add(part);
            } else if (name != null) {
                r.p.addProperty(name, new String(part, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 4;
        return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A plain 64x64 picture in one colour taken from its name, so that different pictures differ. */
    static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        int size = 64;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int at = y * (size * 3 + 1) + 1 + x * 3;
                raw[at] = (byte) (rgb >> 16);
                raw[at + 1] = (byte) (rgb >> 8);
                raw[at + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
