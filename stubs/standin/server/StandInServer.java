/*
 * Stand-in for the app's HTTP server, which is not part of this project. Plain Java
 * (com.sun.net.httpserver). Every SystemConfig.URL.<NAME> is <base>/<NAME>; routes.tsv beside this
 * file says for each NAME its kind (list, one, save, del, login, sms, upload, ...), its collection in the
 * record store and the answer envelope the app's entity class reads; seed.json holds the users,
 * dictionaries and organisations the screens load. Uploaded files are kept and served back by path.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.Encoder;

/**
 * One server's route table, record store and upload folder. Requests run on the daemon pool that
 * start sets up, so those threads alone do not keep the JVM running.
 */
public class StandInServer {

    /** Posted names that page, or identify the caller, rather than filter a list. */
    private static final List<String> NOT_FILTERS = List.of("userkey", "page", "rows", "pageno",
            "pagesize", "currentPage", "size", "optype", "usertype");
    /** User fields the login answer carries encoded (LT_UserEntity decodes them). */
    private static final List<String> ENCODED = List.of("phone", "regno", "entname", "addr",
            "loginname", "userrealname", "orgname");
    private static final Pattern TOKEN = Pattern.compile("@(\\w+)(?::([\\w+]+))?(?::(\\w+))?");
    /** Collections whose records say in iscomplete whether their licences are on file. */
    private static final List<String> LICENSED = List.of("enter", "food");
    /** A record's licences: field prefix and the licence type it has when the record names none. */
    private static final String[][] LICENCES = {{"bus", "5"}, {"lic", "1"}, {"ogc", "17"}, {"geo", "18"}};

