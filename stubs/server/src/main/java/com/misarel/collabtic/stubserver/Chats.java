package com.misarel.collabtic.stubserver;

import com.misarel.collabtic.stubserver.Db.Row;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.misarel.collabtic.stubserver.StubServer.fail;
import static com.misarel.collabtic.stubserver.StubServer.m;
import static com.misarel.collabtic.stubserver.StubServer.ok;

/** Stand-in for the app's REST server, chats part: workstream chats, direct and group chats, escalations and their chats. */
final class Chats {
    private Chats() { }

    /** The chat group of a workstream (chat type 1), created on first use; every user of the workstream is a member. */
    static Row wsGroup(Db db, Row w) {
        Row g = db.first("chatGroups", x -> x.i("type") == 1 && x.s("workstreamId").equals(w.s("id")));
        if (g == null) g = db.add("chatGroups", "type", 1, "workstreamId", w.s("id"), "name", w.s("name"), "image", db.srv.img("ws" + w.s("id")));
        return g;
    }

    static boolean member(Db db, Row g, Row u) { return g.i("type") == 1 || g.ids("members").contains(u.s("id")); }

    static List<Row> messages(Db db, Row g) {
        return db.all("chatMessages", x -> x.s("groupId").equals(g.s("id")));
    }

    /** The group a chat request addresses: by chatGroupId, else the workstream's chat. */
    static Row group(Db db, Req r, Row u) {
        Row g = null;
        String gid = r.s("chatGroupId");
        if (!gid.isEmpty() && !gid.equals("0")) g = db.find("chatGroups", gid);
        if (g == null && !r.s("workStreamId", "workstreamId").isEmpty()) g = wsGroup(db, db.need("workstreams", r.s("workStreamId", "workstreamId"), "Workstream"));
        if (g == null) throw new StubServer.Fail("Chat not found");
        if (!member(db, g, u)) throw new StubServer.Fail("You are not a member of this chat");
        return g;
    }

    static String groupName(Db db, Row g, Row viewer) {
        if (g.i("type") != 2) return g.s("name");
        for (String id : g.ids("members")) if (!id.equals(viewer.s("id")) && db.userOrNull(id) != null) return db.name(db.userOrNull(id));
        return g.s("name");
    }

    static Map<String, Object> message(Db db, Row x, Row viewer) {
        Row u = db.userOrNull(x.s("userId"));
        Row f = x.row("file");
        String ft = f.s("fileType"), link = link(x.s("content"));
        return m("id", x.s("id"), "messageType", x.i("messageType"), "forwardChatId", x.i("forwardChatId"), "type", x.i("chatType"), "chatType", x.i("chatType"),
                "chatGroupId", x.i("groupId"), "workstreamId", Req.toInt(x.s("workstreamId"), 0), "systemMessage", x.i("system"),
                "content", x.i("deleted") == 1 ? "This message was deleted" : x.s("content"), "deleteFlag", x.i("deleted"), "deleteIcon", "",
                "mentionContent", x.s("mentionContent"), "mentionUserList", x.s("mentionUserList"), "mentionUserListArr", List.of(),
                "mentionColorCode", "#2F80ED", "mentionInActiveColorCode", "#828282", "mentionUnReadColorCode", "#EB5757",
                "shareType", x.i("shareType"), "shareData", x.s("shareData"), "fileName", f.s("name"), "filePath", f.s("url"),
                "thumbFilePath", f.s("url"), "fileType", ft, "fileSize", f.s("size"), "fileCaption", f.s("caption"), "fileExt",
                f.s("name").contains(".") ? f.s("name").substring(f.s("name").lastIndexOf('.') + 1) : "", "posterImage", ft.startsWith("video") ? f.s("url") : "",
                "orientation", "", "fileOriginalName", f.s("name"), "flagId", ft.isEmpty() ? 0 : ft.startsWith("image") ? 1 : ft.startsWith("video") ? 2 : 4,
                "createdOn", x.s("createdOn"), "createdOnMobile", x.s("createdOn"), "createdOnNew", Db.nice(x.s("createdOn")),
                "userId", x.s("userId"), "availability", u == null ? 0 : u.i("availability"), "profileImg", db.avatar(u), "userName", db.name(u),
                "badgeStatus", u == null ? "" : u.s("badge"), "badgeImage", db.srv.img("badge"), "initialMessageId", x.s("initialMessageId"),
                "isLink", link.isEmpty() ? 0 : 1, "linkUrl", link.isEmpty() ? "" : db.srv.img("default-link"), "isDefaultLInk", link.isEmpty() ? 0 : 1,
                "translateMessage", "");
    }

