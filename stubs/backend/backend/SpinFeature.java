/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The spin wheel: fixed slots, a few spins a day. The app picks the slot and sends its id and
 * points; the save checks both against the wheel and the spins left before crediting.
 */
public class SpinFeature implements BackendServer.Feature {
    /** Points of slots "1" to "8"; 0 is a "try again" slot. */
    public static final int[] SLOT_POINTS = {5, 10, 0, 20, 25, 50, 0, 100};
    public static final int SPINS_PER_DAY = 5;

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
        routes.put("getSpinData", BackendServer.forUser(store, (request, user) -> {
            return withWheel(user, Reply.done(user));
        }));
        routes.put("saveSpinData", BackendServer.forUser(store, (request, user) -> {
            synchronized (user) {
                int slot = slotIndex(request.get("JBIGYIGY"));
                if (slot < 0 || !request.get("SAERRSD").equals(String.valueOf(SLOT_POINTS[slot]))) {
                    return withWheel(user, Reply.refused(user, "This slot is not on the wheel."));
                }
                if (spinsLeft(user) <= 0) {
                    return withWheel(user, Reply.refused(user, "No spins left today. Come back tomorrow."));
                }
                user.countToday("spin");
                if (SLOT_POINTS[slot] > 0) {
                    user.credit("spin", "Spin Wheel", SLOT_POINTS[slot]);
                }
                JsonObject reply = withWheel(user, Reply.done(user));
                reply.addProperty("points", String.valueOf(SLOT_POINTS[slot]));
                return reply;
            }
        }));
    }

    private static int slotIndex(String id) {
        for (int i = 0; i < SLOT_POINTS.length; i++) {
            if (String.valueOf(i + 1).equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private static int spinsLeft(Store.User user) {
        return Math.max(0, SPINS_PER_DAY - user.todayCount("spin"));
    }

    /** Adds the fields of RX_SpinDataModel: the slots and the spins left today. */
    private static JsonObject withWheel(Store.User user, JsonObject reply) {
        JsonArray slots = new JsonArray();
        for (int i = 0; i < SLOT_POINTS.length; i++) {
            JsonObject slot = new JsonObject();
            slot.addProperty("id", String.valueOf(i + 1));
            slot.addProperty("points", String.valueOf(SLOT_POINTS[i]));
            slots.add(slot);
        }
        reply.add("spinData", slots);
        reply.addProperty("remainSpin", String.valueOf(spinsLeft(user)));
        return reply;
    }
}
