/* Backend stand-in: the users and their state, kept in memory. */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    /** One entry of a user's points history. */
    public static class Entry {
        public final String type;
        public final String title;
        public final int points;
        public final String date;

        Entry(String type, String title, int points) {
            this.type = type;
            this.title = title;
            this.points = points;
            this.date = LocalDate.now().toString();
        }
    }

    public static class User {
        public final String userId;
        public final String email;
        public String firstName = "";
        public String lastName = "";
        public final String referralCode;
        public String referredBy = "";
        public String token;
        public int points;
        public final List<Entry> history = new ArrayList<>();
        /** Counters that start again every day, by name (e.g. spins used today). */
        private final Map<String, Integer> today = new HashMap<>();
        private String todayDate = LocalDate.now().toString();
        /** Feature state that is neither points nor a daily counter, by name. */
        public final Map<String, Object> data = new HashMap<>();

        User(String userId, String email, String referralCode) {
            this.userId = userId;
            this.email = email;
            this.referralCode = referralCode;
            this.token = UUID.randomUUID().toString().replace("-", "");
        }

        /** Adds points (negative to deduct) and records the entry. */
        public void credit(String type, String title, int amount) {
            points += amount;
            history.add(0, new Entry(type, title, amount));
        }

        public int todayCount(String name) {
            if (!todayDate.equals(LocalDate.now().toString())) {
                today.clear();
                todayDate = LocalDate.now().toString();
            }
            return today.getOrDefault(name, 0);
        }

        public void countToday(String name) {
            today.put(name, todayCount(name) + 1);
        }
    }

    private final Map<String, User> byEmail = new LinkedHashMap<>();
    private int nextId = 1;

    public synchronized User findByEmail(String email) {
        return byEmail.get(email);
    }

    public synchronized User createUser(String email) {
        String id = String.valueOf(nextId++);
        String code;
        do {
            code = UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase();
        } while (findByReferralCode(code) != null);
        User user = new User(id, email, code);
        byEmail.put(email, user);
        return user;
    }

    public synchronized User findByToken(String token) {
        for (User user : byEmail.values()) {
            if (user.token.equals(token)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User findByReferralCode(String code) {
        for (User user : byEmail.values()) {
            if (user.referralCode.equals(code)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<User> referredBy(User referrer) {
        List<User> users = new ArrayList<>();
        for (User user : byEmail.values()) {
            if (user.referredBy.equals(referrer.referralCode)) {
                users.add(user);
            }
        }
        return users;
    }
}