    private static final java.util.regex.Pattern LINK = java.util.regex.Pattern.compile("https?://[^\\s<>\"']+");

    /** The first web address in a message's text ("" if none). */
    static String link(String content) {
        var m = LINK.matcher(content);
        return m.find() ? m.group() : "";
    }

    static List<Object> config(Row g, Row u) {
        List<Object> types = new ArrayList<>();
        for (String t : new String[]{"mute", "notification"})
            types.add(m("placeholder", t.equals("mute") ? "Mute chat" : "Notifications", "type", t, "value", Accounts.settings(null, u).i("chat:" + g.s("id") + ":" + t),
                    "disabled", false, "toolTip", ""));
        return List.of(m("id", g.i("id"), "chatType", g.i("type"), "postMessageFlag", 1, "messageTypes", types, "replyMessageEnabled", 1));
    }

    /** A chat as the chat list shows it (GroupMessage): the group with its last message. */
    static Map<String, Object> listing(Db db, Row g, Row u) {
        List<Row> ms = messages(db, g);
        Row last = ms.isEmpty() ? null : ms.get(ms.size() - 1);
        Map<String, Object> m = last == null ? m("content", "", "createdOnMobile", g.s("createdOn"),
                "userId", "", "userName", "", "profileImg", "", "availability", 0, "messageType", 0, "shareType", 0) : message(db, last, u);
        m.put("createdOn", Db.nice(last == null ? g.s("createdOn") : last.s("createdOn"), "MMM dd, yyyy, hh:mm:ss aa")); // as the chat list parses it
        Row other = null;
        if (g.i("type") == 2) for (String id : g.ids("members")) if (!id.equals(u.s("id"))) other = db.userOrNull(id);
        long unread = ms.stream().filter(x -> !x.ids("readBy").contains(u.s("id")) && !x.s("userId").equals(u.s("id"))).count();
        m.putAll(m("id", g.s("id"), "chatGroupId", g.i("id"), "groupName", groupName(db, g, u), "workstreamId", Req.toInt(g.s("workstreamId"), 0),
                "type", g.i("type"), "chatType", g.i("type"), "imgNameWhite", other != null ? db.avatar(other) : g.s("image").isEmpty() ? db.srv.img("group" + g.s("id")) : g.s("image"),
                "defaultImg", 0, "groupIconWidth", 96, "groupIconHeight", 96, "chatConfigurations", config(g, u), "chatCount", unread,
                "isNewChat", unread > 0, "muteStatus", Accounts.settings(db, u).i("chat:" + g.s("id") + ":mute"), "bgStartColor", "#2F80ED",
                "bgEndColor", "#56CCF2", "createdOnnew", last == null ? "" : Db.nice(last.s("createdOn")), "callStatus", last == null ? 0 : last.i("callStatus"),
                "callerType", last == null || last.i("messageType") != 1 ? 0 : last.s("userId").equals(u.s("id")) ? 1 : 2,
                "callSenderId", 0, "callStreamId", 0));
        return m;
    }

    static List<Row> groupsOf(Db db, Row u) {
        List<Row> l = new ArrayList<>();
        for (Row w : Threads.workstreamsOf(db, u)) l.add(wsGroup(db, w));
        l.addAll(db.all("chatGroups", g -> g.i("type") != 1 && g.ids("members").contains(u.s("id")) && g.i("deleted") == 0));
        l.sort(Comparator.comparingInt((Row g) -> { List<Row> ms = messages(db, g); return ms.isEmpty() ? g.i("id") : ms.get(ms.size() - 1).i("id"); }).reversed());
        return l;
    }

