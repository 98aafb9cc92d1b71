/* Backend stand-in: the endpoints of the first run: home data, login and the wallet balance. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public class LoginFeature implements BackendServer.Feature {
    /** The balance shown before a user has one (RX_MainResponse.fakeEarningPoint). */
    public static final String FAKE_EARNING_POINT = "0";
    /** The app-open ad unit that the home data names (RX_MainResponse.lovinAppOpenID). */
    public static final String APP_OPEN_AD_UNIT = "app-open";

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
        // RX_LauncherScreen.Get_HomeData_Async: the guest token, or a signed-in user's token
        routes.put("getHomeData", request -> {
            Store.User user = store.findByToken(request.token);
            if (user == null && !System.getenv("RX_TOKEN").equals(request.token)) {
                return Reply.unknownUser();
            }
            String url = System.getenv("RX_URL");
            JsonObject reply = withAdFailUrl(Reply.done(user));
            reply.addProperty("privacyPolicy", url + "pages/privacy");
            reply.addProperty("termsConditionUrl", url + "pages/terms");
            reply.addProperty("isShowPubScale", OfferWallFeature.SHOW_PUBSCALE);
            reply.addProperty("isShowPlaytimeSDK", OfferWallFeature.SHOW_PLAYTIME);
            reply.addProperty("isShowWhatsAppAuth", "0");
            reply.addProperty("fakeEarningPoint", FAKE_EARNING_POINT);
            reply.addProperty("scanPointValue", ScanPayFeature.POINTS_PER_RUPEE);
            reply.addProperty("taskId", TaskFeature.TASK_ID);
            reply.addProperty("giveawayCode", SupportFeature.GIVEAWAY_CODE);
            // The app-open ad unit: with one named, a signed-in launch waits for the app-open ad
            JsonArray appOpenIds = new JsonArray();
            appOpenIds.add(APP_OPEN_AD_UNIT);
            reply.add("lovinAppOpenID", appOpenIds);
            return reply;
        });
        // RX_Login_Async: the Google account's names, e-mail, photo and the referral code typed
        // (IH7HD8) or kept from the install referrer (DGHDFGH1)
        routes.put("Login", request -> {
            String email = request.get("JD6GHF6").trim();
            if (email.isEmpty()) {
                return Reply.refused(null, "Please sign in with a Google account.");
            }
            String code = request.get("IH7HD8").trim();
            if (code.isEmpty()) {
                code = request.get("DGHDFGH1").trim();
            }
            if (!code.isEmpty() && store.findByReferralCode(code) == null) {
                return Reply.refused(null, "Invalid referral code.");
            }
            Store.User user;
            synchronized (store) {
                user = store.findByEmail(email);
                boolean isNew = user == null;
                if (isNew) {
                    user = store.createUser(email);
                }
                // The names first: the referrer's history is titled with the new user's name
                user.firstName = request.get("TRTG34GF");
                user.lastName = request.get("LGY76G7F");
                if (isNew) {
                    ReferFeature.creditReferral(store.findByReferralCode(code), user);
                }
            }
            return withUserDetails(withAdFailUrl(Reply.done(user)), user);
        });
        // RX_Get_WalletBalance_Async
        routes.put("getWalletBalance", BackendServer.forUser(store, (request, user) -> withAdFailUrl(Reply.done(user))));
    }

    /** Adds the user's "userDetails" (RX_Users_Details) to a reply. */
    static JsonObject withUserDetails(JsonObject reply, Store.User user) {
        JsonObject details = new JsonObject();
        details.addProperty("userId", user.userId);
        details.addProperty("userToken", user.token);
        details.addProperty("earningPoint", String.valueOf(user.points));
        details.addProperty("emailId", user.email);
        details.addProperty("firstName", user.firstName);
        details.addProperty("lastName", user.lastName);
        details.addProperty("referralCode", user.referralCode);
        reply.add("userDetails", details);
        return reply;
    }

    /** The page the app keeps for a failed ad (RX_AdsUtils.adFailUrl); the stand-in serves it. */
    static JsonObject withAdFailUrl(JsonObject reply) {
        reply.addProperty("adFailUrl", System.getenv("RX_URL") + "pages/adfail");
        return reply;
    }
}
