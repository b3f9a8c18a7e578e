/*
 * Registers login, sign-up, verification, password, profile, follow and settings routes on the
 * server. Each route is a lambda that reads request fields, reads or changes rows of the shared
 * Db, and answers a map built with ok, fail or m. Reset and verification codes are user ids
 * Base64-encoded by enc, and they are checked back with dec or by comparison; dec returns its
 * input unchanged when it is not valid Base64. settings fills in default values and stores them
 * under the user the first time, so every settings route and profile reads the same row. person
 * and profile build the user maps that the list and profile routes share.
 */
package com.misarel.collabtic.stubserver;

import com.misarel.collabtic.stubserver.Db.Row;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static com.misarel.collabtic.stubserver.StubServer.fail;
import static com.misarel.collabtic.stubserver.StubServer.m;
import static com.misarel.collabtic.stubserver.StubServer.ok;

/** Stand-in for the app's REST server, accounts part: sign-up, login, verification, passwords, profile, follow, settings, app texts. */
final class Accounts {
    private Accounts() { }

    static String enc(String id) { return Base64.getEncoder().encodeToString(id.getBytes(StandardCharsets.UTF_8)); }

    static String dec(String s) {
        try { return new String(Base64.getDecoder().decode(s.trim()), StandardCharsets.UTF_8); } catch (RuntimeException e) { return s; }
    }

    static Row byEmail(Db db, String email) { return db.first("users", u -> u.s("email").equalsIgnoreCase(email.trim())); }

    /** The domain an e-mail belongs to: the user's own, else the one listing its e-mail domain, else the first. */
    static Row domainFor(Db db, String email, String domainId) {
        Row u = byEmail(db, email);
        if (u != null) return db.domain(u.s("domainId"));
        if (!domainId.isEmpty() && db.find("domains", domainId) != null) return db.find("domains", domainId);
        String host = email.contains("@") ? email.substring(email.indexOf('@') + 1).toLowerCase() : "";
        Row d = db.first("domains", x -> x.strs("emailDomains").contains(host));
        return d != null ? d : db.domain("");
    }

    static Map<String, Object> business(Db db, Row d, Row u) {
        return m("business_name", d.s("businessName"), "business_logo", d.s("businessLogo"), "businessName", d.s("businessName"),
                "businessLogo", d.s("businessLogo"), "domain_id", d.s("id"), "user_profile_img", db.avatar(u));
    }

    static Map<String, Object> loggedIn(Db db, Row u, String msg) {
        Row d = db.domain(u.s("domainId"));
        return ok("message", msg, "Userid", u.s("id"), "userId", u.s("id"), "domain_id", d.s("id"), "roleId", u.s("roleId"),
                "displayType", Req.toInt(d.s("displayType"), 2), "business_name", d.s("businessName"), "Email", u.s("email"),
                "data", business(db, d, u));
    }

    /** A user as the people lists show one (chat members, followers, managers, directory). */
    static Map<String, Object> person(Db db, Row u) {
        return m("userId", u.s("id"), "id", u.s("id"), "userName", db.name(u), "username", u.s("userName"), "firstName", u.s("firstName"),
                "lastName", u.s("lastName"), "profileImg", db.avatar(u), "profileimage", db.avatar(u), "profileImage", db.avatar(u),
                "availability", u.i("availability"), "title", u.s("roleTitle"), "userRole", u.s("roleTitle"), "email", u.s("email"),
                "badgeStatus", u.s("badge"), "badgeImage", db.srv.img("badge-" + u.s("badge")), "isSelected", 0, "isChecked", false);
    }