    static Row post(Db db, Row g, Row u, String content, Req r) {
        Row x = db.add("chatMessages", "groupId", g.s("id"), "chatType", g.i("type"), "workstreamId", g.s("workstreamId"), "userId", u.s("id"),
                "content", content, "mentionContent", r.s("mentionContent"), "mentionUserList", r.s("mentionUserList"), "shareType", r.i("shareType"),
                "shareData", r.s("shareData"), "messageType", r.i("messageType"), "forwardChatId", r.i("forwardChatId"), "initialMessageId", r.s("initialMessageId", "messageId"));
        x.ids("readBy").add(u.s("id"));
        for (Row o : db.t("users"))
            if (!o.s("id").equals(u.s("id")) && member(db, g, o) && (g.i("type") != 1 || Threads.workstreamsOf(db, o).stream().anyMatch(w -> w.s("id").equals(g.s("workstreamId")))))
                db.notify(o.s("id"), u, "chat", db.name(u) + ": " + (content.isEmpty() ? "sent a file" : content.replaceAll("<[^>]+>", "")), null,
                        "chatGroupId", g.s("id"), "messageId", x.s("id"));
        return x;
    }

    static Map<String, Object> groupInfo(Db db, Row g, Row u) {
        return m("groupIconWidth", 96, "groupIconHeight", 96, "chatConfigurations", config(g, u), "memberCount", g.i("type") == 1 ? db.t("users").size() : g.ids("members").size(),
                "id", g.i("id"), "name", groupName(db, g, u), "availability", 1, "imgNameWhite", g.s("image").isEmpty() ? db.srv.img("group" + g.s("id")) : g.s("image"),
                "defaultImg", 0, "lastSeen", "", "newChatCount", 0);
    }

    // ---------------------------------------------------------------- escalations
    static Row escalation(Db db, Row t) { return db.first("escalations", e -> e.s("threadId").equals(t.s("id"))); }

    static Map<String, Object> escColors(Row e) {
        int st = e == null ? 0 : e.i("status");
        String land = st == 0 ? "" : st == 2 ? "Completed" : "Escalated";
        return m("escalateStatus", st, "escalateStatusLand", land, "escColorCodes", st == 2 ? "#27AE60" : "#EB5757", "escBgColorCodes", st == 2 ? "#E8F5E9" : "#FDECEA",
                "escColorCodesValue", "#FFFFFF", "escImageURL", ""); // the pill's text, on escColorCodes
    }

    static Map<String, Object> escThread(Db db, Row t, Row e) {
        Row u = db.userOrNull(t.s("userId"));
        Map<String, Object> m = m("threadId", t.s("id"), "postId", t.s("postId"), "userId", t.s("userId"), "profileImage", db.avatar(u), "stageName", db.name(u),
                "availability", u == null ? 0 : u.i("availability"), "badgeStatus", u == null ? "" : u.s("badge"), "badgeImage", db.srv.img("badge"),
                "make", t.s("make"), "model", t.s("model"), "genericProductName", t.s("make"), "year", t.s("year"), "threadTitle", t.s("title"),
                "description", t.s("description"), "createdOn", t.s("createdOn"), "createdOnMobile", t.s("createdOn"), "escalatedType", e.s("type"),
                "deadlineDate", e.s("dateDeadline"), "filePath", "", "closeStatus", String.valueOf(t.i("closeStatus")), "closeDate", t.s("closeDate"));
        m.putAll(escColors(e));
        return m;
    }

