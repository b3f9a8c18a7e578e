package com.misarel.collabtic.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misarel.collabtic.stubserver.Db.Row;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.misarel.collabtic.stubserver.StubServer.fail;
import static com.misarel.collabtic.stubserver.StubServer.m;
import static com.misarel.collabtic.stubserver.StubServer.ok;

/** Stand-in for the app's REST server, threads part: workstreams, threads and replies (create, edit, delete, close, like, pin, fix, reminders), filters, search, notifications. */
final class Threads {
    private Threads() { }

    /** Priority tiers of search/EnhancedsearchAPI: it answers every match in the first, whatever priorityIndex asks. */
    static final int SEARCH_TIERS = 1;

    // ---------------------------------------------------------------- state helpers
    static List<Row> workstreamsOf(Db db, Row u) {
        List<String> own = u == null ? List.of() : u.strs("workstreams");
        return db.all("workstreams", w -> own.isEmpty() || own.contains(w.s("id")));
    }

    static boolean canSee(Db db, Row t, Row u) {
        if (t.i("deleted") == 1) return false;
        for (Row w : workstreamsOf(db, u)) if (t.strs("workstreams").contains(w.s("id"))) return true;
        return t.strs("workstreams").isEmpty();
    }

    static List<Row> visible(Db db, Row u) {
        List<Row> l = db.all("threads", t -> canSee(db, t, u));
        l.sort(Comparator.comparing((Row t) -> t.s("updatedOn")).thenComparingInt(t -> t.i("id")).reversed());
        return l;
    }

    static List<Row> ofUser(Db db, Row who, Row viewer) { return db.all("threads", t -> t.s("userId").equals(who.s("id")) && canSee(db, t, viewer)); }

    /** The thread's owner and everyone who replied, once each. */
    static Set<String> contributors(Db db, Row t) {
        Set<String> ids = new java.util.LinkedHashSet<>();
        ids.add(t.s("userId"));
        for (Row p : posts(db, t)) ids.add(p.s("userId"));
        return ids;
    }

    static List<Row> posts(Db db, Row t) { return db.all("posts", p -> p.s("threadId").equals(t.s("id")) && p.i("deleted") == 0); }

    static Row thread(Db db, Req r) {
        Row t = db.find("threads", r.tid());
        if (t == null || t.i("deleted") == 1) throw new StubServer.Fail("Thread not found");
        return t;
    }

    /** Thread or reply addressed by a post id (the main post id of a thread counts as the thread). */
    static Row byPost(Db db, String postId) {
        Row p = db.find("posts", postId);
        return p != null ? p : db.first("threads", t -> t.s("postId").equals(postId));
    }

    static Row newThread(Db db, Row u, Req r) {
        List<String> ws = r.list("workstreams", "workstreamList", "groups", "workstream", "workstreamsList");
        if (ws.isEmpty()) for (Row w : workstreamsOf(db, u)) { ws.add(w.s("id")); break; }
        Row t = db.add("threads", "userId", u.s("id"), "workstreams", ws, "title", r.need("title", "threadTitle"),
                "description", r.s("description", "content"), "postId", db.id());
        edit(db, t, r);
        t.set("updatedOn", t.s("createdOn"));
        if (t.s("threadType").equalsIgnoreCase("share")) t.set("closeStatus", 1, "closeDate", t.s("createdOn")); // a shared fix is posted closed
        for (Row x : db.t("users"))
            if (canSee(db, t, x) && ws.stream().anyMatch(w -> Accounts.settings(db, x).i(w + ":Threads") == 0))
                db.notify(x.s("id"), u, "newthread", db.name(u) + " posted a new thread: " + t.s("title"), t);
        return t;
    }

    /** Applies the editable thread fields a create/update request carries. */
    static void edit(Db db, Row t, Req r) {
        String[][] f = {{"title", "title", "threadTitle"}, {"description", "description", "content"}, {"make", "make", "makeName"},
                {"model", "model", "modelName"}, {"year", "year"}, {"vin", "vin", "vinNo"}, {"odometer", "odometer"}, {"miles", "miles"},
                {"system", "trouble_system", "systemSelection"}, {"fixDesc", "thread_desc_fix", "threadDescFix"}, {"partsUsed", "part_user_part"},
                {"partsDesc", "part_user_desc"}, {"toolsPart", "special_tools_part"}, {"toolsDesc", "special_tools_desc"},
                {"hours", "hour_select_thread"}, {"minutes", "min_select_thread"}, {"difficulty", "difficulty_level"},
                {"threadType", "newthreadtypeselect", "threadType"}, {"serialNo", "serial_no", "serialNo"}, {"workOrder", "workOrder"},
                {"customer", "Customername", "customerName"}, {"category", "threadCategoryId", "threadCategory"}};
        for (String[] k : f) {
            String v = r.s(java.util.Arrays.copyOfRange(k, 1, k.length));
            if (!v.isEmpty()) t.put(k[0], named(db, k[0].equals("make") ? "makes" : k[0].equals("system") ? "systems" : "", v));
        }
        List<String> codes = r.list("trouble_code", "errorCodes", "errorCode");
        if (!codes.isEmpty()) t.put("errorCodes", codes);
        List<String> tags = new ArrayList<>();
        for (String x : r.list("tags", "tagsNames")) tags.add(named(db, "tags", x));
        if (!tags.isEmpty()) t.put("tags", tags);
        List<String> ws = r.list("groups", "workstreams", "workstreamList");
        if (!ws.isEmpty() && t.containsKey("createdOn")) t.put("workstreams", ws);
        t.set("updatedOn", Db.now());
    }

    /** The name of a row of table when v is its id (the forms send list ids), else v. */
    static String named(Db db, String table, String v) {
        Row x = table.isEmpty() ? null : db.find(table, v);
        return x == null ? v : x.s("name");
    }

    static Row reply(Db db, Row u, Row t, String content, Req r) {
        Row p = db.add("posts", "threadId", t.s("id"), "userId", u.s("id"), "content", content, "postType", r.s("post_type", "postType"),
                "postStatus", Req.toInt(r.s("post_status", "postStatus"), 0));
        if (p.s("postType").equalsIgnoreCase("Fix") && p.i("postStatus") == 1) t.set("fixPostId", p.s("id"));
        t.set("updatedOn", Db.now());
        db.notify(t.s("userId"), u, "reply", db.name(u) + " replied to your thread", t, "postId", p.s("id"));
        for (Row x : db.t("users"))
            if (t.ids("likes").contains(x.s("id")) || t.ids("pins").contains(x.s("id")))
                db.notify(x.s("id"), u, "reply", db.name(u) + " replied to a thread you follow", t, "postId", p.s("id"));
        return p;
    }

    static Row attach(Db db, Row owner, String url, Req.Upload f, Req r) {
        String type = f != null && !f.type().isEmpty() ? f.type() : r.s("type", "fileType");
        Row a = db.add("media", "ownerId", owner.s("id"), "userId", r.uid().isEmpty() ? owner.s("userId") : r.uid(), "url", url, "fileType", type, "fileSize", f == null ? "0" : String.valueOf(f.data().length),
                "originalName", f == null ? r.s("caption") : f.name(), "caption", r.s("caption", "fileCaption"), "flagId", r.i(0, "flagId"));
        owner.list("attachments").add(a);
        return a;
    }

    // ---------------------------------------------------------------- renderers
    static Map<String, Object> upload(Row a) {
        String type = a.s("fileType"), size = size(a);
        int flag = a.i("flagId") != 0 ? a.i("flagId") : type.equalsIgnoreCase("Link") ? 6 : type.startsWith("image") ? 1 : type.startsWith("video") ? 2 : type.startsWith("audio") ? 3 : 4;
        return m("fileId", a.s("id"), "mediaId", a.s("id"), "flagId", flag, "filePath", a.s("url"), "file_path", a.s("url"), "thumbFilePath", a.s("url"),
                "thumb_file_path", a.s("url"), "posterImage", flag == 2 ? a.s("url") : "", "fileType", type, "file_type", type, "fileSize", size,
                "file_size", size, "originalName", a.s("originalName"), "originalFileName", a.s("originalName"), "original_name", a.s("originalName"),
                "fileCaption", a.s("caption"), "file_caption", a.s("caption"), "file_name", a.s("originalName"), "poster_image", flag == 2 ? a.s("url") : "", "file_id", a.s("id"), "flag_id", flag, "fileDuration", "", "videoId", "",
                "orientation", "", "linkUrl", flag == 6 ? a.s("url") : "", "isLink", flag == 6 ? 1 : 0);
    }

    /** An attachment's size: as stored for an upload, else that of the picture it serves. */
    static String size(Row a) { return a.s("fileSize").isEmpty() ? StubServer.size(a.s("url")) : a.s("fileSize"); }

    static List<Object> uploads(Row owner) {
        List<Object> l = new ArrayList<>();
        for (Row a : owner.rows("attachments")) if (a.i("deleted") == 0) l.add(upload(a));
        return l;
    }

    /** reminderFlag: the owner of an open thread may remind the workstream users (1). */
    static int reminders(Row t, Row v) { return v != null && t.s("userId").equals(v.s("id")) && t.i("closeStatus") == 0 ? 1 : 0; }

    static String fix(Row t) { return t.s("fixPostId").isEmpty() ? "" : "fix"; }

