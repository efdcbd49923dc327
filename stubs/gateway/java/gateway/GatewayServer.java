/*
* Stand-in for the app's HTTP gateway, which can't be had here: a small in-memory server for
* local runs and tests. It serves both request stacks of the app on one port (stack A "/v1/...",
* "/v100/..." with the envelope {code, msg, result}; stack B "content/", "marketing/", "product/",
* "/cms/..." which adds "success"), always with HTTP 200 and errors in code/msg (success is "00").
* State (catalogue, stock, coupons, areas, config) is seeded from stubs/gateway/data.json and lives
* only in memory. ts/appKey/sign are accepted as they come; the Authorization Bearer token names the
* session. SMS codes are not sent anywhere: each is printed to stdout and kept in smsLog(), the way
* a developer reads them from a log. Also serves plain HTML pages for the H5/protocol URLs it hands
* out, generated PNG placeholders under /img/ and uploaded files under /upload/.
*/
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class GatewayServer {
  private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'};
  static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

  private final HttpServer http;
  private final java.util.concurrent.ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
    Thread t = new Thread(r, "gateway");
    t.setDaemon(true);
    return t;
  });
  private final Shop shop;
  private final List<String> sms = new ArrayList<>();
  private final List<String> ubtEvents = new ArrayList<>();
  private final Map<String, byte[]> images = new ConcurrentHashMap<>();

  private GatewayServer(int port) throws IOException {
    shop = new Shop(this);
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
    http.createContext("/", this::handle);
    http.setExecutor(pool);
    http.start();
  }

  /** Starts the gateway on the port (0 = any free port). */
  public static GatewayServer start(int port) {
    try {
      return new GatewayServer(port);
    } catch (IOException e) {
      throw new IllegalStateException("gateway: cannot listen on port " + port, e);
    }
  }

  public int port() {
    return http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  /** The SMS messages "sent" so far, one "mobile code" line each, oldest first. */
  public List<String> smsLog() {
    synchronized (sms) {
      return new ArrayList<>(sms);
    }
  }

  void sendSms(String mobile, String code) {
    String line = mobile + " " + code;
    synchronized (sms) {
      sms.add(line);
    }
    System.out.println("gateway sms: " + line);
  }

  public static void main(String[] args) throws InterruptedException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
    GatewayServer server = start(port);
    System.out.println("gateway stand-in listening on http://127.0.0.1:" + server.port());
    Thread.currentThread().join();
  }

  // ---------------------------------------------------------------- HTTP

  private void handle(HttpExchange ex) throws IOException {
    try {
      String path = decode(ex.getRequestURI().getRawPath());
      while (path.startsWith("/")) path = path.substring(1);
      while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
      String host = ex.getRequestHeaders().getFirst("Host");
      String base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
      if (path.startsWith("img/")) {
        send(ex, "image/png", image(path));
      } else if (path.startsWith("upload/") || path.startsWith("media/")) {
        byte[] b = shop.upload(path);
        // material videos: a bare MP4 header stands in for the clip
        if (b == null && path.startsWith("media/") && path.endsWith(".mp4")) b = MP4;
        if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", b);
      } else if (path.startsWith("ubt/api/")) {
        send(ex, "application/json; charset=utf-8", ubt(ex, path).getBytes(StandardCharsets.UTF_8));
      } else if (path.startsWith("app/") || path.startsWith("protocal") || path.isEmpty()) {
        send(ex, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
      } else {
        send(ex, "application/json; charset=utf-8", api(ex, path, base).getBytes(StandardCharsets.UTF_8));
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
      send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    } finally {
      ex.close();
    }
  }

  /** The tracker's uploads: "event" takes comma-joined event objects, "client" opens a session (its body kept too). */
  private String ubt(HttpExchange ex, String path) throws IOException {
    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
    Map<String, Object> env = new LinkedHashMap<>();
    env.put("code", "00");
    env.put("msg", "");
    if (path.equals("ubt/api/client")) {
      synchronized (ubtEvents) {
        ubtEvents.add(JsonParser.parseString(body).toString());
      }
      env.put("data", Map.of("sessionId", java.util.UUID.randomUUID().toString()));
    } else {
      JsonArray events;
      try {
        events = JsonParser.parseString("[" + body + "]").getAsJsonArray();
      } catch (RuntimeException e) {
        env.put("code", "400");
        env.put("msg", "事件格式错误");
        return GSON.toJson(env);
      }
      synchronized (ubtEvents) {
        events.forEach(e -> ubtEvents.add(e.toString()));
      }
      env.put("data", String.valueOf(events.size()));
    }
    return GSON.toJson(env);
  }

  /** The tracker events and client calls received so far, one JSON object each, oldest first. */
  public List<String> ubtEvents() {
    synchronized (ubtEvents) {
      return new ArrayList<>(ubtEvents);
    }
  }

  private String api(HttpExchange ex, String path, String base) throws IOException {
    Call c = new Call(base);
    params(ex.getRequestURI().getRawQuery(), c.p);
    body(ex, c);
    String auth = ex.getRequestHeaders().getFirst("Authorization");
    c.token = auth == null ? "" : auth.replaceFirst("(?i)^Bearer\\s*", "").trim();
    String cid = ex.getRequestHeaders().getFirst("CID");
    c.cid = cid == null ? "" : cid;
    Object result = null;
    String code = "00";
    try {
      result = shop.call(path, c);
    } catch (Fail f) {
      code = f.code;
      c.msg = f.getMessage();
    } catch (RuntimeException e) {
      e.printStackTrace();
      code = "500";
      c.msg = "服务器内部错误: " + e;
    }
    Map<String, Object> env = new LinkedHashMap<>();
    env.put("code", code);
    env.put("msg", c.msg);
    boolean stackA = path.startsWith("v1/") || path.startsWith("v100/");
    env.put(path.equals("content/video/productLink/v100") ? "data" : "result", absolute(result, base));
    if (!stackA) env.put("success", "00".equals(code));
    return GSON.toJson(env);
  }

  /** Turns the server-relative links the data uses (/img/..., /app/...) into absolute URLs. */
  @SuppressWarnings("unchecked")
  static Object absolute(Object o, String base) {
    if (o instanceof String) {
      String s = (String) o;
      return s.startsWith("/img/") || s.startsWith("/app/") || s.startsWith("/protocal")
          || s.startsWith("/upload/") || s.startsWith("/media/") ? base + s : s;
    }
    if (o instanceof Map) {
      Map<String, Object> out = new LinkedHashMap<>();
      ((Map<String, Object>) o).forEach((k, v) -> out.put(k, absolute(v, base)));
      return out;
    }
    if (o instanceof List) {
      List<Object> out = new ArrayList<>();
      for (Object v : (List<Object>) o) out.add(absolute(v, base));
      return out;
    }
    return o;
  }

  /** Merges query, urlencoded, JSON and multipart parameters; the body wins over the query. */
  private static void body(HttpExchange ex, Call c) throws IOException {
    byte[] raw = ex.getRequestBody().readAllBytes();
    if (raw.length == 0) return;
    String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
    String text = new String(raw, StandardCharsets.UTF_8).trim();
    if (type.startsWith("multipart/")) {
      multipart(raw, type, c);
    } else if (type.contains("json") || text.startsWith("{")) {
      try {
        JsonElement e = JsonParser.parseString(text);
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> {
          JsonElement v = en.getValue();
          if (!v.isJsonNull()) c.p.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        });
      } catch (RuntimeException ignored) {
        params(text, c.p);
      }
    } else {
      params(new String(raw, StandardCharsets.ISO_8859_1), c.p);
    }
  }

  private static void multipart(byte[] raw, String type, Call c) {
    int at = type.indexOf("boundary=");
    if (at < 0) return;
    String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
    String all = new String(raw, StandardCharsets.ISO_8859_1);
    for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
      int head = part.indexOf("\r\n\r\n");
      if (head < 0) continue;
      String headers = part.substring(0, head);
      String content = part.substring(head + 4);
      if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
      String name = attr(headers, "name"), file = attr(headers, "filename");
      if (name == null) continue;
      byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
      if (file != null) c.files.put(name.isEmpty() ? file : name, bytes);
      else c.p.put(name, new String(bytes, StandardCharsets.UTF_8));
    }
  }

  private static String attr(String headers, String key) {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
    return m.find() ? m.group(1) : null;
  }

  /** a=1&b=2, percent-encoded or raw UTF-8 (the app appends signed GET parameters unencoded). */
  static void params(String query, Map<String, String> into) {
    if (query == null) return;
    for (String pair : query.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String k = decode(eq < 0 ? pair : pair.substring(0, eq).replace('+', ' '));
      into.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1).replace('+', ' ')));
    }
  }

  static String decode(String s) {
    byte[] in = s.getBytes(StandardCharsets.ISO_8859_1);
    if (s.chars().anyMatch(ch -> ch > 0xFF)) in = s.getBytes(StandardCharsets.UTF_8);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (int i = 0; i < in.length; i++) {
      if (in[i] == '%' && i + 2 < in.length && Character.digit(in[i + 1], 16) >= 0 && Character.digit(in[i + 2], 16) >= 0) {
        out.write(Character.digit(in[i + 1], 16) * 16 + Character.digit(in[i + 2], 16));
        i += 2;
      } else {
        out.write(in[i]);
      }
    }
    return new String(out.toByteArray(), StandardCharsets.UTF_8);
  }

  /** An H5 page: its title and text, and buttons that call the app's two JS bridges. */
  private String page(String path) {
    String name = path.replaceAll(".*/", "").replaceAll("\\.html?$", "");
    String text = shop.pageText(name.isEmpty() ? path : name);
    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text
        + "</title></head><body><h1>" + text + "</h1><p>" + path + "</p>" + BRIDGE + "</body></html>";
  }

  /**
   * The page side of the bridges: AlcedoSDK answers through window.Alcedo.callback(id, response),
   * the older AlcedoSKD takes {method, class, params, callback}.
   */
  private static final String BRIDGE = "<p id=\"out\"></p><script>"
      + "window.Alcedo={initEnv:function(r){Alcedo.env=r.data},callback:function(id,r){"
      + "document.getElementById('out').textContent=id+': '+r.status+' '+r.message}};"
      + "function sdk(m,p){AlcedoSDK.postMessage(JSON.stringify({method:m,params:p||{},callbackId:m+'-'+Date.now()}))}"
      + "function skd(m,c,p){AlcedoSKD.postMessage(JSON.stringify({method:m,'class':c||'',params:p||{},callback:'onNative'}))}"
      + "function img(n){return location.origin+'/img/'+n+'.png'}"
      + "</script>"
      + "<button onclick=\"sdk('getEnv')\">环境</button>"
      + "<button onclick=\"sdk('getUserInfo')\">用户信息</button>"
      + "<button onclick=\"sdk('push',{url:'/usercenter/coupon'})\">我的优惠券</button>"
      + "<button onclick=\"sdk('downloadImage',{source:img('poster-1')})\">保存图片</button>"
      + "<button onclick=\"sdk('shareFromNativeComponent',{type:'1',title:document.title,content:document.title,h5Url:location.href})\">分享</button>"
      + "<button onclick=\"sdk('pay',{paymentModel:JSON.stringify({wechat:JSON.stringify({appId:'wx-app',partnerId:'p1',"
      + "prepayId:'prepay-'+Date.now(),nonce:'n1',time:''+Date.now(),'package':'Sign=WXPay',sign:'s1',signType:'MD5'})})})\">支付</button>"
      + "<button onclick=\"skd('showImage','media',{index:'1',urls:JSON.stringify([img('look-1'),img('look-2')])})\">看图</button>"
      + "<button onclick=\"skd('send_broadcast','',{name:'user_commission_did_change_from_h5'})\">改价</button>"
      + "<button onclick=\"skd('goback')\">返回</button>";

  /** A small solid-colour PNG, the colour taken from the name; posters are portrait. */
  private byte[] image(String path) {
    return images.computeIfAbsent(path, p -> {
      boolean poster = p.contains("poster") || p.contains("share");
      int w = poster ? 300 : 200, h = poster ? 480 : 200;
      BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      Color color = Color.getHSBColor((p.hashCode() & 0xFFFF) / 65535f, 0.45f, 0.9f);
      g.setColor(color);
      g.fillRect(0, 0, w, h);
      g.setColor(color.darker());
      g.fillRect(w / 8, h / 8, w * 3 / 4, h * 3 / 4);
      g.dispose();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try {
        ImageIO.write(img, "png", out);
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
      return out.toByteArray();
    });
  }

  private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
    send(ex, 200, type, body);
  }

  private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(body);
    }
  }

  /** One request: its merged parameters, uploaded files, session token and the message to answer. */
  static final class Call {
    final Map<String, String> p = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final String base;
    String token = "", cid = "", msg = "success";

    Call(String base) {
      this.base = base;
    }

    String s(String k) {
      String v = p.get(k);
      return v == null ? "" : v.trim();
    }

    int i(String k, int def) {
      try {
        return Integer.parseInt(s(k));
      } catch (NumberFormatException e) {
        return def;
      }
    }
  }

  /** A refused call: code and message go into the envelope. */
  static final class Fail extends RuntimeException {
    final String code;

    Fail(String code, String msg) {
      super(msg);
      this.code = code;
    }
  }
}
