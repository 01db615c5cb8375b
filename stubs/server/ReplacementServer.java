/*
 * Replacement server (stand-in for the hosts the app calls). One HTTPS server on 127.0.0.1:443 (the address is
 * the system property server.ip) answers every
 * host by its Host header; the JVM's hosts file (target/tls/hosts) points those hosts here and the trust store
 * (target/tls/trust.p12) trusts its certificate (both made by prepare.sh). It keeps its state in memory, seeded
 * from data.json beside this file, and records every request it is sent.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ReplacementServer {

  /** What a host answers: a JSON text (or another body) for the request. */
  public interface Host {
    String answer(Request request);
  }

  /** One request as the server received it. */
  public static class Request {
    public final String method, host, path;
    public final Map<String, String> params;
    public final String body;
    /** The status the answer goes with (a host may set another; 204 sends no body). */
    public int status = 200;

    Request(String method, String host, String path, Map<String, String> params, String body) {
      this.method = method;
      this.host = host;
      this.path = path;
      this.params = params;
      this.body = body;
    }

    public String param(String name) {
      String value = params.get(name);
      return value == null ? "" : value;
    }

    @Override
    public String toString() {
      return method + " https://" + host + path + " " + params;
    }
  }

  public final JsonObject data;
  public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
  private final Map<String, Host> hosts = new HashMap<>();
  private final HttpsServer https;

  private ReplacementServer(String root) throws Exception {
    data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(root, "stubs/server/data.json")),
        StandardCharsets.UTF_8)).getAsJsonObject();
    RewardsBackend backend = new RewardsBackend(data);
    hosts.put("api.rewards.example", backend);
    hosts.put("iplist.cc", backend::country);
    hosts.put("ayet.example", new AyetHost(data));
    hosts.put("veldavex.com", new VeldaVexHost(data));
    hosts.put("api.seldara.com", new SeldaraHost(data));
    hosts.put("adscendmedia.com", new AdscendHost(data));

    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(Paths.get(root, "target/tls/server.p12").toFile())) {
      keys.load(in, "changeit".toCharArray());
    }
    KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    factory.init(keys, "changeit".toCharArray());
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(factory.getKeyManagers(), null, null);
    https = HttpsServer.create(new InetSocketAddress(System.getProperty("server.ip", "127.0.0.1"), 443), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(tls));
    https.createContext("/", this::handle);
  }

  /** Starts a fresh server (state seeded anew from data.json); root is the project's folder. */
  public static ReplacementServer start(String root) throws Exception {
    ReplacementServer server = new ReplacementServer(root);
    server.https.start();
    return server;
  }

  public static ReplacementServer start() throws Exception {
    return start(".");
  }

  public void stop() {
    https.stop(0);
  }

  /** The requests sent to one path, oldest first. */
  public List<Request> sentTo(String path) {
    List<Request> found = new ArrayList<>();
    synchronized (requests) {
      for (Request request : requests) {
        if (request.path.equals(path)) {
          found.add(request);
        }
      }
    }
    return found;
  }

  private void handle(HttpExchange exchange) throws IOException {
    String host = exchange.getRequestHeaders().getFirst("Host");
    host = host == null ? "" : host.replaceAll(":\\d+$", "");
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    Map<String, String> params = new LinkedHashMap<>();
    parseForm(exchange.getRequestURI().getRawQuery(), params);
    String type = exchange.getRequestHeaders().getFirst("Content-Type");
    if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
      parseForm(body, params);
    }
    Request request = new Request(exchange.getRequestMethod(), host, exchange.getRequestURI().getPath(), params, body);
    requests.add(request);
    Host answering = hosts.get(host);
    String reply = null;
    if (answering != null) {
      synchronized (this) {
        reply = answering.answer(request);
      }
    }
    byte[] bytes = (reply == null ? "{\"error\":true,\"message\":\"Not found\"}" : reply).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().add("Content-Type", reply != null && reply.startsWith("<") ? "text/html" : "application/json");
    exchange.sendResponseHeaders(reply == null ? 404 : request.status, request.status == 204 ? -1 : bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  private static void parseForm(String form, Map<String, String> into) {
    if (form == null || form.isEmpty()) {
      return;
    }
    for (String pair : form.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
  }
}