    static Map<String, Object> status(Row t) {
        boolean closed = t.i("closeStatus") == 1, fixed = !t.s("fixPostId").isEmpty();
        String s = fixed ? "Fixed" : closed ? "Closed" : "Open";
        return m("threadStatus", s, "threadStatusBgColor", fixed ? "#E8F5E9" : closed ? "#ECEFF1" : "#E3F2FD",
                "threadStatusColorValue", fixed ? "#27AE60" : closed ? "#607D8B" : "#2F80ED");
    }

    /** ThreadList.Thread (search/threadwithWorkstreams). */
    static Map<String, Object> listThread(Db db, Row t, Row v) {
        Row u = db.userOrNull(t.s("userId"));
        String me = v == null ? "" : v.s("id");
        Map<String, Object> m = m("threadId", t.i("id"), "threadTitle", t.s("title"), "isThreadDeleted", t.i("deleted"), "model", t.s("model"),
                "make", t.s("make"), "genericProductName", t.s("make"), "year", t.s("year"), "newThreadTypeSelect", t.s("threadType"),
                "vehicleCarImage", "", "currentDtc", dtc(t), "likeCount", t.ids("likes").size(), "pinCount", t.ids("pins").size(),
                "plusOneCount", t.ids("plusOnes").size(), "createdOnNew", t.s("createdOn"), "viewCount", t.ids("views").size(),
                "comment", posts(db, t).size(), "postId", t.i("postId"), "postedFrom", "app", "WorkstreamsList", Content.wsList(db, t),
                "likeStatus", t.ids("likes").contains(me) ? 1 : 0, "pinStatus", t.ids("pins").contains(me) ? 1 : 0, "content", t.s("description"),
                "plusOneStatus", t.ids("plusOnes").contains(me) ? 1 : 0, "postCreatedOn", t.s("createdOn"), "userId", t.s("userId"),
                "badgeStatus", u == null ? "" : u.s("badge"), "badgeImage", db.srv.img("badge"), "userName", db.name(u), "profileImage", db.avatar(u),
                "fixStatus", fix(t), "fixPostStatus", t.s("fixPostId").isEmpty() ? 0 : 1, "closeStatus", t.i("closeStatus"),
                "escBgColorCodes", "", "escColorCodesValue", "", "escalateStatusLand", "", "escImageURL", "", "uploadContents", uploads(t),
                "IsEdited", t.i("edited"), "availability", u == null ? 0 : u.i("availability"), "badgeTopUser", 0, "mediaDescription", "");
        m.putAll(status(t));
        return m;
    }

    static List<Object> dtc(Row t) {
        List<Object> l = new ArrayList<>();
        for (String c : t.strs("errorCodes")) l.add(m("id", c, "code", c, "errorCode", c, "description", c, "desc", c, "name", c));
        return l;
    }

    /** The snake_case thread of the legacy screens (Display_Notification.ThreadPost, search/threadwithfilter). */
    static Map<String, Object> legacy(Db db, Row t, Row v) {
        Row u = db.userOrNull(t.s("userId"));
        String me = v == null ? "" : v.s("id");
        List<Object> imgs = new ArrayList<>(), links = new ArrayList<>();
        for (Object a : uploads(t)) imgs.add(a);
        return m("thread_id", t.s("id"), "thread_title", t.s("title"), "post_id", t.s("postId"), "domain_id", u == null ? "1" : u.s("domainId"),
                "user_id", t.s("userId"), "contributor_id", t.s("userId"), "content", t.s("description"), "model_make", t.s("make"), "model_name", t.s("model"),
                "model_year", t.s("year"), "ProdTypeName", t.s("make"), "trim", List.of(), "current_dtc", dtc(t), "historic_dtc", List.of(),
                "trouble_system", t.s("system"), "odometer", t.s("odometer"), "miles", t.s("miles"), "vin_no", t.s("vin"), "vehiclecarimage", "",
                "newthreadtypeselect", t.s("threadType"), "created_on", t.s("createdOn"), "created_on_new", t.s("createdOn"),
                "created_on_mobile", t.s("createdOn"), "updated_on", t.s("updatedOn"), "view", String.valueOf(t.ids("views").size()),
                "comment", String.valueOf(posts(db, t).size()), "like_count", String.valueOf(t.ids("likes").size()), "pin_count", String.valueOf(t.ids("pins").size()),
                "like_status", t.ids("likes").contains(me) ? 1 : 0, "pin_status", t.ids("pins").contains(me) ? 1 : 0, "flag_status", 0,
                "user_name", db.name(u), "profile_image", db.avatar(u), "badgestatus", u == null ? "" : u.s("badge"), "badge_image", db.srv.img("badge"),
                "owner", t.s("userId").equals(me) ? "1" : "0", "close_status", String.valueOf(t.i("closeStatus")), "close_date_new", Db.nice(t.s("closeDate")),
                "fix_status", fix(t), "fix_post_status", t.s("fixPostId").isEmpty() ? "0" : "1", "links", links, "image", imgs,
                "edit_updated_on_flag", t.i("edited"), "edit_history", List.of(), "availability", u == null ? "0" : u.s("availability"),
                "WorkstreamsList", Content.wsList(db, t), "threadWorkstreamsList", Content.wsList(db, t), "escColorCodes", "", "escColorCodesValue", "",
                "escalateStatusLand", "", "escImageURL", "", "escalateStatus", t.s("escalateStatus"), "post_type", "", "post_status", "0",
                "groups_names", List.of(), "text_show_title", t.s("title"), "text_show_content", t.s("description"), "messageType", 0,
                "shareType", 0, "shareData", "", "chatType", 0, "chatGroupId", 0,
                "thread_desc_fix", t.s("fixDesc"), "part_user_part", t.s("partsUsed"), "part_user_desc", t.s("partsDesc"),
                "special_tools_part", t.s("toolsPart"), "special_tools_desc", t.s("toolsDesc"), "hour_select_thread", t.s("hours"),
                "min_select_thread", t.s("minutes"), "difficulty_level", t.s("difficulty"), "serial_no", t.s("serialNo"),
                "escalate_status", t.s("escalateStatus").isEmpty() ? "0" : t.s("escalateStatus"), "escalated_date", "");
    }

    /** thread_detail.Thread (GetthreadDetailsios); strings never null since the adapter dereferences them. */
    static Map<String, Object> detailThread(Db db, Row t, Row v) {
        Map<String, Object> m = listThread(db, t, v);
        Row u = db.userOrNull(t.s("userId"));
        List<Object> tags = new ArrayList<>();
        for (String x : t.strs("tags")) tags.add(m("id", x, "name", x));
        m.putAll(m("reminderFlag", reminders(t, v), "translateTitle", "", "threadCategory", Req.toInt(t.s("category"), 0),
                "WorkOrder", t.s("workOrder"), "tagsNames", String.join(",", t.strs("tags")), "tags", tags, "troubleSystem", t.s("system"),
                "troubleSystemOther", "", "odometer", t.s("odometer"), "miles", t.s("miles"), "vinNo", t.s("vin"), "serialNo", t.s("serialNo"),
                "techTags", "", "productType", "", "threadDescFix", t.s("fixDesc"), "minforFix", t.s("minutes"), "hoursforFix", t.s("hours"),
                "minforFixInfo", "", "hoursforFixInfo", "", "specialToolsUsed", t.s("toolsDesc"), "specialToolsPart", t.s("toolsPart"),
                "partsUsedParts", t.s("partsUsed"), "partUserDesc", t.s("partsDesc"), "difficultyLevel", t.s("difficulty"),
                "groups", String.join(",", t.strs("workstreams")), "threadType", t.s("threadType"), "trim", List.of(), "createdOn", t.s("createdOn"),
                "updated_on", t.s("updatedOn"), "view", t.ids("views").size(), "workstreamsIds", t.strs("workstreams"), "postType", "",
                "postStatus", 0, "uploadCount", t.rows("attachments").size(), "contributors", contributors(db, t).size(), "flagStatus", 0, "postUpdatedOn", t.s("updatedOn"),
                "uploadStatus", "1", "owner", t.s("userId").equals(v == null ? "" : v.s("id")) ? "1" : "0", "businessName", u == null ? "" : u.s("businessName"),
                "userCity", u == null ? "" : u.s("city"), "userState", u == null ? "" : u.s("state"), "userEmail", u == null ? "" : u.s("email"),
                "closeDate", t.s("closeDate"), "closePostStatus", "", "escalatedDate", "", "escalateStatus", t.s("escalateStatus"),
                "escalationType", "", "escalatedBy", "", "escColorCodes", "", "escColorCodesvalue", "", "searchResType", "", "bulbFixCount",
                t.s("fixPostId").isEmpty() ? "0" : "1",
                "bulbHelpfulCount", String.valueOf(posts(db, t).stream().filter(p -> p.i("postStatus") == 2).count()), "autoPostCount", "0", "productMatrix", List.of(),
                "workstreamInfo", Content.wsList(db, t), "systemSelection", List.of(), "dealerInfo", List.of(), "productCoordinator", List.of(),
                "territoryManager", List.of(), "supportFeedbackList", List.of(), "causeOfProblem", "", "repairOrder", "", "lastPostCreated_on", t.s("updatedOn"),
                "prodTypesId", "", "prodApplicationName", "", "prodCategoryName", "", "helpType", "", "threadAssignStatus", ""));
        return m;
    }