    static Map<String, Object> escChat(Db db, Row x) {
        Row u = db.userOrNull(x.s("userId"));
        Row f = x.row("file");
        return m("id", x.s("id"), "content", x.i("deleted") == 1 ? "This message was deleted" : x.s("content"), "deleteFlag", x.i("deleted"), "deleteIcon", "",
                "fileName", f.s("name"), "filePath", f.s("url"), "thumbFilePath", f.s("url"), "fileType", f.s("fileType"), "fileSize", f.s("size"),
                "fileOriginalName", f.s("name"), "fileExt", "", "posterImage", f.s("fileType").startsWith("video") ? f.s("url") : "", "orientation", "", "userId", x.s("userId"),
                "badgeStatus", u == null ? "" : u.s("badge"), "badgeImage", db.srv.img("badge"), "createdOn", x.s("createdOn"), "createdOnMobile", x.s("createdOn"),
                "createdOnNew", x.s("createdOn"), "availability", u == null ? 0 : u.i("availability"), "profileImg", db.avatar(u), "userName", db.name(u));
    }

    static Map<String, Object> escForm(Db db, Row t, Row e) {
        Map<String, Object> m = m("id", e.s("id"), "threadId", t.s("id"), "postId", t.s("postId"), "domainId", "1", "userId", e.s("userId"),
                "threadOwner", t.s("userId"), "userManagerId", e.s("userManagerId"), "version", "1", "createdOn", e.s("createdOn"), "updatedOn", e.s("updatedOn"),
                "status", String.valueOf(e.i("status")), "escalationStatus", e.s("escalationStatus"), "escCompleteStatus", e.i("status") == 2 ? "1" : "0",
                "dueDateChangeFlag", "0");
        for (String k : FORM) m.put(k, e.s(k));
        m.putAll(escColors(e));
        m.put("escalateStatus", String.valueOf(e.i("status")));
        return m;
    }

    static final String[] FORM = {"description", "escalationNotes", "checkPower", "checkPowerNotes", "manuFactCase", "repairFacility", "repairFacilityNotes",
            "dateDeadline", "customerName", "companyName", "phoneNumber", "userEmail", "serialNo", "additionalInfo", "escalationType"};

    static Map<String, Object> usersList(Db db, Row u) {
        return m("userId", u.s("id"), "userName", db.name(u), "availability", u.i("availability"), "profileImg", db.avatar(u),
                "badgeStatus", u.s("badge"), "badgeImage", db.srv.img("badge"));
    }

    static Row escOf(Db db, Req r) {
        Row t = Threads.thread(db, r);
        Row e = escalation(db, t);
        if (e == null) throw new StubServer.Fail("This thread is not escalated");
        return e;
    }