    public final Store store = new Store();
    private final Map<String, String[]> routes = new HashMap<>();
    private final File uploads;
    /**
     * serializeNulls writes map entries whose value is null instead of dropping them.
     * disableHtmlEscaping leaves characters such as < and = as they are in answers.
     */
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final Random random = new Random();
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        // The port is 8080 unless one is given; 0 picks a free one.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new StandInServer().start(port);
        System.out.println("stand-in server: http://127.0.0.1:" + port);
    }

    public StandInServer() throws IOException {
        uploads = Files.createTempDirectory("standin-uploads").toFile();
        // Each line holds NAME, kind, collection, fixed fields and answer template, separated by
        // tabs. Blank lines and # lines are skipped, and a later line for the same NAME replaces
        // an earlier one.
        try (BufferedReader in = resource("routes.tsv")) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                // The -1 limit keeps trailing empty columns, so an empty template still gives
                // f[4]. A line with fewer than five columns fails the constructor.
                String[] f = line.split("\t", -1);
                routes.put(f[0], new String[]{f[1], f[2], f[3], f[4]});
            }
        }
        try (BufferedReader in = resource("seed.json")) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            for (String coll : seed.keySet()) {
                List<JsonElement> records = new ArrayList<>();
                seed.getAsJsonArray(coll).forEach(records::add);
                java.util.Collections.reverse(records); // lists show the newest first: the file's first record leads
                for (JsonElement e : records) store.add(coll, fields(e.getAsJsonObject()));
                if (LICENSED.contains(coll)) store.all(coll).forEach(r -> r.putIfAbsent("iscomplete", complete(r))); // as saved ones have it; a seed may say it
            }
            store.all("code").forEach(r -> r.put("qrcode", qrImage((String) r.get("qrcodekey")))); // the seeded trace codes' QR images, as the qrcode kind writes them
        }
    }

    /** Starts listening on 127.0.0.1:port (0 = a free port); returns this. */
    public StandInServer start(int port) throws IOException {
        // The server binds to the loopback address, so only this machine can call it. A backlog of
        // 0 leaves the queue length to the system.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            String[] route = routes.get(name);
            String tail = route == null ? name : null; // an outside path ending in a value: its route is the path with * there
            route = route == null ? routes.get(path.substring(1, path.lastIndexOf('/') + 1) + "*") : route;
            // This is checked before the route is used, so /standin/store/ paths never reach a
            // route. A body holding a JSON object is saved in the collection named by the last
            // segment and answered. A body that is not JSON answers that collection's records, and
            // a JSON array fails with a 500.
            if (path.startsWith("/standin/store/")) { // the store itself, for tests and a look at a running server
                JsonElement rec = json(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim());
                Map<String, Object> saved = rec == null ? null : store.save(name, fields(rec.getAsJsonObject()));
                if (saved != null && LICENSED.contains(name)) saved.putIfAbsent("iscomplete", complete(saved)); // a seed may say it
                Object answer = saved == null ? store.all(name) : saved;
                send(ex, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
                return;
            }
            // Any other path is a file download, served from the upload folder only for paths
            // under upload/. Anything else gets a 404 with no body.
            if (route == null) {
                File f = new File(uploads, path.replaceFirst("^/+upload/", ""));
                boolean found = path.replaceAll("^/+", "").startsWith("upload/") && f.isFile();
                send(ex, found ? 200 : 404, found ? Files.readAllBytes(f.toPath()) : new byte[0], "application/octet-stream");
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, String> files = new LinkedHashMap<>();
            readParams(ex, params, files);
            if (tail != null) params.put("path", tail);
            // Headers are tried before posted values, and within each the last matching line wins,
            // so a NAME:name=value line beats a NAME:Header line. Only the exact NAME is tried,
            // never the * form. The httpserver gives header keys with the first letter upper case
            // and the rest lower case (Content-type), so a header line must be written that way.
            for (String h : ex.getRequestHeaders().keySet()) route = routes.getOrDefault(name + ":" + h, route); // a line NAME:Header answers the calls that send that header
            for (Map.Entry<String, String> p : params.entrySet()) route = routes.getOrDefault(name + ":" + p.getKey() + "=" + p.getValue(), route); // NAME:name=value, those that post that value
            // route holds kind, collection, fixed fields and template. A template ending in @urls
            // has that suffix cut here, and it is acted on below.
            String answer = answer(route[0], route[1], route[2], route[3].replaceFirst("@urls$", ""), params, files);
            if (route[3].endsWith("@urls")) answer = answer.replaceAll("([\",])/upload/", "$1http://" + ex.getRequestHeaders().getFirst("Host") + "/upload/"); // pictures by the full address called
            send(ex, 200, answer.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** What the server answers to one call of an endpoint of the given kind and collection. */
    String answer(String kind, String coll, String fixed, String template, Map<String, String> params, Map<String, String> files) {
        // v holds the answer's own values (ok, msg, total, id, path). A template token that is
        // none of the named kinds reads from v.
        Map<String, Object> v = new HashMap<>();
        v.put("ok", true);
        v.put("msg", "操作成功");
        String userkey = params.get("userkey");
        Map<String, Object> caller = userkey == null || userkey.isEmpty() ? null : store.find("users", "userkey", userkey);
        // A userkey that names no user answers ok false with usertimeout and does nothing, since
        // kind none reaches only the default case. Fixed fields are still worked out, so an @seq
        // there still uses up a number.
        if (userkey != null && !userkey.isEmpty() && caller == null) {
            v.put("ok", false);
            v.put("msg", "usertimeout");
            kind = "none";
        } else if (caller != null && params.getOrDefault("userid", "").isEmpty()) {
            params.put("userid", String.valueOf(caller.get("userid"))); // records belong to the caller's user; k=@userid takes it, filtering k instead
        }
        Map<String, String> fixedFields = new LinkedHashMap<>();
        form(fixed, fixedFields);
        // taken collects posted names consumed by @name, numbered collects fields given @seq, and
        // kept collects fields marked @kept. Fixed fields are handled in the order written, and
        // saveeach and above read the first one.
        List<String> taken = new ArrayList<>(), numbered = new ArrayList<>(), kept = new ArrayList<>();
        for (Map.Entry<String, String> f : fixedFields.entrySet()) { // k=@name: the posted name's value (or a field of posted JSON), under the name k; @now: the time
            String[] nd = f.getValue().replaceFirst("^@", "").split("\\|", 2); // k=@name|default: the default when nothing is posted
            // For @size:goods, n is size:goods, and substring(5) below gives goods.
            String n = nd[0];
            if ("@now".equals(f.getValue())) f.setValue(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            else if ("@seq".equals(f.getValue())) { // a new number, which save gives a new record only
                f.setValue(String.valueOf(store.nextId()));
                numbered.add(f.getKey());
            } else if ("@kept".equals(f.getValue())) kept.add(f.getKey()); // an edit keeps the stored value, whatever is posted for it
            else if (f.getValue().startsWith("@size:")) { // the number of items of a posted JSON list
                JsonElement items = json(params.get(n.substring(5)));
                f.setValue(String.valueOf(items != null && items.isJsonArray() ? items.getAsJsonArray().size() : 0));
            } else if (f.getValue().startsWith("@")) {
                f.setValue(params.containsKey(n) ? params.get(n) : field(record(params), n));
                taken.add(n);
            }
            // The default applies whenever the token's value comes out empty, and a posted empty
            // string counts as empty.
            if (f.getValue().isEmpty() && nd.length > 1) f.setValue(nd[1]);
        }
        // A @kept field never enters the record from here. A new record takes whatever was posted
        // for it, and an edit drops that posted value as well (below).
        fixedFields.keySet().removeAll(kept);
        params.keySet().removeAll(taken); // a posted name taken by fixed fields (k=@name&name=@name keeps it under both) is only theirs
        Map<String, Object> one = null;
        List<Map<String, Object>> list = new ArrayList<>();
        // found is the same list as list until list, one or stock replaces it with all matches;
        // @sum adds over found.
        List<Map<String, Object>> found = list; // all records a list matched, before paging
        switch (kind) {
            case "upload":
                params.putAll(files);
                // path is the first uploaded file's path, or an empty string when no file came.
                // Files are merged into params first, so a save below stores the paths under their
                // part names.
                v.put("path", files.isEmpty() ? "" : files.values().iterator().next());
                if (coll.isEmpty()) break;
                // an upload with a collection keeps its other fields too: fall through to save
            case "save":
                Map<String, Object> rec = record(params);
                rec.keySet().removeAll(taken); // a field of posted JSON taken by fixed fields is only theirs too
                rec.putAll(fixedFields);
                rec.replaceAll((k, x) -> x instanceof String && !((String) x).contains("/") && new File(uploads, (String) x).isFile() ? "/upload/" + x : x); // a picture kept by an edit comes as its bare file name
                if ("0".equals(rec.get("id"))) rec.remove("id"); // an id of 0 (an int left unset) is a new record, as an empty one is
                if ("users".equals(coll) && caller != null) rec.put("id", caller.get("id")); // a user edits their own record
                // optype 3 deletes by the record's id instead of saving, and ok is false when no
                // record has that id.
                if ("3".equals(params.get("optype"))) {
                    v.put("ok", store.remove(coll, String.valueOf(rec.get("id"))));
                    break;
                }
                Map<String, Object> old = store.find(coll, "id", String.valueOf(rec.get("id")));
                if (old != null) { // an edit keeps the number its record was given, and its @kept fields
                    rec.keySet().removeAll(numbered);
                    rec.keySet().removeAll(kept);
                }
                // Only a userid equal to the caller's, as filled in above, is dropped. A different
                // posted userid still replaces the owner.
                if (old != null && old.get("userid") != null && caller != null && String.valueOf(caller.get("userid")).equals(rec.get("userid"))) rec.remove("userid"); // an edit keeps the record's owner
                if (old == null) rec.values().removeIf(""::equals); // a new record keeps no value for a field left empty
                if ("users".equals(coll)) rec.replaceAll((k, x) -> "phone".equals(k) || "password".equals(k) ? plain(x) : x); // sent encoded by some screens
                one = store.save(coll, rec);
                // iscomplete is recomputed on every save, unlike the seed and store paths, which
                // keep an iscomplete that is given.
                if (LICENSED.contains(coll)) one.put("iscomplete", complete(one));
                v.put("id", one.get("id"));
                list.add(one);
                v.put("msg", "保存成功");
                break;
            case "saveeach": // a new record for each comma-separated value of the first fixed field
                // With no fixed field this throws and the call answers 500. For the value 3,,5,
                // two records are saved, one with 3 and one with 5.
                Map.Entry<String, String> first = fixedFields.entrySet().iterator().next();
                for (String each : first.getValue().split(",")) {
                    if (each.isEmpty()) continue;
                    Map<String, Object> r = record(params);
                    r.putAll(fixedFields);
                    r.put(first.getKey(), each);
                    list.add(store.save(coll, r));
                }
                break;
            case "above": // the first match whose first fixed field is above the posted value (a newer version), else none
                // Values are compared as numbers, and non-numbers count as 0, so "1.10" is read as
                // 1.1, which is below "1.9". The first match in select order wins, and with no
                // fixed field the call fails.
                Map.Entry<String, String> bound = fixedFields.entrySet().iterator().next();
                for (Map<String, Object> r : store.select(coll, filters(params))) {
                    if (one == null && quan(r.get(bound.getKey())) > quan(bound.getValue())) one = r;
                }
                if (one == null) {
                    v.put("ok", false);
                    v.put("msg", "已是最新版本");
                }
                break;
            case "score":
                one = store.save(coll, score(coll, params, caller));
                break;
            case "mark": // the fixed fields set on the first record the posted fields (a posted JSON object's too) find
                Map<String, String> marks = new LinkedHashMap<>(params);
                // Posted names win over a JSON object's field of the same name. filters then drops
                // paging names, empty values and JSON.
                record(params).forEach((k, x) -> { if (x instanceof String) marks.putIfAbsent(k, (String) x); });
                one = store.select(coll, filters(marks)).stream().findFirst().orElse(null);
                if (one == null) {
                    v.put("ok", false);
                    v.put("msg", "未查询到记录");
                    break;
                }
                // The fixed fields are put on the map that select returned; nothing here passes it
                // to save.
                one.putAll(fixedFields);
                list.add(one);
                break;
            case "employee": // a registration: the record saved, and a login account in users like the seeded employee's (its ID card logs in)
                Map<String, Object> emp = record(params);
                // Empty values are dropped before saving, both for the employee and for the
                // account copied from it.
                emp.values().removeIf(""::equals);
                emp.put("userid", emp.get("idcard")); // the employee's own, in no business's lists
                one = store.save(coll, emp);
                Map<String, Object> account = new LinkedHashMap<>(one);
                account.remove("id");
                // The fixed fields go onto the account only, not onto the employee record.
                account.putAll(fixedFields);
                account.put("employeeid", one.get("id"));
                account.put("userrealname", one.get("name"));
                store.save("users", account);
                v.put("id", one.get("id"));
                break;
            case "absent": // ok when no record fits the posted fields (a barcode not yet filed); else not, with the record found
                Map<String, String> fits = filters(params);
                fits.putAll(fixedFields);
                List<Map<String, Object>> held = store.select(coll, fits);
                one = held.isEmpty() ? null : held.get(0);
                v.put("ok", one == null);
                v.put("msg", one == null ? "未查询到记录" : "记录已存在");
                break;
            case "del":
                v.put("ok", store.remove(coll, fixedFields.getOrDefault("id", params.get("id")))); // by the posted id, or the name id=@name takes
                if (!(Boolean) v.get("ok")) v.put("msg", "记录不存在");
                break;
            case "regist": // a registration's first step: the code sent to the phone, then the licence looked up (none: entered by hand)
                // phone and code are removed from params so they don't filter the list below. The
                // code is checked in encoded form, as codeSent compares it, and a wrong code
                // answers an empty list.
                if (!codeSent(params.remove("phone"), encode(params.remove("code")))) {
                    v.put("ok", false);
                    v.put("msg", "验证码错误");
                    break;
                }
                // the code fits: fall through to list, by regno and the legal person
            case "list":
            case "one":
            case "stock":
                Map<String, String> filters = filters(params);
                filters.putAll(fixedFields);
                if ("users".equals(coll) && caller != null) filters.put("id", String.valueOf(caller.get("id"))); // a user reads their own record
                List<Map<String, Object>> all = "stock".equals(kind) ? stock(coll.split(">"), filters, params)
                        : store.select(coll, filters);
                v.put("total", all.size());
                found = all;
                // The first of these names that is present and holds a whole number wins. One that
                // does not parse falls through to the next name, then to the default (10 rows,
                // page 1). Rows of 0 gives an empty page.
                int rows = number(params, 10, "rows", "pagesize", "size");
                int page = Math.max(1, number(params, 1, "page", "pageno", "currentPage"));
                // one always answers the first match: page 1, with at least one row.
                if ("one".equals(kind)) {
                    page = 1;
                    rows = Math.max(rows, 1);
                }
                // For 23 matches at 10 rows, page 3 holds records 20 to 22 and page 4 is empty;
                // total stays 23 either way.
                list = new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * rows), Math.min(all.size(), page * rows)));
                one = list.isEmpty() ? null : list.get(0);
                if ("one".equals(kind) && one == null) {
                    v.put("ok", false);
                    v.put("msg", "未查询到记录");
                }
                break;
            case "login":
                one = login(params, v);
                break;
            case "sms": // any phone gets a code: login, password reset and registration each check it
                Map<String, Object> code = new LinkedHashMap<>();
                code.put("phone", params.get("phone"));
                // The code is six digits, zero-padded, so 42 gives "000042". Codes are never
                // removed, so every code sent to a phone keeps passing codeSent.
                code.put("code", String.format("%06d", random.nextInt(1000000)));
                store.save("sms", code);
                // No SMS leaves this server, so the code is printed for whoever tests.
                System.out.println("stand-in server: SMS code " + code.get("code") + " for " + code.get("phone"));
                v.put("msg", "短信已发送");
                break;
            case "password": // a new password, proven by the old one or by the code sent to the phone
                // The user is found by login name or phone. The secret is the encoded old
                // password, or else the encoded code. The new password is stored as posted,
                // without the decoding that save applies to users.
                Map<String, Object> user = user(params.getOrDefault("loginname", params.getOrDefault("phone", "")),
                        params.get("usertype"), encode(params.getOrDefault("oldpassword", params.get("code"))));
                if (user == null) {
                    v.put("ok", false);
                    v.put("msg", "账号或验证信息错误");
                } else {
                    user.put("password", params.get("password"));
                }
                break;
            case "qrcode": // a new trace code for the record: a fresh key and the path of its QR image
                one = store.find(coll, "id", params.get("id"));
                if (one == null) {
                    v.put("ok", false);
                    v.put("msg", "未查询到记录");
                } else {
                    // Each call makes a fresh key and image, and the earlier image file stays in
                    // the upload folder.
                    one.put("qrcodekey", String.valueOf(store.nextId()));
                    one.put("qrcode", qrImage((String) one.get("qrcodekey")));
                }
                break;
            default:
        }
        // Kinds other than list, one and stock answer the number of records they touched.
        v.putIfAbsent("total", list.size());
        if (template.isEmpty()) {
            // These are the default envelopes by kind, used when the route names no template.
            if ("list".equals(kind) || "stock".equals(kind)) template = "{\"terminalExistFlag\":@ok,\"errMessage\":@msg,\"listObject\":@list,\"total\":@total}";
            else if ("one".equals(kind) || "login".equals(kind)) template = "{\"terminalExistFlag\":@ok,\"errMessage\":@msg,\"listObject\":@one}";
            else template = "{\"terminalExistFlag\":@ok,\"errMessage\":@msg,\"id\":@id}";
        }
        Matcher m = TOKEN.matcher(template);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String t = m.group(1);
            Object value;
            // Every token is replaced by its value as JSON, except @seq, which is written as a
            // bare number and takes a new number at each occurrence. @onestr and @liststr give the
            // JSON text of @one or @list encoded once more as a JSON string, so {"a":"1"} answers
            // "{\"a\":\"1\"}".
            if ("list".equals(t)) value = list;
            else if ("one".equals(t)) value = one;
            else if ("onestr".equals(t)) value = gson.toJson(one);
            else if ("liststr".equals(t)) value = gson.toJson(list);
            else if ("lics".equals(t)) value = licences(one);
            else if ("lic".equals(t)) value = licence(one, m.group(2));
            else if ("seq".equals(t)) value = store.nextId();
            else if ("sum".equals(t)) {
                double sum = 0;
                // The sum runs over all matches, not just the page, and a missing or non-numeric
                // field adds 0.
                for (Map<String, Object> r : found) sum += quan(r.get(m.group(2)));
                value = sum;
            }
            else if ("count".equals(t)) value = store.select(m.group(2), userOnly(params)).size();
            else if ("field".equals(t)) value = one == null ? null : one.get(m.group(2));
            else if ("encoded".equals(t)) { // the record with the fields named (a+b+...) encoded, as the server sends a user's
                Map<String, Object> rec = one == null ? null : new LinkedHashMap<>(one);
                // A named field the record lacks is answered as null.
                for (String f : rec == null ? new String[0] : m.group(2).split("\\+")) rec.put(f, encode(rec.get(f)));
                if (rec != null) rec.putIfAbsent("foodProductionPic", rec.get("attr3")); // a production business's 明细表, posted and kept as attr3
                value = rec;
            }
            else if ("numbers".equals(t)) { // the record with the fields named (a+b+...) answered as numbers are: an unfilled one as null
                Map<String, Object> rec = one == null ? null : new LinkedHashMap<>(one);
                // replace changes only a field whose value is exactly the empty string.
                for (String f : rec == null ? new String[0] : m.group(2).split("\\+")) rec.replace(f, "", null);
                value = rec;
            }
            else if ("named".equals(t)) { // the record with each field of the pairs named (field+dtype+...) named in <field>zw from that dictionary
                Map<String, Object> rec = one == null ? null : new LinkedHashMap<>(one);
                String[] p = rec == null ? new String[0] : m.group(2).split("\\+");
                // Names come in pairs, field then dictionary, so an odd count fails the call.
                // @named:lictype+LICTYPE puts the LICTYPE name of lictype into lictypezw.
                for (int i = 0; i < p.length; i += 2) {
                    Object name = dictName(p[i + 1], rec.get(p[i]));
                    if (name != null) rec.put(p[i] + "zw", name); // a stored name stays where the dictionary has none
                }
                value = rec;
            }
            else if ("children".equals(t)) { // each listed record with the records of a collection whose field holds its id
                List<Map<String, Object>> tree = new ArrayList<>();
                for (Map<String, Object> r : list) {
                    Map<String, Object> node = new LinkedHashMap<>(r);
                    // Children are matched by the field named third against the parent's id as
                    // text. A token with no third part fails here, since Map.of takes no null.
                    node.put("children", store.select(m.group(2), Map.of(m.group(3), String.valueOf(r.get("id")))));
                    tree.add(node);
                }
                value = tree;
            }
            else if ("ids".equals(t)) { // the records of a collection whose ids @one's field lists, comma-separated
                List<Map<String, Object>> named = new ArrayList<>();
                for (String id : one == null ? new String[0] : String.valueOf(one.get(m.group(3))).split(",")) {
                    Map<String, Object> r = store.find(m.group(2), "id", id.trim());
                    if (r != null) named.add(r);
                }
                value = named;
            }
            else if ("param".equals(t)) value = params.get(m.group(2));
            else value = v.get(t);
            // quoteReplacement keeps a $ or \ in the JSON from being read as a group reference.
            m.appendReplacement(out, Matcher.quoteReplacement("seq".equals(t) ? String.valueOf(value) : gson.toJson(value)));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * Stock: the records of in[0] (purchases) by barcode and lot, with innum their summed quan and
     * outnum the summed quan of the same goods in the caller's records of in[1] (sales, whose bills
     * list their goods in orgdata, and uses); in[2], where named, holds innum less outnum.
     */
    private List<Map<String, Object>> stock(String[] in, Map<String, String> filters, Map<String, String> params) {
        // Purchases are grouped by barcode and lot, and the first record of a group is copied as
        // its row. Two purchases of barcode A, lot L1, with quan 5 and 3, give innum 8.
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> p : store.select(in[0], filters)) {
            Map<String, Object> g = groups.computeIfAbsent(p.get("barcode") + "|" + p.get("lotnumber"), k -> new LinkedHashMap<>(p));
            g.put("innum", quan(g.get("innum")) + quan(p.get("quan")));
            g.put("outnum", 0.0);
        }
        // Outgoing collections are comma-separated and read for the caller's userid only, not by
        // the posted filters. A record without an orgdata list counts as its own item.
        for (String out : in[1].split(",")) {
            for (Map<String, Object> r : store.select(out, userOnly(params))) {
                for (Object o : r.get("orgdata") instanceof List ? (List<?>) r.get("orgdata") : List.of(r)) {
                    Map<?, ?> item = (Map<?, ?>) o;
                    for (Map<String, Object> g : groups.values()) {
                        // An item without a lot counts against the first group of its barcode, and
                        // each item counts only once. A sale of 2 of A with no lot makes that
                        // group's outnum 2, so in[2] holds 6.
                        if (String.valueOf(g.get("barcode")).equals(String.valueOf(item.get("barcode")))
                                && (item.get("lotnumber") == null || item.get("lotnumber").equals(g.get("lotnumber")))) {
                            g.put("outnum", quan(g.get("outnum")) + quan(item.get("quan")));
                            break;
                        }
                    }
                }
            }
        }
        if (in.length > 2) groups.values().forEach(g -> g.put(in[2], quan(g.get("innum")) - quan(g.get("outnum")))); // in>outs>field: what is left
        return new ArrayList<>(groups.values());
    }

    /**
     * An exam's answers (dataJson: questionid, useranswer, point, questionno) marked against the right
     * answers of the questions handed out (the quesList of the exam_paper collection's groups), counted by
     * kind (判断, 单选, 多选). Passed when the score reaches the exam's passpoint (60 % of the points
     * when it names none); the exam record of the paper is marked as taken, at its end time. The result is kept under
     * the exam's examid, which the result screen asks by; the caller (user) names the business and examinee
     * when the exam doesn't. Each answer is kept in the collection as well (by examid and questionid).
     */
    private Map<String, Object> score(String coll, Map<String, String> params, Map<String, Object> user) {
        Map<String, Map<?, ?>> questions = new HashMap<>();
        for (Map<String, Object> group : store.all("exam_paper")) {
            for (Object q : group.get("quesList") instanceof List ? (List<?>) group.get("quesList") : List.of()) {
                // Question ids are keyed as whole numbers, so an id stored as 12.0 is found by 12.
                questions.put(String.valueOf((long) quan(((Map<?, ?>) q).get("id"))), (Map<?, ?>) q);
            }
        }
        String[] kinds = {"judge", "single", "multnum"};
        String[] lists = {"judgenumslist", "singlenumslist", "multnumlistlist"};
        Map<String, Object> exam = store.find("exam", "id", params.get("spexampaperId"));
        String examid = exam != null && has(exam, "examid") ? exam.get("examid").toString() : params.get("spexampaperId");
        Map<String, Object> result = new LinkedHashMap<>();
        int[] count = new int[3], right = new int[3];
        double score = 0, total = 0;
        for (JsonElement e : JsonParser.parseString(params.getOrDefault("dataJson", "[]")).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            // An unknown question id gives an empty question, which is counted as single choice.
            Map<?, ?> q = questions.getOrDefault(a.get("questionid").getAsString(), Map.of());
            String type = String.valueOf(q.get("questiontype"));
            // The index follows kinds: 0 judge, 1 single, 2 multnum. A type naming neither of the
            // other two counts as single.
            int k = type.contains("判断") ? 0 : type.contains("多选") ? 2 : 1;
            boolean ok = letters(a.get("useranswer").getAsString()).equals(letters(String.valueOf(q.get("rightanswers"))));
            double point = quan(a.get("point").getAsString());
            total += point;
            score += ok ? point : 0;
            count[k]++;
            right[k] += ok ? 1 : 0;
            Map<String, Object> row = new LinkedHashMap<>();
            // attr1 is 1 for a right answer and 2 for a wrong one.
            row.put("attr1", ok ? 1 : 2);
            row.put("examid", examid);
            row.put("questionid", a.get("questionid").getAsString());
            row.put("questionno", a.get("questionno").getAsString());
            row.put("questionstem", q.get("questionstem"));
            row.put("rightanswer", q.get("rightanswers"));
            row.put("useranswer", a.get("useranswer").getAsString());
            row.put("point", point);
            ((List<Object>) result.computeIfAbsent(lists[k], l -> new ArrayList<>())).add(row);
            Map<String, Object> answer = new LinkedHashMap<>(row); // kept by itself too, with its options, for the question's analysis
            answer.put("questiontype", q.get("questiontype"));
            answer.put("counter", q.get("counter"));
            store.save(coll, answer);
        }
        for (int k = 0; k < 3; k++) {
            result.putIfAbsent(lists[k], new ArrayList<>());
            result.put(kinds[k] + "cout", count[k]);
            result.put(kinds[k] + "rightcout", right[k]);
            result.put(kinds[k] + "rightpercent", percent(right[k], count[k]));
        }
        int all = count[0] + count[1] + count[2], allRight = right[0] + right[1] + right[2];
        // A score equal to the mark passes. Without a passpoint, 50 points in all need 30.
        boolean passed = score >= (exam != null && has(exam, "passpoint") ? quan(exam.get("passpoint")) : total * 0.6);
        // Map.of takes no null, so a call with no spexampaperId posted fails here.
        result.putAll(Map.of("spexampaperId", examid, "totalcout", all, "rightcout", allRight, "rightpercent", percent(allRight, all),
                "score", score, "ispass", passed ? "合格" : "不合格", "endtime", params.getOrDefault("examendtimestr", "")));
        result.put("userid", params.get("userid"));
        result.put("entname", exam != null && has(exam, "entname") ? exam.get("entname") : user == null ? null : user.get("entname"));
        result.put("examername", exam != null && has(exam, "examername") ? exam.get("examername") : user == null ? null : user.get("userrealname"));
        // The exam record is changed on the map that find returned, with its score kept as text.
        if (exam != null) exam.putAll(Map.of("examstatus", "1", "ispass", passed ? "1" : "0", "score", String.valueOf(score), "exametime", result.get("endtime")));
        return result;
    }

    /** An answer's letters in order (multiple choices come in any order). */
    private static String letters(String answer) {
        // "C，A B" gives "ABC": commas of either width and spaces are dropped, then the letters are
        // sorted.
        char[] c = answer.replaceAll("[,，\\s]", "").toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    private static String percent(int part, int whole) {
        // 2 of 3 gives 67%, and none asked gives 0% rather than dividing by zero.
        return whole == 0 ? "0%" : Math.round(part * 100.0 / whole) + "%";
    }

    private static double quan(Object value) {
        try {
            // null, blank or non-numeric text counts as 0.
            return value == null ? 0 : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Checks the posted user and password (or the SMS code issued to that phone). */
    private Map<String, Object> login(Map<String, String> params, Map<String, Object> v) {
        // username may be a login name, phone, ID card or regno, and the password arrives encoded.
        // An SMS code works only when username is the phone it was sent to.
        Map<String, Object> user = user(params.getOrDefault("username", ""), params.get("usertype"), params.getOrDefault("password", ""));
        if (user != null) {
            Map<String, Object> answer = new LinkedHashMap<>(user);
            // The password never goes out. The ENCODED fields go out encoded, and a missing one
            // goes out as null.
            answer.remove("password");
            for (String f : ENCODED) answer.put(f, encode(user.get(f)));
            v.put("msg", "登录成功");
            return answer;
        }
        v.put("ok", false);
        v.put("msg", "用户名或密码错误");
        return null;
    }

    /**
     * The user of that login name, phone, licence number (regno) or (an employee) ID card, of the user type where one is
     * given (a business login, CY, takes production businesses, SC, too: the app opens the home by
     * the answer's enttype), whose password or an SMS code sent to that phone is the secret (encoded, as login posts it).
     */
    private Map<String, Object> user(String name, String usertype, String secret) {
        // The first matching user in store order wins.
        for (Map<String, Object> user : store.all("users")) {
            if (!name.equals(user.get("loginname")) && !name.equals(user.get("phone")) && !name.equals(user.get("idcard"))
                    && !name.equals(user.get("regno"))) continue;
            boolean typeFits = usertype == null || usertype.isEmpty() || usertype.equals(user.get("usertype"))
                    || "CY".equals(usertype) && "SC".equals(user.get("usertype"));
            // Stored passwords are compared after encoding, so the store holds them as plain text
            // and the posted secret must arrive encoded.
            if (typeFits && (String.valueOf(secret).equals(encode(user.get("password"))) || codeSent(name, secret))) return user;
        }
        return null;
    }

    /** Whether the SMS code (encoded) was sent to the phone. */
    private boolean codeSent(String phone, String secret) {
        for (Map<String, Object> sms : store.all("sms")) {
            if (String.valueOf(sms.get("phone")).equals(phone) && String.valueOf(secret).equals(encode(sms.get("code")))) return true;
        }
        return false;
    }

    /** Y when the record holds its business licence and its permit (expiry, picture, permit number), else N. */
    private static String complete(Map<String, Object> rec) {
        for (String f : List.of("buslicexpiry", "buspicpath", "liclicno", "liclicexpiry", "licpicpath")) {
            if (!has(rec, f)) return "N";
        }
        return "Y";
    }

    private static boolean has(Map<String, Object> rec, String field) {
        return rec.get(field) != null && !rec.get(field).toString().isEmpty();
    }

    /** The licences an enterprise or food record holds (its bus*, lic*, ogc*, geo* fields) as the rows detail screens read. */
    private List<Map<String, Object>> licences(Map<String, Object> rec) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] l : rec == null ? new String[0][] : LICENCES) {
            Map<String, Object> row = licence(rec, l[0]);
            if (row != null) rows.add(row);
        }
        return rows;
    }

    /** One licence of the record, by field prefix (bus, lic, ogc, geo) with its type's name, or null when it holds none. */
    private Map<String, Object> licence(Map<String, Object> rec, String prefix) {
        if (rec == null || !has(rec, prefix + "licno") && !has(rec, prefix + "licexpiry") && !has(rec, prefix + "picpath")) return null;
        Map<String, Object> row = new LinkedHashMap<>();
        Object type = has(rec, prefix + "lictype") ? rec.get(prefix + "lictype") : has(rec, prefix + "type") ? rec.get(prefix + "type") : null;
        for (String[] l : LICENCES) if (type == null && l[0].equals(prefix)) type = l[1];
        row.put("lictype", type);
        row.put("licname", dictName("LICTYPE", type));
        // A business licence without its own number shows the record's regno.
        row.put("licno", has(rec, prefix + "licno") || !"bus".equals(prefix) ? rec.get(prefix + "licno") : rec.get("regno"));
        row.put("licexpiry", rec.get(prefix + "licexpiry"));
        row.put("licesign", rec.get(prefix + "licesign"));
        row.put("picpath", rec.get(prefix + "picpath"));
        row.put("picpath2", rec.get(prefix + "picpath2"));
        return row;
    }

    /** The name that the dictionary of that dtype gives the value, or null. */
    private Object dictName(String dtype, Object value) {
        // Values are compared as text. fields() keeps JSON numbers as strings, so a seeded 5
        // matches the value 5.
        for (Map<String, Object> d : store.all("dict")) if (dtype.equals(d.get("dtype")) && String.valueOf(value).equals(d.get("dvalue"))) return d.get("dname");
        return null;
    }

    /** Writes a QR image of the text among the uploads and answers its path. */
    private String qrImage(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            // "/upload/" is 8 characters, so substring(8) is the bare file name; nextId keeps the
            // names apart.
            String path = "/upload/" + store.nextId() + "_qrcode.png";
            ImageIO.write(image, "png", new File(uploads, path.substring(8)));
            return path;
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value decoded when it was sent encoded (it encodes back to itself), else as it is. */
    private static Object plain(Object value) {
        try {
            String text = Encoder.decode(SystemConfig.String_key, value.toString());
            // The value is decoded only when the result encodes back to the same text. Otherwise,
            // or when decoding rejects the text, the value is kept.
            return value.equals(encode(text)) ? text : value;
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    private static String encode(Object value) {
        return value == null ? null : Encoder.encode(SystemConfig.String_key, value.toString());
    }

    /** The posted fields as a record: a field holding a JSON object gives its fields instead. */
    private Map<String, Object> record(Map<String, String> params) {
        Map<String, Object> rec = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // userkey and optype are never stored. A value holding a JSON object adds its fields
            // in its place, and a later name overwrites an earlier one. A JSON list is kept
            // parsed, with Gson reading its numbers as doubles (5 becomes 5.0).
            if ("userkey".equals(e.getKey()) || "optype".equals(e.getKey())) continue;
            JsonElement json = json(e.getValue());
            if (json != null && json.isJsonObject()) rec.putAll(fields(json.getAsJsonObject()));
            else if (json != null) rec.put(e.getKey(), gson.fromJson(json, Object.class));
            else rec.put(e.getKey(), e.getValue());
        }
        return rec;
    }

    /** A field of the posted record, else that field of each record of a list it holds (an order's goods), comma-separated. */
    private static String field(Map<String, Object> rec, String name) {
        // A field the record holds, even as null, answers from that field alone, with null as
        // empty. Otherwise, for a posted goods list [{barcode:1},{barcode:2}], barcode gives 1,2.
        if (rec.containsKey(name)) return java.util.Objects.toString(rec.get(name), "");
        List<String> each = new ArrayList<>();
        for (Object v : rec.values()) {
            for (Object o : v instanceof List ? (List<?>) v : List.of()) if (o instanceof Map && ((Map<?, ?>) o).get(name) != null) each.add(String.valueOf(((Map<?, ?>) o).get(name)));
        }
        return String.join(",", each);
    }

    private Map<String, Object> fields(JsonObject o) {
        Map<String, Object> rec = new LinkedHashMap<>();
        for (String k : o.keySet()) {
            JsonElement e = o.get(k);
            // JSON primitives are kept as strings, so 5 and "5" are stored alike; objects and
            // lists go through Gson.
            rec.put(k, e.isJsonPrimitive() ? e.getAsString() : gson.fromJson(e, Object.class));
        }
        return rec;
    }

    private static JsonElement json(String s) {
        // Only text starting with { or [ is tried. Leading spaces, plain text and malformed JSON
        // all give null.
        if (s == null || !(s.startsWith("{") || s.startsWith("["))) return null;
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> filters(Map<String, String> params) {
        Map<String, String> f = new LinkedHashMap<>(params);
        f.keySet().removeAll(NOT_FILTERS);
        // Values that look like JSON are dropped, so a posted object never filters. The id check
        // below ignores case, so deptId=0 is dropped too.
        f.values().removeIf(s -> s == null || s.isEmpty() || json(s) != null);
        f.entrySet().removeIf(e -> e.getKey().toLowerCase().endsWith("id") && "0".equals(e.getValue())); // an id of 0 (an int left unset) names none
        return f;
    }

    private static Map<String, String> userOnly(Map<String, String> params) {
        String userid = params.get("userid");
        return userid == null || userid.isEmpty() ? Map.of() : Map.of("userid", userid);
    }

    private static int number(Map<String, String> params, int def, String... names) {
        for (String n : names) {
            try {
                if (params.containsKey(n)) return Integer.parseInt(params.get(n).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return def;
    }

    // ---- HTTP plumbing: query, urlencoded, JSON and multipart bodies ----

    private void readParams(HttpExchange ex, Map<String, String> params, Map<String, String> files) throws IOException {
        // The query is read first, and a body value of the same name replaces it.
        form(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        // Without a Content-Type header, type is the text null and the body is read as a form.
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            // The boundary is taken whether quoted or not: boundary="xyz" gives xyz.
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), params, files);
        } else if (type.contains("json")) {
            JsonElement json = json(new String(body, StandardCharsets.UTF_8).trim());
            // Only a JSON object body is read; an array or other JSON is ignored.
            if (json != null && json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) { // as posted: a number of an object stays 0, not 0.0
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : gson.toJson(e.getValue()));
                }
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void form(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        // Pairs without = are skipped, and "a=" gives an empty value. + decodes to a space, and
        // the last of repeated names wins.
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, String> files) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char a byte: offsets stay byte offsets
        // Splitting on --boundary leaves the preamble and the closing -- part without a blank
        // line, so both are skipped.
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            // Math.max keeps the range valid for a part that ends right after its blank line.
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)); // drop the closing CRLF
            // The "; name=" prefix stops filename= from matching.
            String name = head.replaceFirst("(?s).*?; name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                // Characters other than ASCII letters, digits, _, . and - become _. The nextId
                // prefix keeps equal names apart, so "my photo.jpg" is stored as 41_my_photo.jpg.
                String fileName = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^\\w.-]", "_");
                String path = "/upload/" + store.nextId() + "_" + fileName;
                Files.write(new File(uploads, path.substring(8)).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                files.put(name, path);
            } else {
                // Text fields are decoded from their bytes as UTF-8, while files keep their bytes
                // unchanged.
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // -1 tells the httpserver there is no body, whereas 0 would mean a chunked one.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static BufferedReader resource(String name) {
        // The name resolves beside this class in its package, and a missing file fails with a
        // NullPointerException.
        return new BufferedReader(new InputStreamReader(StandInServer.class.getResourceAsStream(name), StandardCharsets.UTF_8));
    }
}