    /** ReplyThread.Post / thread_detail.Post. */
    static Map<String, Object> post(Db db, Row p, Row v) {
        Row u = db.userOrNull(p.s("userId"));
        Row t = db.find("threads", p.s("threadId"));
        String me = v == null ? "" : v.s("id");
        boolean isFix = t != null && p.s("id").equals(t.s("fixPostId"));
        int st = isFix ? 1 : p.i("postStatus");
        List<Object> rem = new ArrayList<>();
        for (Row x : p.rows("reminders")) rem.add(m("title", x.s("title"), "createdOn", Db.nice(x.s("createdOn"))));
        return m("threadId", p.i("threadId"), "postId", p.i("id"), "domainId", u == null ? 1 : u.i("domainId"), "content", p.s("content"),
                "contentWeb", p.s("content"), "translateContent", "", "postType", p.s("postType"), "closeStatus", t == null ? 0 : t.i("closeStatus"),
                "postedFrom", "app", "closeDate", "", "postStatus", st, "uploadStatus", 1, "postStatusDesc", st == 1 ? "Fix" : st == 2 ? "Helpful" : "",
                "postStatusBy", 0, "postStatusByEmail", "", "userId", p.i("userId"), "autoPostDeleteStatus", 0, "autoPostId", 0, "isAutoPostAccepted", 0,
                "autoPostDomainId", 0, "newthreadtypeselect", "", "likeStatus", p.ids("likes").contains(me) ? 1 : 0,
                "pinStatus", p.ids("pins").contains(me) ? 1 : 0, "flagStatus", 0, "userManagerId", "", "autopostThreadId", "", "autopostThreadPostedBy", "",
                "autoPostBulbAction", "", "fixColorbulbStatus", isFix ? 1 : 0, "helpfulColorbulbStatus", st == 2 ? 1 : 0, "remindersData", rem,
                "reminderItems", List.of(), "badgestatus", u == null ? "" : u.s("badge"), "badgeImage", db.srv.img("badge"), "userName", db.name(u),
                "profileImage", db.avatar(u), "userRoleTitle", u == null ? "" : u.s("roleTitle"), "owner", t == null ? 0 : t.i("userId"), // the thread owner, who may rate replies
                "editUpdatedOnFlag", p.i("edited"), "EditUpdatedOnFlag", p.i("edited"), "isEdited", p.i("edited"),
                "availability", u == null ? 0 : u.i("availability"), "userEmail", u == null ? "" : u.s("email"), "createdOn", p.s("createdOn"),
                "createdOnNew", p.s("createdOn"), "updatedOn", p.s("updatedOn"), "likeCount", p.ids("likes").size(),
                "pinCount", p.ids("pins").size(), "links", List.of(), "uploadContents", uploads(p), "editHistory", List.of());
    }

    /** The snake_case post of the legacy reply list (forum/postlist). */
    static Map<String, Object> legacyPost(Db db, Row p, Row v) {
        Row u = db.userOrNull(p.s("userId"));
        String me = v == null ? "" : v.s("id");
        return m("post_id", p.s("id"), "thread_id", p.s("threadId"), "user_id", p.s("userId"), "domain_id", u == null ? "1" : u.s("domainId"),
                "content", p.s("content"), "content_strips", p.s("content").replaceAll("<[^>]+>", ""), "post_type", p.s("postType"),
                "post_status", String.valueOf(p.i("postStatus")), "close_status", "0", "like_count", p.ids("likes").size(), "pin_count", p.ids("pins").size(),
                "like_status", p.ids("likes").contains(me) ? 1 : 0, "pin_status", p.ids("pins").contains(me) ? 1 : 0, "flag_status", 0,
                "user_name", db.name(u), "profile_image", db.avatar(u), "badgestatus", u == null ? "" : u.s("badge"), "badge_image", db.srv.img("badge"),
                "owner", p.s("userId").equals(me) ? "1" : "0", "created_on", p.s("createdOn"), "created_on_new", p.s("createdOn"),
                "edit_updated_on_flag", String.valueOf(p.i("edited")), "postedFrom", "app", "availability", u == null ? "0" : u.s("availability"),
                "image", uploads(p), "links", List.of(), "remindersData", List.of(), "post", p.s("content"));
    }

    /** content_detail.CommonValue. */
    static Map<String, Object> common(Db db, Row t, Row v) {
        Map<String, Object> l = listThread(db, t, v);
        Row u = db.userOrNull(t.s("userId"));
        List<Object> rem = new ArrayList<>();
        for (Row x : t.rows("reminders")) rem.add(m("title", x.s("title"), "createdOn", Db.nice(x.s("createdOn"))));
        Map<String, Object> m = m("threadId", t.s("id"), "postId", t.s("postId"), "userId", t.s("userId"), "domainId", u == null ? "1" : u.s("domainId"),
                "groups", String.join(",", t.strs("workstreams")), "workstreamsIds", t.strs("workstreams"), "closeStatus", t.i("closeStatus"),
                "closeDate", t.s("closeDate"), "threadType", t.s("threadType"), "reminderFlag", reminders(t, v), "remindersData", rem,
                "userCity", u == null ? "" : u.s("city"), "userState", u == null ? "" : u.s("state"), "userRoleTitle", u == null ? "" : u.s("roleTitle"),
                "editHistory", List.of(), "fixStatusbulb", fix(t), "owner", t.s("userId"), // the app compares it with the user id
                "createdOn", t.s("createdOn"), "updatedOn", t.s("updatedOn"), "postedBy", db.name(u), "escalatedDate", "", "escalateStatus", t.s("escalateStatus"),
                "escalationType", "", "escalatedBy", "", "escalationAccess", 1);
        for (String k : new String[]{"threadStatus", "threadStatusBgColor", "threadStatusColorValue", "likeStatus", "pinStatus", "plusOneStatus",
                "likeCount", "pinCount", "plusOneCount", "viewCount", "comment", "badgeStatus", "badgeImage", "userName", "profileImage", "IsEdited",
                "availability", "fixStatus", "fixPostStatus", "postedFrom", "escBgColorCodes", "escColorCodesValue", "escalateStatusLand", "escImageURL"})
            m.put(k, l.get(k));
        m.put("flagStatus", 0);
        return m;
    }

    static Map<String, Object> row(int contentType, int design, String label, String value, Object... kv) {
        Map<String, Object> r = m("contentType", contentType, "templateDesign", design, "styleAttributes", "", "colorAttributes", "", "hasHTMLContain", 1,
                "rowDisplayType", 1, "placeHolder", label, "placeHolderColor", "", "rowImage", "", "fontColor", "", "fontType", "", "fontSize", "",
                "inputType", 0, "fieldName", label, "stringValue", value, "translateStringValue", "", "arrayValue", List.of(), "twoWayBindValue", List.of(),
                "descriptions", List.of(), "bannerImage", List.of(), "itemArray", List.of(), "styleClass", "", "name", label, "uploadContents", List.of());
        r.putAll(m(kv));
        return r;
    }

    static Map<String, Object> section(int id, String type, String name, List<Object> rows) {
        return m("FontNumber", 0, "fonttypenumber", 0, "id", id, "showdetailSequence", id, "isBackground", type.equals("banner") ? 0 : 1,
                "backgroundColor", "", "sectionImage", "", "iconSupport", 0, "isExpand", 1, "templateDesign", 1, "sectionClass", "", "type", type,
                "rowData", rows, "name", name, "fontColor", "", "fontType", "", "fontSize", "");
    }

    /** content_detail.DataInfo (forum/ViewContentDetails): side panel, common values and display sections. */
    static Map<String, Object> contentDetail(Db db, Row t, Row v) {
        List<Object> secs = new ArrayList<>();
        List<Object> items = new ArrayList<>();
        for (String[] k : new String[][]{{"make", t.s("make")}, {"model", t.s("model")}, {"year", t.s("year")}})
            if (!k[1].isEmpty()) items.add(m("fieldKey", k[0], "rowImage", "", "value", k[1]));
        String banner = t.rows("attachments").isEmpty() ? db.srv.img("thread-banner") : t.rows("attachments").get(0).s("url");
        secs.add(section(1, "banner", "", List.of(
                row(1, 1, "", "", "bannerImage", List.of(m("isDefaultBanner", t.rows("attachments").isEmpty() ? 1 : 0, "bannerImgDesktop", banner, "bannerImgMobile", banner))),
                row(4, 2, "", "", "itemArray", items))));
        List<Object> rows = new ArrayList<>();
        rows.add(row(2, 3, "Title", t.s("title")));
        rows.add(row(2, 3, "Description", t.s("description"), "descriptions", List.of(m("content", t.s("description")))));
        if (!t.s("vin").isEmpty()) rows.add(row(2, 3, "VIN", t.s("vin")));
        if (!t.strs("errorCodes").isEmpty()) {
            List<Object> a = new ArrayList<>();
            for (String c : t.strs("errorCodes")) a.add(m("id", c, "name", c));
            rows.add(row(3, 4, "Error codes", "", "arrayValue", a));
        }
        if (!t.s("fixDesc").isEmpty()) rows.add(row(2, 3, "Fix", t.s("fixDesc")));
        secs.add(section(2, "details", "Details", rows));
        if (!t.rows("attachments").isEmpty()) secs.add(section(3, "attachments", "Attachments", List.of(row(5, 1, "Attachments", "", "uploadContents", uploads(t)))));
        List<Object> ws = new ArrayList<>();
        for (String id : t.strs("workstreams")) { Row w = db.find("workstreams", id); if (w != null) ws.add(m("id", id, "name", w.s("name"))); }
        return m("id", t.i("id"), "placeHolder", List.of(), "sidePanelMenu", List.of(m("id", 6, "name", "Workstreams", "arrayValue", ws)),
                "commonValues", List.of(common(db, t, v)), "threadShare", m("threadTitle", t.s("title"), "genericProductName", t.s("make"), "modelName", t.s("model"),
                        "modelYear", t.s("year"), "currentDtc", dtc(t), "bannerImage", List.of(m("isDefaultBanner", 1, "bannerImgDesktop", banner, "bannerImgMobile", banner))),
                "sections", secs, "closeStatusFlag", t.i("closeStatus"),
                "closeStatus", List.of(m("closeDate", t.s("closeDate"), "closeStatus", t.i("closeStatus"))));
    }

