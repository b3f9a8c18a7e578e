/*
 * Registers request handlers on the server that read and change the in-memory tables of the shared
 * Db and answer with nested maps. Row shapers such as doc, techThread, article, part and procedure
 * build those maps, often giving the same value under both camelCase and snake_case keys. Handlers
 * usually resolve the caller with db.user(r) first and then change rows in place, so views, pins,
 * dismissals and recent-search lists persist between requests. A guided procedure's state lives in
 * a gtsRuns row. The detail view opens or reuses that run, the update calls move its step and
 * store answers, and the exit call marks it done, so the next run() lookup starts a fresh one.
 */
package com.misarel.collabtic.stubserver;

import com.misarel.collabtic.stubserver.Db.Row;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.misarel.collabtic.stubserver.StubServer.fail;
import static com.misarel.collabtic.stubserver.StubServer.m;
import static com.misarel.collabtic.stubserver.StubServer.ok;

/** Stand-in for the app's REST server, content part: announcements, tech data, knowledge articles, parts, GTS procedures, inventory, vehicles/VIN, new-thread lists, OCR, calls. */
final class Content {
    private Content() { }

    static boolean inWs(Db db, Row x, Row u, Req r) { return inWs(db, x, u, r.list("groups", "workstreams", "workstreamId")); }

    static boolean inWs(Db db, Row x, Row u, List<String> want) {
        List<String> ws = x.strs("workstreams");
        if (!want.isEmpty()) return ws.stream().anyMatch(want::contains);
        return ws.isEmpty() || Threads.workstreamsOf(db, u).stream().anyMatch(w -> ws.contains(w.s("id")));
    }

    static List<Object> wsList(Db db, Row x) {
        List<Object> l = new ArrayList<>();
        for (String id : x.strs("workstreams")) {
            Row w = db.find("workstreams", id);
            if (w != null) l.add(m("workstreamId", id, "workstreamName", w.s("name"), "id", id, "name", w.s("name"), "imgName", db.srv.img("ws" + id), "imgNameWhite", db.srv.img("ws" + id)));
        }
        return l;
    }

    static Map<String, Object> likes(Row x, Row u) {
        String me = u == null ? "" : u.s("id");
        return m("likeCount", x.ids("likes").size(), "pinCount", x.ids("pins").size(), "viewCount", x.ids("views").size(), "shareCount", 0,
                "likeStatus", x.ids("likes").contains(me) ? 1 : 0, "pinStatus", x.ids("pins").contains(me) ? 1 : 0,
                "like_count", x.ids("likes").size(), "pin_count", x.ids("pins").size(), "view_count", x.ids("views").size(), "share_count", 0,
                "like_status", x.ids("likes").contains(me) ? 1 : 0, "pin_status", x.ids("pins").contains(me) ? 1 : 0);
    }

    static Map<String, Object> fileOf(Db db, Row d) {
        Row a = new Row().set("id", d.s("id") + "1", "url", d.s("file"), "fileType", d.s("fileType"), "originalName", d.s("fileName"), "caption", d.s("title"));
        return Threads.upload(a);
    }

    static List<Object> files(Db db, Row d) {
        List<Object> l = new ArrayList<>();
        if (!d.s("file").isEmpty()) l.add(fileOf(db, d));
        l.addAll(Threads.uploads(d));
        return l;
    }

    /** A tech document or announcement in the camelCase list shapes (DocumentDetail, DocResult, SpeakerDataAll.Thread, Speaker_Thread). */
    static Map<String, Object> doc(Db db, Row d, Row v) {
        Row u = db.userOrNull(d.s("userId"));
        Row f = db.find("folders", d.s("folderId"));
        Map<String, Object> m = m("resourceID", d.s("id"), "resourceId", d.s("id"), "contentType", d.containsKey("urgency") ? "23" : "4",
                "contentTypeCategory", "", "isDraft", "0", "make", d.s("make"), "genericProductName", d.s("make"), "model", d.s("model"),
                "makeModelValue", (d.s("make") + " " + d.s("model")).trim(), "ProdCategoryName", "", "folderName", f == null ? "" : f.s("name"),
                "year", d.s("year"), "title", d.s("title"), "groups", String.join(",", d.strs("workstreams")), "description", d.s("description"),
                "contributerId", d.s("userId"), "contributerid", d.s("userId"), "contributerName", db.name(u), "contributername", db.name(u),
                "readStatus", v != null && d.ids("views").contains(v.s("id")) ? 1 : 0, "badgeStatus", u == null ? "" : u.s("badge"),
                "badgestatus", u == null ? "" : u.s("badge"), "badgeImage", db.srv.img("badge"), "domainId", "1", "WorkstreamsList", wsList(db, d),
                "Workstreams", wsList(db, d), "fileUploadCount", String.valueOf(files(db, d).size()), "createdOn", d.s("createdOn"),
                "createdOnMobile", d.s("createdOn"), "createdOnDate", Db.nice(d.s("createdOn")), "createdOnTime", "", "updatedOn", d.s("createdOn"),
                "updatedOnMobile", d.s("createdOn"), "updatedOnDate", Db.nice(d.s("createdOn")), "updatedOnTime", "",
                "announcementsCreatedOn", Db.nice(d.s("createdOn")), "availability", u == null ? 0 : u.i("availability"), "profileImage", db.avatar(u),
                "stageName", db.name(u), "urgencyLevel", d.s("urgency"), "imgUrl", d.s("image"), "bannerImage", d.s("image"), "uploadContents", files(db, d),
                "contentMatch", List.of());
        m.putAll(likes(d, v));
        return m;
    }

    /** TechData.TechThread and the legacy snake_case announcement / document shapes. */
    static Map<String, Object> techThread(Db db, Row d, Row v) {
        Row u = db.userOrNull(d.s("userId"));
        Map<String, Object> file = fileOf(db, d);
        Map<String, Object> m = m("resourceID", d.s("id"), "contributerid", d.s("userId"), "contributername", db.name(u), "badgestatus", u == null ? "" : u.s("badge"),
                "badge_image", db.srv.img("badge"), "contentType", d.containsKey("urgency") ? "23" : "4", "contentType_category", "", "make", d.s("make"),
                "model", d.s("model"), "year", d.s("year"), "title", d.s("title"), "description", d.s("description"), "stage_name", db.name(u), "isDraft", "0",
                "domain_id", "1", "file_upload_count", String.valueOf(files(db, d).size()), "created_on", d.s("createdOn"), "created_on_mobile", d.s("createdOn"),
                "updated_on", d.s("createdOn"), "profile_image", db.avatar(u), "contentid", d.s("id"), "fileName", d.s("fileName"), "fileSize", file.get("fileSize"),
                "fileType", d.s("fileType"), "original_name", d.s("fileName"), "filePath", d.s("file").isEmpty() ? d.s("image") : d.s("file"),
                "fileCaption", d.s("title"), "links", List.of(), "images", d.s("file").isEmpty() ? List.of() : List.of(file), "folder_name",
                db.find("folders", d.s("folderId")) == null ? "" : db.find("folders", d.s("folderId")).s("name"), "content_match", List.of(),
                "availability", u == null ? "0" : u.s("availability"), "announcements_created_on", Db.nice(d.s("createdOn")),
                "created_on_date", Db.nice(d.s("createdOn")), "created_on_time", "", "updated_on_date", Db.nice(d.s("createdOn")), "updated_on_time", "",
                "content_type", d.containsKey("urgency") ? "23" : "4", "content_type_category", "", "user_name", db.name(u),
                "read_status", v != null && d.ids("views").contains(v.s("id")) ? "1" : "0",
                "upload_count", String.valueOf(files(db, d).size()), "is_active", "1", "thread_type", "", "tech_tags", List.of(), "tags", List.of(), "edit_history", List.of(),
                "WorkstreamsList", wsList(db, d), "uploadContents", files(db, d), "urgencyLevel", d.s("urgency"), "contributor_id", d.s("userId"));
        m.putAll(likes(d, v));
        return m;
    }

