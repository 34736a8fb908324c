// Replacement of the app's server for this host: the user store behind StubServer's GalterelAPI/* and sign-in
// endpoints. Users are kept in memory; nobody is VIP unless a test's own code calls setVip.
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class UserStore {
    /** One account, identified by id; uID is "86"+phone for phone sign-in and "lr"+phone for password accounts. */
    public static final class User {
        public final String id;
        public final String uID;
        public final String phone;
        public final String source;
        public String username;
        public String password;
        public String lastLogin;
        public boolean vip;
        public String vipExpired = "";
        public final Set<String> deviceIds = new LinkedHashSet<>();

        User(String id, String uID, String phone, String source) {
            this.id = id;
            this.uID = uID;
            this.phone = phone;
            this.source = source;
            this.username = "书友" + phone.substring(phone.length() - 4);
        }

        /** The fields of the app's GalterelUser, under the names its callers read. */
        public Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", id);
            m.put("id", id);
            m.put("uID", uID);
            m.put("phone", phone);
            m.put("username", username);
            m.put("avatarUrl", "");
            m.put("lastLogin", lastLogin);
            m.put("vip", vip);
            m.put("vipExpired", vipExpired);
            m.put("source", source);
            m.put("loginSource", source);
            // null (left out) until a sign-in names its device: the app then skips its device check
            m.put("deviceID", deviceIds.isEmpty() ? null : String.join(",", deviceIds));
            return m;
        }
    }

    private final Map<String, User> byId = new LinkedHashMap<>();
    private int nextId = 100001;

    /** Signs in (creating the account on first sign-in) the user of a well-formed phone for a source. */
    public synchronized User signIn(String phone, String source, String deviceId) {
        String uID = ("Password".equals(source) ? "lr" : "86") + phone;
        User user = findByUid(uID);
        if (user == null) {
            user = new User(String.valueOf(nextId++), uID, phone, source);
            byId.put(user.id, user);
        }
        user.lastLogin = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        if (deviceId != null && !deviceId.isEmpty()) user.deviceIds.add(deviceId);
        return user;
    }

    public synchronized User get(String id) {
        return id == null ? null : byId.get(id);
    }

    public synchronized User findByUid(String uID) {
        for (User u : byId.values()) if (u.uID.equals(uID)) return u;
        return null;
    }

    public synchronized User rename(String id, String newName) {
        User user = byId.get(id);
        if (user != null) user.username = newName;
        return user;
    }

    /** Deletes the account when the name matches the stored one; false otherwise. */
    public synchronized boolean delete(String id, String name) {
        User user = byId.get(id);
        if (user == null || (name != null && !name.isEmpty() && !name.equals(user.username))) return false;
        byId.remove(id);
        return true;
    }

    /** For tests only: gives a user VIP until the given date ("yyyy-MM-dd ..."), or takes it away (null). */
    public synchronized void setVip(String id, String expiry) {
        User user = byId.get(id);
        if (user == null) throw new IllegalArgumentException("no user " + id);
        user.vip = expiry != null;
        user.vipExpired = expiry == null ? user.vipExpired : expiry;
    }

    public synchronized int size() {
        return byId.size();
    }

    public synchronized void clear() {
        byId.clear();
    }
}
