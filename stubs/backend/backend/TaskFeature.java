/* Backend stand-in: the endpoints of one feature of the app. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public class TaskFeature implements BackendServer.Feature {
    /** The task group that the home data names (RX_MainResponse.taskId). */
    public static final String TASK_ID = "1";

    /** The offers of the task group: id, title, points, app package, description, steps. */
    private static final String[][] OFFERS = {
            {"101", "Install Notes Keeper", "40", "com.example.noteskeeper",
                    "Install Notes Keeper and write your first note.",
                    "Install the app from the store|Open it and write one note|Take a screenshot of the note"},
            {"102", "Try Quick Quiz", "60", "com.example.quickquiz",
                    "Install Quick Quiz and finish the first quiz.",
                    "Install the app from the store|Finish the first quiz|Take a screenshot of your score"},
            {"103", "Sign up to Daily News", "25", "com.example.dailynews",
                    "Install Daily News and sign up with your e-mail.",
                    "Install the app from the store|Sign up with your e-mail|Take a screenshot of your profile"},
    };

    @Override
    public void register(Map<String, BackendServer.Endpoint> routes, Store store) {
        // RX_GetTaskOfferList_Async: O9J8SDHF = the task group, P9TG56GF = the list flag
        routes.put("getTaskOfferList", BackendServer.forUser(store, (request, user) -> {
            if (!TASK_ID.equals(request.get("O9J8SDHF"))) {
                return Reply.refused(user, "No tasks found.");
            }
            JsonArray data = new JsonArray();
            for (String[] offer : OFFERS) {
                JsonObject item = new JsonObject();
                item.addProperty("id", offer[0]);
                item.addProperty("title", offer[1]);
                item.addProperty("points", offer[2]);
                item.addProperty("packagename", offer[3]);
                data.add(item);
            }
            JsonObject reply = Reply.done(user);
            reply.add("data", data);
            return reply;
        }));

        // RX_GetTaskDetails_Async: GHD7DSH = the offer id
        routes.put("getTaskDetails", BackendServer.forUser(store, (request, user) -> {
            String[] offer = find(request.get("GHD7DSH"));
            if (offer == null) {
                return Reply.refused(user, "This task is not available.");
            }
            JsonObject details = new JsonObject();
            details.addProperty("id", offer[0]);
            details.addProperty("title", offer[1]);
            details.addProperty("points", offer[2]);
            details.addProperty("packagename", offer[3]);
            details.addProperty("description", offer[4]);
            details.addProperty("isImageUpload", "1");
            JsonArray steps = new JsonArray();
            for (String title : offer[5].split("\\|")) {
                JsonObject step = new JsonObject();
                step.addProperty("title", title);
                steps.add(step);
            }
            details.add("footstep", steps);
            JsonObject reply = Reply.done(user);
            reply.add("taskDetails", details);
            return reply;
        }));

        // RX_TaskImageUpload_Async (multipart, no Token header): XZCSZDF = user token,
        // JHNF78HF = the offer id, ZDF34FGF = the app package, part image1 = the screenshot
        routes.put("taskImageUpload", request -> {
            Store.User user = store.findByToken(request.get("XZCSZDF"));
            if (user == null) {
                return Reply.unknownUser();
            }
            String[] offer = find(request.get("JHNF78HF"));
            if (offer == null) {
                return Reply.refused(user, "This task is not available.");
            }
            byte[] image = request.files.get("image1");
            if (image == null || image.length == 0) {
                return Reply.refused(user, "Please attach a screenshot of the completed task.");
            }
            String key = "taskProof:" + offer[0];
            if (user.data.containsKey(key)) {
                return Reply.refused(user, "You have already submitted this task.");
            }
            user.data.put(key, image);
            JsonObject reply = Reply.done(user);
            reply.addProperty("message", "Your screenshot was submitted. The " + offer[2]
                    + " points are added once it is checked.");
            return reply;
        });
    }

    private static String[] find(String id) {
        for (String[] offer : OFFERS) {
            if (offer[0].equals(id)) {
                return offer;
            }
        }
        return null;
    }
}
