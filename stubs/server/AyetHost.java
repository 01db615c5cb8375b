/*
 * Stand-in for the ayeT offer-wall server (https://ayet.example/v1/, an ad service), part of the replacement
 * server. It answers the SDK's calls from the "ayet" part of data.json: the apps by key, each with its ad slots
 * and their offers. Every call is recorded by the server; conversions are kept in memory.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.Set;

class AyetHost implements ReplacementServer.Host {

  private final JsonObject apps;
  private final Set<String> converted = new HashSet<>();

  AyetHost(JsonObject data) {
    apps = data.getAsJsonObject("ayet").getAsJsonObject("apps");
  }

  @Override
  public String answer(ReplacementServer.Request request) {
    JsonObject app = apps.getAsJsonObject(request.param("app_key"));
    if (app == null) {
      return "null";
    }
    JsonObject slots = app.getAsJsonObject("adslots");
    switch (request.path) {
      case "/v1/Offers/sdk_init":
      case "/v1/Offers/sdk_neo_refresh":
        JsonObject config = status("success", null);
        config.addProperty("external_identifier", request.param("external_identifier"));
        JsonArray names = new JsonArray();
        slots.keySet().forEach(names::add);
        config.add("adslots", names);
        return config.toString();
      case "/v1/S2s/sdk_neo/init":
      case "/v1/S2s/sdk_neo/install":
      case "/v1/S2s/sdk_neo/retention":
        return status("success", null).toString();
      case "/v1/Offers/offerwall":
        JsonArray offers = slots.getAsJsonArray(request.param("adslot"));
        if (offers == null) {
          return status("error", "Unknown ad slot").toString();
        }
        JsonObject wall = status("success", null);
        wall.add("offers", offers);
        return wall.toString();
      case "/v1/Offers/sdk_conversion":
        return conversion(slots, request.param("external_identifier"), request.param("identifier")).toString();
      default:
        return null;
    }
  }

  /** An install of an offer's package earns its coins once per user. */
  private JsonObject conversion(JsonObject slots, String user, String packageName) {
    for (String slot : slots.keySet()) {
      for (JsonElement element : slots.getAsJsonArray(slot)) {
        JsonObject offer = element.getAsJsonObject();
        if (offer.get("package").getAsString().equals(packageName)) {
          if (!converted.add(user + "\n" + packageName)) {
            return status("error", "Offer already completed");
          }
          return status("success", "+" + offer.get("coins").getAsInt() + " coins for " + offer.get("name").getAsString());
        }
      }
    }
    return status("error", "");
  }

  private static JsonObject status(String status, String message) {
    JsonObject reply = new JsonObject();
    reply.addProperty("status", status);
    if (message != null) {
      reply.addProperty("message", message);
    }
    return reply;
  }
}