    static Map<String, Object> techDetail(Db db, Row d, Row v) {
        Map<String, Object> m = doc(db, d, v);
        Row u = db.userOrNull(d.s("userId"));
        m.putAll(m("autoExpiryDate", d.s("autoExpiryDate"), "descriptionWeb", d.s("description"), "threadType", "", "manufacturer", d.s("make"), "equipmentImg", d.s("image"),
                "make_model", (d.s("make") + " " + d.s("model")).trim(), "isGeneral", 0, "postedBy", db.name(u), "contributorDomainId", "1", "userName", db.name(u),
                "postedFrom", "web", "docType", "1", "contentTypeValue", "", "isActive", "1", "contentTags", "", "techTags", "", "tags", List.of(),
                "foldersOptions", List.of(), "languageOptions", List.of(), "uploadCount", files(db, d).size(), "createdBy", db.name(u), "updatedBy", db.name(u),
                "yearData", List.of(), "makeModelsNew", makeModels(d), "workstreamInfo", wsList(db, d), "userManagerId", "", "links", List.of(),
                "editHistory", List.of(), "images", List.of(), "userTitle", u == null ? "" : u.s("roleTitle"),
                "urgencyLevel", Req.toInt(d.s("urgency"), 0)));
        return m;
    }

    static List<Object> makeModels(Row x) {
        if (x.s("make").isEmpty()) return List.of();
        List<Object> years = new ArrayList<>();
        if (Req.toInt(x.s("year"), 0) > 0) years.add(Req.toInt(x.s("year"), 0));
        return List.of(m("genericProductName", x.s("make"), "model", x.s("model").isEmpty() ? List.of() : List.of(x.s("model")), "year", years));
    }

    static Map<String, Object> article(Db db, Row a, Row v) {
        Row u = db.userOrNull(a.s("userId"));
        Map<String, Object> m = m("threadId", a.i("id"), "postId", a.i("id"), "userId", Req.toInt(a.s("userId"), 0), "docType", 1, "uploadContents", Threads.uploads(a),
                "techTags", String.join(",", a.strs("tags")), "tagsNames", a.strs("tags"), "groups", String.join(",", a.strs("workstreams")), "ProdCategoryName", "",
                "colorValues", "#F2C94C", "colorOpacity", 100, "makeModels", (a.s("make") + " " + a.s("model")).trim(), "makeModelsNew", makeModels(a),
                "userName", db.name(u), "availability", u == null ? 0 : u.i("availability"), "badgeStatus", u == null ? "" : u.s("badge"),
                "badgeImage", db.srv.img("badge"), "userRole", u == null ? "" : u.s("roleTitle"), "attachmentProcess", 0, "threadTitle", a.s("title"),
                "description", a.s("description"), "bannerImage", a.s("banner"), "isDefaultImg", a.s("banner").isEmpty() ? 1 : 0, "postCounts", 0,
                "createdOn", a.s("createdOn"), "updatedOn", a.s("createdOn"), "profileImage", db.avatar(u), "shareSount", 0,
                "lastPostCreatedOn", a.s("createdOn"), "WorkstreamsList", wsList(db, a), "workstreamsIds", a.strs("workstreams"),
                "workstreamName", wsList(db, a).isEmpty() ? "" : ((Map<?, ?>) wsList(db, a).get(0)).get("workstreamName"));
        m.putAll(likes(a, v));
        return m;
    }

    static Map<String, Object> part(Db db, Row p, Row v) {
        Map<String, Object> m = m("id", p.i("id"), "threadId", p.i("id"), "postId", p.i("id"), "threadCreatedOn", Db.nice(p.s("createdOn")), "partNo", p.s("partNo"), "partnumber", p.s("partNo"),
                "partDesc", p.s("description"), "title", p.s("title"), "isFromThread", 0, "placeHolderText", p.s("title"), "placeHolderBgColor", "#BB6BD9",
                "makeModels", (p.s("make") + " " + p.s("model")).trim(), "colorValues", "#BB6BD9", "colorOpacity", 100, "orientation", "",
                "makeModelsNew", makeModels(p), "partBannerImg", p.s("image"), "isDefaultImg", p.s("image").isEmpty() ? 1 : 0, "partType", p.s("type"));
        m.putAll(likes(p, v));
        return m;
    }

    static Map<String, Object> partDetail(Db db, Row p, Row v) {
        Map<String, Object> m = part(db, p, v);
        List<Object> related = new ArrayList<>();
        for (Row t : Threads.visible(db, v))
            if (!p.s("make").isEmpty() && p.s("make").equals(t.s("make")))
                related.add(m("threadId", t.s("id"), "title", t.s("title"), "make", t.s("make"), "model", t.s("model"), "year", t.s("year")));
        m.putAll(m("groups", String.join(",", p.strs("workstreams")), "domainId", 1, "tagsNames", List.of(), "WorkstreamsList", wsList(db, p),
                "workstreamsIds", p.strs("workstreams"),
                "commonData", m("title", p.s("title"), "partNo", p.s("partNo"), "partDesc", p.s("description"), "partBannerImg", p.s("image"), "orientation", "",
                        "isDefaultImg", p.s("image").isEmpty() ? 1 : 0, "contributedById", p.s("userId"), "contributedBy", db.name(db.userOrNull(p.s("userId"))), "makeModelsNew", makeModels(p)),
                "partDescription", m("title", "Description", "desc", p.s("description")),
                "partType", m("title", "Type", "partType", p.s("type")), "partStatus", 1, "partStatusName", "Active",
                "alternatePartNo", m("title", "Alternate part no", "desc", p.s("altPartNo")), "partSystem", m("title", "System", "desc", p.s("system")),
                "partAssembly", m("title", "Assembly", "desc", ""), "partFig", m("title", "Fig", "desc", ""), "partRef", m("title", "Ref", "desc", ""),
                "application", m("title", "Application", "makeModels", (p.s("make") + " " + p.s("model")).trim(), "makeModelsNew", makeModels(p)),
                "uploadContents", Threads.uploads(p), "errorCode", m("title", "Error codes", "errorCode", List.of()),
                "relatedThreads", m("title", "Related threads", "threads", related, "total", related.size())));
        return m;
    }

    static Map<String, Object> procedure(Db db, Row p, Row v) {
        Row u = db.userOrNull(p.s("userId"));
        Map<String, Object> m = m("procedureId", p.i("id"), "processId", 1, "name", p.s("name"), "productCategoryId", p.i("categoryId"),
                "productCategoryName", p.s("category"), "createdBy", db.name(u), "createdById", p.s("userId"), "createdByProfileImg", db.avatar(u),
                "isSibExist", 0, "sibId", 0, "sibTotal", 0, "sibArr", List.of(), "gtsImg", p.s("image"), "isDefaultImg", 0, "vehicleInfo", List.of(),
                "additionalInfo", "", "createdOn", p.s("createdOn"), "domainId", 1, "isActive", 1, "version", "1");
        m.putAll(likes(p, v));
        return m;
    }

    /** The user's run of a procedure: current step and answers. */
    static Row run(Db db, Row u, Row p, boolean reset) {
        Row run = db.first("gtsRuns", x -> x.s("userId").equals(u.s("id")) && x.s("procedureId").equals(p.s("id")) && x.i("done") == 0);
        if (run == null || reset) run = db.add("gtsRuns", "userId", u.s("id"), "procedureId", p.s("id"), "step", 0, "done", 0);
        return run;
    }