    static Map<String, Object> workstream(Db db, Row w, Row u) {
        List<Object> cts = new ArrayList<>();
        for (Object o : w.list("contentTypes")) {
            int id = Req.toInt(String.valueOf(o), 0);
            Row ct = db.first("contentTypes", c -> c.i("id") == id);
            if (ct == null) continue;
            int count = id == 2 ? (int) visible(db, u).stream().filter(t -> t.strs("workstreams").contains(w.s("id"))).count()
                    : id == 4 ? db.all("documents", d -> d.strs("workstreams").contains(w.s("id"))).size()
                    : id == 7 ? db.all("articles", d -> d.strs("workstreams").contains(w.s("id"))).size()
                    : id == 11 ? db.all("parts", d -> d.strs("workstreams").contains(w.s("id"))).size()
                    : id == 6 ? db.all("procedures", d -> d.strs("workstreams").contains(w.s("id"))).size()
                    : id == 5 ? db.t("users").size() : 0;
            cts.add(m("Id", id, "catName", ct.s("name"), "isNew", false, "catCount", String.valueOf(count), "content", List.of(),
                    "imgName", db.srv.img("ct" + id), "imgNameWhite", db.srv.img("ct" + id), "workstreamId", w.s("id"), "bgcolorCode", ct.s("color")));
        }
        return m("workstreamId", w.s("id"), "workstreamName", w.s("name"), "imgName", db.srv.img("ws" + w.s("id")), "imgNameWhite", db.srv.img("ws" + w.s("id")),
                "defaultImg", 0, "groupIconWidth", 96, "groupIconHeight", 96, "workstreamIcon", db.srv.img("ws" + w.s("id")), "bgcolorCode", w.s("color"),
                "chatCreatedOn", "", "isNewChat", false, "chatCount", 0, "contentType", cts, "isNew", false, "totalCount", cts.size(), "isChecked", false,
                "chatGroupId", Chats.wsGroup(db, w).i("id"));
    }