    static void register(StubServer s) {
        Db db = s.db;

        s.on("accounts/checkValidUser", r -> {
            String email = r.need("email"), step = r.s("step");
            Row u = byEmail(db, email);
            Row d = domainFor(db, email, r.s("subdomainId"));
            if (step.equals("3")) {
                if (u != null) return fail("An account with this email already exists");
                if (r.s("password").length() < 6) return fail("Password must have at least 6 characters");
                Row n = db.add("users", "domainId", d.s("id"), "email", email, "password", r.s("password"), "firstName", r.s("firstname"),
                        "lastName", r.s("lastname"), "userName", email.substring(0, Math.max(1, email.indexOf('@'))), "roleId", "3",
                        "roleTitle", "Technician", "phone", r.s("phoneNumber"), "country", r.s("countryName"), "countryCode", r.s("countryCode"),
                        "dialCode", r.s("dialCode"), "profileImage", r.s("imagesrc"), "verified", 0, "popupVerified", 0, "badge", "Rookie",
                        "businessName", d.s("businessName"), "availability", 1);
                return ok("message", "Registration successful", "Userid", n.s("id"), "domain_id", d.s("id"),
                        "business_name", d.s("businessName"), "data", business(db, d, n));
            }
            if (step.equals("2")) {
                if (u != null) return fail("An account with this email already exists. Please log in.");
                return ok("message", "Please sign up to " + d.s("businessName"), "domain_id", d.s("id"), "isNonDomain", 0);
            }
            return ok("isUserExist", u == null ? 0 : 1, "data", business(db, d, u));
        });

        s.on("accounts/loginApi", r -> {
            String email = r.s("email", "username");
            if (email.isEmpty()) return fail("Please enter your email");
            Row u = byEmail(db, email);
            if (u == null) u = db.first("users", x -> x.s("userName").equalsIgnoreCase(email));
            if (u == null) return fail("The email address is not registered");
            if (!r.s("step").equals("2")) return ok("Email", u.s("email"), "data", business(db, db.domain(u.s("domainId")), u));
            if (!u.s("password").equals(r.s("password"))) return fail("Invalid password. Please try again.");
            u.set("online", 1, "lastLogin", Db.now());
            return loggedIn(db, u, "Login successful");
        });

        s.on("push/MobileDeviceRegister", r -> {
            Row u = db.userOrNull(r.uid());
            if (u != null) u.set("deviceToken", r.s("token", "deviceToken", "tokenId"), "deviceName", r.s("deviceName", "device_name"));
            return ok();
        });

        s.on("accounts/checkAccountInfo", r -> {
            String email = r.need("email");
            List<Object> out = new ArrayList<>();
            for (Row u : db.all("users", x -> x.s("email").equalsIgnoreCase(email))) {
                Row d = db.domain(u.s("domainId"));
                out.add(m("userId", u.s("id"), "isUserExist", 1, "isNewRegister", 0, "isNewRegisterMessage", "", "username", u.s("userName"), "emailAddress", u.s("email"),
                        "subDomain", d.s("name"), "businessDomain", d.s("name"), "businessName", d.s("businessName"),
                        "businessLogo", d.s("businessLogo"), "sso", d.s("sso"), "ssowebURL", d.s("ssowebURL"), "apiURL", s.baseUrl(), "domainId", d.s("id")));
            }
            return out.isEmpty() ? fail("No account is registered with " + email) : ok("dataInfo", out);
        });

        s.on("accounts/Validatesubdomain", r -> {
            String n = r.need("domainName").replaceAll("^https?://", "").replaceAll("[./].*$", "");
            Row d = db.first("domains", x -> x.s("name").equalsIgnoreCase(n) || x.s("businessName").equalsIgnoreCase(n));
            if (d == null) return fail("Business not found");
            return ok("data", List.of(m("businessName", d.s("businessName"), "businessLogo", d.s("businessLogo"), "domainId", d.s("id"),
                    "sso", d.s("sso"), "ssowebURL", d.s("ssowebURL"))));
        });

        s.on("accounts/ResetpasswordApp accounts/resetpassword/accounts/resetpassword", r -> {
            Row u = byEmail(db, r.need("email"));
            if (u == null) return fail("The email address is not registered");
            u.set("resetToken", enc(u.s("id")));
            return ok("result2", "A link to reset your password was sent to " + u.s("email"), "resetLink", enc(u.s("id")));
        });

        s.on("accounts/decodeUserID", r -> {
            String id = dec(r.need("encodedUserId"));
            return db.find("users", id) == null ? fail("Invalid link") : ok("userId", id);
        });

        s.on("accounts/changepassword", r -> {
            String id = r.need("userid");
            Row u = db.find("users", id);
            if (u == null) u = db.find("users", dec(id));
            if (u == null) return fail("Invalid user");
            String pw = r.need("password");
            if (!pw.equals(r.s("cpassword"))) return fail("Passwords do not match");
            u.set("password", pw, "resetToken", "");
            return ok("status", "1", "message", "Your password has been reset"); // ResetPasswordFragment reads status "1" as done
        });

        s.on("accounts/changepasswordapp", r -> {
            Row u = db.user(r);
            if (!u.s("password").equals(r.s("oldpassword"))) return fail("The current password is incorrect");
            String pw = r.need("cpassword");
            if (pw.length() < 6) return fail("Password must have at least 6 characters");
            u.set("password", pw);
            return ok("message", "Your password has been changed");
        });

        s.on("accounts/getverified", r -> {
            Row u = db.user(r);
            return ok("isVerified", u.i("verified"), "data", m("isVerified", u.i("verified"), "email", u.s("email")));
        });

        s.on("accounts/resend accounts/resendEmail", r -> {
            Row u = db.user(r);
            u.set("verifyToken", enc(u.s("id") + ":" + u.s("email")));
            return ok("result", "A verification email was sent to " + u.s("email"), "message", "A verification email was sent to " + u.s("email"), "isVerified", u.i("verified"));
        });

        s.on("accounts/EmailVerificationStatus", r -> {
            Row u = db.user(r);
            String code = r.s("encodeUserString");
            boolean bad = !code.isEmpty() && !code.equals(enc(u.s("id") + ":" + u.s("email"))) && !code.equals(u.s("verifyToken")); // only a whole code the server sent
            if (!code.isEmpty() && !bad) u.set("verified", 1);
            if (r.s("popupUpdate").equals("1")) u.set("popupVerified", 1);
            boolean waiting = u.i("awaitingApproval") == 1; // a manager picked at sign-up has not approved yet (admins approve on the web)
            String msg = bad ? "Invalid verification link" : "Please verify your email address"; // a wrong or cut link leaves the user unverified
            if (u.i("verified") == 0) return m("status", "Failure", "result", msg, "message", msg,
                    "popupVerified", u.i("popupVerified"), "waitingforApproval", waiting ? 1 : 0);
            return ok("result", "Your email is verified", "popupVerified", u.i("popupVerified"), "waitingforApproval", waiting ? 1 : 0);
        });

        s.on("accounts/getManagerList", r -> {
            Row u = db.user(r);
            List<Object> l = new ArrayList<>();
            for (Row x : db.all("users", x -> x.i("manager") == 1 && x.s("domainId").equals(u.s("domainId")))) l.add(person(db, x));
            return ok("managerList", l, "data", l);
        });

        s.on("accounts/updateUerSignupInfo", r -> {
            Row u = db.user(r);
            Row mgr = db.need("users", r.need("userManagerId"), "Manager");
            u.set("managerId", mgr.s("id"), "awaitingApproval", 1);
            db.notify(mgr.s("id"), u, "approval", db.name(u) + " selected you as manager", null);
            return ok("result", "Your manager " + db.name(mgr) + " was notified");
        });

        s.on("accounts/profilephoto", r -> {
            Req.Upload f = r.file();
            if (f == null) return fail("file is required");
            String url = s.store(f);
            Row u = db.userOrNull(r.uid());
            if (u != null) u.set("profileImage", url);
            return ok("data", url, "profileImage", url, "imageUrl", url);
        });

        s.on("accounts/appsplashSlideshow", r -> {
            List<Object> l = new ArrayList<>();
            for (Row x : db.t("slides")) l.add(m("caption", x.s("caption"), "imgUrl", x.s("image"), "imageUrl", x.s("image")));
            return ok("data", m("data", l));
        });

        s.on("accounts/termsandconditions", r -> ok("content", db.seed.row("texts").s("terms")));
        s.on("accounts/privacypolicy", r -> ok("content", db.seed.row("texts").s("privacy")));

        s.on("accounts/loginactivity", r -> { db.user(r).set("online", 1, "availability", 1); return ok(); });
        s.on("accounts/logout", r -> { db.user(r).set("online", 0, "deviceToken", ""); return ok("result", "Logged out"); });

        s.on("user/getuserdetails", r -> {
            Row u = db.user(r);
            Row d = db.domain(u.s("domainId"));
            Row app = db.seed.row("app");
            Row lang = db.first("languages", x -> x.s("id").equals(u.s("language").isEmpty() ? "1" : u.s("language")));
            return ok("isVerified", u.i("verified"), "isVonageEnabled", d.i("vonageEnabled"), "ProfanityDataCount", db.seed.list("profanity").size(),
                    "searchPriorityIndexCount", Threads.SEARCH_TIERS, "userLanguage", lang == null ? null : m("id", lang.s("id"), "name", lang.s("name"), "languageCode", lang.s("languageCode")),
                    "vonageApiKey", d.s("vonageApiKey"), "showManagerListOption", u.s("managerId").isEmpty() && u.i("manager") == 0 ? 1 : 0,
                    "featurePopupUpdate", u.i("featuresSeen"), "displayType", d.s("displayType"), "subDomainUrl", d.s("subDomainUrl"),
                    "androidUpdates", m("version", app.get("androidVersion"), "versionCode", app.i("versionCode"), "notes", app.list("notes"),
                            "mandatoryFlag", r.i("versionCode") > 0 && r.i("versionCode") < app.i("minVersionCode") ? 1 : app.i("mandatory"), // a build older than the oldest supported must update
                            "updatePopupTitle", app.s("popupTitle")),
                    "data", profile(db, u, u));
        });

        s.on("accounts/SelectUserprofile", r -> ok("data", profile(db, db.user(r), null)));

        s.on("accounts/selectSocialLinks", r -> {
            Row who = db.user(r);
            Row me = db.userOrNull(r.s("followid"));
            if (me == null) me = who;
            Map<String, Object> d = profile(db, who, me);
            return ok("data", m("userdetails", d, "threads", Threads.ofUser(db, who, me).size()));
        });

        s.on("/accounts/GetuserFollowerFollowing", r -> {
            Row u = db.user(r);
            List<Object> fg = new ArrayList<>(), fr = new ArrayList<>();
            for (String id : u.ids("following")) if (db.userOrNull(id) != null) fg.add(person(db, db.userOrNull(id)));
            for (String id : u.ids("followers")) if (db.userOrNull(id) != null) fr.add(person(db, db.userOrNull(id)));
            return ok("response", m("following", fg, "followers", fr), "data", m("following", fg, "followers", fr));
        });

        s.on("forum/userfollows", r -> {
            Row me = db.user(r);
            Row who = db.need("users", r.need("follower_id"), "User");
            if (r.s("action").equalsIgnoreCase("unfollow")) {
                me.ids("following").remove(who.s("id"));
                who.ids("followers").remove(me.s("id"));
            } else {
                me.ids("following").add(who.s("id"));
                who.ids("followers").add(me.s("id"));
                db.notify(who.s("id"), me, "follow", db.name(me) + " started following you", null);
            }
            return ok("result", r.s("action"));
        });

        s.on("accounts/checkstagename", r -> {
            Row u = db.user(r);
            String n = r.need("username");
            if (db.first("users", x -> x.s("userName").equalsIgnoreCase(n) && x != u) != null) return fail("This name is taken");
            u.set("userName", n);
            return ok("data", m("username", n));
        });

        s.on("/accounts/updateBusiness", r -> {
            Row u = db.user(r);
            u.set("businessEmail", r.s("email"), "businessName", r.s("businessName"), "businessTitle", r.s("businessTitle"),
                    "businessPhone", r.s("businessPhone"), "businessAddress1", r.s("businessAddress1"), "businessAddress2", r.s("businessAddress2"),
                    "businessZipcode", r.s("businessZipcode"), "businessCity", r.s("businessCity"), "businessState", r.s("businessState"));
            return ok("result", "Business details updated");
        });

        s.on("/accounts/UpdateUserProfile", r -> {
            Row u = db.user(r);
            u.set("firstName", r.s("firstname"), "lastName", r.s("lastname"), "city", r.s("city"), "state", r.s("state"),
                    "zipCode", r.s("zipcode"), "phone", r.s("phone"));
            return ok("result", "Profile updated");
        });

        s.on("forum/getupgradeversion", r -> {
            Row app = db.seed.row("app");
            return ok("settings", m("android_build_number", app.s("versionCode"), "android_notes", app.list("notes"), "ios_build_number", "",
                    "ios_notes", List.of(), "api_url", s.baseUrl()));
        });

        s.on("forum/GetProfanityFilterData", r -> ok("ProfanityData", Db.page(db.seed.list("profanity"), r.offset(), r.limit()),
                "total", db.seed.list("profanity").size()));

        s.on("accounts/appFeaturesPopup", r -> {
            Row u = db.user(r);
            if (r.s("action").equalsIgnoreCase("update")) u.set("featuresSeen", 1);
            List<Object> l = new ArrayList<>();
            for (Row f : db.t("features")) l.add(m("title", f.s("title"), "description", f.s("description"), "imgUrl", f.s("image")));
            return ok("popupTitle", db.seed.row("app").s("popupTitle"), "features", l);
        });

        s.on("accounts/tooltipConfig", r -> {
            Row u = db.user(r);
            String id = r.s("tooltipId");
            boolean seen = u.ids("tooltips").contains(id);
            u.ids("tooltips").add(id);
            return ok("data", m("tooltipId", id, "viewStatus", seen ? 1 : 0, "content", ""), "viewStatus", seen ? 1 : 0);
        });

        s.on("forum/getusernotificationsettings", r -> {
            Row st = settings(db, db.user(r));
            return ok("settings", m("settings", List.of(m("id", "1", "user_id", r.uid(), "every_new_thread", st.s("every_new_thread"), "filterbymake", st.s("filterbymake"),
                    "threadwithfilter", st.s("threadwithfilter"), "every_hardware_thread", st.s("every_hardware_thread"),
                    "every_network_thread", st.s("every_network_thread"), "techdatamailnotify", st.s("techdatamailnotify"), "status_flag", "1",
                    "created_on", Db.now(), "updated_on", Db.now()))));
        });

        s.on("forum/updatenotificationsettings", r -> {
            settings(db, db.user(r)).set(r.need("key_word"), r.s("status"));
            return ok("settings", m("settings", true));
        });

        s.on("user/profile_settings", r -> {
            Row st = settings(db, db.user(r));
            st.set(r.s("keyword", "key").isEmpty() ? "emailNotifications" : r.s("keyword", "key"), r.s("status"));
            return ok("settings", m("settings", true));
        });

        s.on("search/getusersettingsfilter", r -> {
            Row st = settings(db, db.user(r));
            return ok("settings", m("filterparams", st.s("makeFilter"), "settings_filter", makeNames(db)));
        });

        s.on("search/getusersettingsfilteronstatus", r -> {
            Row st = settings(db, db.user(r));
            List<String> sel = st.strs("makes");
            return ok("settings", m("getstatus", sel, "total_data", String.valueOf(sel.size())));
        });

        s.on("/search/getSettingsMakeFilter", r -> {
            Row st = settings(db, db.user(r));
            List<Object> l = new ArrayList<>();
            for (Row mk : db.t("makes"))
                l.add(m("id", mk.s("id"), "name", mk.s("name"), "makeName", mk.s("name"), "isChecked", st.strs("makes").contains(mk.s("name")),
                        "isSelected", st.strs("makes").contains(mk.s("name")) ? 1 : 0));
            return ok("data", l, "makeFilterStatus", st.i("makeFilterStatus"));
        });

        s.on("/search/UpdateMakeSettingsFilterV2 /search/UpdateMakeSettingsFilter search/inertusermakefilter", r -> {
            Row st = settings(db, db.user(r));
            List<String> names = new ArrayList<>();
            for (var e : r.arr("filterParams", "filter_params", "makes", "makeList"))
                if (e.isJsonPrimitive()) names.add(e.getAsString());
                else if (e.isJsonObject()) for (String k : new String[]{"make_name", "makeName", "name"})
                    if (e.getAsJsonObject().has(k)) { names.add(e.getAsJsonObject().get(k).getAsString()); break; }
            st.put("makes", names);
            st.set("makeFilter", r.s("filterParams", "filter_params"), "makeFilterStatus", r.i("status", "makeFilterStatus"));
            return ok("result", "Make filter saved");
        });

        s.on("/forum/GetWorkstreamsSettings", r -> {
            Row u = db.user(r);
            Row st = settings(db, u);
            List<Object> data = new ArrayList<>();
            for (Row w : Threads.workstreamsOf(db, u)) {
                List<Object> msgs = new ArrayList<>();
                for (String ct : new String[]{"Threads", "Chat"}) {
                    String key = w.s("id") + ":" + ct;
                    msgs.add(m("contentType", ct, "notifications", List.of(
                            m("id", key, "keyWord", ct, "type", "push", "title", "Push notifications", "name", "Push", "value", st.i(key) == 0 ? 1 : 0, "status", st.i(key) == 0 ? 1 : 0))));
                }
                data.add(m("workstreamId", w.s("id"), "workstreamName", w.s("name"), "imgName", s.img("ws" + w.s("id")), "imgNameWhite", s.img("ws" + w.s("id")), "messages", msgs));
            }
            List<Object> announce = List.of(m("contentType", "Announcements", "notifications", List.of(m("id", "announce", "keyWord", "announce", "type", "push",
                    "title", "Announcements", "value", st.i("announce") == 0 ? 1 : 0, "status", st.i("announce") == 0 ? 1 : 0))));
            return ok("data", data, "announce", announce, "tooltip", List.of(), "product", List.of());
        });

        s.on("/forum/UpdateNotificationSettingsWorkstreams", r -> {
            Row st = settings(db, db.user(r));
            String key = r.s("keyWord");
            if (!r.s("workstreamId").isEmpty()) key = r.s("workstreamId") + ":" + key;
            st.set(key, "1".equals(r.s("status")) ? 0 : 1);
            return ok("settings", m("settings", true));
        });

        s.on("resources/LanguageInfoAPI", r -> {
            Row u = db.user(r);
            if (r.i("update") == 1) u.set("language", r.s("userLanguage"));
            List<Object> l = new ArrayList<>();
            String cur = u.s("language").isEmpty() ? "1" : u.s("language");
            for (Row x : db.t("languages"))
                if (Db.has(x.s("name"), r.s("searchText")))
                    l.add(m("id", x.s("id"), "name", x.s("name"), "languageCode", x.s("languageCode"), "isSelected", x.s("id").equals(cur) ? 1 : 0, "default", x.s("id").equals(cur) ? 1 : 0)); // LanguageItem reads "default"
            return ok("items", l, "total", l.size());
        });
    }