    /** The run a GTS request names by gtsId, else the user's open run of procedureId. */
    static Row run(Db db, Row u, Req r) {
        Row run = db.find("gtsRuns", r.s("gtsId"));
        return run != null && run.s("userId").equals(u.s("id")) ? run : run(db, u, db.need("procedures", r.s("procedureId"), "Procedure"), false);
    }

    /** Files uploaded in a run for one step (contentId) or one user input (userInputId). */
    static List<Object> gtsFiles(Row run, String key, String id) {
        List<Object> l = new ArrayList<>();
        for (Row a : run.rows("attachments")) if (a.i("deleted") == 0 && a.s(key).equals(id)) l.add(Threads.upload(a));
        return l;
    }

    static String pic(Row p) { return !p.s("image").isEmpty() || p.rows("attachments").isEmpty() ? p.s("image") : p.rows("attachments").get(0).s("url"); }

    static Map<String, Object> procedureDetail(Db db, Row p, Row run) {
        List<Row> steps = p.rows("steps");
        int cur = Math.min(run.i("step"), Math.max(0, steps.size() - 1));
        Row st = steps.isEmpty() ? new Row() : steps.get(cur);
        List<Object> process = new ArrayList<>();
        for (int i = 0; i < steps.size(); i++) {
            Map<String, Object> step = step(run, steps.get(i), i);
            process.add(m("id", i + 1, "processId", i + 1, "name", steps.get(i).s("name"), "processSteps", List.of(step), "steps", List.of(step)));
        }
        return m("procedureId", p.i("id"), "isConditionBase", 0, "name", p.s("name"), "totalProcess", steps.size(), "shapeType", 1,
                "prevProcessId", cur, "InternalProcessID", String.valueOf(cur + 1), "currentProcessId", cur + 1, "isFrameNoCutOff", 0, "cutOffTitle", "",
                "cutOffDesc", "", "nextProcessId", cur + 1 < steps.size() ? cur + 2 : 0, "isFirstProcess", cur == 0 ? 1 : 0,
                "isLastProcess", cur + 1 >= steps.size() ? 1 : 0, "frameNo", run.s("frameNo"), "odometerNo", run.s("odometer"), "isNextProcessEnabled", 1,
                "remainingActions", 0, "isActionRequired", 0, "processContentId", st.i("id"), "gtsId", run.i("id"),
                "process", process, "parentprocess", "", "parentProcessId", 0, "parentNextProcessId", 0);
    }

    /** One step of a run (the i-th of its procedure) with the run's answers, results and files. */
    static Map<String, Object> step(Row run, Row st, int cur) {
        Row ans = run.row("answers");
        int act = run.row("actions").i(st.s("id"));
        String unit = run.row("units").s(st.s("id"));
        List<Object> inputs = new ArrayList<>();
        for (Row in : st.rows("inputs"))
            inputs.add(m("userInputId", in.i("id"), "autoId", in.s("id"), "authorInput", in.s("label"), "userInput", 1, "isRequired", 1,
                    "userActionValue", ans.s(in.s("id")), "userAttachments", gtsFiles(run, "userInputId", in.s("id")), "unit", 1, "unitName", in.s("unit"), "unitValue", ans.s(in.s("id")),
                    "minValue", 0, "maxValue", 1000, "dropDownValues", List.of()));
        Map<String, Object> stepMap = m("contentId", st.i("id"), "instructionId", st.i("id"), "processId", cur + 1, "processStepIsEnabled", 1, "userInputs", inputs,
                "autoId", st.s("id"), "name", st.s("name"), "description", st.s("description"), "instructionType", 1, "isActive", 1, "displayOrder", cur + 1,
                "conditionValue", 0, "actionStatus", act, "actionStatusName", !unit.isEmpty() ? unit : act == 1 ? "Done" : act == 2 ? "Not OK" : "",
                "isActionNeeded", 1, "unit", "", "unitMaxLength", 10, "actionOptions", List.of(m("id", 1, "name", "Done", "value", 1), m("id", 2, "name", "Not OK", "value", 2)),
                "attachments", gtsFiles(run, "contentId", st.s("id")), "actionRequiredFor", 0, "unitMinValue", 0, "unitMaxValue", 1000);
        return stepMap;
    }

    static Map<String, Object> vin(Db db, Row v) {
        List<Object> mk = List.of(m("id", v.s("makeId"), "name", v.s("make"), "key", "make", "editAccess", 0)),
                md = List.of(m("id", v.s("modelId"), "name", v.s("model"), "key", "model", "editAccess", 0));
        return m("vinNo", v.s("vin"), "makeName", v.s("make"), "make", v.s("make"), "year", v.s("year"), "makeItems", mk, "modelItems", md,
                "modelName", v.s("model"), "model", v.s("model"), "engineSize", v.s("engine"), "additionalInfo", List.of(), "additionalInfo1", List.of(),
                "additionalInfo2", List.of(), "additionalInfo3", List.of(), "additionalInfo4", List.of(), "additionalInfo5", List.of(), "uId", v.s("id"),
                "regions", List.of(), "productType", List.of(), "CategoryId", List.of(), "SubcategoryId", List.of(), "status", "1", "updatedOn", List.of());
    }

    static List<Object> items(Db db, String table, String q, Req r) {
        List<Object> l = new ArrayList<>();
        for (Row x : db.t(table))
            if (Db.has(x.s("name"), q)) l.add(m("id", x.s("id"), "name", x.s("name"), "commonParam", x.s("description"), "isChecked", false, "editAccess", 0,
                    "description", x.s("description"), "errorCode", x.s("name"), "errorDesc", x.s("description")));
        return l;
    }

    static List<Object> tags(String raw) {
        List<Object> l = new ArrayList<>();
        for (String t : raw.replaceAll("[\\[\\]\"]", "").split(",")) if (!t.isBlank()) l.add(m("id", t.trim(), "name", t.trim()));
        return l;
    }

    /** An announcement past its auto-expiry date ("yyyy-MM-dd", the last day it shows). */
    static boolean expired(Row d) { return !d.s("autoExpiryDate").isEmpty() && d.s("autoExpiryDate").compareTo(Db.fmt("yyyy-MM-dd", new java.util.Date())) < 0; }

    static Map<String, Object> list(List<Object> l, Req r) { return ok("data", Db.page(l, r.offset(), r.limit()), "total", l.size()); }

    /** Form steps of the new thread (apiType 1) and new equipment (apiType 2): fieldName, title, fieldType, apiFieldKey, required, list API, query, selection. */
    static final String[] MAKE = {"makeItems", "Make", "dropdown", "make", "1"}, MODEL = {"modelItems", "Model", "dropdown", "model", "1"},
            YEAR = {"year", "Year", "input", "year", "0"}, FILES = {"attachments", "Attachments", "attachments", "", "0"},
            FIX = {"fixDesc", "How it was fixed", "textarea", "thread_desc_fix", "0"};
    static final String[][][] THREAD_FORM = {{MAKE, MODEL, YEAR, {"vinNo", "VIN", "vin-input", "vin", "0"}},
            {{"threadType", "Thread type", "ThreadTypeSelect", "threadType", "0"}, {"title", "Title", "input", "title", "1"}, {"description", "Description", "textarea", "description", "1"}},
            {{"system", "System", "dropdown", "trouble_system", "0", "forum/SystemSelections"}, {"category", "Category", "dropdown", "threadCategoryId", "0", "forum/GetThreadCategory"},
                    {"tags", "Tags", "dropdown", "tags", "0", "forum/CommonAttributeValues", "tags", "multiple"}, FILES}},
            EQUIPMENT_FORM = {{{"name", "Name", "input", "name", "1"}, {"equipmentName", "Equipment type", "input", "equipmentName", "0"}, MAKE, MODEL, YEAR},
                    {{"description", "Description", "textarea", "description", "0"}, {"quantity", "Quantity", "input", "quantity", "0"}, FILES}};

