/*
 * Stand-in for the Seldara offer-wall and ad server (https://api.seldara.com/v1/), part of the replacement
 * server: the offer list of the Offers tab (wall/json), the wall page the SDK shows, the SDK's session and
 * campaign list with the ads' files, and the points of the offers completed from a wall opening, all from the
 * "seldara" part of data.json. Opening an offer's link counts as completing it (there is no advertiser here).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

class SeldaraHost implements ReplacementServer.Host {
  private static final String BASE = "https://api.seldara.com/v1/";

  private final JsonObject data;
  /** Points completed and not yet reported, by wall salt (or "player:" + player id from the Offers tab). */
  private final Map<String, Integer> pending = new HashMap<>();

  SeldaraHost(JsonObject data) {
    this.data = data.getAsJsonObject("seldara");
  }

  @Override
  public String answer(ReplacementServer.Request request) {
    String path = request.path;
    if (path.startsWith("/v1/media/")) {
      JsonElement media = data.getAsJsonObject("media").get(path.substring("/v1/media/".length()));
      return media == null ? null : media.getAsString();
    }
    if (path.equals("/v1/offer")) {
      return completeOffer(request);
    }
    if (!request.param("appid").equals(data.get("appid").getAsString())) {
      return reply("error", null);
    }
    switch (path) {
      case "/v1/wall/json": return offerList(request.param("playerid"));
      case "/v1/wall": return wallPage(request.param("salt"));
      case "/v1/session": return reply("success", data.get("session"));
      case "/v1/cache": return campaigns(Boolean.parseBoolean(request.param("standard")),
          Boolean.parseBoolean(request.param("rewarded")));
      case "/v1/checkforoffercompletion": return completion(request.param("salt"));
      case "/v1/wallopen": case "/v1/click": case "/v1/videoplay": case "/v1/videocomplete": return reply("success", null);
      default: return null;
    }
  }

  private static String reply(String status, JsonElement content) {
    JsonObject reply = new JsonObject();
    reply.addProperty("status", status);
    reply.add("data", content);
    return reply.toString();
  }

  private String offerList(String playerId) {
    JsonArray offers = new JsonArray();
    for (JsonElement seeded : data.getAsJsonArray("offers")) {
      JsonObject offer = seeded.getAsJsonObject().deepCopy();
      offer.addProperty("url", BASE + "offer?id=" + offer.get("id").getAsInt() + "&playerid=" + playerId);
      offers.add(offer);
    }
    JsonObject wall = new JsonObject();
    wall.add("data", offers);
    JsonArray walls = new JsonArray();
    walls.add(wall);
    return reply("success", walls);
  }

  private String wallPage(String salt) {
    StringBuilder page = new StringBuilder("<html><body><h1>Offers</h1><ul>");
    for (JsonElement element : data.getAsJsonArray("offers")) {
      JsonObject offer = element.getAsJsonObject();
      page.append("<li><a href=\"").append(BASE).append("offer?id=").append(offer.get("id").getAsInt())
          .append("&amp;salt=").append(salt).append("\">").append(offer.get("name").getAsString()).append(" (")
          .append(offer.get("amount").getAsInt()).append(")</a></li>");
    }
    return page.append("</ul></body></html>").toString();
  }

  private String completeOffer(ReplacementServer.Request request) {
    String key = request.param("salt").isEmpty() ? "player:" + request.param("playerid") : request.param("salt");
    for (JsonElement element : data.getAsJsonArray("offers")) {
      JsonObject offer = element.getAsJsonObject();
      if (offer.get("id").getAsString().equals(request.param("id"))) {
        pending.merge(key, offer.get("amount").getAsInt(), Integer::sum);
        return "<html><body>Completed: " + offer.get("name").getAsString() + "</body></html>";
      }
    }
    return null;
  }

  private String campaigns(boolean standard, boolean rewarded) {
    JsonArray chosen = new JsonArray();
    for (JsonElement campaign : data.getAsJsonArray("campaigns")) {
      boolean isRewarded = campaign.getAsJsonObject().get("rewarded").getAsBoolean();
      if (isRewarded ? rewarded : standard) {
        chosen.add(campaign);
      }
    }
    return reply("success", chosen);
  }

  /** The points completed under the salt since it was last asked, reported once. */
  private String completion(String salt) {
    JsonObject completion = new JsonObject();
    Integer amount = pending.remove(salt);
    completion.addProperty("amount", amount == null ? 0 : amount);
    return reply("success", completion);
  }
}
