package ads.model.info;

import java.util.ArrayList;

/**
 * The signed-in account as the server last sent it (AccountClient.authenticate), shared by every screen.
 * Strings start empty and lists start empty, since callers compare and clear them before the first load.
 */
public class AppState {

  public static int accountId;
  public static int status;
  public static int points;
  public static int pointsExchangeRate;

  public static String name = "";
  public static String email = "";
  public static String uid = "";
  public static String token = "";
  public static String country = "";
  public static String profile = "";
  public static String referCode = "";
  public static String useRefer = "";
  public static String dailyCheckin = "";
  public static String paymentEmail = "";
  public static String paymentMethod = "";
  public static String privacyUrl = "";
  public static String supportUrl = "";
  public static String veldaVexApi = "";
  public static String veldaVexAppKey = "";

  public static ArrayList<LabelPair> referrals = new ArrayList<>();
  public static ArrayList<TextEntry> paymentMethods = new ArrayList<>();
  public static ArrayList<RatingLabel> leaderboard = new ArrayList<>();
  public static ArrayList<ClientInfo> games = new ArrayList<>();
  public static ArrayList<Payout> payouts = new ArrayList<>();
  public static ArrayList<DeviceInfo> history = new ArrayList<>();
}