    /** new_thread.ConfigInfo of one form step; an edited thread or saved product (threadId) fills the cells. */
    static Map<String, Object> config(Db db, Req r) {
        boolean eq = r.i(1, "apiType") == 2;
        String[][][] form = eq ? EQUIPMENT_FORM : THREAD_FORM;
        int step = Math.max(1, Math.min(r.i(1, "step"), form.length));
        Row src = db.find(eq ? "products" : "threads", r.s("threadId"));
        List<Object> cells = new ArrayList<>();
        for (String[] f : form[step - 1]) cells.add(cell(db, f, src));
        if (!eq && step == 3 && "share".equals(r.s("threadType").isEmpty() && src != null ? src.s("threadType") : r.s("threadType"))) cells.add(cell(db, FIX, src));
        List<String> top = eq ? List.of("Equipment", "Details") : List.of("Vehicle", "Details", "Finish");
        return m("step", step, "stepName", top.get(step - 1), "topbar", top, "themeColor", "#2F80ED", "currentTopColor", "#2F80ED", "backgroundImg", "",
                "bannerImage", "", "sections", List.of(m("name", top.get(step - 1), "cells", cells, "groups", 0, "isBackground", 0, "iconSupport", 0, "isExpand", 1,
                        "sectionClass", "", "sectionImg", "", "sectionBackground", "")));
    }

    /** One new_thread.Name cell; Gson skips its initialisers, so every value the form reads unchecked is sent. */
    static Map<String, Object> cell(Db db, String[] f, Row src) {
        String key = switch (f[0]) { case "makeItems" -> "make"; case "modelItems" -> "model"; case "vinNo" -> "vin"; default -> f[0]; };
        String table = switch (key) { case "make" -> "makes"; case "system" -> "systems"; case "category" -> "threadCategories"; case "tags" -> "tags"; default -> ""; };
        List<Object> chosen = new ArrayList<>();
        boolean drop = f[2].equals("dropdown");
        if (drop && src != null)
            for (String v : src.get(key) instanceof List ? src.strs(key) : src.s(key).isEmpty() ? List.<String>of() : List.of(src.s(key))) {
                Row x = table.isEmpty() ? null : db.first(table, y -> y.s("id").equals(v) || y.s("name").equalsIgnoreCase(v));
                chosen.add(m("id", x == null ? v : x.s("id"), "name", x == null ? v : x.s("name"), "key", "", "editAccess", 0));
            }
        List<Object> items = new ArrayList<>();
        if (f[2].equals("ThreadTypeSelect"))
            for (String[] t : new String[][]{{"thread", "Ask for help", "Get help from the team"}, {"share", "Share a fix", "Tell the team how you fixed it"}})
                items.add(m("id", t[0], "apiValue", t[0], "name", t[1], "description", t[2], "imageValue", "", "apiFieldKey", "", "threadInfoApiKey", "",
                        "selectedValue", "", "active", 1, "opacity", 100, "apiFieldType", 1, "apiValueType", 1));
        return m("cellType", f[2], "fieldType", f[2], "type", f[2], "fieldName", f[0], "fieldId", f[0], "title", f[1], "LabelName", f[1], "placeholder", f[1],
                "apiFieldKey", f[3], "threadInfoApiKey", f[3], "isMandatary", Req.toInt(f[4], 0), "isReqiredText", f[1] + " is required",
                "apiName", f.length > 5 ? f[5] : "", "queryValues", f.length > 6 ? f[6] : "", "selection", f.length > 7 ? f[7] : "single", "isEnabled", 1,
                "showField", 1, "isScanner", 0, "isLabel", 0, "readOnly", 0, "imageValue", "", "mappingFieldId", "", "relationalFields", "[]", "recentSelection", 0,
                "recentSelectionValue", List.of(), "recentSelectionCleared", 0, "itemValues", items, "selectedValue", drop || src == null ? "" : src.s(key),
                "selectedData", chosen, "minValue", 0, "maxValue", 100, "maxLength", "255");
    }