    static List<String> makeNames(Db db) {
        List<String> l = new ArrayList<>();
        for (Row mk : db.t("makes")) l.add(mk.s("name"));
        return l;
    }

    static Row settings(Db db, Row u) {
        Row st = u.row("settings");
        if (!u.containsKey("settings")) {
            st.set("every_new_thread", "1", "filterbymake", "0", "threadwithfilter", "0", "every_hardware_thread", "1",
                    "every_network_thread", "1", "techdatamailnotify", "1", "emailNotifications", "1");
            u.put("settings", st);
        }
        return st;
    }

    /** A user's profile as SelectUserprofile / getuserdetails / selectSocialLinks answer it. */
    static Map<String, Object> profile(Db db, Row u, Row viewer) {
        Map<String, Object> p = person(db, u);
        Row st = settings(db, u);
        p.putAll(m("username", u.s("userName"), "firstName", u.s("firstName"), "lastName", u.s("lastName"), "city", u.s("city"),
                "state", u.s("state"), "zipCode", u.s("zipCode"), "zipcode", u.s("zipCode"), "phone", u.s("phone"), "emailAdress", u.s("email"),
                "emailAddress", u.s("email"), "country", u.s("country"), "badgestatus", u.s("badge"), "badgeTopUser", u.s("badge").equals("Expert") ? 1 : 0,
                "businessName", u.s("businessName"), "businessTitle", u.s("businessTitle"), "businessEmail", u.s("businessEmail"),
                "businessCity", u.s("businessCity"), "businessState", u.s("businessState"), "businessZipcode", u.s("businessZipcode"),
                "businessAddress1", u.s("businessAddress1"), "businessAddress2", u.s("businessAddress2"), "businessPhone", u.s("businessPhone"),
                "roleId", u.s("roleId"), "domainId", u.s("domainId"), "followers", u.ids("followers").size(), "following", u.ids("following").size(),
                "follow", viewer != null && u.ids("followers").contains(viewer.s("id")) ? 1 : 0, "emailNotifications", st.s("emailNotifications"),
                "isVerified", u.i("verified"), "managerId", u.s("managerId")));
        return p;
    }
}