    /** Threads matching a list request's filters (workstreams, pins, history, status, make, users, search text). */
    static List<Row> filter(Db db, Row u, Req r) {
        List<String> ws = r.list("workstream", "groups", "workstreams");
        String typeNew = r.s("typeNew", "type"), st = r.s("typeStatus", "type_status").toLowerCase(), q = r.s("searchText", "search_text");
        List<String> makes = new ArrayList<>(), users = new ArrayList<>();
        for (JsonElement e : r.arr("commonFilter", "optionFilter", "option_filter"))
            if (e.isJsonObject())
                for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet())
                    if (en.getValue().isJsonArray())
                        for (JsonElement it : en.getValue().getAsJsonArray())
                            if (it.isJsonObject() && it.getAsJsonObject().has("name"))
                                (en.getKey().toLowerCase().contains("user") || en.getKey().toLowerCase().contains("contributor") ? users : makes)
                                        .add(it.getAsJsonObject().get(en.getKey().toLowerCase().contains("user") ? "id" : "name").getAsString());
        List<Row> out = new ArrayList<>();
        for (Row t : visible(db, u)) {
            if (!ws.isEmpty() && t.strs("workstreams").stream().noneMatch(ws::contains)) continue;
            if (r.s("type").equalsIgnoreCase("ownthread") && !t.s("userId").equals(u.s("id"))) continue;
            if (typeNew.equalsIgnoreCase("yourPins") && !t.ids("pins").contains(u.s("id"))) continue;
            if (typeNew.equalsIgnoreCase("recentHistory") && !t.ids("views").contains(u.s("id"))) continue;
            if (st.equals("open") && t.i("closeStatus") == 1 || st.equals("closed") && t.i("closeStatus") == 0) continue;
            if ((st.equals("fixed") || st.equals("fix")) && t.s("fixPostId").isEmpty()) continue;
            if (!makes.isEmpty() && !makes.contains(t.s("make"))) continue;
            if (!users.isEmpty() && !users.contains(t.s("userId"))) continue;
            if (!q.isEmpty() && !Db.has(t.s("title") + " " + t.s("description") + " " + t.s("make") + " " + t.s("model") + " " + t.s("id"), q)) continue;
            out.add(t);
        }
        return out;
    }

    /**
     * Keeps the filter selection ([{"make": [...], "users": [...], ...}], or [] when cleared) that a workstream's thread list
     * request carries; FilterWidgets answers it. The home feed's requests name no workstream and carry no selection.
     */
    static void keepFilter(Db db, Row u, Req r) {
        if (r.s("commonFilter", "optionFilter", "option_filter").isEmpty() || r.list("workstream", "groups", "workstreams").isEmpty()) return;
        JsonArray f = r.arr("commonFilter", "optionFilter", "option_filter");
        Accounts.settings(db, u).put("optionFilter", f.size() > 0 && f.get(0).isJsonObject() ? f.get(0) : new JsonObject());
    }

    /** The kept selection of a filter widget (its selectedKey). */
    static Object selected(Db db, Row u, String key) {
        return Accounts.settings(db, u).get("optionFilter") instanceof JsonObject f && f.get(key) instanceof JsonArray a ? a : List.of();
    }

    static Map<String, Object> like(Db db, Row me, Row target, String status, String type) {
        String ty = type.toLowerCase();
        String key = ty.startsWith("pin") ? "pins" : ty.contains("plus") || ty.equals("plusone") ? "plusOnes" : "likes";
        boolean on = status.equalsIgnoreCase("Liked") || status.equalsIgnoreCase("Like") || status.equalsIgnoreCase("Pined")
                || status.equalsIgnoreCase("Pinned") || status.equalsIgnoreCase("Yes") || status.equals("1");
        Set<String> set = target.ids(key);
        if (on) set.add(me.s("id")); else set.remove(me.s("id"));
        Row owner = target.containsKey("threadId") ? db.find("threads", target.s("threadId")) : target;
        if (on && !key.equals("plusOnes") && db.t("threads").contains(owner)) db.notify(target.s("userId"), me, key.equals("pins") ? "pin" : "like",
                db.name(me) + (key.equals("pins") ? " pinned" : " liked") + " your " + (target == owner ? "thread" : "reply"), owner);
        int likes = target.ids("likes").size(), pins = target.ids("pins").size(), plus = target.ids("plusOnes").size();
        return ok("data", m("thread_like", likes, "thread_pin", pins, "threadLike", likes, "threadPin", pins, "threadPlusOne", plus,
                "post_like", likes, "postLike", likes, "likeCount", likes, "pinCount", pins, "like_count", likes, "pin_count", pins,
                "likeStatus", target.ids("likes").contains(me.s("id")) ? 1 : 0, "pinStatus", target.ids("pins").contains(me.s("id")) ? 1 : 0,
                "like_status", target.ids("likes").contains(me.s("id")) ? 1 : 0, "plusOneStatus", target.ids("plusOnes").contains(me.s("id")) ? 1 : 0,
                "plusOneCount", plus));
    }

    static Map<String, Object> threadPage(Db db, Row u, List<Row> l, Req r) {
        List<Object> out = new ArrayList<>();
        for (Row t : Db.page(l, r.offset(), r.limit())) out.add(listThread(db, t, u));
        return ok("data", m("total", l.size(), "thread", out, "deleteFlag", 0, "techinfo_total", 0, "howto_total", 0));
    }

    // ---------------------------------------------------------------- notifications
    static List<Row> inbox(Db db, Row u) {
        List<Row> l = db.all("notifications", n -> n.s("to").equals(u.s("id")) && n.i("cleared") == 0);
        l.sort(Comparator.comparingInt((Row n) -> n.i("id")).reversed());
        return l;
    }

    static String kind(Row n) {
        return switch (n.s("type")) {
            case "chat", "groupmessage" -> "chat";
            case "announcement" -> "announcement";
            case "reply", "reminder" -> "reply";
            default -> "thread";
        };
    }

    static Map<String, Object> notification(Db db, Row n, boolean camel) {
        Row from = db.userOrNull(n.s("from"));
        Map<String, Object> ul = m("userId", n.s("from"), "userName", db.name(from), "profileImg", db.avatar(from), "userid", n.s("from"),
                "username", db.name(from), "badgestatus", from == null ? "" : from.s("badge"), "profile", db.avatar(from));
        if (camel) return m("countReset", n.i("seen"), "readStatus", n.i("read"), "userId", Req.toInt(n.s("from"), 0), "userName", db.name(from),
                "userlist", ul, "id", n.i("id"), "profileImg", db.avatar(from), "displayDate", Db.nice(n.s("createdOn")), "actionType", n.s("type"),
                "notifierType", kind(n), "action_name", n.s("type"), "notificationTitle", n.s("title"), "displayType", 1);
        return m("action_name", n.s("type"), "read_status", n.s("read"), "user_id", n.s("from"), "user_name", db.name(from), "id", n.s("id"),
                "count_reset", n.s("seen"), "profile_img", db.avatar(from), "display_date", Db.nice(n.s("createdOn")), "action_type", n.s("type"),
                "notifier_type", kind(n), "notification_title", n.s("title"), "display_type", display(n), "userlist", ul);
    }

    /**
     * A legacy feed row's threadpost: the thread at the notified reply (an escalation chat message names its thread and message),
     * the chat message, the announcement, the workstream, the app release, or else the acting user's card.
     */
    static Map<String, Object> feedPost(Db db, Row n, Row t, Row u) {
        Row from = db.userOrNull(n.s("from"));
        Map<String, Object> p = m("user_id", n.s("from"), "user_name", db.name(from), "profile_image", db.avatar(from), "domain_id", "1",
                "availability", from == null ? "0" : from.s("availability"), "badge_image", from == null ? "" : db.srv.img("badge-" + from.s("badge")),
                "badgestatus", from == null ? "" : from.s("badge"), "created_on", n.s("createdOn"), "created_on_mobile", n.s("createdOn"),
                "created_on_new", n.s("createdOn"), "shareType", 0, "attachmentCounts", 0, "urgency_level", "", "WorkstreamsList", List.of());
        Row g = db.find("chatGroups", n.s("chatGroupId")), x = db.find("chatMessages", n.s("messageId")), d = db.find("announcements", n.s("resourceId"));
        if (t != null) {
            p = legacy(db, t, u);
            if (!n.s("postId").isEmpty()) p.put("post_id", n.s("postId"));
            if (n.s("type").equals("newescalationchatmessage"))
                p.putAll(m("threadInfoId", t.s("id"), "thread_id", n.s("messageId"), "threadDataTitle", n.s("message")));
        } else if (g != null && x != null) {
            Row w = db.find("workstreams", g.s("workstreamId"));
            p.putAll(m("thread_id", x.s("id"), "thread_title", x.s("content"), "chatType", g.i("type"), "chatGroupId", g.i("id"),
                    "groups_names", List.of(m("id", w == null ? g.s("id") : w.s("id"), "name", Chats.groupName(db, g, u),
                            "imgNameWhite", g.s("image").isEmpty() ? db.srv.img("group" + g.s("id")) : g.s("image"))),
                    "WorkstreamsList", w == null ? List.of() : Content.wsList(db, new Row().set("workstreams", List.of(w.s("id")))),
                    "shareType", x.i("shareType"), "shareData", x.s("shareData"), "mentionContent", x.s("mentionContent"),
                    "mentionUserList", x.s("mentionUserList"), "mentionColorCode", "#2F80ED", "mentionInActiveColorCode", "#828282",
                    "mentionUnReadColorCode", "#EB5757"));
        } else if (d != null) {
            p.putAll(m("thread_id", d.s("id"), "thread_title", d.s("title"), "content", d.s("description"), "contributor_id", d.s("userId"),
                    "urgency_level", d.s("urgency"), "WorkstreamsList", Content.wsList(db, d), "model_make", d.s("make"), "model_name", d.s("model"),
                    "model_year", d.s("year"), "view", String.valueOf(d.ids("views").size()), "like_count", String.valueOf(d.ids("likes").size()),
                    "pin_count", String.valueOf(d.ids("pins").size()), "comment", "0", "attachmentCounts", Content.files(db, d).size()));
        } else if (n.s("type").equals("new_workstream")) {
            p.put("WorkstreamsList", Content.wsList(db, new Row().set("workstreams", List.of(n.s("workstreamId")))));
        } else if (n.s("type").equals("newapprelease")) {
            Row app = db.seed.row("app");
            StringBuilder notes = new StringBuilder();
            for (String note : app.strs("notes")) notes.append("<p>").append(note).append("</p>");
            p.putAll(m("text_show_title", "Version " + app.s("androidVersion"), "text_show_content", app.s("popupTitle"),
                    "android_notes", notes.toString(), "created_on_app_update", n.s("createdOn"),
                    "android_store_url", "https://play.google.com/store/apps/details?id=com.misarel.collabtic"));
        }
        return p;
    }

    /** The legacy feed's display_type, which picks the row layout and the screen a tap opens. */
    static String display(Row n) {
        return switch (n.s("type")) {
            case "follow", "approval" -> "userfollow";
            case "chat", "groupmessage" -> "groupchat";
            case "announcement" -> "announce";
            case "new_workstream" -> "new_workstream";
            case "reply", "fix", "reminder" -> "reply";
            default -> "thread";
        };
    }

    static Map<String, Object> camelPost(Db db, Row t, Row v) {
        Map<String, Object> l = listThread(db, t, v);
        Map<String, Object> m = new LinkedHashMap<>(l);
        m.putAll(m("threadId", t.i("id"), "make", t.s("make"), "troubleSystem", t.s("system"), "troubleSystemOther", "", "odometer", t.s("odometer"),
                "miles", t.s("miles"), "vinNo", t.s("vin"), "serialNo", t.s("serialNo"), "techTags", "", "productType", "", "autoPostId", "",
                "threadDescFix", t.s("fixDesc"), "minforFix", t.s("minutes"), "hoursforFix", t.s("hours"), "specialToolsUsed", t.s("toolsDesc"),
                "difficultyLevel", t.s("difficulty"), "specialToolsPart", t.s("toolsPart"), "partsUsedParts", t.s("partsUsed"), "partUserDesc", t.s("partsDesc"),
                "groups", String.join(",", t.strs("workstreams")), "threadType", t.s("threadType"), "trim", List.of(), "historicDtc", List.of(),
                "createdOn", t.s("createdOn"), "updated_on", t.s("updatedOn"), "view", t.ids("views").size(), "lastPostCreated_on", t.s("updatedOn"),
                "domainId", 1, "workstreamsIds", t.strs("workstreams"), "postType", "", "postStatus", 0, "uploadCount", t.rows("attachments").size(),
                "flagStatus", 0, "postUpdatedOn", t.s("updatedOn"), "uploadStatus", "1", "userId", t.i("userId"), "owner", t.s("userId").equals(v.s("id")) ? 1 : 0));
        return m;
    }

    static Map<String, Object> counts(Db db, Row u) {
        List<Row> in = inbox(db, u);
        int unseen = 0, unread = 0, th = 0, ch = 0, an = 0, thU = 0, chU = 0, anU = 0;
        for (Row n : in) {
            if (n.i("seen") == 0) unseen++;
            if (n.i("read") == 0) unread++;
            String k = kind(n);
            if (k.equals("chat")) { ch++; if (n.i("read") == 0) chU++; }
            else if (k.equals("announcement")) { an++; if (n.i("read") == 0) anU++; }
            else { th++; if (n.i("read") == 0) thU++; }
        }
        return m("total", in.size(), "totalUnseen", unseen, "threadCount", th, "chatCount", ch, "announcementCount", an, "totalUnread", unread,
                "threadUnreadCount", thU, "chatUnreadCount", chU, "announcementUnreadCount", anU, "currentCount", in.size(),
                "myStuffCount", (int) visible(db, u).stream().filter(t -> t.ids("pins").contains(u.s("id"))).count());
    }

    // ---------------------------------------------------------------- endpoints
    static void register(StubServer s) {
        Db db = s.db;
        for (Row t : db.t("threads")) {
            if (t.s("postId").isEmpty()) t.set("postId", db.id());
            if (t.s("updatedOn").isEmpty()) t.set("updatedOn", t.s("createdOn"));
        }
        for (Row p : db.t("posts")) if (p.s("updatedOn").isEmpty()) p.set("updatedOn", p.s("createdOn"));

        s.on("forum/Getworkstrams", r -> {
            Row u = db.user(r);
            List<Object> l = new ArrayList<>();
            for (Row w : workstreamsOf(db, u)) if (r.s("workStreamId").isEmpty() || w.s("id").equals(r.s("workStreamId"))) l.add(workstream(db, w, u));
            return ok("data", l, "total", l.size());
        });

        s.on("forum/GetworkstreamsList", r -> {
            Row u = db.user(r);
            List<Object> l = new ArrayList<>();
            for (Row w : workstreamsOf(db, u))
                if (Db.has(w.s("name"), r.s("searchText"))) l.add(m("id", w.s("id"), "name", w.s("name"), "commonParam", "", "isChecked", false, "editAccess", 1));
            return ok("data", Db.page(l, r.offset(), r.limit()), "total", l.size());
        });

        s.on("forum/Getworkstramsusersparticipants", r -> {
            Row u = db.user(r);
            List<Object> l = new ArrayList<>();
            for (Row x : db.t("users"))
                if (x.s("domainId").equals(u.s("domainId")) && Db.has(db.name(x), r.s("searchText")) && (r.i("chatUsers") == 0 || !x.s("id").equals(u.s("id"))))
                    l.add(m("availability", x.i("availability"), "profileImg", db.avatar(x), "userId", x.s("id"), "userName", db.name(x),
                            "badgeTopUser", x.s("badge").equals("Expert") ? 1 : 0));
            return ok("data", m("data", Db.page(l, r.offset(), r.limit()), "total", l.size()));
        });

        s.on("/accounts/FilterWidgets", r -> {
            Row u = db.user(r);
            List<Object> makes = new ArrayList<>(), users = new ArrayList<>();
            for (Row mk : db.t("makes")) {
                List<Object> models = new ArrayList<>();
                for (Row md : mk.rows("models")) models.add(m("id", md.s("id"), "name", md.s("name"), "isChecked", false));
                makes.add(m("id", mk.s("id"), "name", mk.s("name"), "isChecked", false, "availability", 0, "profileImg", "", "modelCount", models.size(), "isAllModels", true, "models", models));
            }
            for (Row x : db.all("users", x -> x.s("domainId").equals(u.s("domainId"))))
                users.add(m("id", x.s("id"), "name", db.name(x), "isChecked", false, "availability", x.i("availability"), "profileImg", db.avatar(x)));
            List<Object> status = List.of(m("id", "open", "name", "Open"), m("id", "closed", "name", "Closed"), m("id", "fixed", "name", "Fixed"));
            return ok("data", List.of(
                    m("id", "1", "name", "Make", "selectedKey", "make", "isMakeModel", 1, "widgetsFlag", 1, "itemsArray", makes, "itemSelected", selected(db, u, "make")),
                    m("id", "2", "name", "Contributors", "selectedKey", "users", "isMakeModel", 0, "widgetsFlag", 1, "itemsArray", users, "itemSelected", selected(db, u, "users")),
                    m("id", "3", "name", "Status", "selectedKey", "threadStatus", "isMakeModel", 0, "widgetsFlag", 1, "itemsArray", status, "itemSelected", selected(db, u, "threadStatus"))));
        });

        s.on("/forum/FilterByoptions", r -> {
            Row st = Accounts.settings(db, db.user(r));
            List<Object> opts = new ArrayList<>();
            List<Object> makes = new ArrayList<>();
            for (Row mk : db.t("makes")) makes.add(m("id", mk.s("id"), "options", mk.s("name"), "isChecked", false, "viewMoreVisible", false, "totalModelCount", mk.rows("models").size(), "list", List.of()));
            opts.add(m("id", "1", "options", "Make", "isChecked", false, "viewMoreVisible", makes.size() > 5, "totalModelCount", 0, "list", makes));
            opts.add(m("id", "4", "options", "Sort", "isChecked", false, "viewMoreVisible", false, "totalModelCount", 0,
                    "list", List.of(m("id", "41", "options", "Latest threads", "isChecked", false, "viewMoreVisible", false, "totalModelCount", 0, "list", List.of()))));
            return ok("data", m("SavedFilter", st.s("savedFilter"), "SavedFilterDocument", st.s("savedFilterDocument"), "syncWithThreadFromDoc", 0, "filterOptions", opts));
        });

        s.on("forum/additionalthreadfilterapi", r -> ok("data", List.of(m("displayName", "Latest Threads", "value", "sortthread"),
                m("displayName", "Most Viewed", "value", "mostviewed"), m("displayName", "Fixed Threads", "value", "fixed"))));

        s.on("search/getuserthreadfilter", r -> {
            Row st = Accounts.settings(db, db.user(r));
            return ok("data", m("bulb_status", st.s("bulbStatus"), "filterparams", st.s("threadFilter")));
        });

        s.on("search/inertuserthreadfilter", r -> {
            Accounts.settings(db, db.user(r)).set("threadFilter", r.s("filter_params"), "bulbStatus", r.s("bulb_status"), "threadFilterStatus", r.s("status"));
            return ok("result", "Filter saved");
        });

        s.on("search/threadwithWorkstreams", r -> {
            Row u = db.user(r);
            keepFilter(db, u, r);
            if (r.i("isThreadDetail") == 1 || r.i("similarThreadType") == 1) {
                Row t = db.find("threads", r.s("threadId"));
                List<Row> l = new ArrayList<>();
                if (r.i("similarThreadType") == 1 && t != null)
                    l = db.all("threads", x -> x != t && canSee(db, x, u) && (x.s("make").equals(t.s("make")) && !t.s("make").isEmpty()));
                else if (t != null && canSee(db, t, u)) l.add(t);
                Map<String, Object> out = threadPage(db, u, l, r);
                ((Map<String, Object>) out.get("data")).put("deleteFlag", t == null || t.i("deleted") == 1 ? 1 : 0);
                return out;
            }
            return threadPage(db, u, filter(db, u, r), r);
        });

        s.on("search/threadwithfilter", r -> {
            Row u = db.user(r);
            List<Row> l = filter(db, u, r);
            List<Object> out = new ArrayList<>();
            for (Row t : Db.page(l, r.offset(), r.limit())) out.add(legacy(db, t, u));
            return ok("data", m("total", l.size(), "thread", out, "techinfo_total", 0));
        });

        s.on("forum/getdescthreadpost", r -> {
            Row u = db.user(r);
            List<Row> l = ofUser(db, u, u);
            Row t = l.isEmpty() ? null : l.get(l.size() - 1);
            return ok("data", m("threadId", t == null ? "0" : t.s("id"), "postId", t == null ? "0" : t.s("postId")));
        });

        s.on("forum/ViewContentDetails", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            if (!canSee(db, t, u)) return fail("You do not have access to this thread");
            t.ids("views").add(u.s("id"));
            return ok("dataInfo", contentDetail(db, t, u));
        });

        s.on("forum/GetthreadDetailsios", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            t.ids("views").add(u.s("id"));
            return ok("data", detailThread(db, t, u));
        });

        s.on("forum/getthreaddetails", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            t.ids("views").add(u.s("id"));
            return ok("data", m("thread", List.of(legacy(db, t, u)), "total", 1));
        });

        s.on("Forum/PostListAPI", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            List<Object> l = new ArrayList<>();
            for (Row p : posts(db, t)) if (r.pid().isEmpty() || p.s("id").equals(r.pid())) l.add(post(db, p, u));
            return ok("data", m("post", l, "total", l.size(), "postId", r.pid()));
        });

        s.on("forum/postlist", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            List<Object> l = new ArrayList<>();
            for (Row p : posts(db, t)) l.add(legacyPost(db, p, u));
            return ok("data", m("post", l, "total", l.size()));
        });

        s.on("forum/post", r -> {
            Row u = db.user(r);
            Row p = db.need("posts", r.pid(), "Post");
            return ok("data", m("post", List.of(legacyPost(db, p, u))));
        });

        s.on("forum/createthread forum/CreateThreadV2", r -> {
            Row u = db.user(r);
            Row t = newThread(db, u, r);
            return ok("result", "Thread created", "data", m("thread_id", t.s("id"), "post_id", t.s("postId"), "threadId", t.s("id"),
                    "postId", t.s("postId"), "image_upload", "1"), "threadId", t.s("id"), "postId", t.s("postId"));
        });

        s.on("forum/UpdateThread forum/UpdateThreadV2", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            if (!t.s("userId").equals(u.s("id")) && u.i("manager") == 0) return fail("Only the owner can edit this thread");
            edit(db, t, r);
            t.set("edited", 1);
            for (String mid : r.list("deleteMediaId")) for (Row a : t.rows("attachments")) if (a.s("id").equals(mid)) a.set("deleted", 1);
            return ok("result", "Thread updated", "data", m("thread_id", t.s("id"), "post_id", t.s("postId"), "threadId", t.s("id"), "postId", t.s("postId"),
                    "image_upload", "1"));
        });

        s.on("threadpost/AttachmentUploadV2 threadpost/threadupdateupload_new Resourcescontents/ThreadUploadNew GtsAttachment/uploadAttachments", r -> {
            Row u = db.userOrNull(r.uid());
            Req.Upload f = r.s("linkUrl").isEmpty() ? r.file() : null; // a link comes with an empty "file" part
            String url = f != null ? s.store(f) : r.s("linkUrl");
            if (url.isEmpty()) return fail("file is required");
            String pid = r.s("dataId", "post_id", "postId", "resource_id");
            Row owner = pid.isEmpty() || pid.equals("0") ? db.find("gtsRuns", r.s("gtsId")) : byPost(db, pid);
            if (owner == null && !r.s("threadId").isEmpty()) {
                Row t = thread(db, r);
                if (u == null) throw new StubServer.Fail("Invalid user");
                owner = reply(db, u, t, "", r);
            }
            for (String tb : new String[]{"threads", "documents", "announcements", "products"}) if (owner == null) owner = db.find(tb, pid);
            if (owner == null) return fail("Post not found");
            Row a = attach(db, owner, url, f, r).set("contentId", r.s("contentId"), "userInputId", r.s("userInputId"));
            String postId = owner.containsKey("threadId") ? owner.s("id") : owner.s("postId").isEmpty() ? owner.s("id") : owner.s("postId");
            return ok("data", m("upload_status", true, "actionRequired", 0, "jobId", "job-" + a.s("id"), "upload_attempt", 1, "mediaId", a.s("id"),
                    "processStepEnabled", 0, "reminingActions", 0, "upload_count", owner.rows("attachments").size(), "postId", postId, "filePath", url));
        });

        s.on("forum/getawsvideojobstatusV2", r -> {
            String id = r.s("jobId").replaceFirst("^job-", ""); Row a = null;
            for (String tb : new String[]{"media", "chatMessages", "escChats"}) if (a == null) a = db.find(tb, id); // a chat's file is its message
            if (a == null || !r.s("jobId").startsWith("job-")) return fail("Job not found");
            return ok("jobStatus", a.i("deleted") == 1 ? "Error" : "Complete", "jobId", r.s("jobId")); // uploads are stored whole, so a job ends at once
        });

        s.on("media/DeleteMediaInfo", r -> deleteMedia(db, db.user(r), r.list("mediaInfo"), "Media deleted"));

        s.on("threadpost/threadupdatedeletestatus", r -> deleteMedia(db, db.user(r), List.of(r.s("post_id")), "Success"));

        s.on("/threadpost/threadpostupdatedeletestatus", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            String pid = r.pid();
            if (pid.isEmpty() || pid.equals(t.s("postId"))) {
                if (!t.s("userId").equals(u.s("id")) && u.i("manager") == 0) return fail("Only the owner can delete this thread");
                t.set("deleted", 1);
                return ok("result", "Thread deleted");
            }
            Row p = db.need("posts", pid, "Reply");
            if (!p.s("userId").equals(u.s("id")) && u.i("manager") == 0) return fail("Only the owner can delete this reply");
            p.set("deleted", 1);
            if (pid.equals(t.s("fixPostId"))) t.set("fixPostId", "");
            return ok("result", "Reply deleted");
        });

        s.on("forum/replypost", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            Row p = reply(db, u, t, r.s("description", "content"), r);
            if ("1".equals(r.s("close_status", "closeStatus"))) t.set("closeStatus", 1, "closeDate", Db.now());
            return ok("result", "Reply posted", "data", m("post_id", p.s("id"), "postId", p.s("id"), "thread_id", t.s("id")));
        });

        s.on("forum/updatePost", r -> {
            Row u = db.user(r);
            Row p = db.need("posts", r.pid(), "Reply");
            if (!p.s("userId").equals(u.s("id"))) return fail("Only the owner can edit this reply");
            p.set("content", r.s("description"), "edited", 1, "updatedOn", Db.now());
            for (String mid : r.list("deleteMediaId")) for (Row a : p.rows("attachments")) if (a.s("id").equals(mid)) a.set("deleted", 1);
            return ok("data", m("postId", p.s("id"), "post_id", p.s("id"), "threadId", p.s("threadId"), "post", List.of(post(db, p, u))));
        });

        s.on("forum/AddLikePins", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            Row target = r.pid().isEmpty() || r.pid().equals(t.s("postId")) || r.s("ismain").equals("1") ? t : db.need("posts", r.pid(), "Reply");
            return like(db, u, target, r.s("status"), r.s("type"));
        });

        s.on("forum/addlikepin", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            Row target = r.s("ismain").equals("1") || r.pid().isEmpty() || r.pid().equals("0") ? t : db.need("posts", r.pid(), "Reply");
            return like(db, u, target, r.s("status"), r.s("type"));
        });

        s.on("forum/solutionstatus Forum/SolutionStatusAPI", r -> {
            Row u = db.user(r);
            Row p = db.need("posts", r.pid(), "Reply");
            Row t = db.need("threads", p.s("threadId"), "Thread");
            int st = r.i("postStatus", "post_status");
            p.set("postStatus", st);
            if (st == 1) t.set("fixPostId", p.s("id"));
            else if (p.s("id").equals(t.s("fixPostId"))) t.set("fixPostId", "");
            if (st == 1) db.notify(p.s("userId"), u, "fix", db.name(u) + " marked your reply as the fix", t, "postId", p.s("id"));
            return ok("result", "Status updated", "data", m("postStatus", st, "fixStatus", fix(t)));
        });

        s.on("/forum/updateclosethreads Forum/CloseThreadAPI", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            boolean close = !r.path.toLowerCase().contains("updateclosethreads") && !"0".equals(r.s("close_status", "closeStatus")); // updateclosethreads reopens
            if (!t.s("userId").equals(u.s("id")) && u.i("manager") == 0) return fail("Only the owner can change this thread");
            t.set("closeStatus", close ? 1 : 0, "closeDate", close ? Db.now() : "", "updatedOn", Db.now());
            return ok("result", close ? "Thread closed" : "Thread reopened", "closeStatus", close ? 1 : 0);
        });

        s.on("forum/SendRemindertoUsers", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            Row rem = db.add("reminders", "threadId", t.s("id"), "userId", u.s("id"), "title", r.s("description").isEmpty() ? "Reminder" : r.s("description"));
            t.list("reminders").add(rem);
            return ok("result", "Reminder sent", "reminderId", rem.s("id"), "data", m("reminderId", rem.s("id")));
        });

        s.on("push/SendRemindertBulkPush", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            Row rem = db.find("reminders", r.s("reminderId"));
            for (Row x : db.t("users"))
                if (canSee(db, t, x))
                    db.notify(x.s("id"), u, "reminder", rem == null ? db.name(u) + " sent a reminder" : rem.s("title"), t);
            return ok();
        });

        s.on("/forum/dashboardusers", r -> {
            Row u = db.user(r);
            Row t = thread(db, r);
            Row target = r.s("ismain").equals("1") || r.pid().isEmpty() || r.pid().equals(t.s("postId")) ? t : db.need("posts", r.pid(), "Reply");
            List<Object> contributors = new ArrayList<>();
            for (String id : contributors(db, t)) contributors.add(dashUser(db, id, u));
            Row fix = db.find("posts", t.s("fixPostId"));
            return ok("data", m("thread_id", t.s("id"), "contributers", contributors, "likes", dash(db, target.ids("likes"), u),
                    "pins", dash(db, target.ids("pins"), u), "solvedby", fix == null ? List.of() : List.of(dashUser(db, fix.s("userId"), u)),
                    "views", dash(db, t.ids("views"), u), "plusOneUsers", dash(db, target.ids("plusOnes"), u)));
        });

        s.on("push/SendbulkPushFromApp push/sendpushtousers forumnewversion/sendPushtoMobile push/SendbulkPushAnnouncement", r -> ok());

        s.on("forum/GetmyStuff", r -> {
            Row u = db.user(r);
            long mine = ofUser(db, u, u).size();
            long unread = inbox(db, u).stream().filter(n -> kind(n).equals("announcement") && n.i("read") == 0).count();
            long ann = db.all("announcements", a -> Content.inWs(db, a, u, List.of())).size();
            long esc = db.all("escalations", e -> e.ids("users").contains(u.s("id"))).size();
            return ok("data", List.of(
                    m("id", "1", "imgUri", s.img("mystuff-announcements"), "name", "Announcements", "totalCount", unread > 0 ? unread : ann, "isNew", unread > 0, "enabled", true),
                    m("id", "2", "imgUri", s.img("mystuff-escalations"), "name", "Escalations", "totalCount", esc, "isNew", false, "enabled", true),
                    m("id", "6", "imgUri", s.img("mystuff-drafts"), "name", "Drafts", "totalCount", 0, "isNew", false, "enabled", true),
                    m("id", "7", "imgUri", s.img("mystuff-threads"), "name", "My Threads", "totalCount", mine, "isNew", false, "enabled", true)));
        });

        s.on("dashboard/threadsCharts", r -> {
            Row u = db.user(r);
            List<Row> mine = r.i("type") == 1 ? ofUser(db, u, u) : visible(db, u);
            int open = 0, closed = 0, fixed = 0;
            for (Row t : mine) if (!t.s("fixPostId").isEmpty()) fixed++; else if (t.i("closeStatus") == 1) closed++; else open++;
            int tot = Math.max(1, mine.size());
            return ok("data", m("chartdetails", m("openThreadsCount", open, "closedThreadsCount", closed + fixed,
                    "openThreads", List.of(m("title", "Open", "countValue", open, "percentageValue", open * 100 / tot, "threadStatus", "open", "colorCode", "#2F80ED")),
                    "closedThreads", List.of(m("title", "Fixed", "countValue", fixed, "percentageValue", fixed * 100 / tot, "threadStatus", "fixed", "colorCode", "#27AE60"),
                            m("title", "Closed", "countValue", closed, "percentageValue", closed * 100 / tot, "threadStatus", "closed", "colorCode", "#607D8B")))));
        });

        s.on("forum/getthreadtitles", r -> {
            Row u = db.user(r);
            List<Object> l = new ArrayList<>();
            for (Row t : visible(db, u)) if (Db.has(t.s("title"), r.s("search_text"))) l.add(t.s("title"));
            return ok("data", m("titles", Db.page(l, r.offset(), r.limit())), "total", l.size());
        });

        // ---- search
        s.on("search/threadsearch", r -> {
            Row u = db.user(r);
            remember(db, u, r.s("search_text"));
            List<Row> l = filter(db, u, r);
            List<Object> th = new ArrayList<>();
            for (Row t : Db.page(l, r.offset(), r.limit())) th.add(listThread(db, t, u));
            return ok("data", m("total", l.size(), "thread", th));
        });

        s.on("search/threadquickSearch", r -> {
            Row u = db.user(r);
            List<Object> h = new ArrayList<>();
            for (Object q : Accounts.settings(db, u).list("history"))
                if (Db.has(String.valueOf(q), r.s("searchText"))) h.add(m("searchKeyword", q));
            return ok("searchHistory", Db.page(h, 0, r.limit()));
        });

        s.on("search/EnhancedsearchAPI", r -> {
            Row u = db.user(r);
            String q = r.s("searchText");
            remember(db, u, q);
            List<Row> l = filter(db, u, r);
            List<Object> th = new ArrayList<>(), ids = new ArrayList<>(), docs = new ArrayList<>(), docIds = new ArrayList<>(), users = new ArrayList<>(),
                    parts = new ArrayList<>(), partIds = new ArrayList<>(), kas = new ArrayList<>(), kaIds = new ArrayList<>();
            for (Row t : l) ids.add(t.i("id"));
            for (Row t : Db.page(l, r.offset(), r.limit()))
                th.add(m("threadId", t.s("id"), "threadTitle", t.s("title"), "createdOn", Db.nice(t.s("createdOn")), "fixStatusbulb", fix(t),
                        "currentDtc", dtc(t), "make", t.s("make"), "model", t.s("model"), "year", t.s("year")));
            for (Row d : db.t("documents"))
                if (!q.isEmpty() && Db.has(d.s("title") + " " + d.s("description"), q)) { docs.add(Content.doc(db, d, u)); docIds.add(d.s("id")); }
            for (Row x : db.t("users"))
                if (!q.isEmpty() && Db.has(db.name(x), q))
                    users.add(m("userId", x.s("id"), "userName", db.name(x), "availability", x.i("availability"), "profileImg", db.avatar(x), "badgeTopUser", 0));
            for (Row p : db.t("parts"))
                if (!q.isEmpty() && Db.has(p.s("title") + " " + p.s("partNo"), q)) { parts.add(Content.part(db, p, u)); partIds.add(p.s("id")); }
            for (Row a : db.t("articles"))
                if (!q.isEmpty() && Db.has(a.s("title") + " " + a.s("description"), q)) { kas.add(Content.article(db, a, u)); kaIds.add(a.s("id")); }
            return ok("searchResults", m("threadResult", th, "threadCount", l.size(), "threadIdArray", ids, "docResult", docs, "docCount", docs.size(),
                    "docIdArray", docIds, "usersResult", users, "usersCount", users.size(), "partsList", parts, "partsCount", parts.size(),
                    "partIdArray", partIds, "kaList", kas, "KAIdArray", kaIds, "kaCount", kas.size(), "attachments", List.of(),
                    "attachmentsCount", 0, "currentPriorityCount", 0, "priorityIndex", r.i("priorityIndex")));
        });

        s.on("search/threadwithfilter_temp", r -> {
            Row u = db.user(r);
            List<Object> h = new ArrayList<>();
            String key = r.s("search_type").isEmpty() && r.s("prod_type").isEmpty() ? "history" : "techHistory";
            for (Object q : Db.page(Accounts.settings(db, u).list(key), r.offset(), r.limit())) h.add(m("searchKeyword", q));
            return ok("data", m("searchHistory", h));
        });

        s.on("search/clearsearchhistory", r -> {
            Row st = Accounts.settings(db, db.user(r));
            st.put(r.s("search_type").isEmpty() ? "history" : "techHistory", new ArrayList<>());
            return ok();
        });

        s.on("search/getusersearch", r -> {
            Row u = db.user(r);
            List<Object> l = new ArrayList<>();
            for (Row x : db.t("users"))
                if (x.s("domainId").equals(u.s("domainId")) && Db.has(db.name(x) + " " + x.s("email"), r.s("search_text"))) {
                    Map<String, Object> p = Accounts.person(db, x);
                    p.put("loginID", x.s("id"));
                    p.put("threadCount", ofUser(db, x, u).size());
                    l.add(p);
                }
            return ok("data", m("total", l.size(), "thread", Db.page(l, r.offset(), r.limit())));
        });

        // ---- notifications
        s.on("forumnewversion/getnotification_count_display", r -> {
            Row u = db.user(r);
            Row app = db.seed.row("app");
            long unseen = inbox(db, u).stream().filter(n -> n.i("seen") == 0).count();
            return ok("data", m("total_count", unseen, "push_sound", "1", "androidVersion", app.s("androidVersion"), "versionCode", app.s("versionCode")));
        });

        s.on("forumnewversion/getnotification_count_reset_display", r -> {
            Row u = db.user(r);
            for (Row n : inbox(db, u)) n.set("seen", 1);
            Row app = db.seed.row("app");
            return ok("data", m("total_count", 0, "push_sound", "1", "androidVersion", app.s("androidVersion"), "versionCode", app.s("versionCode")));
        });

        s.on("forumnewversion/getnotification_count_announce_display", r -> {
            Row u = db.user(r);
            long ann = inbox(db, u).stream().filter(n -> kind(n).equals("announcement") && n.i("read") == 0).count(),
                    esc = inbox(db, u).stream().filter(n -> n.s("type").contains("escalation") && n.i("read") == 0).count();
            return ok("data", m("total_count", String.valueOf(ann), "data_count", String.valueOf(db.all("announcements", a -> Content.inWs(db, a, u, List.of())).size()),
                    "total_esc_count", String.valueOf(esc), "esc_count", String.valueOf(db.all("escalations", e -> e.ids("users").contains(u.s("id"))).size())));
        });

        s.on("forumnewversion/getnotification_display_mobile", r -> {
            Row u = db.user(r);
            List<Row> in = inbox(db, u);
            List<Object> l = new ArrayList<>();
            for (Row n : Db.page(in, r.offset(), r.limit())) {
                Row t = db.find("threads", n.s("threadId"));
                l.add(m("notification", notification(db, n, false), "threadpost", feedPost(db, n, t, u)));
            }
            return ok("data", m("total", in.size(), "current_count", l.size(), "datas", l));
        });

        s.on("ForumNewVersion/DisplayNotificationMobile", r -> {
            Row u = db.user(r);
            List<Row> in = inbox(db, u);
            int limit = r.i("limit") <= 0 ? in.size() : r.i("limit");
            List<Object> l = new ArrayList<>();
            for (Row n : Db.page(in, r.offset(), limit)) {
                Row t = db.find("threads", n.s("threadId"));
                l.add(m("notification", notification(db, n, true), "threadpost", t == null ? m() : camelPost(db, t, u)));
            }
            Map<String, Object> out = ok();
            out.putAll(counts(db, u));
            out.put("datainfo", l);
            return out;
        });

        s.on("forumnewversion/dismissallnotifications", r -> {
            for (Row n : inbox(db, db.user(r))) n.set("cleared", 1);
            return ok("result", "Notifications cleared");
        });

        s.on("forumnewversion/ReadandDeleteNotificationAPI forumnewversion/notificationpostclickofuser", r -> {
            Row u = db.user(r);
            String id = r.s("notificationId", "notification_id"), tid = r.s("threadId", "thread_id"), action = r.s("action");
            Row w = db.find("workstreams", r.s("workStreamId"));
            String gid = r.i("chatGroupId") > 0 ? r.s("chatGroupId") : w != null && r.s("type").equals("chat") ? Chats.wsGroup(db, w).s("id") : "";
            for (Row n : inbox(db, u))
                if (n.s("id").equals(id) || !tid.isEmpty() && n.s("threadId").equals(tid) && (r.s("type").isEmpty() || n.s("type").equalsIgnoreCase(r.s("type")))
                        || !gid.isEmpty() && n.s("chatGroupId").equals(gid)) {
                    n.set("read", 1, "seen", 1);
                    if (action.equalsIgnoreCase("delete") || action.equalsIgnoreCase("clear")) n.set("cleared", 1);
                }
            return ok();
        });
    }

    /** Marks the uploads deleted when the user uploaded them (or manages); Failure when none matched or another's. */
    static Map<String, Object> deleteMedia(Db db, Row u, List<String> ids, String done) {
        List<Row> l = db.all("media", a -> a.i("deleted") == 0 && ids.contains(a.s("id")));
        if (l.isEmpty()) return fail("Media not found");
        for (Row a : l) if (!a.s("userId").equals(u.s("id")) && u.i("manager") == 0) return fail("Only the owner can delete this file");
        for (Row a : l) a.set("deleted", 1);
        return ok("result", done);
    }

    static void remember(Db db, Row u, String q) {
        if (q.isBlank()) return;
        List<Object> h = Accounts.settings(db, u).list("history");
        h.remove(q);
        h.add(0, q);
    }

    static List<Object> dash(Db db, Set<String> ids, Row viewer) {
        List<Object> l = new ArrayList<>();
        for (String id : ids) if (db.userOrNull(id) != null) l.add(dashUser(db, id, viewer));
        return l;
    }

    static Map<String, Object> dashUser(Db db, String id, Row viewer) {
        Row x = db.userOrNull(id);
        return m("availability", x == null ? 0 : x.i("availability"), "badgestatus", x == null ? "" : x.s("badge"),
                "following", x != null && viewer != null && viewer.ids("following").contains(id) ? 1 : 0, "profile", db.avatar(x),
                "userid", Req.toInt(id, 0), "username", db.name(x));
    }
}
