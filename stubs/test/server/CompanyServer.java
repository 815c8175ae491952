// Stand-in for the company server that the app signs in and syncs with (the real one cannot be had
// here): the JDK's HTTP server on 127.0.0.1 and Gson, every account, session, employee, purchase
// and table row held in memory. Push messages that the real server would hand to Firebase are kept
// in `messages`, each with its "topic".
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CompanyServer {

    /** The tables a device keeps a version for. */
    static final String[] TABLES = {"COMPANY_PREFERENCE", "EMPLOYEE", "LOCATION", "SCHEDULE", "TIMESHEET"};

    static class Row {
        JsonObject data;
        long version;
        boolean deleted;
    }

    /** The fields of the app's Account bean that the server keeps. */
    static class ServerAccount {
        long id;
        long companyId;
        long employerAccountId;
        int type;
        String userName;
        String email;
        String employeeUid;
        String employeeName;
    }

    static class Session {
        ServerAccount account;
        long deviceId;
    }

    static class Company {
        long id;
        final Map<String, Map<String, Row>> tables = new HashMap<>();
        final Map<String, JsonObject> purchases = new LinkedHashMap<>();

        Map<String, Row> table(String name) {
            return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
        }
    }

    final Gson gson = new Gson();
    final HttpServer http;
    final Map<String, ServerAccount> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Long, Company> companies = new LinkedHashMap<>();
    final Map<String, Long> devices = new HashMap<>();
    public final List<Map<String, String>> messages = new ArrayList<>();
    long nextId = 1;

    public CompanyServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's setting "server.url". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/employeetime/", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        int code = 200;
        try {
            reply = answer(exchange, path, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = "error: " + e;
            code = 500;
        }
        if (reply == null) {
            reply = "not found";
            code = 404;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    String answer(HttpExchange exchange, String path, String body) {
        switch (path) {
            case "accountService/login.action":
                return login(exchange, json(body).getAsJsonObject("account"));
            case "accountService/relogin.action":
                return relogin(exchange, json(body).getAsJsonObject("account"));
        }
        Session session = session(exchange);
        if (session == null) {
            // the app logs in again on this answer
            return "10";
        }
        Company company = companies.get(session.account.companyId);
        switch (path) {
            case "accountService/purchase.action":
                return purchase(session, company, json(body).getAsJsonArray("purchasesList"));
            case "employeeService/fetch.action":
                return fetchEmployees(company);
            case "employeeService/add.action":
            case "employeeService/update.action":
            case "employeeService/delete.action":
            case "employeeService/deleteInvite.action":
            case "employeeService/archive.action":
                return changeEmployee(session, company, path.substring(16, path.length() - 7),
                        json(body).getAsJsonObject("employee"));
            case "syncDataV2Service/fetchTableVersion.action":
                return fetchTableVersion(session, company, json(body).getAsJsonObject("transferVersion"));
            case "syncDataV2Service/synchronise.action":
                return synchronise(session, company, json(body).getAsJsonObject("transferData"));
            case "syncDataV2Service/sendSync.action":
                message("companyId_" + company.id, "syncAll", session, null);
                return "1";
            case "syncDataV2Service/sendNotification.action":
                return sendNotification(session, company, json(body).getAsJsonObject("time"));
        }
        return null;
    }

    String login(HttpExchange exchange, JsonObject in) {
        String email = text(in, "email");
        if (email == null) {
            return "0";
        }
        ServerAccount account = accounts.get(email);
        if (account == null) {
            account = new ServerAccount();
            account.email = email;
            account.userName = text(in, "userName") != null ? text(in, "userName") : email;
            Company company = null;
            Row invite = null;
            for (Company c : companies.values()) {
                for (Row row : c.table("EMPLOYEE").values()) {
                    if (!row.deleted && email.equalsIgnoreCase(text(row.data, "email"))) {
                        company = c;
                        invite = row;
                    }
                }
            }
            if (invite != null && number(invite.data, "status") == 2) {
                return "10";
            }
            account.id = nextId++;
            if (invite == null) {
                // a new employer opens a new company
                company = new Company();
                company.id = nextId++;
                companies.put(company.id, company);
                account.type = 1;
            } else {
                account.type = 2;
                account.employeeUid = text(invite.data, "uid");
                account.employeeName = text(invite.data, "name");
                for (ServerAccount other : accounts.values()) {
                    if (other.companyId == company.id && other.type == 1) {
                        account.employerAccountId = other.id;
                    }
                }
                invite.data.addProperty("status", 1);
                invite.data.addProperty("accountId", account.id);
                invite.version = now();
                invite.data.addProperty("updateVersion", invite.version);
            }
            account.companyId = company.id;
            accounts.put(email, account);
        }
        long deviceId = devices.computeIfAbsent(account.id + "/" + text(in, "androidId"), k -> nextId++);
        return startSession(exchange, account, deviceId);
    }

    String relogin(HttpExchange exchange, JsonObject in) {
        ServerAccount account = accounts.get(text(in, "email"));
        if (account == null || account.id != number(in, "id")) {
            return "0";
        }
        // a relogin names the device id that the login gave
        long deviceId = number(in, "deviceId");
        return startSession(exchange, account, devices.containsValue(deviceId) ? deviceId : nextId++);
    }

    String startSession(HttpExchange exchange, ServerAccount account, long deviceId) {
        if (archived(account)) {
            return "10";
        }
        Session session = new Session();
        session.account = account;
        session.deviceId = deviceId;
        String token = UUID.randomUUID().toString();
        sessions.put(token, session);
        exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + token + "; Path=/");
        JsonObject out = gson.toJsonTree(account).getAsJsonObject();
        out.addProperty("deviceId", session.deviceId);
        return out.toString();
    }

    /** An employee archived or deleted by the employer may no longer sign in or sync. */
    boolean archived(ServerAccount account) {
        if (account.type == 1) {
            return false;
        }
        Row row = companies.get(account.companyId).table("EMPLOYEE").get(account.employeeUid);
        return row == null || row.deleted || number(row.data, "status") == 2;
    }

    Session session(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && "JSESSIONID".equals(pair[0]) && sessions.containsKey(pair[1])
                            && !archived(sessions.get(pair[1]).account)) {
                        return sessions.get(pair[1]);
                    }
                }
            }
        }
        return null;
    }

    String purchase(Session session, Company company, JsonArray purchases) {
        for (JsonElement element : purchases) {
            JsonObject purchase = element.getAsJsonObject();
            purchase.addProperty("accountId", session.account.id);
            company.purchases.put(text(purchase, "purchaseToken"), purchase);
        }
        JsonArray out = new JsonArray();
        company.purchases.values().forEach(out::add);
        return out.toString();
    }

    String fetchEmployees(Company company) {
        JsonArray out = new JsonArray();
        for (Row row : company.table("EMPLOYEE").values()) {
            if (!row.deleted) {
                out.add(row.data);
            }
        }
        return out.toString();
    }

    String changeEmployee(Session session, Company company, String action, JsonObject employee) {
        Map<String, Row> table = company.table("EMPLOYEE");
        String uid = text(employee, "uid");
        Row row = uid == null ? null : table.get(uid);
        long version = now();
        if ("add".equals(action)) {
            if (row != null && !row.deleted) {
                return "0";
            }
            row = new Row();
            row.data = employee;
            if (uid == null) {
                employee.addProperty("uid", UUID.randomUUID().toString());
            }
            employee.addProperty("companyId", company.id);
            table.put(text(employee, "uid"), row);
        } else if (row == null || row.deleted || ("deleteInvite".equals(action) && number(row.data, "status") != 0)) {
            return "0";
        } else if ("update".equals(action)) {
            for (String key : new String[]{"name", "email", "status"}) {
                if (employee.has(key)) {
                    row.data.add(key, employee.get(key));
                }
            }
        } else if ("archive".equals(action)) {
            row.data.addProperty("status", 2);
            Map<String, String> data = message("companyId_" + company.id, "archiveAccount", session, null);
            data.put("accountId", String.valueOf(number(row.data, "accountId")));
            data.put("employeeAccountId", String.valueOf(session.account.id));
        } else {
            row.deleted = true;
        }
        row.version = version;
        row.data.addProperty("updateVersion", version);
        return "1";
    }

    /** Lists only the tables whose version here differs from the one the device reports. */
    String fetchTableVersion(Session session, Company company, JsonObject in) {
        JsonObject clientVersions = in.getAsJsonObject("tableVersionMap");
        JsonArray tableList = new JsonArray();
        JsonObject updateVersionMap = new JsonObject();
        JsonObject deleteVersionMap = new JsonObject();
        for (String name : TABLES) {
            Map<String, Row> table = visible(session, company, name);
            if (clientVersions == null || !clientVersions.has(name)
                    || clientVersions.get(name).getAsLong() == version(table)) {
                continue;
            }
            tableList.add(name);
            JsonObject updates = new JsonObject();
            JsonObject deletes = new JsonObject();
            for (Map.Entry<String, Row> entry : table.entrySet()) {
                (entry.getValue().deleted ? deletes : updates).addProperty(entry.getKey(), entry.getValue().version);
            }
            updateVersionMap.add(name, updates);
            deleteVersionMap.add(name, deletes);
        }
        JsonObject out = new JsonObject();
        out.addProperty("accountEmail", text(in, "accountEmail"));
        out.addProperty("lastSyncTime", now());
        out.add("tableList", tableList);
        out.add("updateVersionMap", updateVersionMap);
        out.add("deleteVersionMap", deleteVersionMap);
        return out.toString();
    }

    String synchronise(Session session, Company company, JsonObject in) {
        String name = text(in, "tableName");
        if (!List.of(TABLES).contains(name)) {
            return "0";
        }
        Map<String, Row> table = company.table(name);
        if (in.has("updateServerList")) {
            for (JsonElement element : in.getAsJsonArray("updateServerList")) {
                JsonObject data = element.getAsJsonObject();
                long version = number(data, "updateVersion");
                Row row = table.get(text(data, "uid"));
                if (row == null || version > row.version) {
                    row = new Row();
                    row.data = data;
                    row.version = version;
                    table.put(text(data, "uid"), row);
                }
            }
        }
        if (in.has("deleteServerMap")) {
            for (Map.Entry<String, JsonElement> entry : in.getAsJsonObject("deleteServerMap").entrySet()) {
                long version = entry.getValue().getAsLong();
                Row row = table.get(entry.getKey());
                if (row == null) {
                    row = new Row();
                    table.put(entry.getKey(), row);
                } else if (row.version > version) {
                    continue;
                }
                row.deleted = true;
                row.version = version;
            }
        }
        for (String uid : list(in, "recoverDeleteServerList")) {
            Row row = table.get(uid);
            if (row != null && row.data != null) {
                row.deleted = false;
            }
        }
        Map<String, Row> visible = visible(session, company, name);
        JsonObject out = new JsonObject();
        out.addProperty("tableName", name);
        out.addProperty("tableVersion", version(visible));
        out.add("addClientList", rows(visible, list(in, "addUidList")));
        out.add("updateClientList", rows(visible, list(in, "updateUidList")));
        out.add("deleteClientList", gson.toJsonTree(list(in, "deleteClientList")));
        return out.toString();
    }

    /** The rows of a table that a session sees: an employee's phone holds only that employee's shifts. */
    Map<String, Row> visible(Session session, Company company, String name) {
        Map<String, Row> table = company.table(name);
        if (session.account.type != 2 || !"SCHEDULE".equals(name)) {
            return table;
        }
        Map<String, Row> own = new LinkedHashMap<>();
        table.forEach((uid, row) -> {
            if (session.account.employeeUid.equals(text(row.data, "employeeUid"))) {
                own.put(uid, row);
            }
        });
        return own;
    }

    /** A table's version: that of its newest row or tombstone. */
    static long version(Map<String, Row> table) {
        long version = 0;
        for (Row row : table.values()) {
            version = Math.max(version, row.version);
        }
        return version;
    }

    String sendNotification(Session session, Company company, JsonObject time) {
        for (ServerAccount account : accounts.values()) {
            if (account.companyId == company.id && account.type == 1) {
                Map<String, String> data = message("employerId_" + company.id + "_" + account.id, "notifyTime",
                        session, time.toString());
                data.put("accountId", String.valueOf(session.account.id));
                data.put("employeeAccountId", String.valueOf(session.account.id));
            }
        }
        return "1";
    }

    /** Records a push message as the server would send it to Firebase. */
    Map<String, String> message(String topic, String action, Session sender, String time) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("topic", topic);
        data.put("action", action);
        data.put("deviceId", String.valueOf(sender.deviceId));
        if (time != null) {
            data.put("messagingTime", time);
        }
        messages.add(data);
        return data;
    }

    JsonArray rows(Map<String, Row> table, List<String> uids) {
        JsonArray out = new JsonArray();
        for (String uid : uids) {
            Row row = table.get(uid);
            if (row != null && !row.deleted) {
                out.add(row.data);
            }
        }
        return out;
    }

    static List<String> list(JsonObject in, String key) {
        List<String> out = new ArrayList<>();
        if (in.has(key) && in.get(key).isJsonArray()) {
            in.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    static String text(JsonObject in, String key) {
        return in != null && in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : null;
    }

    static long number(JsonObject in, String key) {
        return in != null && in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsLong() : 0;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Starts the stand-in on the port given as the first argument (default 8080). */
    public static void main(String[] args) throws IOException {
        CompanyServer server = new CompanyServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Company server stand-in on " + server.url() + " (set -Dserver.url=" + server.url() + ")");
    }
}
