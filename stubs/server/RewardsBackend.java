/*
 * Replacement for the app's own backend (https://api.rewards.example/app/v1/*.php), part of the replacement
 * server: accounts by uid, points, referral codes, payment methods and payouts, kept in memory.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RewardsBackend implements ReplacementServer.Host {

  private static final String[] FIELDS = {"token", "country", "payment_email", "payment_method", "points", "daily_checkin"};

  private final JsonObject data;
  private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
  private int lastAccountId, lastPayoutId, lastHistoryId;

  RewardsBackend(JsonObject data) {
    this.data = data;
    for (JsonElement seeded : data.getAsJsonArray("accounts")) {
      JsonObject account = seeded.getAsJsonObject().deepCopy();
      lastAccountId = Math.max(lastAccountId, account.get("id").getAsInt());
      for (JsonElement payout : account.getAsJsonArray("payouts")) {
        lastPayoutId = Math.max(lastPayoutId, payout.getAsJsonObject().get("id").getAsInt());
      }
      for (JsonElement entry : account.getAsJsonArray("history")) {
        lastHistoryId = Math.max(lastHistoryId, entry.getAsJsonObject().get("id").getAsInt());
      }
      accounts.put(account.get("uid").getAsString(), account);
    }
  }

  @Override
  public String answer(ReplacementServer.Request request) {
    switch (request.path) {
      case "/app/v1/auth.php": return auth(request);
      case "/app/v1/updatetask.php": return updateTask(request);
      case "/app/v1/getpaym.php": return paymentMethod(request.param("name"));
      case "/app/v1/userefer.php": return useRefer(request);
      case "/app/v1/reqpay.php": return requestPayout(request);
      default: return null;
    }
  }

  /** https://iplist.cc/api: the country of the caller, all of whom are on this machine. */
  String country(ReplacementServer.Request request) {
    JsonObject reply = new JsonObject();
    // Unlike the public iplist.cc service, which looks up the requester's address, this gives
    // every caller the same fixed countryname from data.json.
    reply.addProperty("countryname", data.get("countryname").getAsString());
    return reply.toString();
  }

  private String auth(ReplacementServer.Request request) {
    String uid = request.param("uid");
    JsonObject reply = new JsonObject();
    for (String key : new String[] {"privacy", "cs", "offertoroapi", "offertoroappkey", "exchange_rate", "payment_methods", "games"}) {
      reply.add(key, data.get(key));
    }
    if (uid.isEmpty()) {
      // The app reads every part of the reply before "error", so an error reply has them all, empty.
      reply.add("account", new JsonObject());
      for (String list : new String[] {"referslist", "payouts", "history", "leadbord"}) {
        reply.add(list, new JsonArray());
      }
      reply.addProperty("error", true);
      reply.addProperty("message", "Missing uid");
      return reply.toString();
    }
    JsonObject account = accounts.get(uid);
    boolean created = account == null;
    if (created) {
      account = new JsonObject();
      account.addProperty("id", ++lastAccountId);
      account.addProperty("uid", uid);
      account.addProperty("status", 0);
      account.addProperty("points", 0);
      account.addProperty("token", "");
      account.addProperty("country", "");
      account.addProperty("use_refer", "");
      account.addProperty("daily_checkin", "");
      account.addProperty("payment_email", "");
      account.addProperty("payment_method", "");
      account.addProperty("refer_code", freshReferCode());
      account.add("referrals", new JsonArray());
      account.add("payouts", new JsonArray());
      account.add("history", new JsonArray());
      accounts.put(uid, account);
    }
    for (String field : new String[] {"name", "email", "profile"}) {
      if (!request.param(field).isEmpty() || !account.has(field)) {
        account.addProperty(field, request.param(field));
      }
    }
    JsonObject shown = account.deepCopy();
    shown.remove("referrals");
    shown.remove("payouts");
    shown.remove("history");
    reply.add("account", shown);
    reply.add("referslist", account.get("referrals"));
    reply.add("payouts", account.get("payouts"));
    reply.add("history", account.get("history"));
    reply.add("leadbord", leaderboard());
    reply.addProperty("error", false);
    reply.addProperty("message", created ? "Account created" : "Welcome back");
    return reply.toString();
  }

  private JsonArray leaderboard() {
    List<JsonObject> ranked = new ArrayList<>(accounts.values());
    ranked.sort((a, b) -> b.get("points").getAsInt() - a.get("points").getAsInt());
    JsonArray board = new JsonArray();
    for (JsonObject account : ranked.subList(0, Math.min(10, ranked.size()))) {
      JsonObject row = new JsonObject();
      for (String key : new String[] {"name", "country", "points", "profile"}) {
        row.add(key, account.get(key));
      }
      board.add(row);
    }
    return board;
  }

  private String updateTask(ReplacementServer.Request request) {
    JsonObject account = accounts.get(request.param("uid"));
    String field = request.param("field");
    if (account == null) {
      return message(true, "Unknown account");
    }
    for (String allowed : FIELDS) {
      if (allowed.equals(field)) {
        if (field.equals("points")) {
          try {
            account.addProperty(field, Integer.parseInt(request.param("value")));
          } catch (NumberFormatException e) {
            return message(true, "Points must be a number");
          }
        } else {
          account.addProperty(field, request.param("value"));
        }
        return message(false, "Updated");
      }
    }
    return message(true, "Unknown field " + field);
  }

  private String paymentMethod(String name) {
    for (JsonElement method : data.getAsJsonArray("payment_methods")) {
      if (method.getAsJsonObject().get("name").getAsString().equals(name)) {
        JsonObject reply = new JsonObject();
        reply.add("result", method);
        return reply.toString();
      }
    }
    return message(true, "Unknown payment method");
  }

  private String useRefer(ReplacementServer.Request request) {
    JsonObject account = accounts.get(request.param("uid"));
    String code = request.param("refercode").trim();
    if (account == null) {
      return message(true, "Unknown account");
    }
    if (!account.get("use_refer").getAsString().isEmpty()) {
      return message(true, "You have already used a refer code");
    }
    if (code.equalsIgnoreCase(account.get("refer_code").getAsString())) {
      return message(true, "You can not use your own refer code");
    }
    for (JsonObject referrer : accounts.values()) {
      if (referrer.get("refer_code").getAsString().equalsIgnoreCase(code)) {
        account.addProperty("use_refer", referrer.get("refer_code").getAsString());
        earn(account, 50, "Refer Code");
        earn(referrer, 100, "Referral");
        JsonObject referral = new JsonObject();
        referral.add("name", account.get("name"));
        referral.add("profile", account.get("profile"));
        referrer.getAsJsonArray("referrals").add(referral);
        return message(false, "Congratulation : You Earned 50 Points");
      }
    }
    return message(true, "Invalid refer code");
  }

  private String requestPayout(ReplacementServer.Request request) {
    JsonObject account = accounts.get(request.param("uid"));
    if (account == null) {
      return message(true, "Unknown account");
    }
    int points;
    try {
      points = Integer.parseInt(request.param("points"));
    } catch (NumberFormatException e) {
      return message(true, "Points must be a number");
    }
    if (points <= 0 || points > account.get("points").getAsInt()) {
      return message(true, "You do not have enough points");
    }
    if (account.get("payment_method").getAsString().isEmpty()) {
      return message(true, "Add a payment method first");
    }
    JsonObject payout = new JsonObject();
    payout.addProperty("id", ++lastPayoutId);
    payout.addProperty("date", LocalDate.now().toString());
    payout.addProperty("points", points);
    payout.addProperty("status", 1);
    payout.addProperty("usd", request.param("usd"));
    payout.add("payout_method", account.get("payment_method"));
    payout.addProperty("pay_proof", "");
    payout.addProperty("rejected", "");
    account.getAsJsonArray("payouts").add(payout);
    account.addProperty("points", 0);
    return message(false, "Your payout request is pending");
  }

  private void earn(JsonObject account, int points, String type) {
    account.addProperty("points", account.get("points").getAsInt() + points);
    JsonObject entry = new JsonObject();
    entry.addProperty("id", ++lastHistoryId);
    entry.addProperty("date", LocalDate.now().toString());
    entry.addProperty("points", points);
    entry.addProperty("status", 1);
    entry.addProperty("type", type);
    account.getAsJsonArray("history").add(entry);
  }

  private String freshReferCode() {
    String code;
    do {
      code = Integer.toString(100000 + (int) (Math.random() * 900000), 36).toUpperCase();
    } while (codeTaken(code));
    return code;
  }

  private boolean codeTaken(String code) {
    for (JsonObject account : accounts.values()) {
      if (account.get("refer_code").getAsString().equals(code)) {
        return true;
      }
    }
    return false;
  }

  private static String message(boolean error, String text) {
    JsonObject reply = new JsonObject();
    reply.addProperty("error", error);
    reply.addProperty("message", text);
    return reply.toString();
  }
}