    static void register(StubServer s) {
        Db db = s.db;

        s.on("forum/GetChatListing", r -> {
            Row u = db.user(r);
            List<Object> l = new ArrayList<>();
            List<Row> gs = new ArrayList<>();
            List<Object> valid = new ArrayList<>();
            for (Row g : groupsOf(db, u)) {
                if (Db.has(groupName(db, g, u), r.s("searchText"))) gs.add(g);
                valid.add(m("chatGroupId", g.i("id"), "workstreamId", Req.toInt(g.s("workstreamId"), 0), "chatType", g.i("type")));
            }
            for (Row g : Db.page(gs, r.offset(), r.limit())) l.add(listing(db, g, u));
            return ok("messages", l, "total", gs.size(), "validateUser", valid);
        });

        s.on("forum/Getworkstramschat", r -> {
            Row u = db.user(r);
            Row g = group(db, r, u);
            List<Row> ms = messages(db, g);
            for (Row x : ms) x.ids("readBy").add(u.s("id"));
            String after = r.s("lastReply", "chatMessageId");
            List<Row> sel = new ArrayList<>();
            if (!after.isEmpty() && !after.equals("0")) { for (Row x : ms) if (Req.toInt(x.s("id"), 0) > Req.toInt(after, 0)) sel.add(x); }
            else {
                List<Row> rev = new ArrayList<>(ms);
                java.util.Collections.reverse(rev);
                sel = Db.page(rev, r.offset(), r.limit());
                java.util.Collections.reverse(sel);
            }
            List<Object> l = new ArrayList<>();
            for (Row x : sel) l.add(message(db, x, u));
            return ok("data", m("groupChat", l, "total", String.valueOf(ms.size()), "groupInfo", groupInfo(db, g, u)));
        });

        s.on("/forum/addworkstreamchat", r -> {
            Row u = db.user(r);
            Row g = group(db, r, u);
            String content = r.s("content");
            if (content.isBlank()) return fail("content is required");
            Row x = post(db, g, u, content, r);
            return ok("data", x.i("id"), "dataId", x.s("id"), "chatMessage", List.of(message(db, x, u)), "triggerPush", 1);
        });

        s.on("/threadpost/ChatFileUploadV2", r -> {
            Row u = db.user(r);
            Row g = group(db, r, u);
            Req.Upload f = r.file();
            if (f == null) return fail("file is required");
            String url = s.store(f);
            Row x = post(db, g, u, r.s("caption"), r);
            x.put("file", new Row().set("url", url, "name", f.name(), "fileType", f.type().isEmpty() ? r.s("type") : f.type(),
                    "size", String.valueOf(f.data().length), "caption", r.s("caption")));
            return ok("data", m("dataId", x.s("id"), "upload_attempt", 1, "upload_count", 1, "upload_status", true, "jobId", "job-" + x.s("id"), "triggerPush", 1),
                    "dataId", x.s("id"), "upload_count", 1, "upload_status", true, "jobId", "job-" + x.s("id"), "triggerPush", 1);
        });

        s.on("/forum/Deleteworkstreamchat", r -> {
            Row u = db.user(r);
            Row x = db.need("chatMessages", r.s("dataId"), "Message");
            if (!x.s("userId").equals(u.s("id"))) return fail("You can delete only your own messages");
            x.set("deleted", 1);
            return ok("data", true, "dataId", x.i("id"), "chatMessage", List.of(message(db, x, u)), "result", "Message deleted");
        });

        s.on("/forum/Getchatcount", r -> {
            Row u = db.user(r);
            Row g = group(db, r, u);
            List<Row> ms = messages(db, g);
            long unread = ms.stream().filter(x -> !x.ids("readBy").contains(u.s("id"))).count();
            return ok("total", m("latestCount", String.valueOf(unread), "totalCount", String.valueOf(ms.size())));
        });

        s.on("forum/resetChatCount", r -> {
            Row u = db.user(r);
            Row g = group(db, r, u);
            for (Row x : messages(db, g)) x.ids("readBy").add(u.s("id"));
            return ok("data", m("groupInfo", groupInfo(db, g, u)));
        });

        s.on("forum/GetChatUnreadCount", r -> {
            Row u = db.user(r);
            int n = 0;
            for (Row g : groupsOf(db, u)) for (Row x : messages(db, g)) if (!x.ids("readBy").contains(u.s("id"))) n++;
            return ok("data", m("chatUnreadCount", n, "total", n), "chatUnreadCount", n, "total", n);
        });

        s.on("forumnewversion/pushnotificationGroupmessage forumnewversion/pushnotificationEscalationmessage", r -> ok());

        s.on("forum/AddMembersToChat", r -> {
            Row u = db.user(r);
            List<String> add = r.list("newMembers"), remove = r.list("removeMembers");
            int type = r.i(3, "chatType");
            String gid = r.s("chatGroupId");
            Row g = gid.isEmpty() || gid.equals("0") ? null : db.find("chatGroups", gid);
            if (g == null) {
                if (add.isEmpty()) return fail("Please select users");
                if (!add.contains(u.s("id"))) add.add(u.s("id"));
                for (String id : add) if (db.userOrNull(id) == null) return fail("Unknown user " + id);
                if (type == 2 && add.size() == 2) {
                    Row found = db.first("chatGroups", x -> x.i("type") == 2 && x.i("deleted") == 0 && x.ids("members").containsAll(add) && x.ids("members").size() == 2);
                    if (found != null) return ok("chatGroupId", found.s("id"), "data", m("chatGroupId", found.s("id")));
                }
                if (type == 3 && r.s("groupName").isBlank()) return fail("Please enter a group name");
                g = db.add("chatGroups", "type", type, "name", r.s("groupName"), "ownerId", u.s("id"));
                g.ids("members").addAll(add);
            } else {
                if (!member(db, g, u)) return fail("You are not a member of this chat");
                g.ids("members").addAll(add);
                g.ids("members").removeAll(remove);
                if (!r.s("groupName").isBlank()) g.set("name", r.s("groupName"));
                if (r.i("deleteProfile") == 1) g.set("image", "");
            }
            if (r.file() != null) g.set("image", s.store(r.file()));
            return ok("chatGroupId", g.s("id"), "data", m("chatGroupId", g.s("id"), "groupName", g.s("name")));
        });

        s.on("forum/GetAlldomainUsersAPI", r -> {
            Row u = db.user(r);
            List<String> sel = r.list("selectedUsers");
            Row g = r.i("chatGroupId") > 0 ? db.find("chatGroups", r.s("chatGroupId")) : null;
            List<Object> l = new ArrayList<>();
            for (Row x : db.t("users"))
                if (!x.s("id").equals(u.s("id")) && x.s("domainId").equals(u.s("domainId")) && Db.has(db.name(x), r.s("searchText"))) {
                    Map<String, Object> p = Accounts.person(db, x);
                    p.put("isSelected", sel.contains(x.s("id")) || g != null && g.ids("members").contains(x.s("id")) ? 1 : 0);
                    l.add(p);
                }
            return ok("dataInfo", Db.page(l, r.offset(), r.limit()), "totalUsers", l.size());
        });

        s.on("forum/UpdateChatConfigSettings", r -> {
            Row u = db.user(r);
            String gid = r.s("chatGroupId");
            if (gid.isEmpty()) {
                Row w = db.find("workstreams", r.s("workStreamId"));
                gid = w == null ? r.s("workStreamId") : wsGroup(db, w).s("id");
            }
            Accounts.settings(db, u).set("chat:" + gid + ":" + r.need("type"), r.i("value"));
            return ok("result", "Settings updated");
        });

        // ---- escalations
        s.on("forum/SaveEscalationForm", r -> {
            Row u = db.user(r);
            Row t = Threads.thread(db, r);
            Row e = escalation(db, t);
            if (e == null) e = db.add("escalations", "threadId", t.s("id"), "userId", u.s("id"), "status", 1);
            for (String k : FORM) if (!r.s(k).isEmpty()) e.put(k, r.s(k));
            e.set("userManagerId", r.s("userManagerId"), "escalationStatus", r.s("escalationStatus"), "type", r.s("escalationType"), "updatedOn", Db.now());
            if (e.i("status") != 2 && r.i("escalationStatus") == 4) e.set("status", 4);
            t.set("escalateStatus", String.valueOf(e.i("status")));
            e.ids("users").add(u.s("id"));
            if (!r.s("userManagerId").isEmpty()) {
                e.ids("users").add(r.s("userManagerId"));
                db.notify(r.s("userManagerId"), u, "new_escalation", db.name(u) + " escalated a thread", t);
            }
            return ok("result", "Escalation saved", "data", m("escalationId", e.s("id"), "threadId", t.s("id")));
        });

        s.on("forum/getescalatethreadsAPI", r -> {
            Row u = db.user(r);
            int type = r.i("escalationType");
            List<Object> l = new ArrayList<>();
            for (Row e : db.t("escalations")) {
                Row t = db.find("threads", e.s("threadId"));
                if (t == null || t.i("deleted") == 1) continue;
                boolean mine = e.s("userId").equals(u.s("id")) || t.s("userId").equals(u.s("id"));
                boolean involved = e.ids("users").contains(u.s("id"));
                boolean done = e.i("status") == 2;
                if (!mine && !involved && (type != 0 || u.i("manager") == 0) || type == 1 && done || type >= 2 && !done) continue;
                l.add(escThread(db, t, e));
            }
            return ok("result", l.isEmpty() ? (type >= 2 ? "No completed escalations" : "No active escalations") : "Success",
                    "data", m("total", l.size(), "threads", l));
        });

        s.on("forum/EditEscalateThreadDetailsAPI", r -> {
            Row e = escOf(db, r);
            return ok("escalationData", escForm(db, db.find("threads", e.s("threadId")), e));
        });

        s.on("forum/getEscalateThreadsDetailAPI", r -> {
            Row u = db.user(r);
            Row e = escOf(db, r);
            Row t = db.find("threads", e.s("threadId"));
            List<Object> users = new ArrayList<>(), chat = new ArrayList<>();
            for (String id : e.ids("users")) {
                Row x = db.userOrNull(id);
                if (x != null) users.add(m("userId", id, "userName", db.name(x), "userRole", x.s("roleTitle"), "profileImage", db.avatar(x),
                        "availability", x.i("availability"), "isDefault", id.equals(e.s("userManagerId")) ? 1 : 0));
            }
            List<Row> cs = db.all("escChats", x -> x.s("threadId").equals(t.s("id")));
            for (Row x : Db.page(cs, Math.max(0, cs.size() - 3), 3)) chat.add(0, escChat(db, x)); // newest first
            Row done = e.row("complete");
            Row owner = db.userOrNull(t.s("userId"));
            Map<String, Object> d = m("threadId", t.s("id"), "threadOwner", t.s("userId"), "postId", t.s("postId"), "createdOn", e.s("createdOn"),
                    "escalateStatusText", e.i("status") == 2 ? "Completed" : "Escalated",
                    "escalationThreadDetails", escThread(db, t, e),
                    "escalationFormDetails", m("title", "Escalation form", "updatedOn", e.s("updatedOn"), "deadlineDate", e.s("dateDeadline")),
                    "escalatedUsers", m("title", "Escalated to", "users", users),
                    "escalationChat", m("title", "Escalation chat", "total", cs.size(), "chatDetails", chat),
                    "escalationTimeLine", m("title", "Timeline", "timeLine", List.of(m("title", "Escalated", "date", Db.nice(e.s("createdOn"))))),
                    "completeEscalation", m("completeFlag", e.i("status") == 2 ? 1 : 0, "completedDate", done.s("date"), "completedNotes", done.s("notes"),
                            "title", "Complete escalation", "ownerDetails", m("userId", t.s("userId"), "userName", db.name(owner), "profileImg", db.avatar(owner))));
            d.putAll(escColors(e));
            return ok("escalationDetail", d);
        });

        s.on("forum/completeEscalationAPI", r -> {
            Row u = db.user(r);
            Row e = escOf(db, r);
            e.set("status", 2, "escalationStatus", "2", "complete", new Row().set("date", Db.now(), "notes", r.s("description"), "by", u.s("id")), "updatedOn", Db.now());
            Row t = db.find("threads", e.s("threadId"));
            t.set("escalateStatus", "2");
            db.notify(t.s("userId"), u, "new_escalation", db.name(u) + " completed the escalation", t);
            return ok("result", "Escalation completed");
        });

        s.on("forum/updateEscalateUserStatus", r -> {
            Row u = db.user(r);
            Row e = escOf(db, r);
            for (String id : r.list("userGroups")) e.ids("users").add(id);
            if (!r.s("removedUserId").isEmpty()) e.ids("users").remove(r.s("removedUserId"));
            if (!r.s("actionStatus").isEmpty()) e.set("escalationStatus", r.s("actionStatus"));
            return ok("result", "Escalation updated");
        });

        s.on("forum/EscalationUsersList", r -> {
            Row u = db.user(r);
            Row t = Threads.thread(db, r);
            Row e = escalation(db, t);
            List<Object> l = new ArrayList<>();
            for (Row x : db.t("users"))
                if (x.s("domainId").equals(u.s("domainId")) && Db.has(db.name(x), r.s("searchText"))) {
                    Map<String, Object> p = usersList(db, x);
                    p.put("isSelected", e != null && e.ids("users").contains(x.s("id")) ? 1 : 0);
                    l.add(p);
                }
            return ok("usersList", Db.page(l, r.offset(), r.limit()), "totalUsers", l.size());
        });

        s.on("forum/GetEscalationChat", r -> {
            Row u = db.user(r);
            Row t = Threads.thread(db, r);
            List<Row> cs = db.all("escChats", x -> x.s("threadId").equals(t.s("id")));
            for (Row x : cs) x.ids("readBy").add(u.s("id"));
            String from = r.s("lastReply");
            List<Object> l = new ArrayList<>();
            List<Row> sel = new ArrayList<>();
            if (!from.isEmpty() && !from.equals("0")) { for (Row x : cs) if (Req.toInt(x.s("id"), 0) >= Req.toInt(from, 0)) sel.add(x); }
            else sel = Db.page(cs, r.offset(), r.limit());
            for (Row x : sel) l.add(escChat(db, x));
            return ok("data", m("total", String.valueOf(cs.size()), "groupChat", l));
        });

        s.on("forum/GetEscalationChatCount", r -> {
            Row u = db.user(r);
            Row t = Threads.thread(db, r);
            List<Row> cs = db.all("escChats", x -> x.s("threadId").equals(t.s("id")));
            long unread = cs.stream().filter(x -> !x.ids("readBy").contains(u.s("id"))).count();
            return ok("total", m("latestCount", String.valueOf(unread), "totalCount", String.valueOf(cs.size())));
        });

        s.on("forum/AddEscalationChat", r -> {
            Row u = db.user(r);
            Row t = Threads.thread(db, r);
            if (r.s("content").isBlank()) return fail("content is required");
            Row x = db.add("escChats", "threadId", t.s("id"), "userId", u.s("id"), "content", r.s("content"));
            x.ids("readBy").add(u.s("id"));
            Row e = escalation(db, t);
            if (e != null) for (String id : e.ids("users")) db.notify(id, u, "newescalationchatmessage", db.name(u) + " wrote in an escalation chat", t,
                    "messageId", x.s("id"), "message", x.s("content"));
            return ok("data", x.i("id"), "dataId", x.s("id"), "chatMessage", List.of(escChat(db, x)));
        });

        s.on("/threadpost/EscalationFileUpload", r -> {
            Row u = db.user(r);
            Row t = Threads.thread(db, r);
            Req.Upload f = r.file();
            if (f == null) return fail("file is required");
            Row x = db.add("escChats", "threadId", t.s("id"), "userId", u.s("id"), "content", "");
            x.put("file", new Row().set("url", s.store(f), "name", f.name(), "fileType", f.type().isEmpty() ? r.s("type") : f.type(), "size", String.valueOf(f.data().length)));
            return ok("data", m("dataId", x.s("id"), "upload_attempt", 1, "upload_count", 1, "upload_status", true, "jobId", "job-" + x.s("id"), "triggerPush", 1), "dataId", x.s("id"));
        });

        s.on("forum/DeleteEscalationChat", r -> {
            Row u = db.user(r);
            Row x = db.need("escChats", r.s("dataId"), "Message");
            if (!x.s("userId").equals(u.s("id"))) return m("status", "Failure", "result", "You can delete only your own messages", "isDeleted", false, "data", false);
            x.set("deleted", 1);
            return ok("result", "Message deleted", "data", true, "isDeleted", true, "dataId", x.i("id"), "chatMessage", List.of(escChat(db, x)));
        });

        s.on("forum/getescalatethreadreplies", r -> {
            Row t = Threads.thread(db, r);
            List<Object> l = new ArrayList<>();
            for (Row x : db.all("escReplies", x -> x.s("threadId").equals(t.s("id")))) {
                Row u = db.userOrNull(x.s("userId"));
                l.add(m("content", x.s("content"), "created_on", Db.nice(x.s("createdOn")), "post_id", x.s("id"), "profile_img", db.avatar(u),
                        "thread_id", t.s("id"), "user_id", x.s("userId"), "username", db.name(u)));
            }
            return ok("data", m("replies", Db.page(l, r.offset(), r.limit()), "total", l.size()));
        });

        s.on("forum/replytoesc", r -> {
            Row u = db.user(r);
            Row t = Threads.thread(db, r);
            if (r.s("content").isBlank()) return fail("content is required");
            Row x = db.add("escReplies", "threadId", t.s("id"), "userId", u.s("id"), "content", r.s("content"));
            return ok("result", "Reply sent", "data", m("postId", x.s("id")));
        });
    }
}
