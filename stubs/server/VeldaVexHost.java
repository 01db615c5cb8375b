/*
 * Stand-in for the VeldaVex offer-wall server (https://veldavex.com/api/), part of the replacement server. It checks
 * an app's id and secret key and its monetization tools against data.json ("veldavex"), counts impressions, works
 * out a user's credit totals from the seeded conversions, lists the wall's offers and a user's seeded clicks, and takes
 * missing-credit claims and error reports.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class VeldaVexHost implements ReplacementServer.Host {

  private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n");

  private final Map<String, JsonObject> apps = new HashMap<>();
  private final Map<String, JsonObject> offers = new LinkedHashMap<>();
  private final List<JsonObject> conversions = new ArrayList<>();
  private final Map<String, Integer> impressions = new HashMap<>();
  private final JsonArray clicks;

  VeldaVexHost(JsonObject data) {
    JsonObject veldavex = data.getAsJsonObject("veldavex");
    for (JsonElement app : veldavex.getAsJsonArray("apps")) {
      apps.put(app.getAsJsonObject().get("appid").getAsString(), app.getAsJsonObject());
    }
    for (JsonElement offer : veldavex.getAsJsonArray("offers")) {
      offers.put(offer.getAsJsonObject().get("offer_id").getAsString(), offer.getAsJsonObject());
    }
    for (JsonElement conversion : veldavex.getAsJsonArray("conversions")) {
      conversions.add(conversion.getAsJsonObject().deepCopy());
    }
    clicks = veldavex.getAsJsonArray("clicks");
  }

  @Override
  public String answer(ReplacementServer.Request request) {
    switch (request.path) {
      case "/api/app_init": return init(request);
      case "/api/register_impression": return impression(request);
      case "/api/usertotals": return totals(request);
      case "/api/offers": return wall(request);
      case "/api/click_history": return clicks(request);
      case "/api/missing_credit": return claim(multipart(request.body));
      case "/api/report_error": return report(multipart(request.body));
      default: return null;
    }
  }

  /** The app the request's appid and secretkey name, or null when they don't match. */
  private JsonObject app(ReplacementServer.Request request) {
    JsonObject app = apps.get(request.param("appid"));
    return app != null && app.get("secretkey").getAsString().equals(request.param("secretkey")) ? app : null;
  }

  private String init(ReplacementServer.Request request) {
    JsonObject app = app(request);
    if (app == null) {
      return error("Wrong app id or secret key");
    }
    for (JsonElement tool : app.getAsJsonArray("tools")) {
      if (tool.getAsString().equals(request.param("monetization_tool"))) {
        return status("Success");
      }
    }
    return error("Wrong monetization tool for this app");
  }

  private String impression(ReplacementServer.Request request) {
    String offerId = request.param("offer_id");
    if (app(request) == null || request.param("USER_ID").isEmpty()) {
      return error("Wrong app id, secret key or user");
    }
    if (!offerId.isEmpty() && !offers.containsKey(offerId)) {
      return error("Unknown offer " + offerId);
    }
    String key = request.param("appid") + "/" + offerId;
    int count = impressions.getOrDefault(key, 0) + 1;
    impressions.put(key, count);
    JsonObject reply = new JsonObject();
    reply.addProperty("status", "Success");
    reply.addProperty("impressions", count);
    return reply.toString();
  }

  /** The user's credits in the app: all of them, and those not yet reported (which now are). */
  private String totals(ReplacementServer.Request request) {
    JsonObject app = app(request);
    if (app == null || request.param("USER_ID").isEmpty()) {
      return error("Wrong app id, secret key or user");
    }
    double total = 0, fresh = 0;
    for (JsonObject conversion : conversions) {
      if (conversion.get("appid").getAsString().equals(request.param("appid"))
          && conversion.get("user").getAsString().equals(request.param("USER_ID"))) {
        double amount = offers.get(conversion.get("offer_id").getAsString()).get("amount").getAsDouble();
        total += amount;
        if (!conversion.get("reported").getAsBoolean()) {
          fresh += amount;
          conversion.addProperty("reported", true);
        }
      }
    }
    JsonObject result = new JsonObject();
    result.addProperty("new_amount", fresh);
    result.addProperty("total_amount", total);
    JsonArray results = new JsonArray();
    results.add(result);
    JsonObject response = new JsonObject();
    response.addProperty("currency_name", app.get("currency_name").getAsString());
    response.add("results", results);
    JsonObject reply = new JsonObject();
    reply.add("response", response);
    return reply.toString();
  }

  /** The wall: the app's offers. */
  private String wall(ReplacementServer.Request request) {
    JsonObject app = app(request);
    if (app == null || request.param("USER_ID").isEmpty()) {
      return error("Wrong app id, secret key or user");
    }
    JsonArray list = new JsonArray();
    for (JsonObject offer : offers.values()) {
      list.add(offer);
    }
    JsonObject response = new JsonObject();
    response.addProperty("offers_count", list.size());
    response.add("offers", list);
    return reply(app, response);
  }

  /** The user's clicks in the app, each with its time (Eastern, as the SDK reads it), status and the offer's amount. */
  private String clicks(ReplacementServer.Request request) {
    JsonObject app = app(request);
    if (app == null) {
      return error("Wrong app id, secret key or user");
    }
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    format.setTimeZone(TimeZone.getTimeZone("America/New_York"));
    JsonArray results = new JsonArray();
    for (JsonElement element : clicks) {
      JsonObject click = element.getAsJsonObject();
      if (click.get("appid").getAsString().equals(request.param("appid"))
          && click.get("user").getAsString().equals(request.param("USER_ID"))) {
        JsonObject offer = offers.get(click.get("offer_id").getAsString());
        JsonObject result = new JsonObject();
        result.add("offer_id", offer.get("offer_id"));
        result.add("offer_name", offer.get("offer_name"));
        result.add("amount", offer.get("amount"));
        result.add("default_payout", offer.get("amount"));
        result.add("click_status", click.get("status"));
        result.addProperty("sec_token", "click-" + results.size());
        result.addProperty("timestamp", format.format(
            new Date(System.currentTimeMillis() - click.get("minutes_ago").getAsLong() * 60_000)));
        results.add(result);
      }
    }
    JsonObject response = new JsonObject();
    response.add("results", results);
    return reply(app, response);
  }

  /** The reply {"response": response}, with the app's currency name in it. */
  private static String reply(JsonObject app, JsonObject response) {
    response.addProperty("currency_name", app.get("currency_name").getAsString());
    JsonObject reply = new JsonObject();
    reply.add("response", response);
    return reply.toString();
  }

  /** A missing-credit claim: the SDK shows the message it gets back in "error_desc". */
  private String claim(Map<String, String> fields) {
    JsonObject offer = offers.get(fields.getOrDefault("offer_id", ""));
    if (offer == null) {
      return error("Unknown offer " + fields.get("offer_id"));
    }
    JsonObject reply = new JsonObject();
    reply.addProperty("status", "Success");
    reply.addProperty("error_desc", "We received your claim for " + offer.get("offer_name").getAsString()
        + " and will answer " + fields.get("email") + " soon");
    return reply.toString();
  }

  /** An SDK's report of a request whose answer it could not read. */
  private String report(Map<String, String> fields) {
    return fields.containsKey("request") ? status("Success") : error("Nothing to report");
  }

  /** The form fields of a multipart body, file parts by their field name too. */
  static Map<String, String> multipart(String body) {
    Map<String, String> fields = new LinkedHashMap<>();
    Matcher boundary = Pattern.compile("(?m)^(--[^\\r\\n]+)\\r?$").matcher(body);
    if (!boundary.find()) {
      return fields;
    }
    for (String part : body.split(Pattern.quote(boundary.group(1)))) {
      Matcher header = PART.matcher(part);
      if (header.find()) {
        String value = part.substring(header.end());
        fields.put(header.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
      }
    }
    return fields;
  }

  private static String status(String status) {
    JsonObject reply = new JsonObject();
    reply.addProperty("status", status);
    return reply.toString();
  }

  private static String error(String message) {
    JsonObject reply = new JsonObject();
    reply.addProperty("status", "Error");
    reply.addProperty("error_desc", message);
    return reply.toString();
  }
}