    static void register(StubServer s) {
        Db db = s.db;

        // ---- announcements and tech data documents
        s.on("GET:resources/resourceList", r -> {
            Row u = db.user(r);
            boolean ann = r.s("type").toLowerCase().contains("announce");
            List<Object> l = new ArrayList<>();
            for (Row d : db.t(ann ? "announcements" : "documents"))
                if (inWs(db, d, u, r) && !expired(d) && !d.ids("dismissed").contains(u.s("id")) && Db.has(d.s("title") + " " + d.s("description"), r.s("search_text"))) {
                    Map<String, Object> m = techThread(db, d, u);
                    m.putAll(doc(db, d, u));
                    l.add(m);
                }
            return ok("data", m("total", l.size(), "thread", Db.page(l, r.offset(), r.limit()), "unread_thread", "0"));
        });

        s.on("POST:resources/resourceList", r -> {
            Row u = db.user(r);
            boolean ann = !r.s("page_name").isEmpty() || r.s("type").toLowerCase().contains("announce");
            String only = r.s("resourceId");
            String folder = r.s("folder_val");
            String type = r.s("type").toLowerCase();
            List<Object> l = new ArrayList<>();
            int unread = 0;
            for (Row d : db.t(ann ? "announcements" : "documents")) {
                if (!only.isEmpty() && !d.s("id").equals(only)) continue;
                if (!inWs(db, d, u, r) || expired(d)) continue;
                boolean dismissed = d.ids("dismissed").contains(u.s("id"));
                if (ann && ("dismiss".equals(r.s("announce_type")) != dismissed)) continue;
                Row f = db.find("folders", d.s("folderId"));
                if (!folder.isEmpty() && !folder.equals("all files") && (f == null || !f.s("name").equalsIgnoreCase(folder))) continue;
                if (type.equals("pinned") && !d.ids("pins").contains(u.s("id"))) continue;
                if (!r.s("make").isEmpty() && !d.s("make").equalsIgnoreCase(r.s("make"))) continue;
                if (!Db.has(d.s("title") + " " + d.s("description"), r.s("search_text"))) continue;
                if (!d.ids("views").contains(u.s("id"))) unread++;
                Map<String, Object> m = techThread(db, d, u);
                m.putAll(doc(db, d, u));
                l.add(m);
            }
            return ok("data", m("total", l.size(), "thread", Db.page(l, r.offset(), r.limit()), "unread_thread", String.valueOf(unread)));
        });

        s.on("resources/getcontentDetails", r -> {
            Row u = db.user(r);
            String id = r.s("resource_id", "resourceId");
            Row d = db.find("documents", id);
            if (d == null) d = db.find("announcements", id);
            if (d == null) return fail("Document not found");
            d.ids("views").add(u.s("id"));
            Map<String, Object> c = techThread(db, d, u);
            c.put("images", files(db, d));
            for (Object o : (List<?>) c.get("images")) {
                @SuppressWarnings("unchecked") Map<String, Object> im = (Map<String, Object>) o;
                im.put("flag_id", im.get("flagId"));
            }
            return ok("data", m("contents", List.of(c)));
        });

        s.on("forum/LoadAnnounceDashboard", r -> {
            Row u = db.user(r);
            Row d = db.need("announcements", r.s("dataId"), "Announcement");
            List<Object> read = new ArrayList<>(), unread = new ArrayList<>(), liked = new ArrayList<>();
            for (Row x : db.t("users")) {
                Map<String, Object> p = m("loginId", x.i("id"), "email", x.s("email"), "userName", db.name(x), "badgeStatus", x.s("badge"),
                        "following", u.ids("following").contains(x.s("id")) ? 1 : 0, "firstLastname", db.name(x), "profileImg", db.avatar(x),
                        "availability", x.i("availability"));
                (d.ids("views").contains(x.s("id")) ? read : unread).add(p);
                if (d.ids("likes").contains(x.s("id"))) liked.add(p);
            }
            return ok("showunreadread", 1, "readUsers", read, "unreadUsers", unread, "likes", liked);
        });

        s.on("resources/createdocument", r -> {
            Row u = db.user(r);
            boolean ann = r.s("content_type").isEmpty() || r.s("content_type").equals("23");
            Row d = db.add(ann ? "announcements" : "documents", "userId", u.s("id"), "title", r.need("title"), "description", r.s("description"),
                    "workstreams", r.list("groups"), "urgency", ann ? r.s("urgency_level") : null, "folderId", r.s("content_type_category"),
                    "autoExpiryDate", r.s("autoExpiryDate"));
            if (!ann) d.remove("urgency");
            for (Row x : db.t("users"))
                if (ann && !x.s("id").equals(u.s("id")) && inWs(db, d, x, List.of()))
                    db.notify(x.s("id"), u, "announcement", db.name(u) + " posted an announcement: " + d.s("title"), null, "resourceId", d.s("id"));
            return ok("result", "Document created", "data", m("resource_id", d.s("id"), "resourceId", d.s("id")), "resource_id", d.s("id"));
        });

        s.on("/Resources/dismissDocument", r -> {
            Row u = db.user(r);
            String id = r.s("resource_id");
            Row d = db.find("announcements", id);
            if (d == null) d = db.find("documents", id);
            if (d == null) return fail("Document not found");
            d.ids("dismissed").add(u.s("id"));
            return ok("result", "Dismissed");
        });

        s.on("resources/addlikepin", r -> {
            Row u = db.user(r);
            String id = r.s("resource_id");
            Row d = db.find("documents", id);
            if (d == null) d = db.need("announcements", id, "Document");
            return Threads.like(db, u, d, r.s("status"), r.s("type"));
        });

        s.on("resources/resourceMakeList_mobile", r -> {
            List<Object> l = new ArrayList<>();
            for (Row mk : db.t("makes")) {
                long n = db.t("documents").stream().filter(d -> d.s("make").equalsIgnoreCase(mk.s("name"))).count();
                l.add(m("make", mk.s("name"), "make_count", n));
            }
            return ok("data", m("make", l));
        });

        s.on("resources/getalltechinfocategoryfolders_mobile", r -> {
            Row u = db.user(r);
            List<Object> l = new ArrayList<>();
            l.add(m("cat_name", "All Files", "cat_count", db.t("documents").size()));
            for (Row f : db.t("folders"))
                l.add(m("cat_name", f.s("name"), "cat_count", db.all("documents", d -> d.s("folderId").equals(f.s("id")) && inWs(db, d, u, r)).size()));
            return ok("data", m("category", l));
        });

        s.on("resources/resourceSocMakeList1", r -> {
            List<Object> l = new ArrayList<>();
            for (Row mk : db.t("makes")) {
                if (!r.s("make").isEmpty() && !mk.s("name").equalsIgnoreCase(r.s("make"))) continue;
                List<Object> models = new ArrayList<>();
                int total = 0;
                for (Row md : mk.rows("models")) {
                    List<Object> fl = new ArrayList<>();
                    int n = 0;
                    for (Row f : db.t("folders")) {
                        int c = db.all("documents", d -> d.s("folderId").equals(f.s("id")) && d.s("model").equals(md.s("name"))).size();
                        n += c;
                        fl.add(m("name_count", c, "techtag_name", f.s("name")));
                    }
                    total += n;
                    models.add(m("model_count", n, "model", md.s("name"), "folderslist", fl));
                }
                l.add(m("fromGoogledrive", 0, "total_count_make", total, "make", mk.s("name"),
                        "folderdata", List.of(m("thread_type", "techinfo", "typename", "Tech Info", "typename_count", total, "model", models))));
            }
            return ok("data", l);
        });

        s.on("resources/GetFoldersAndDocuments", r -> {
            Row u = db.user(r);
            String folder = r.s("folderId");
            String type = r.s("type").toLowerCase();
            List<Object> l = new ArrayList<>();
            boolean listing = r.s("resourceId").isEmpty() && !type.equals("pinned") && !r.s("recentHistory").equals("1");
            if (listing && (folder.isEmpty() || folder.equals("0"))) {
                for (Row f : db.t("folders"))
                    if (inWs(db, f, u, r))
                        l.add(m("isFolder", true, "folderDetail", m("id", f.i("id"), "folderName", f.s("name"), "isSystemFolder", 0, "isMake", false,
                                "fileCount", db.all("documents", d -> d.s("folderId").equals(f.s("id"))).size(), "subFolderCount", 0)));
            }
            for (Row d : db.t("documents")) {
                if (!folder.isEmpty() && !folder.equals("0") && !d.s("folderId").equals(folder)) continue;
                if ((folder.isEmpty() || folder.equals("0")) && listing) continue;
                if (!r.s("resourceId").isEmpty() && !d.s("id").equals(r.s("resourceId"))) continue;
                if (type.equals("pinned") && !d.ids("pins").contains(u.s("id"))) continue;
                if (r.s("recentHistory").equals("1") && !d.ids("views").contains(u.s("id"))) continue;
                if (!inWs(db, d, u, r)) continue;
                l.add(m("isFolder", false, "documentDetail", doc(db, d, u)));
            }
            return ok("folders", Db.page(l, r.offset(), r.limit()), "data", Db.page(l, r.offset(), r.limit()), "total", String.valueOf(l.size()));
        });

        s.on("Resources/GetManualDetails", r -> {
            Row u = db.user(r);
            Row d = db.find("documents", r.s("dataId"));
            if (d == null) d = db.find("announcements", r.s("dataId"));
            if (d == null) { Map<String, Object> gone = fail("This document is no longer available"); gone.put("deleteFlag", 1); return gone; }
            d.ids("views").add(u.s("id"));
            return ok("deleteFlag", 0, "data", m("thread", List.of(techDetail(db, d, u))));
        });

        s.on("resources/techinfoSearch", r -> {
            Row u = db.user(r);
            String q = r.s("search_text");
            if (!q.isBlank()) { Accounts.settings(db, u).list("techHistory").remove(q); Accounts.settings(db, u).list("techHistory").add(0, q); }
            List<Object> l = new ArrayList<>();
            for (Row d : db.t("documents"))
                if (inWs(db, d, u, r) && Db.has(d.s("title") + " " + d.s("description") + " " + d.s("make") + " " + d.s("model"), q))
                    l.add(m("resourceId", d.s("id"), "resourceTitle", d.s("title"), "make", d.s("make"), "model", d.s("model"), "year", d.s("year")));
            return ok("data", m("thread", Db.page(l, r.offset(), r.limit()), "total", l.size()));
        });

        // ---- knowledge articles
        s.on("softwaredl/getKnowledgeArticlesList", r -> {
            Row u = db.user(r);
            String only = r.s("threadId"), type = r.s("type").toLowerCase();
            List<Object> l = new ArrayList<>();
            for (Row a : db.t("articles")) {
                if (!only.isEmpty() && !a.s("id").equals(only)) continue;
                if (!inWs(db, a, u, r)) continue;
                if (type.startsWith("pin") && !a.ids("pins").contains(u.s("id"))) continue;
                if (r.s("recentHistory").equals("1") && !a.ids("views").contains(u.s("id"))) continue;
                if (!Db.has(a.s("title") + " " + a.s("description"), r.s("keyword"))) continue;
                l.add(article(db, a, u));
            }
            return ok("data", Db.page(l, r.offset(), r.limit()), "articlesData", Db.page(l, r.offset(), r.limit()), "total", String.valueOf(l.size()));
        });

        s.on("softwaredl/getKnowledgeArticlesDetails", r -> {
            Row u = db.user(r);
            Row a = db.need("articles", r.s("threadId"), "Article");
            a.ids("views").add(u.s("id"));
            return ok("data", List.of(article(db, a, u)), "articlesData", List.of(article(db, a, u)));
        });

        s.on("softwaredl/AddLikePins", r -> Threads.like(db, db.user(r), db.need("articles", r.s("threadId"), "Article"), r.s("status"), r.s("type")));

        // ---- parts
        s.on("parts/GetPartsListing", r -> {
            Row u = db.user(r);
            String only = r.s("threadId"), type = r.s("type").toLowerCase();
            List<Object> l = new ArrayList<>();
            for (Row p : db.t("parts")) {
                if (!only.isEmpty() && !p.s("id").equals(only)) continue;
                if (!inWs(db, p, u, r)) continue;
                if (type.startsWith("pin") && !p.ids("pins").contains(u.s("id"))) continue;
                if (r.s("recentHistory").equals("1") && !p.ids("views").contains(u.s("id"))) continue;
                if (!Db.has(p.s("title") + " " + p.s("partNo") + " " + p.s("description"), r.s("searchText"))) continue;
                l.add(part(db, p, u));
            }
            return ok("data", Db.page(l, r.offset(), r.limit()), "partsData", Db.page(l, r.offset(), r.limit()), "total", String.valueOf(l.size()),
                    "totalList", String.valueOf(l.size()));
        });

        s.on("parts/GetPartsDetails", r -> {
            Row u = db.user(r);
            Row p = db.need("parts", r.s("threadId"), "Part");
            p.ids("views").add(u.s("id"));
            return ok("data", List.of(partDetail(db, p, u)), "partsData", List.of(partDetail(db, p, u)));
        });

        s.on("parts/AddLikePins", r -> Threads.like(db, db.user(r), db.need("parts", r.s("threadId"), "Part"), r.s("status"), r.s("type")));

        s.on("parts/saveErrorCode", r -> {
            db.user(r);
            String code = r.need("errorCode");
            Row x = db.first("errorCodes", e -> e.s("name").equalsIgnoreCase(code));
            if (x == null) { x = db.add("errorCodes", "name", code, "description", r.s("errorDesc")); }
            return ok("data", m("id", x.s("id"), "name", x.s("name")), "errorCodeId", x.s("id"));
        });

        s.on("parts/SaveprodTags", r -> {
            db.user(r);
            String n = r.need("tagName");
            Row x = db.first("tags", e -> e.s("name").equalsIgnoreCase(n));
            if (x == null) { x = db.add("tags", "name", n); }
            return ok("data", m("id", x.s("id"), "name", x.s("name")), "tagId", x.s("id"));
        });

        // ---- GTS (guided troubleshooting)
        s.on("Gts/GetGTSProcedureListing Gts/GetGtsProcedures", r -> {
            Row u = db.user(r);
            List<Object> l = new ArrayList<>();
            for (Row p : db.t("procedures"))
                if (inWs(db, p, u, r) && Db.has(p.s("name"), r.s("searchText", "searchKey")) && (r.s("productCategoryId", "categoryId").isEmpty()
                        || p.s("categoryId").equals(r.s("productCategoryId", "categoryId"))))
                    l.add(procedure(db, p, u));
            return ok("data", Db.page(l, r.offset(), r.limit()), "procedureList", Db.page(l, r.offset(), r.limit()), "total", l.size());
        });

        s.on("Gts/GetGTSProdCategoryandTypev2", r -> {
            Row c = db.first("gtsCategories", x -> x.s("id").equals(r.s("productCategoryId", "categoryId")));
            if (c == null) c = db.t("gtsCategories").get(0);
            List<String> types = new ArrayList<>();
            for (Row t : c.rows("types")) types.add(t.s("name"));
            return ok("data", m("id", c.i("id"), "name", c.s("name"), "mfgFlag", 0, "partIdentifier", List.of("Frame No", "VIN")), "types", types);
        });

        s.on("Gts/GetGTSProcedureDetailView", r -> {
            Row u = db.user(r);
            Row p = db.need("procedures", r.s("procedureId", "gtsProcedureId", "id"), "Procedure");
            p.ids("views").add(u.s("id"));
            Row run = run(db, u, p, r.s("reset").equals("1"));
            if (!r.s("processId").isEmpty() && !r.s("processId").equals("0")) run.set("step", Math.max(0, r.i("processId") - 1));
            if (!r.s("frameNo").isEmpty()) run.set("frameNo", r.s("frameNo"));
            return ok("data", procedureDetail(db, p, run), "procedure", procedureDetail(db, p, run));
        });

        s.on("Gts/GTSUpdateCheckActions Gts/GTSUpdateUserInputCheckActions", r -> {
            Row run = run(db, db.user(r), r), p = db.find("procedures", run.s("procedureId"));
            String c = r.s("contentId", "instructionId");
            if (!c.isEmpty()) run.put("actions", run.row("actions").set(c, r.i(1, "actionStatus", "status")));
            if (!c.isEmpty() && !r.s("unitValue").isEmpty()) run.put("units", run.row("units").set(c, r.s("unitValue")));
            if (!r.s("userInputId").isEmpty()) run.put("answers", run.row("answers").set(r.s("userInputId"), r.s("userActionValue", "value", "unitValue")));
            String next = r.s("nextProcessId");
            if (!next.isEmpty() && !next.equals("0")) run.set("step", Req.toInt(next, 1) - 1);
            else if (r.s("moveNext").equals("1")) run.set("step", run.i("step") + 1);
            int steps = p.rows("steps").size(), cur = run.i("step");
            return ok("data", procedureDetail(db, p, run), "isConditionBase", 0, "nextProcessId", cur + 1 < steps ? cur + 2 : 0, "remainingActions", 0,
                    "isNextProcessEnabled", 1, "isActionRequired", 0, "refreshMode", 1, "isStepEnabled", 1);
        });

        s.on("Gts/GTSUpdateExitStatus", r -> {
            run(db, db.user(r), r).set("done", 1, "exitStatus", r.s("exitStatus", "status"), "exitProcessId", r.s("processId"));
            return ok("result", r.s("exitStatus").equals("2") ? "Procedure left" : "Procedure finished");
        });

        s.on("Gts/GetGTSUserInputAttachment", r -> {
            db.user(r);
            String g = r.s("gtsId"), in = r.s("userInputId");
            List<Object> l = new ArrayList<>();
            for (Row a : db.all("media", a -> a.i("deleted") == 0 && !(g + in).isEmpty() && (g.isEmpty() || a.s("ownerId").equals(g)) && (in.isEmpty() || a.s("userInputId").equals(in))))
                l.add(Threads.upload(a));
            return ok("data", l, "attachments", l);
        });

        s.on("Gts/DeleteAttachmentInfo", r -> Threads.deleteMedia(db, db.user(r), List.of(r.s("fileId", "mediaId", "attachmentId")), "Attachment deleted"));

        s.on("Gts/FrameDecode", r -> {
            Row u = db.user(r);
            String frame = r.need("frameNo");
            Row v = db.first("vins", x -> x.s("vin").equalsIgnoreCase(frame));
            Accounts.settings(db, u).list("frames").add(0, frame);
            if (v == null) return fail("Frame number not recognised");
            return ok("data", vin(db, v), "frameNo", frame, "message", v.s("make") + " " + v.s("model"), "model", v.s("model"), "productType", v.s("make"), "year", v.s("year"));
        });

        s.on("Gts/GetRecentFrameNoSelection", r -> {
            Row u = db.user(r);
            List<Object> l = new ArrayList<>();
            for (Object f : Accounts.settings(db, u).list("frames")) l.add(m("frameNo", f, "id", String.valueOf(l.size() + 1), "name", f));
            return ok("data", l, "total", l.size());
        });

        // ---- inventory and equipment
        s.on("inventory/GetInventoryList", r -> {
            Row u = db.user(r);
            String inv = r.s("inventoryId");
            boolean prod = r.s("isWarehouse").isEmpty() ? !inv.isEmpty() : r.s("isWarehouse").equals("0");
            List<Object> items = new ArrayList<>(), products = new ArrayList<>();
            if (!prod) {
                for (Row i : db.t("inventory"))
                    if (Db.has(i.s("wareHouseName"), r.s("searchText")))
                        items.add(m("id", i.s("id"), "inventoryId", i.s("id"), "name", i.s("wareHouseName"), "wareHouseName", i.s("wareHouseName"),
                                "wareHouseNumber", i.s("wareHouseNumber"), "address1", i.s("address1"), "address2", i.s("address2"), "city", i.s("city"),
                                "state", i.s("state"), "country", i.s("country"), "contactInfo", i.s("contactInfo"), "tags", tags(i.s("tags")),
                                "productCount", db.all("products", p -> p.s("inventoryId").equals(i.s("id"))).size(), "image", i.s("image"),
                                "createdBy", db.name(db.userOrNull(i.s("userId"))), "WorkstreamsList", wsList(db, i), "warehouseImage", i.s("image"),
                                "equipmentName", "", "quantityStatus", "", "locationCount", 1, "colorValue", "#6FCF97", "defaultImg", i.s("image").isEmpty() ? 1 : 0,
                                "defaultImgColor", "#6FCF97", "productImage", i.s("image"), "productInfo", List.of()));
            } else
                for (Row p : db.all("products", p -> inv.isEmpty() ? inWs(db, p, u, r) : p.s("inventoryId").equals(inv)))
                    products.add(m("id", p.s("id"), "name", p.s("name"), "description", p.s("description"), "equipmentName", p.s("equipmentName"),
                            "productInfo", makeModels(p), "locationCount", 1, "quantity", p.s("quantity"), "quantityStatus", p.i("quantity") > 0 ? "In stock" : "Out of stock", "colorValue", p.i("quantity") > 0 ? "#6FCF97" : "#EB5757",
                            "productImage", pic(p), "defaultImg", pic(p).isEmpty() ? 1 : 0, "defaultImgColor", "#6FCF97"));
            int total = prod ? products.size() : items.size();
            return ok("items", Db.page(items, r.offset(), r.limit()), "products", Db.page(products, r.offset(), r.limit()), "total", total);
        });

        s.on("inventory/SaveInventory", r -> {
            Row u = db.user(r);
            Row i = r.s("inventoryId").isEmpty() ? db.add("inventory", "userId", u.s("id")) : db.need("inventory", r.s("inventoryId"), "Inventory");
            if (i.s("wareHouseName").isEmpty() && r.s("wareHouseName").isEmpty()) return fail("wareHouseName is required");
            for (String k : new String[]{"wareHouseName", "wareHouseNumber", "address1", "address2", "city", "state", "country", "tags", "contactInfo"})
                if (!r.s(k).isEmpty()) i.put(k, r.s(k));
            List<String> ws = r.list("workstreams");
            if (!ws.isEmpty()) i.put("workstreams", ws);
            if (r.file() != null) i.set("image", s.store(r.file()));
            return ok("result", "Inventory saved", "data", m("inventoryId", i.s("id")), "inventoryId", i.s("id"));
        });

        s.on("inventory/SaveProduct", r -> {
            Row u = db.user(r);
            Row inv = r.s("inventoryId").isEmpty() ? null : db.need("inventory", r.s("inventoryId"), "Inventory");
            Row p = r.s("productId", "id").isEmpty() ? null : db.need("products", r.s("productId", "id"), "Product");
            if (p == null && r.s("name").isEmpty()) return fail("name is required");
            List<String> ws = r.list("workstreamId", "workstreams");
            if (p == null) p = db.add("products", "userId", u.s("id"), "inventoryId", inv == null ? "" : inv.s("id"), "workstreams", ws.isEmpty() && inv != null ? inv.strs("workstreams") : ws);
            for (String k : new String[]{"name", "description", "equipmentName", "quantity", "make", "model", "year"})
                if (!r.s(k).isEmpty()) p.put(k, k.equals("make") ? Threads.named(db, "makes", r.s(k)) : r.s(k));
            return ok("result", "Product saved", "dataId", p.s("id"), "data", m("productId", p.s("id")));
        });

        // ---- vehicles, VIN, makes and models
        s.on("vehicle/VehicleInfobyVIN", r -> {
            Row u = db.user(r);
            String q = r.s("vin", "searchText");
            Row v = db.first("vins", x -> x.s("vin").equalsIgnoreCase(q));
            if (v == null) return fail("No vehicle found for VIN " + q);
            List<Object> recent = Accounts.settings(db, u).list("vins");
            recent.remove(v.s("vin"));
            recent.add(0, v.s("vin"));
            List<Object> more = new ArrayList<>();
            for (String[] k : new String[][]{{"VIN", v.s("vin")}, {"Make", v.s("make")}, {"Model", v.s("model")}, {"Year", v.s("year")}, {"Engine", v.s("engine")}})
                more.add(m("name", k[0], "value", k[1]));
            return ok("data", List.of(vin(db, v)), "vinDetails", List.of(vin(db, v)), "moreVinDetails", more);
        });

        s.on("vehicle/GetRecentVin", r -> {
            Row u = db.user(r);
            List<Object> l = new ArrayList<>();
            for (Object x : Accounts.settings(db, u).list("vins")) {
                Row v = db.first("vins", y -> y.s("vin").equals(x));
                if (v != null && Db.has(v.s("vin"), r.s("searchText"))) l.add(vin(db, v));
            }
            return list(l, r);
        });

        s.on("vehicle/GetAdditionalInfo", r -> list(items(db, "additionalInfo", r.s("searchKey"), r), r));

        s.on("vehicle/GetMake_filterAPI vehicle/getmake_filter Productmatrix/getproductmakeList", r -> {
            List<Object> l = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (Row mk : db.t("makes"))
                if (Db.has(mk.s("name"), r.s("search_text", "searchKey"))) {
                    names.add(mk.s("name"));
                    l.add(m("id", mk.s("id"), "name", mk.s("name"), "commonParam", "", "isChecked", false, "editAccess", 0, "makeName", mk.s("name")));
                }
            int lim = r.i("limit") <= 0 ? 100 : r.limit();
            if (r.path.toLowerCase().contains("getmake_filter") && r.p.containsKey("domainId") || r.path.toLowerCase().contains("getmake_filterapi"))
                return ok("data", m("make", Db.page(names, r.offset(), lim)), "total", names.size());
            return ok("data", Db.page(l, r.offset(), lim), "total", l.size());
        });

        s.on("vehicle/GetModelformake vehicle/getmodelnetwork vehicle/GetModelnetworkdometic Productmatrix/getproductmatrixModelsbyMake", r -> {
            List<Object> l = new ArrayList<>(), named = new ArrayList<>();
            List<String> names = new ArrayList<>();
            String make = r.s("make", "makeName");
            for (Row mk : db.t("makes")) {
                if (!make.isEmpty() && !mk.s("name").equalsIgnoreCase(make) && !mk.s("id").equals(make)) continue;
                for (Row md : mk.rows("models"))
                    if (Db.has(md.s("name"), r.s("search_text", "searchKey"))) {
                        names.add(md.s("name"));
                        named.add(m("id", md.s("id"), "name", md.s("name")));
                        l.add(m("uId", md.s("id"), "modelName", md.s("name"), "makeName", mk.s("name"), "make", mk.s("name"),
                                "year", md.strs("years").isEmpty() ? "" : md.strs("years").get(0), "vinNo", "", "engineSize", "", "status", "1",
                                "additionalInfo", List.of(), "regions", List.of(), "productType", List.of(), "CategoryId", List.of(), "SubcategoryId", List.of()));
                    }
            }
            String p = r.path.toLowerCase();
            int lim = r.i("limit") <= 0 ? 100 : r.limit();
            if (p.contains("dometic")) return ok("data", m("total", named.size(), "model", Db.page(named, r.offset(), lim)));
            if (p.contains("getproductmatrixmodelsbymake")) return ok("data", l.isEmpty() ? m() : l.get(0), "models", Db.page(l, r.offset(), lim), "total", l.size());
            return ok("data", m("model", Db.page(names, r.offset(), lim)), "total", names.size());
        });

        s.on("productmatrix/SaveproductMatrix", r -> {
            db.user(r);
            String make = r.need("MakeName"), model = r.need("ModelName");
            Row mk = db.first("makes", x -> x.s("name").equalsIgnoreCase(make));
            if (mk == null) { mk = db.add("makes", "name", make); }
            Row md = null;
            for (Row x : mk.rows("models")) if (x.s("name").equalsIgnoreCase(model)) md = x;
            if (md == null) { md = new Row().set("id", db.id(), "name", model); mk.rows("models").add(md); }
            return ok("data", m("modelId", md.s("id"), "uId", md.s("id"), "modelName", md.s("name"), "makeName", mk.s("name")));
        });

        // ---- new-thread wizard lists
        s.on("accounts/accountConfigUpdatedV3", r -> { db.user(r); return ok("data", config(db, r)); });

        s.on("forum/GetThreadCategory", r -> list(items(db, "threadCategories", r.s("searchText"), r), r));
        s.on("forum/ErrorCodes", r -> list(items(db, "errorCodes", r.s("searchText"), r), r));
        s.on("forum/SystemSelections", r -> list(items(db, "systems", r.s("searchText"), r), r));
        s.on("forum/CommonAttributeValues", r -> list(items(db, r.s("commonApiValue").toLowerCase().contains("tag") ? "tags" : "systems", r.s("searchText"), r), r));
        s.on("resources/gettagslists", r -> {
            List<Object> l = new ArrayList<>();
            for (Row x : db.t("tags"))
                if (Db.has(x.s("name"), r.s("searchKey"))) l.add(m("id", x.s("id"), "name", x.s("name"), "editAccess", 0, "techtag_id", x.s("id"), "techtag_name", x.s("name")));
            return ok("data", m("tags", Db.page(l, r.offset(), r.limit())), "total", l.size());
        });

        s.on("forum/GetIndustrySubcateg forum/GetProdCategory forum/GetProdTypes", r -> {
            List<Object> l = new ArrayList<>();
            for (Row c : db.t("threadCategories"))
                l.add(m("id", c.s("id"), "name", c.s("name"), "normal_image_path", s.img("cat" + c.s("id")), "normal_image_size", "96",
                        "normal_image_type", "image/png", "active_image_path", s.img("cat" + c.s("id") + "a"), "disable_image_path", s.img("cat" + c.s("id") + "d"),
                        "active_image_size", "96", "active_image_type", "image/png", "status", "1"));
            return ok("data", l, "total", l.size());
        });

        s.on("forum/getcustomerInfos", r -> {
            Row u = db.user(r);
            List<String> names = new ArrayList<>();
            for (Row t : Threads.visible(db, u)) if (!t.s("customer").isEmpty() && !names.contains(t.s("customer"))) names.add(t.s("customer"));
            List<Object> l = new ArrayList<>();
            for (String n : names) l.add(m("id", n, "name", n, "isChecked", false, "editAccess", 0));
            return ok("data", l);
        });

        s.on("forum/landingpage", r -> {
            Row u = db.user(r);
            List<Object> l = new ArrayList<>();
            for (Row t : Threads.ofUser(db, u, u)) l.add(Threads.listThread(db, t, u));
            return ok("data", m("thread", l, "total", l.size()));
        });

        s.on("forum/getdiagnosticsforimageandprint", r -> {
            List<Object> l = new ArrayList<>();
            for (Row x : db.t("errorCodes"))
                if (Db.has(x.s("name") + " " + x.s("description"), r.s("auto_text"))) l.add(m("trouble_code", x.s("name"), "description", x.s("description"), "isItemClicked", false));
            return ok("data", m("total", l.size(), "diagnostics", Db.page(l, r.offset(), r.limit())));
        });

        s.on("forum/showthreadbase", r -> {
            Row mk = db.first("makes", x -> x.s("name").equalsIgnoreCase(r.s("make")));
            return ok("res", s.img("vehicle-" + r.s("make") + "-" + r.s("model")), "makeId", mk == null ? "" : mk.s("id"));
        });

        s.on("/forum/SharedFixattributes", r -> {
            List<Object> hours = new ArrayList<>(), mins = new ArrayList<>();
            for (int i = 0; i <= 12; i++) hours.add(i);
            for (int i = 0; i < 60; i += 5) mins.add(i);
            return ok("data", m("difficultyLevel", List.of("Easy", "Medium", "Hard"), "hours", hours, "minutes", mins));
        });

        // ---- OCR capture
        s.on("forum/CaptureScanImg", r -> {
            db.user(r);
            if (r.file() == null) return fail("file is required");
            return ok("imgName", s.store(r.file()));
        });

        s.on("forum/SaveCaptureData", r -> {
            Row u = db.user(r);
            String text = r.need("captureText").trim();
            Accounts.settings(db, u).list("captures").add(0, text);
            Row v = db.first("vins", x -> x.s("vin").equalsIgnoreCase(text));
            List<Object> mk = new ArrayList<>(), md = new ArrayList<>(), sn = new ArrayList<>();
            for (Row x : db.t("makes")) if (text.toLowerCase().contains(x.s("name").toLowerCase()) || v != null && v.s("make").equals(x.s("name"))) mk.add(m("value", x.s("name"), "isChecked", v != null));
            if (v != null) md.add(m("value", v.s("model"), "isChecked", true));
            if (text.matches("[A-Za-z0-9-]{6,}")) sn.add(m("value", text, "isChecked", v == null));
            return ok("makeList", mk, "modelList", md, "serialNumberList", sn, "modelData", m("message", v == null ? "No vehicle matched" : "Vehicle found",
                    "make", v == null ? List.of() : List.of(v.s("make")), "model", v == null ? List.of() : List.of(v.s("model")), "year", v == null ? "" : v.s("year"),
                    "serialNo", List.of(text)));
        });

        // ---- video calls (no media server here: sessions are recorded only)
        s.on("forum/ManageTokBoxsession", r -> {
            Row u = db.user(r);
            Row c = db.add("calls", "userId", u.s("id"), "chatGroupId", r.s("chatGroupId"), "type", r.s("type"));
            Row g = db.find("chatGroups", r.s("chatGroupId"));
            if (g != null) c.set("messageId", Chats.post(db, g, u, "Video call", r).set("messageType", 1, "callStatus", 4).s("id"));
            return ok("data", m("sessionId", "session-" + c.s("id"), "tokenValue", "token-" + c.s("id"), "callStreamId", c.s("id")),
                    "sessionId", "session-" + c.s("id"), "tokenValue", "token-" + c.s("id"));
        });

        s.on("forum/UpdateTokBoxCallStatus", r -> {
            Row u = db.user(r);
            Row c = db.find("calls", r.s("callStreamId"));
            if (c == null) return fail("Call not found");
            Row g = db.find("chatGroups", c.s("chatGroupId"));
            if (!c.s("userId").equals(u.s("id")) && (g == null || !Chats.member(db, g, u))) return fail("You are not in this call");
            c.set("status", r.s("callStatus"));
            Row x = db.find("chatMessages", c.s("messageId"));
            if (x != null && r.i("callStatus") >= 3) x.set("callStatus", r.i("callStatus"));
            return ok();
        });
    }
}
