/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

/**
 * The daily bonus: a 7-day streak, one claim a day. Claiming the day after the last claim moves the
 * streak on (after day 7 it starts again at day 1); a missed day sends it back to day 1.
 */
public class DailyBonusFeature implements BackendServer.Feature {
    /** Points of streak days 1 to 7. */
    public static final int[] DAY_POINTS = {10, 15, 20, 25, 30, 40, 60};
    /** user.data keys: the date of the last claim (yyyy-MM-dd) and the streak day it claimed. */
    public static final String LAST_DATE = "dailyLastDate";
    public static final String STREAK = "dailyStreak";

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
        routes.put("getDailyBonus", BackendServer.forUser(store, (request, user) -> {
            return withBonus(user, Reply.done(user));
        }));
        routes.put("saveDailyBonus", BackendServer.forUser(store, (request, user) -> {
            synchronized (user) {
                if (claimedToday(user)) {
                    return withBonus(user, Reply.refused(user, "You have already claimed today's bonus. Come back tomorrow."));
                }
                int day = todayDay(user);
                if (!request.get("ZDF3GDF").equals(String.valueOf(day))) {
                    return withBonus(user, Reply.refused(user, "This is not today's bonus."));
                }
                user.credit("daily", "Daily Bonus Day " + day, DAY_POINTS[day - 1]);
                user.data.put(LAST_DATE, LocalDate.now().toString());
                user.data.put(STREAK, day);
                return withBonus(user, Reply.done(user));
            }
        }));
    }

    private static boolean claimedToday(Store.User user) {
        return LocalDate.now().toString().equals(user.data.get(LAST_DATE));
    }

    /** The streak day that today's claim gives (or gave), 1 to 7. */
    private static int todayDay(Store.User user) {
        Object last = user.data.get(LAST_DATE);
        int streak = (Integer) user.data.getOrDefault(STREAK, 0);
        if (LocalDate.now().toString().equals(last)) {
            return streak;
        }
        if (LocalDate.now().minusDays(1).toString().equals(last)) {
            return streak % DAY_POINTS.length + 1;
        }
        return 1;
    }

    /** Adds the fields of RX_Daily_Bonus_Data_Model: today's day (dailyBonus) and its claim state. */
    private static JsonObject withBonus(Store.User user, JsonObject reply) {
        int day = todayDay(user);
        boolean claimed = claimedToday(user);
        reply.addProperty("id", String.valueOf(day));
        reply.addProperty("title", "Daily Bonus");
        reply.addProperty("description", "Claim every day to move along the 7-day streak. A missed day starts it again at day 1.");
        reply.addProperty("isTodayClaimed", claimed ? "1" : "0");
        // The streak day of the last claim while the streak still holds (claimed today or yesterday).
        boolean holds = claimed || LocalDate.now().minusDays(1).toString().equals(user.data.get(LAST_DATE));
        reply.addProperty("lastClaimedDay", String.valueOf(holds ? user.data.get(STREAK) : 0));
        JsonObject bonus = new JsonObject();
        bonus.addProperty("id", String.valueOf(day));
        bonus.addProperty("points", String.valueOf(DAY_POINTS[day - 1]));
        reply.add("dailyBonus", bonus);
        return reply;
    }
}
