/*
 * Stand-in for the survey and offer-wall SDK's server (https://adscendmedia.com), part of the replacement server. It
 * answers from the "adscend" part of data.json: a wall's settings, offers and categories; a user's surveys (404 while
 * the user has no survey profile), profile creation (400 for a bad email, 409 for an email another user has), email
 * verification, support tickets, and the user's credited offers (notification=1: those not yet reported, which
 * now are). Every request is recorded by the server.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AdscendHost implements ReplacementServer.Host {
  private static final Pattern SURVEYS = Pattern.compile("/v1/publisher/([^/]+)/user-profile/[^/]+/([^/]+)/([^/]+)/surveys\\.json");
  private static final Pattern PROFILE = Pattern.compile("/v1/publisher/([^/]+)/user-profile/[^/]+/([^/]+)/([^/]+)\\.json");
  private static final Pattern VERIFY = Pattern.compile("/v1/publisher/([^/]+)/user-profile/[^/]+/([^/]+)/([^/]+)/email/verification\\.json");
  private static final Pattern USER = Pattern.compile("/adwall/api/publisher/([^/]+)/profile/([^/]+)/user/([^/]+)/(tickets|transactions)\\.json");
  private static final Pattern WALL = Pattern.compile("/adwall/api/(?:v1\\.1/)?publisher/([^/]+)/profile/([^/]+)/(details|offers)\\.json");
  private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}");

  private final JsonObject data;
  /** Survey profiles by publisher/user, as the SDK posted them. */
  private final Map<String, JsonObject> profiles = new HashMap<>();
  private final JsonArray transactions;

  AdscendHost(JsonObject all) {
    data = all.getAsJsonObject("adscend");
    for (JsonElement profile : data.getAsJsonArray("profiles")) {
      JsonObject seeded = profile.getAsJsonObject();
      profiles.put(seeded.get("publisher").getAsString() + "/" + seeded.get("user").getAsString(), seeded);
    }
    transactions = data.getAsJsonArray("transactions").deepCopy();
  }

  @Override
  public String answer(ReplacementServer.Request request) {
    Matcher m;
    if ((m = SURVEYS.matcher(request.path)).matches()) {
      return wall(m.group(1), m.group(2)) == null || !profiles.containsKey(m.group(1) + "/" + m.group(3))
          ? status(request, 404, "{\"error\":\"no profile\"}") : list(request, "surveys", data.getAsJsonArray("surveys"));
    }
    if ((m = VERIFY.matcher(request.path)).matches()) {
      return profiles.containsKey(m.group(1) + "/" + m.group(3)) ? "{\"sent\":true}" : status(request, 404, "{\"sent\":false}");
    }
    if ((m = PROFILE.matcher(request.path)).matches() && request.method.equals("POST")) {
      return createProfile(request, m.group(1), m.group(3));
    }
    if ((m = USER.matcher(request.path)).matches()) {
      return m.group(4).equals("tickets") ? ticket(request) : transactions(request, m.group(3));
    }
    if ((m = WALL.matcher(request.path)).matches()) {
      JsonObject wall = wall(m.group(1), m.group(2));
      if (wall == null) {
        return status(request, 404, "{\"error\":\"unknown wall\"}");
      }
      return m.group(3).equals("details") ? details(wall) : offers(request);
    }
    if (request.path.equals("/adwall/categories.json")) {
      return data.getAsJsonArray("categories").toString();
    }
    return null;
  }

  private JsonObject wall(String publisher, String adwall) {
    for (JsonElement wall : data.getAsJsonArray("walls")) {
      JsonObject w = wall.getAsJsonObject();
      if (w.get("publisher").getAsString().equals(publisher) && w.get("adwall").getAsString().equals(adwall)) {
        return w;
      }
    }
    return null;
  }

  private String createProfile(ReplacementServer.Request request, String publisher, String user) {
    JsonObject profile = JsonParser.parseString(request.body).getAsJsonObject();
    String email = profile.has("email") ? profile.get("email").getAsString() : "";
    if (!EMAIL.matcher(email).matches()) {
      return status(request, 400, "{\"error\":\"invalid_email\"}");
    }
    for (Map.Entry<String, JsonObject> other : profiles.entrySet()) {
      if (!other.getKey().equals(publisher + "/" + user) && other.getValue().get("email").getAsString().equalsIgnoreCase(email)) {
        return status(request, 409, "{\"error\":\"email_exists\"}");
      }
    }
    profiles.put(publisher + "/" + user, profile);
    return status(request, 201, "{\"created\":true}");
  }

  private String ticket(ReplacementServer.Request request) {
    for (String field : new String[] {"name", "email", "message", "subject_id"}) {
      if (request.param(field).isEmpty()) {
        return status(request, 400, "{\"error\":\"" + field + " missing\"}");
      }
    }
    return status(request, 201, "{\"ticket\":true}");
  }

  private String transactions(ReplacementServer.Request request, String user) {
    boolean fresh = request.param("notification").equals("1");
    JsonArray found = new JsonArray();
    for (JsonElement element : transactions) {
      JsonObject transaction = element.getAsJsonObject();
      if (transaction.get("user").getAsString().equals(user) && (!fresh || transaction.get("notification").getAsInt() == 0)) {
        found.add(transaction.deepCopy());
        if (fresh) {
          transaction.addProperty("notification", 1);
        }
      }
    }
    return list(request, "transactions", found);
  }

  private String details(JsonObject wall) {
    JsonObject profile = new JsonObject();
    profile.add("settings", wall.get("settings"));
    JsonObject reply = new JsonObject();
    reply.add("profile", profile);
    return reply.toString();
  }

  /** The wall's offers of the category asked for, from the offset on. */
  private String offers(ReplacementServer.Request request) {
    String category = request.param("category_id");
    int offset = Integer.parseInt(request.param("offset").isEmpty() ? "0" : request.param("offset"));
    JsonArray page = new JsonArray();
    int index = 0;
    for (JsonElement offer : data.getAsJsonArray("offers")) {
      if (category.isEmpty() || offer.getAsJsonObject().get("category").getAsString().equals(category)) {
        if (index++ >= offset && page.size() < 30) {
          page.add(offer);
        }
      }
    }
    return list(request, "offers", page);
  }

  private static String list(ReplacementServer.Request request, String key, JsonArray items) {
    if (items.size() == 0) {
      return status(request, 204, "");
    }
    JsonObject reply = new JsonObject();
    reply.add(key, items);
    return reply.toString();
  }

  private static String status(ReplacementServer.Request request, int status, String body) {
    request.status = status;
    return body;
  }
}
