// Stand-in for the shop's backend (the app., api. and h5. hosts of ApiUrls.domain), which can't be had
// here: a com.sun.net.httpserver server on 127.0.0.1 at a free port that the app reaches as the JVM's
// HTTP proxy (http.proxyHost / http.proxyPort), and the same server over TLS, behind a CONNECT tunnel
// that is the JVM's HTTPS proxy (https.proxyHost / https.proxyPort), with a certificate made by keytool
// that HttpsURLConnection and the JVM's trust store are set to trust. Its state is kept in memory, seeded
// from shop-data.json beside this file. It answers in the shapes the app parses: app.php {"code","msg","data"}, the api
// host's {"result","msg",...}, the product zone as jsonp, and a placeholder picture for image paths.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import com.zalnovio.ylyw.bean.PddClient;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ShopServer {
    /** The shop's state: banners, icon modules, categories, goods, zones, areas and users. */
    public final JsonObject data;
    /** Every request's parameters, with its path under "path", in the order they came. */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    /** The last verification code each phone received by SMS. */
    public final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, String> madeCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> paidPhones = new HashSet<>();
    private final Random random = new Random();
    private final HttpServer server;
    private final HttpsServer secure;
    private final ServerSocket tunnel;
    private final byte[] picture;
    private static SSLContext tls;

    private ShopServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/backend/shop-data.json"))) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, 0xFF8A65);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        picture = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
        secure.createContext("/", this::handle);
        secure.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::tunnel, "shop-tunnel");
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * A key and certificate for the shop's hosts, made once by the JDK's keytool; trusted by HttpsURLConnection
     * and, through the JVM's trust store, by the app's HTTP client.
     */
    private static synchronized SSLContext tls() throws IOException {
        if (tls != null) {
            return tls;
        }
        char[] password = "shopstore".toCharArray();
        File store = new File(Files.createTempDirectory(Paths.get("target"), "shop").toFile(), "shop.p12");
        try {
            new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", store.getPath(),
                    "-storetype", "PKCS12", "-storepass", new String(password), "-alias", "shop", "-keyalg", "RSA", "-validity", "3650",
                    "-dname", "CN=shop.example", "-ext", "SAN=dns:app.shop.example,dns:api.shop.example,dns:h5.shop.example")
                    .redirectErrorStream(true).redirectOutput(new File(store.getParent(), "keytool.log")).start().waitFor();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keyManagers.init(keys, password);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            trustManagers.init(keys);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            System.setProperty("javax.net.ssl.trustStore", store.getPath()); // for the app's HTTP client
            System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return tls = context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** The HTTPS proxy: answers each CONNECT, then passes the bytes both ways to the TLS server. */
    private void tunnel() {
        while (true) {
            try {
                Socket client = tunnel.accept();
                new Thread(() -> connect(client), "shop-tunnel").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void connect(Socket client) {
        try (Socket from = client; Socket to = new Socket("127.0.0.1", secure.getAddress().getPort())) {
            InputStream in = from.getInputStream();
            // Skips the CONNECT request by counting consecutive CR or LF bytes: the blank line
            // "\r\n\r\n" brings ends to 4, and any other byte resets it to 0. Headers are never
            // parsed, and an end of stream before the blank line closes the tunnel with no reply.
            for (int ends = 0, b; ends < 4; ends = b == '\r' || b == '\n' ? ends + 1 : 0) { // up to the blank line
                if ((b = in.read()) < 0) {
                    return;
                }
            }
            // Answers 200 without looking at the method or the target, whereas a standard proxy
            // reports an error when it can't reach the host.
            from.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> pump(in, to), "shop-tunnel");
            up.start();
            pump(to.getInputStream(), from);
        } catch (IOException e) {
            // the app or the server closed the connection
        }
    }

    private static void pump(InputStream in, Socket out) {
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.getOutputStream().write(buffer, 0, n);
            }
            out.shutdownOutput();
        } catch (IOException e) {
            // the other side closed
        }
    }

    /** Starts a server and points the JVM's HTTP and HTTPS proxies at it. */
    public static ShopServer start() throws IOException {
        ShopServer shop = new ShopServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(shop.server.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(shop.tunnel.getLocalPort()));
        return shop;
    }

    public void stop() throws IOException {
        server.stop(0);
        secure.stop(0);
        tunnel.close();
    }

    /** Logs a user in: a new token for the phone. */
    public synchronized String session(String phone) {
        String token = Long.toHexString(random.nextLong());
        tokens.put(token, phone);
        return token;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> p = form(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            p.putAll(form(body.toString("UTF-8")));
        }
        p.put("path", path);
        p.put("scheme", exchange instanceof HttpsExchange ? "https" : "http");
        requests.add(p);
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            send(exchange, 200, "image/png", picture);
            return;
        }
        String reply;
        if (path.equals("/app.php")) {
            reply = app(p.get("c") + "." + p.get("a"), p).toString();
        } else if (path.equals("/Main/GetProduct_ListForZqID")) {
            reply = p.get("callback") + "(" + zone(p) + ")";
        } else {
            JsonObject answer = api(path, p);
            if (answer == null) {
                send(exchange, 404, "text/plain", ("no page " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            reply = answer.toString();
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject app(String call, Map<String, String> p) {
        switch (call) {
            case "Banner.getBannerList":
                return withData(reply("code", "0", ""), "list", data.get("banners"));
            case "Diy.set":
                return withData(reply("code", "0", ""), "moduleList", data.get("modules"));
            case "TaobaoCat.getTopCatList":
                return withData(reply("code", "0", ""), "list", data.get("categories"));
            case "Haodanku.getGoodsList":
                return goods(p.get("min_id"));
            case "UserBalanceRecord.receiveBonus":
                return bonus(p);
            case "Sms.sendUserFindpwd":
                if (user(p.get("phone")) == null) {
                    return reply("code", "1", "该手机号未注册");
                }
                sentCodes.put(p.get("phone"), newCode());
                return reply("code", "0", "验证码已发送");
            case "UserAccount.findPwdByPhone":
                if (p.get("code") == null || !p.get("code").equals(sentCodes.get(p.get("phone")))) {
                    return reply("code", "1", "验证码错误");
                }
                sentCodes.remove(p.get("phone"));
                user(p.get("phone")).addProperty("password", p.get("pwd"));
                return reply("code", "0", "密码已重置");
            default:
                return reply("code", "1", "unknown call " + call);
        }
    }

    private JsonObject api(String path, Map<String, String> p) {
        switch (path) {
            case "/Main/GetUser_AreaList":
                return areas(p.containsKey("type") ? Integer.parseInt(p.get("type")) : 0, p.get("areacode"));
            case "/Home/GetLoginVerify": {
                String code = newCode();
                madeCodes.put(p.get("User_Name"), code);
                JsonObject answer = reply("result", "0", "");
                answer.addProperty("code", code);
                return answer;
            }
            case "/Main/GetUser_SendMessageCode":
                if (p.get("Code") == null || !p.get("Code").equals(madeCodes.remove(p.get("Mob")))) {
                    return reply("result", "1", "验证码无效");
                }
                sentCodes.put(p.get("Mob"), p.get("Code"));
                return reply("result", "0", "");
            case "/Main/GetUser_IsRegNew":
                return register(p);
            case "/Main/GetUser_Login": {
                JsonObject user = user(p.get("UserName"));
                if (user == null || !user.get("password").getAsString().equals(p.get("PassWord"))) {
                    return reply("result", "1", "用户名或密码错误");
                }
                JsonObject answer = reply("result", "0", "登录成功");
                answer.addProperty("token", session(p.get("UserName")));
                answer.addProperty("uid", user.get("uid").getAsString());
                answer.addProperty("User_Name", user.get("name").getAsString());
                return answer;
            }
            default:
                return null;
        }
    }

    private JsonObject register(Map<String, String> p) {
        String phone = p.get("UserName");
        if (p.get("Code") == null || !p.get("Code").equals(sentCodes.get(phone))) {
            return reply("result", "1", "验证码错误");
        }
        if (user(phone) != null) {
            return reply("result", "1", "该手机号已注册");
        }
        sentCodes.remove(phone);
        JsonArray users = data.getAsJsonArray("users");
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", p.get("PassWord"));
        user.addProperty("uid", String.valueOf(1001 + users.size()));
        user.addProperty("name", phone);
        user.addProperty("area", p.get("AreaCode"));
        users.add(user);
        return reply("result", "0", "注册成功");
    }

    /** Haodanku paging: min_id is the 1-based index of a page's first item ("" for the first page). */
    private JsonObject goods(String minId) {
        JsonArray all = data.getAsJsonArray("goods");
        int size = data.get("goodsPageSize").getAsInt();
        int first = minId == null || minId.isEmpty() ? 1 : Integer.parseInt(minId);
        JsonArray page = new JsonArray();
        for (int i = first; i < first + size && i <= all.size(); i++) {
            page.add(all.get(i - 1));
        }
        JsonObject answer = reply("code", "1", "");
        answer.addProperty("min_id", String.valueOf(page.size() == 0 ? first : first + size));
        answer.add("data", page);
        return answer;
    }

    /** The product zone named by the request's unnamed parameter, at most PageSize items. */
    private JsonObject zone(Map<String, String> p) {
        JsonArray products = data.getAsJsonObject("zones").getAsJsonArray(p.get(""));
        if (products == null) {
            return reply("result", "1", "专区不存在");
        }
        JsonArray page = new JsonArray();
        for (int i = 0; i < products.size() && i < Integer.parseInt(p.get("PageSize")); i++) {
            page.add(products.get(i));
        }
        JsonObject answer = reply("result", "0", "");
        answer.add("Viewlist", page);
        return answer;
    }

    private JsonObject areas(int level, String parent) {
        JsonArray found = new JsonArray();
        for (JsonElement area : data.getAsJsonArray("areas")) {
            JsonObject a = area.getAsJsonObject();
            if (a.get("level").getAsInt() == level && (level == 0 || a.get("Area_PCode").getAsString().equals(parent))) {
                found.add(a);
            }
        }
        JsonObject answer = reply("result", "0", "");
        answer.add("Viewlist", found);
        return answer;
    }

    /** The red packet: a signed request with a logged-in token is paid once per user. */
    private JsonObject bonus(Map<String, String> p) {
        Map<String, String> signed = new HashMap<>(p);
        signed.keySet().removeAll(java.util.Arrays.asList("path", "scheme", "c", "a", "sign"));
        JsonObject answer;
        if (!PddClient.getSign1(signed).equals(p.get("sign"))) {
            answer = reply("code", "3", "签名错误");
        } else if (!tokens.containsKey(p.get("token"))) {
            answer = reply("code", "2", "请先登录");
        } else if (!paidPhones.add(tokens.get(p.get("token")))) {
            answer = reply("code", "1", "您已经领取过了");
        } else {
            answer = reply("code", "0", "领取成功");
            answer.addProperty("money", data.get("redPacket").getAsString());
            return answer;
        }
        answer.addProperty("money", "0");
        return answer;
    }

    private JsonObject user(String phone) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    private static JsonObject reply(String codeKey, String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty(codeKey, code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject withData(JsonObject answer, String key, JsonElement value) {
        JsonObject inner = new JsonObject();
        inner.add(key, value);
        answer.add("data", inner);
        return answer;
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
