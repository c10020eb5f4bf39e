/*
 * Stand-in for the app's remote servers: the config / access-code host,
 * the main backend and the fast API (one path space), the SQLite generator, the wallet
 * authenticator and wallet API, B2C, KYC, FSP, ePay, the S3 bucket with its presigned uploads,
 * the Firebase Storage bucket and the FCM data messages queued for a device (GET /fcm/pending).
 * One small JDK-only HTTP server on 127.0.0.1; it keeps what it is sent (in memory and, when
 * -Dstandin.data=FILE is set, in that JSON file) and answers from that and from seed.json.
 *
 * Run:      java stubs/server/StandInServer.java
 * Settings: -Dstandin.port=8089 (or env STANDIN_PORT), -Dstandin.seed=stubs/server/seed.json,
 *           -Dstandin.data=target/standin-data.json, -Dstandin.files=target/standin-files,
 *           -Dstandin.bucket=superstore-local.appspot.com (the app's storage bucket)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every exchange goes through handle. It merges the query string and a JSON object or form body
 * into one parameter map, with body keys overriding query keys of the same name. It then calls
 * route and, for any method but GET or HEAD, save, both while holding the lock on db, so requests
 * change the shared store one at a time even though the executor runs them on many threads. route
 * sends fixed paths to their own handlers and treats any other path, after ALIAS maps it, as a
 * record collection that GET lists and most other requests write. At start, a collection found in
 * the data file replaces the seed's list of the same name. Collection names starting with # hold
 * the server's own state, such as sessions, wallet nonces and queued pushes.
 */
public class StandInServer {

    /** Read paths that list the records another path writes (plain CRUD otherwise keys by path). */
    static final Map<String, String> ALIAS = new HashMap<>();
    static {
        alias("/shepherd/customer", "/shepherd/customermobile", "/shepherd/customermobileupdate",
                "/shepherd/companymobile", "/shepherd/scancustomer", "/hound/surveycustomers", "/hound/kpicustomers");
        alias("/shepherd/principalstore", "/shepherd/principal");
        alias("/husky/storeinventory", "/husky/getstoreinventory", "/husky/getstockdetailsmobile",
                "/husky/newgetstockdetailsmobile", "/v2/husky/newgetstockdetails", "/husky/getareacotc",
                "/husky/masterlistitem", "/husky/bestselling", "/husky/topitemsmobile", "/common/couch_get",
                "/common/couch_find", "/vizsla/lastpurchase");
        alias("/husky/getcategories", "/husky/category");
        alias("/vizsla/salesorder", "/vizsla/salesorder_mobile", "/vizsla/storebookingentries",
                "/vizsla/unpaidtransactions", "/vizsla/ordermemo");
        alias("/vizsla/ordermemo_mobile", "/vizsla/ordermemoapproval_mobile"); // a memo's product lines (productdetail_mobile) are their own records
        alias("/beagle/billing", "/beagle/billingunpaid", "/beagle/billingstatement_mobile",
                "/beagle/billingcollectibles", "/beagle/billingsummary", "/beagle/billingpaid");
        alias("/beagle/paymentmultiple", "/beagle/getpaymententry", "/beagle/payment_mobile", "/beagle/payment",
                "/beagle/paymentsummary_mobile", "/beagle/remitcollection"); // a collection dispatch plan is its own record
        alias("/husky/transferslipcouch", "/husky/gettransferslipmobile", "/husky/approvedtransferslipmobile",
                "/husky/taraslipcouch", "/husky/stocktransfer");
        alias("/husky/saveconversationmobile", "/husky/getconversationmobile", "/husky/getconversationmobilev2");
        alias("/husky/receiving", "/husky/receiving2", "/husky/receiving_item", "/husky/receiving_mobile");
        alias("/vizsla/auto_gen", "/husky/getconsignmentmobile", "/husky/getconsignmenthistorymobile");
        alias("/husky/savepicklistmobile", "/husky/getpicklistdetailsmobile", "/husky/getpicklisttransactions",
                "/husky/picklistv2");
        alias("/vizsla/delivery", "/tosa/mobile/dispatch", "/tosa/mobile/dispatch_all", "/tosa/mobile/delivery_item");
        alias("/hound/promo", "/hound/promosales");
        alias("/vizsla/voucher", "/vizsla/sariyudareceivable");
        alias("/beagle/creditapplication", "/beagle/creditapplicationdetails", "/beagle/credittransaction",
                "/beagle/creditsoa");
        alias("/beagle/creditrepayment", "/beagle/creditrepaymentsummary", "/beagle/creditrepaymentsettlement");
        alias("/beagle/loan", "/beagle/loantransaction");
        alias("/hound/achievement", "/hound/achievementdetails", "/hound/claimachievement");
        alias("/beagle/settlement-accounts", "/beagle/settlement-account/create", "/beagle/settlement-account/update");
        alias("/beagle/store-settlements", "/beagle/store-settlements/histories",
                "/beagle/store-settlements/histories_mobile", "/beagle/store-settlements/overall");
        alias("/husky/productrequest", "/husky/productrequestapproval");
        alias("/hound/device", "/hound/trustdevicenotif");
    }

    static void alias(String collection, String... paths) {
        for (String p : paths) ALIAS.put(p, collection);
    }

    /** Writes whose callers read a Map<String,String> / result text rather than a record list
     *  (a request that names its actionFlag, an mvvm screen's, reads the record list). */
    static final Map<String, String> TEXT = new HashMap<>();
    static {
        TEXT.put("/vizsla/ordermemo_mobile", "Order Memo Successfully Created.");
        TEXT.put("/beagle/payment_mobile", "Payment successfully created.");
        TEXT.put("/husky/returncouch", "Return Slip successfully created.");
        TEXT.put("update /husky/returncouch", "Return Slip Successfully Updated."); // a slip sent again (received)
        TEXT.put("/vizsla/salesorder", "Sales order successfully created.");
        TEXT.put("/beagle/paymentmultiple", "Payment successfully created.");
        TEXT.put("/beagle/payment", "Payment successfully created.");
        TEXT.put("/husky/transferslipcouch", "Transfer slip successfully created.");
        TEXT.put("/husky/taraslipcouch", "Transfer slip successfully created.");
        TEXT.put("/husky/approvedtransferslipmobile", "Transfer slip successfully updated.");
        TEXT.put("/tosa/mobile/delivery_item", "Delivery successfully updated.");
        TEXT.put("/husky/updatewarehousestatusmobile", "Order Memo Successfully Updated.");
        TEXT.put("PUT /shepherd/customer", "Customer successfully updated.");
        TEXT.put("POST /shepherd/customer", "Customer successfully created.");
        TEXT.put("/shepherd/customermobileupdate", "Customer successfully updated.");
        TEXT.put("/husky/saveconversationmobile", "Comment successfully saved.");
        TEXT.put("/husky/receiving_mobile", "Receiving successfully saved.");
        TEXT.put("/vizsla/auto_gen", "Order Memo Successfully Created.");
        TEXT.put("/common/crud", "Record successfully saved.");
        TEXT.put("/husky/receiving", "Receiving successfully saved.");
    }

    /** Query/body keys that never select records. */
    static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("token", "mobile", "page", "limit", "skip",
            "db_identifier", "actionFlag", "action_flag", "with_image", "is_detailed", "details", "version_code",
            "fcm_token", "android_id", "ts", "date_from", "date_to", "start_date", "end_date", "database", "design",
            "view", "include_docs", "warehouse_db_name", "warehouse_epoch", "app_name", "search", "keyword",
            "sort", "order", "platform", "type", "user_id", "employee_id", "sales_agent_id", "company", "mpid", "key",
            "is_favorites"));

    static Map<String, List<Map<String, Object>>> db = new LinkedHashMap<>();
    static Map<String, Object> seed;
    static Path dataFile, filesDir;
    static int port;
    static final SecureRandom RANDOM = new SecureRandom();

    public static void main(String[] args) throws Exception {
        port = Integer.parseInt(setting("standin.port", "STANDIN_PORT", "8089"));
        seed = (Map<String, Object>) Json.parse(Files.readString(
                Paths.get(setting("standin.seed", "STANDIN_SEED", "stubs/server/seed.json"))));
        String data = setting("standin.data", "STANDIN_DATA", "");
        dataFile = data.isEmpty() ? null : Paths.get(data);
        filesDir = Paths.get(setting("standin.files", "STANDIN_FILES", "target/standin-files"));
        Map<String, Object> records = (Map<String, Object>) seed.get("records");
        for (Map.Entry<String, Object> e : records.entrySet()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : (List<Object>) e.getValue()) list.add((Map<String, Object>) o);
            db.put(e.getKey(), list);
        }
        if (dataFile != null && Files.exists(dataFile)) {
            Map<String, Object> saved = (Map<String, Object>) Json.parse(Files.readString(dataFile));
            for (Map.Entry<String, Object> e : saved.entrySet()) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Object o : (List<Object>) e.getValue()) list.add((Map<String, Object>) o);
                db.put(e.getKey(), list);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    static String setting(String property, String env, String fallback) {
        String v = System.getProperty(property);
        if (v == null) v = System.getenv(env);
        return v == null ? fallback : v;
    }

    // ---------------------------------------------------------------- request handling

    static class Req {
        String method, path, contentType;
        HttpExchange ex;
        Map<String, Object> params = new LinkedHashMap<>();
        Object body;
        byte[] raw;
        String base() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host == null ? "127.0.0.1:" + port : host) + "/";
        }
        String str(String k) {
            Object v = params.get(k);
            return v == null ? "" : String.valueOf(v instanceof Double && (Double) v % 1 == 0 ? ((Double) v).longValue() : v);
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (r.path.length() > 1 && r.path.endsWith("/")) r.path = r.path.substring(0, r.path.length() - 1);
            r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) r.params.putAll(form(query));
            r.raw = readAll(ex.getRequestBody(), ex.getRequestHeaders());
            if (r.raw.length > 0 && r.contentType.contains("json")) {
                r.body = Json.parse(new String(r.raw, StandardCharsets.UTF_8));
                if (r.body instanceof Map) r.params.putAll((Map<String, Object>) r.body);
            } else if (r.raw.length > 0 && r.contentType.contains("x-www-form-urlencoded")) {
                r.params.putAll(form(new String(r.raw, StandardCharsets.UTF_8)));
            }
            Object reply;
            synchronized (db) {
                reply = route(r);
                if (!r.method.equals("GET") && !r.method.equals("HEAD")) save();
            }
            if (reply instanceof byte[]) send(ex, 200, (byte[]) reply, "application/octet-stream");
            else if (reply instanceof Reply) send(ex, ((Reply) reply).code, ((Reply) reply).body, ((Reply) reply).type);
            else send(ex, 200, Json.write(reply).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, Json.write(map("status", "error", "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8),
                    "application/json");
        }
    }

    static class Reply {
        int code; byte[] body; String type;
        Reply(int code, String body, String type) { this(code, body.getBytes(StandardCharsets.UTF_8), type); }
        Reply(int code, byte[] body, String type) { this.code = code; this.body = body; this.type = type; }
    }

    static Object route(Req r) throws Exception {
        String p = r.path, m = r.method;
        // Any HEAD request gets 200 with an empty body before routing, even for a key that GET
        // would answer with 404. S3 answers a HEAD on a missing object with 404.
        if (m.equals("HEAD")) return new Reply(200, new byte[0], "text/plain");
        if (p.startsWith("/s3/")) return s3(r);
        if (p.startsWith("/v0/b/")) return storageObject(r);
        if (p.equals("/") ) return sqliteGenerator(r);
        if (p.equals("/fcm/pending")) return pendingPushes(r);
        if (p.equals("/apiconfig")) return apiConfig(r);
        if (p.startsWith("/thepack-config/")) {
            Map<String, Object> c = config(p.substring("/thepack-config/".length()), r);
            return c == null ? new Reply(404, Json.write(map("status", "error", "message", "Invalid Access Code.")),
                    "application/json") : c;
        }
        if (p.equals("/shepherd/mobileuserlogin")) return login(r);
        if (p.equals("/shepherd/changepassword")) return changePassword(r);
        if (p.equals("/shepherd/sendtemppassword")) return sendTempPassword(r);
        if (p.equals("/p/getnonce") || p.equals("/getnonce")) return walletNonce(r);
        if (p.equals("/p/getauthactivationcode") || p.equals("/getauthactivationcode")) return walletActivation(r);
        if (p.equals("/p/login") || p.equals("/login")) return walletLogin(r);
        if (p.startsWith("/api/") && !p.startsWith("/api/transaction") || p.startsWith("/p/api/")) return walletApi(r);
        if (p.equals("/registration/api/temporaryuser")) return kyc(r);
        if (p.equals("/api/transaction/availment/contract")) return fsp(r);
        if (p.equals("/epay") ) return epay(r);
        if (p.equals("/s3presignedurl")) return presign(r);
        if (p.equals("/uploadimage") || p.equals("/uploaddocument")) return upload(r);
        if (p.equals("/hound_mobile/dashboard")) return dashboard(r);
        if (p.equals("/vizsla_mobile/id")) return map("return", nextId("OM"), "status", "success");
        if (p.equals("/husky/getmrdblastseq")) return map("last_seq", String.valueOf(seq), "status", "success");
        if (p.equals("/husky/getmrdbchanges") || p.equals("/husky/getcouchchanges")) return changes(r);
        if (p.equals("/shepherd/kycapproval")) return write(r, "/shepherd/kycapproval");
        if (p.equals("/beagle/settlement-inbox")) return inbox(r);

        String invalid = checkSession(r);
        if (invalid != null) return map("status", "error", "message", invalid, "alert", invalid);
        if (p.equals("/hound/promo/otp")) return otp(r);
        if (p.equals("/vizsla/eodtransaction")) return eodReport(r);
        if (p.equals("/hound/device") && m.equals("POST") && r.str("is_otp").equals("true")) return trustDevice(r);

        String collection = p;
        if (p.startsWith("/beagle/store-settlements/")) {
            String last = p.substring(p.lastIndexOf('/') + 1);
            if (!last.startsWith("histories")) r.params.put("store_id", last);
            collection = "/beagle/store-settlements";
        }
        collection = ALIAS.getOrDefault(collection, collection);
        if (m.equals("GET") || p.equals("/husky/getpicklisttransactions") || p.equals("/common/couch_find"))
            return list(r, collection); // these two POSTs carry a search
        if (p.equals("/vizsla/ordermemoapproval_mobile")) {
            write(r, collection);
            return map("return", 1, "status", 1);
        }
        return write(r, collection);
    }

    // ---------------------------------------------------------------- generic record store

    static List<Map<String, Object>> records(String collection) {
        return db.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    static List<Map<String, Object>> select(Req r, String collection) {
        List<Map<String, Object>> all = records(collection), out = new ArrayList<>();
        Set<String> fields = new HashSet<>();
        for (Map<String, Object> rec : all) fields.addAll(rec.keySet());
        for (Map<String, Object> rec : all) {
            boolean ok = true;
            for (Map.Entry<String, Object> q : r.params.entrySet()) {
                String k = q.getKey();
                if (NOT_FILTERS.contains(k) || !fields.contains(k) || q.getValue() instanceof Map
                        || q.getValue() instanceof List || r.str(k).isEmpty()) continue;
                if (k.equals("description") || k.equals("sku") // text inside the value, as a search box finds it
                        ? !str(rec.get(k)).toLowerCase(Locale.ROOT).contains(r.str(k).toLowerCase(Locale.ROOT))
                        : !r.str(k).equals(str(rec.get(k)))) ok = false;
            }
            // filter_key names a date and filter_value a range of days "lo,hi" (an aging bucket: "0,30" .. "91,above"):
            // the records that many days past that date (one without it is not past it)
            String on = r.str("filter_key");
            if (on.endsWith("date") && r.str("filter_value").contains(",")
                    && !inBucket(daysPast(str(rec.get(on))), r.str("filter_value"))) ok = false;
            // a search term keeps the records that hold it in any field (as a list screen's search box)
            String term = r.str("search").toLowerCase(Locale.ROOT);
            if (!term.isEmpty() && !String.valueOf(rec.values()).toLowerCase(Locale.ROOT).contains(term)) ok = false;
            if (ok) out.add(rec);
        }
        return out;
    }

    /** Whole days from a date (yyyy-MM-dd...) to today; 0 for one not yet reached, or none. */
    static long daysPast(String date) {
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}.*")) return 0;
        return Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(date.substring(0, 10)), java.time.LocalDate.now()));
    }

    /** Whether days fall in the range "lo,hi" (hi "above": no end). */
    static boolean inBucket(long days, String range) {
        String[] b = range.split(",");
        return days >= Long.parseLong(b[0].trim()) && (b[1].trim().equals("above") || days <= Long.parseLong(b[1].trim()));
    }

    static Object list(Req r, String collection) {
        List<Map<String, Object>> found = select(r, collection);
        if (collection.equals("/shepherd/customer")) found = withCustomerDetails(found);
        if (collection.equals("/shepherd/user")) {
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> u : found) { Map<String, Object> c = new LinkedHashMap<>(u); c.remove("password"); users.add(c); }
            found = users;
        }
        if (collection.equals("/hound/promo") && !r.str("is_favorites").isEmpty()) { // asks for the caller's favourite marks
            List<Map<String, Object>> marked = new ArrayList<>();
            for (Map<String, Object> p : found) {
                Map<String, Object> c = new LinkedHashMap<>(p);
                c.put("is_favorites", favorite(r, "/hound/promofavorites", "promo_id", str(p.get("promo_id"))));
                marked.add(c);
            }
            found = marked;
        }
        int total = found.size();
        int limit = r.str("limit").isEmpty() ? 0 : (int) Double.parseDouble(r.str("limit"));
        if (limit > 0) {
            int page = 1;
            if (!r.str("page").isEmpty()) page = (int) Double.parseDouble(r.str("page"));
            if (!r.str("skip").isEmpty()) page = (int) Double.parseDouble(r.str("skip")); // couch_get: skip is the page
            int from = Math.max(0, (page - 1) * limit);
            found = found.subList(Math.min(from, total), Math.min(from + limit, total));
        }
        Map<String, Object> out = map("status", "success", "message", "", "return", found,
                "total_items", String.valueOf(total));
        if (collection.startsWith("/beagle/settlement") || collection.startsWith("/beagle/store-settlements")) {
            out.put("data", found);
            out.put("total_items", total);
        }
        if (collection.equals("/beagle/settlement-accounts")) out.put("accounts", found); // a store's payout accounts
        if (r.str("is_totals").equals("true")) { // the sum of all the records' amounts besides the page
            double sum = 0;
            for (Map<String, Object> rec : select(r, collection)) sum += Double.parseDouble(str(rec.getOrDefault("amount", "0")));
            out.put("total_amount", sum);
        }
        if (r.path.equals("/beagle/creditrepaymentsummary")) { // the store's repayments to the lender asked (a settlement pays no credit_id)
            double collected = 0;
            for (Map<String, Object> rec : select(r, collection)) if (!str(rec.get("credit_id")).isEmpty()) collected += number(rec.get("amount"));
            out.put("total_collected", collected);
            double due = 0; // what the store's credit applications with that lender still owe
            for (Map<String, Object> rec : select(r, "/beagle/creditapplication")) due += number(rec.get("outstanding_balance"));
            out.put("total_outstanding_balance", due);
        }
        if (collection.equals("/hound/device") && !found.isEmpty()) out.put("trusted_device", strings(found.get(0)));
        if (collection.equals("/hound/promo")) { // promo lists also tell whether this store's device is trusted ({} when not)
            List<Map<String, Object>> device = select(r, "/hound/device");
            out.put("trusted_device", device.isEmpty() ? new LinkedHashMap<>() : strings(device.get(0)));
        }
        return out;
    }

    /** Whether the caller's last Liked/Unliked record for this item (stored at favourites) is Liked. */
    static boolean favorite(Req r, String favourites, String key, String id) {
        boolean liked = false;
        for (Map<String, Object> f : records(favourites))
            if (id.equals(str(f.get(key))) && r.str("user_id").equals(str(f.get("user_id")))) liked = "Liked".equals(str(f.get("status")));
        return liked;
    }

    static Object write(Req r, String collection) {
        String m = r.method, p = r.path;
        Map<String, Object> sent = r.body instanceof Map ? new LinkedHashMap<>((Map<String, Object>) r.body)
                : new LinkedHashMap<>(r.params);
        sent.remove("token");
        if (p.equals("/hound/claimachievement")) sent.put("status", "received"); // a claimed achievement is received
        List<Map<String, Object>> list = records(collection);
        Map<String, Object> rec = find(list, sent, collection);
        String text = rec != null && TEXT.containsKey("update " + p) ? TEXT.get("update " + p) : TEXT.getOrDefault(m + " " + p, TEXT.get(p));
        if (!r.str("actionFlag").isEmpty()) text = null;
        if (m.equals("DELETE")) {
            if (rec == null) return map("status", "error", "message", "Record does not exist.");
            list.remove(rec);
            return map("status", "success", "message", "Successfully deleted.", "return", List.of(strings(rec)));
        }
        if (collection.equals("/husky/storeinventory") && sent.get("skus") instanceof List) { // a batch (receiving): each item by its sku
            List<Map<String, Object>> saved = new ArrayList<>();
            for (Object o : (List<Object>) sent.get("skus")) {
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
                item.remove("_id");
                item.putIfAbsent("store_id", sent.get("store_id"));
                Map<String, Object> old = find(list, item, collection);
                if (old == null) list.add(old = item); else old.putAll(item);
                saved.add(strings(old));
            }
            seq++;
            return map("status", "success", "message", "Inventory successfully updated.", "return", saved);
        }
        if (collection.equals("/husky/storeinventory")) {
            if (m.equals("POST") && rec != null) return map("status", "error", "message", "Item already exists");
            if (m.equals("PUT") && rec == null) return map("status", "error", "message", "Item does not exists");
        }
        if (rec == null) {
            rec = new LinkedHashMap<>(sent);
            rec.putIfAbsent("_id", nextId(collection.substring(collection.lastIndexOf('/') + 1).replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT)));
            rec.putIfAbsent("created_at", now());
            Map<String, Object> u = sessionUser(r); // the session's store owns what it sends
            if (u != null) rec.putIfAbsent("store_id", u.get("store_id"));
            if (collection.equals("/vizsla/salesorder")) {
                rec.putIfAbsent("sales_entry_number", nextId("SE"));
                rec.putIfAbsent("status", "pending");
            }
            if (collection.equals("/beagle/billing")) rec.putIfAbsent("status", "unpaid");
            list.add(rec);
        } else {
            rec.putAll(sent);
            rec.put("updated_at", now());
        }
        seq++;
        String message = text != null ? text : m.equals("POST") ? "Successfully created." : "Successfully updated.";
        if (text != null) {
            Map<String, Object> out = map("status", "success", "message", message, "return", message,
                    "result", message, "_id", str(rec.get("_id")), "id", str(rec.get("_id")));
            if (rec.get("sales_entry_number") != null) {
                out.put("sales_entry_number", str(rec.get("sales_entry_number")));
                out.put("sales_entry_id", str(rec.get("_id")));
            }
            return out;
        }
        Map<String, Object> out = map("status", "success", "message", message, "return", List.of(strings(rec)),
                "id", str(rec.get("_id"))); // the created record's id (a payment's transaction id)
        if (rec.get("sales_entry_number") != null) out.put("sales_entry_number", str(rec.get("sales_entry_number")));
        return out;
    }

    /** The stored record that a write names: by _id / id, else by the resource's natural key. */
    static Map<String, Object> find(List<Map<String, Object>> list, Map<String, Object> sent, String collection) {
        for (String k : new String[]{"_id", "id", "trusted_device_id", "store_account_id", "achievement_id"}) {
            if (sent.get(k) == null || str(sent.get(k)).isEmpty()) continue;
            for (Map<String, Object> rec : list) if (str(sent.get(k)).equals(str(rec.get(k)))) return rec;
        }
        String[] key = collection.equals("/husky/storeinventory") ? new String[]{"sku", "store_id"}
                : collection.equals("/shepherd/customer") ? new String[]{sent.get("customer_code") != null ? "customer_code" : "customer_id", "store_id"}
                : collection.equals("/vizsla/ordermemo_mobile") ? new String[]{"order_memo_id"}
                : collection.equals("/vizsla/delivery") ? new String[]{"sales_entry_id"}
                : collection.equals("/hound/device") ? new String[]{"device_id", "store_id"}
                : collection.equals("/beagle/remittance") ? new String[]{"remittance_id"}
                : collection.equals("/husky/transferslipcouch") ? new String[]{"transfer_slip_id"} : null;
        if (key == null) { // else the resource's own id (an asset's asset_id)
            String own = collection.substring(collection.lastIndexOf('/') + 1) + "_id";
            if (str(sent.get(own)).isEmpty()) return null;
            key = new String[]{own};
        }
        if (sent.get(key[0]) == null) return null;
        for (Map<String, Object> rec : list) {
            boolean same = true;
            for (String k : key) if (sent.get(k) != null && !str(sent.get(k)).equals(str(rec.get(k)))) same = false;
            if (same) return rec;
        }
        return null;
    }

    static long seq = 0;
    static long counter = System.currentTimeMillis() / 1000 % 10000000; // ids stay unique across restarts

    static String nextId(String prefix) {
        return prefix + "-" + (++counter);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static void save() throws IOException {
        if (dataFile == null) return;
        if (dataFile.getParent() != null) Files.createDirectories(dataFile.getParent());
        Files.writeString(dataFile, Json.write(db));
    }

    // ---------------------------------------------------------------- Selecta end-of-day report

    /** A store's end-of-day report over [start_date, end_date] (yyyy-MM-dd): its sales orders of
     *  those days added up (an order without customer_id is a walk-in) and each sold sku's
     *  quantity and amount per unit, Take Home lines apart from the out-of-home ones.
     *  is_generate=true asks for it afresh; the stand-in makes it at once (status Done). */
    static Object eodReport(Req r) {
        String from = r.str("start_date"), to = r.str("end_date").isEmpty() ? from : r.str("end_date");
        double total = 0, walkinAmount = 0, customerAmount = 0, loyalty = 0, thAmount = 0, oohAmount = 0;
        double[] qty = new double[6]; // CS, PC; Take Home CS, PC; out of home CS, PC
        int walkins = 0;
        Set<String> customers = new HashSet<>(), skus = new HashSet<>();
        Map<String, Map<String, Object>> th = new LinkedHashMap<>(), ooh = new LinkedHashMap<>();
        for (Map<String, Object> o : records("/vizsla/salesorder")) {
            String day = str(o.get("created_at"));
            day = day.length() > 10 ? day.substring(0, 10) : day;
            if (!r.str("store_id").equals(str(o.get("store_id"))) || day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            double amount = number(o.get("total_amount"));
            total += amount;
            loyalty += number(o.get("total_loyalty"));
            if (str(o.get("customer_id")).isEmpty()) { walkins++; walkinAmount += amount; }
            else { customers.add(str(o.get("customer_id"))); customerAmount += amount; }
            if (!(o.get("product_details") instanceof List)) continue;
            for (Object i : (List<Object>) o.get("product_details")) {
                Map<String, Object> item = (Map<String, Object>) i;
                boolean takeHome = "Take Home".equalsIgnoreCase(str(item.get("market")));
                String sku = str(item.get("sku")), unit = str(item.get("unit")).toUpperCase(Locale.ROOT);
                double q = number(item.get("unit_qty")), a = number(item.get("unit_amt"));
                int pc = unit.equals("CS") ? 0 : 1;
                qty[pc] += q;
                qty[(takeHome ? 2 : 4) + pc] += q;
                if (takeHome) thAmount += a; else oohAmount += a;
                skus.add(sku);
                Map<String, Object> line = (takeHome ? th : ooh).computeIfAbsent(sku + "|" + unit, k -> map("sku", sku,
                        "description", str(item.get("description")), "unit", unit, "market", takeHome ? "Take Home" : "Out of Home",
                        "quantity", 0.0, "amount", 0.0));
                line.put("quantity", (Double) line.get("quantity") + q);
                line.put("amount", (Double) line.get("amount") + a);
            }
        }
        Map<String, Object> store = null;
        for (Map<String, Object> s : records("/shepherd/store")) if (r.str("store_id").equals(str(s.get("store_id")))) store = s;
        Map<String, Object> report = map("eod_transaction_id", "EOD-" + r.str("store_id") + "-" + from, "store_id", r.str("store_id"),
                "le_code", store == null ? "" : str(store.get("le_code")), "store_name", store == null ? "" : str(store.get("name")),
                "status", "Done", "is_generate", String.valueOf(r.str("is_generate").equals("true")), "updated_at", now(),
                "total_amount", str(total), "total_amount_th", str(thAmount), "total_amount_ooh", str(oohAmount),
                "total_walkin", str(walkins), "total_amount_walkin", str(walkinAmount),
                "average_amount_walkin", str(walkins == 0 ? 0 : walkinAmount / walkins),
                "total_customer", str(customers.size()), "total_amount_customer", str(customerAmount),
                "average_amount_customer", str(customers.isEmpty() ? 0 : customerAmount / customers.size()),
                "total_qty_cs", str(qty[0]), "total_qty_pc", str(qty[1]), "total_qty_th_cs", str(qty[2]), "total_qty_th_pc", str(qty[3]),
                "total_qty_ooh_cs", str(qty[4]), "total_qty_ooh_pc", str(qty[5]), "total_sku", str(skus.size()),
                "total_loyalty_points", str(loyalty));
        List<Map<String, Object>> thLines = new ArrayList<>(), oohLines = new ArrayList<>();
        for (Map<String, Object> l : th.values()) thLines.add(strings(l));
        for (Map<String, Object> l : ooh.values()) oohLines.add(strings(l));
        report.put("skus_th", thLines);
        report.put("skus_ooh", oohLines);
        return map("status", "success", "message", "", "return", List.of(report));
    }

    // ---------------------------------------------------------------- trusted devices

    /** A one-time password for trusting a device: a fresh 6-digit code per store, "sent" to the
     *  number or e-mail given; the stand-in keeps it in /hound/otp (its outbox) instead of a
     *  gateway. */
    static Object otp(Req r) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        records("/hound/otp").removeIf(o -> r.str("store_id").equals(str(o.get("store_id"))));
        records("/hound/otp").add(map("store_id", r.str("store_id"), "type", r.str("type"), "data", r.str("data"),
                "otp", code, "created_at", now()));
        return map("status", "success", "message", "OTP sent to " + r.str("data") + ".", "return", List.of());
    }

    /** Trusting a device by OTP: the store's last code must match (it is then used up); the device
     *  record is kept with a trusted_device_id, which the reply also carries. */
    static Object trustDevice(Req r) {
        Map<String, Object> sent = null;
        for (Map<String, Object> o : records("/hound/otp"))
            if (r.str("store_id").equals(str(o.get("store_id"))) && r.str("otp").equals(str(o.get("otp")))) sent = o;
        if (sent == null) return map("status", "error", "message", "Auth error: the OTP is invalid or used.");
        records("/hound/otp").remove(sent);
        Map<String, Object> body = (Map<String, Object>) r.body;
        body.remove("otp");
        String id = nextId("TD");
        body.put("trusted_device_id", id);
        Map<String, Object> out = (Map<String, Object>) write(r, "/hound/device");
        out.put("trusted_device_id", id);
        return out;
    }

    // ---------------------------------------------------------------- config and login

    static Map<String, Object> config(String code, Req r) throws Exception {
        Map<String, Object> c = (Map<String, Object>) seed.get("config");
        List<Object> codes = new ArrayList<>((List<Object>) c.get("codes"));
        codes.addAll(((Map<String, Object>) c.getOrDefault("environments", Map.of())).keySet());
        codes.add(c.get("_id"));
        codes.add(c.get("company_code"));
        boolean known = false;
        for (Object k : codes) known |= String.valueOf(k).equalsIgnoreCase(code);
        if (!known) return null;
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.remove("codes");
        // a code of another environment (seed "environments") gets that environment's settings over the base ones
        Map<String, Object> envs = (Map<String, Object>) c.getOrDefault("environments", Map.of());
        for (Map.Entry<String, Object> e : envs.entrySet())
            if (e.getKey().equalsIgnoreCase(code)) out.putAll((Map<String, Object>) e.getValue());
        out.remove("environments");
        out.remove("hash_keys");
        String base = r.base();
        for (String k : new String[]{"url", "fast_api_url", "b2c_url", "wallet_api"}) out.put(k, base);
        String appKey = str(c.get("app_key"));
        out.put("hash", aesEncrypt(Json.write(c.get("hash_keys")), sha256(appKey), b64(appKey)));
        return out;
    }

    static Object apiConfig(Req r) throws Exception {
        Map<String, Object> c = config(r.str("code"), r);
        if (c == null) return map("status", "error", "message", "Invalid code.");
        String iv = randomText(16);
        String cipher = aesEncrypt(Json.write(c), sha256(r.str("key")), iv.getBytes(StandardCharsets.US_ASCII));
        return map("status", "success", "message", "", "return", iv + cipher);
    }

    /** The data key: SHA-256 of HASH_KEY_SALT, IV = Base64 of HASH_KEY_IV. */
    static String dataEncrypt(String text) throws Exception {
        Map<String, Object> k = (Map<String, Object>) ((Map<String, Object>) seed.get("config")).get("hash_keys");
        return aesEncrypt(text, sha256(str(k.get("HASH_KEY_SALT"))), b64(str(k.get("HASH_KEY_IV"))));
    }

    static List<Map<String, Object>> withCustomerDetails(List<Map<String, Object>> found) throws RuntimeException {
        List<Map<String, Object>> out = new ArrayList<>();
        try {
            for (Map<String, Object> rec : found) {
                Map<String, Object> copy = new LinkedHashMap<>(rec);
                if (!(copy.get("customer_details") instanceof String)) {
                    copy.remove("customer_details");
                    copy.put("customer_details", dataEncrypt(Json.write(copy)));
                }
                out.add(copy);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    static Map<String, Object> user(String username) {
        for (Map<String, Object> u : records("/shepherd/user"))
            if (str(u.get("username")).equalsIgnoreCase(username)) return u;
        return null;
    }

    static Object login(Req r) throws Exception {
        Map<String, Object> u = user(r.str("username"));
        String plain = u == null ? null : str(u.get("password"));
        if (u == null || !(md5(plain).equalsIgnoreCase(r.str("password")) || plain.equals(r.str("plain_password"))))
            return map("status", "0", "message", "Invalid username or password.",
                    "alert", "Invalid username or password.");
        Map<String, Object> out = new LinkedHashMap<>(u);
        out.remove("password");
        out.put("status", "1");
        out.put("message", "Login successful.");
        out.put("user_id", str(u.get("_id")));
        String token = "tok-" + new BigInteger(96, RANDOM).toString(36);
        out.put("mobile_token", token);
        Map<String, Object> store = null;
        for (Map<String, Object> s : records("/shepherd/store"))
            if (str(s.get("_id")).equals(str(u.get("store_id")))) store = s;
        if (store != null) {
            out.put("store", store);
            for (String k : new String[]{"address", "city", "contact_number", "merchant_id", "signature_id",
                    "warehouse_db_name", "warehouse_id", "document_db_name", "customer_code", "distributor_name", "area"})
                out.putIfAbsent(k, store.get(k));
            out.putIfAbsent("customer_name", store.get("name"));
            out.putIfAbsent("store_name", store.get("name"));
            out.putIfAbsent("warehouse_name", store.get("name"));
            out.putIfAbsent("warehouse_short_name", store.get("short_name"));
            out.putIfAbsent("customer_id", store.get("_id"));
        }
        records("#sessions").add(map("token", token, "user_id", str(u.get("_id")), "created_at", now()));
        return out;
    }

    /** A token the server never issued (or issued before a restart without a data file) is refused. */
    static String checkSession(Req r) {
        String token = r.ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty() || token.equals("null")) return null;
        for (Map<String, Object> s : records("#sessions")) if (token.equals(s.get("token"))) return null;
        return "Invalid token";
    }

    static Map<String, Object> sessionUser(Req r) {
        String token = r.ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) token = r.str("token");
        for (Map<String, Object> s : records("#sessions"))
            if (token.equals(s.get("token")))
                for (Map<String, Object> u : records("/shepherd/user")) if (u.get("_id").equals(s.get("user_id"))) return u;
        return null;
    }

    static Object changePassword(Req r) throws Exception {
        String id = r.str("user_id").isEmpty() ? r.str("_id") : r.str("user_id");
        for (Map<String, Object> u : records("/shepherd/user")) {
            if (!str(u.get("_id")).equals(id) && !str(u.get("username")).equalsIgnoreCase(r.str("username"))) continue;
            String old = r.str("old_password").isEmpty() ? r.str("current_password") : r.str("old_password");
            if (!old.isEmpty() && !old.equals(u.get("password")) && !md5(str(u.get("password"))).equalsIgnoreCase(old))
                return map("status", "error", "message", "Current password is incorrect.");
            String np = !r.str("plain_password").isEmpty() ? r.str("plain_password") // the stored password is the plain one
                    : r.str("new_password").isEmpty() ? r.str("password") : r.str("new_password");
            u.put("password", np);
            return map("status", "success", "message", "Password successfully changed.", "return", List.of());
        }
        return map("status", "error", "message", "User not found.", "return", List.of());
    }

    static Object sendTempPassword(Req r) {
        String who = r.str("email").isEmpty() ? r.str("username") : r.str("email");
        for (Map<String, Object> u : records("/shepherd/user")) {
            if (!str(u.get("email")).equalsIgnoreCase(who) && !str(u.get("username")).equalsIgnoreCase(who)) continue;
            String temp = randomText(8);
            u.put("password", temp);
            records("/shepherd/sendtemppassword").add(map("user_id", str(u.get("_id")), "temp_password", temp, "created_at", now()));
            return map("status", "success", "message", "A temporary password was sent to " + u.get("email") + ".");
        }
        return map("status", "error", "message", "Email not found.", "alert", null);
    }

    // ---------------------------------------------------------------- wallet (Fernet nonce, JWT)

    static Map<String, Object> jwt(Req r) throws Exception {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        if (h == null) h = r.ex.getRequestHeaders().getFirst("token");
        if (h == null) return null;
        String t = h.startsWith("Bearer ") ? h.substring(7).trim() : h.trim();
        String[] part = t.split("\\.");
        if (part.length != 3) return null;
        String sec = str(((Map<String, Object>) seed.get("config")).get("wallet_sec"));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(sec.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] sig = mac.doFinal((part[0] + "." + part[1]).getBytes(StandardCharsets.US_ASCII));
        // Only the HMAC-SHA256 signature over header and payload is checked, against wallet_sec.
        // The header's alg is never read and no claim such as exp is enforced, whereas RFC 7519
        // requires a token to be rejected once its exp has passed.
        if (!MessageDigest.isEqual(sig, Base64.getUrlDecoder().decode(part[2]))) return null;
        return (Map<String, Object>) Json.parse(new String(Base64.getUrlDecoder().decode(part[1]), StandardCharsets.UTF_8));
    }

    static Map<String, Object> walletUser(String email) {
        for (Map<String, Object> w : records("#wallet_users"))
            if (str(w.get("email")).equalsIgnoreCase(email)) return w;
        return null;
    }

    static Object walletNonce(Req r) throws Exception {
        Map<String, Object> claims = jwt(r);
        if (claims == null) return new Reply(401, Json.write(map("status", "error", "message", "Invalid JWT")), "application/json");
        byte[] key = new byte[32];
        RANDOM.nextBytes(key);
        String nonce = Base64.getUrlEncoder().encodeToString(key);
        String ref = nextId("REF");
        records("#wallet_nonces").add(map("referenceId", ref, "nonce", nonce, "email", claims.get("email")));
        return map("status", "ok", "nonce", nonce, "referenceId", ref);
    }

    static Object walletActivation(Req r) throws Exception {
        Map<String, Object> claims = jwt(r);
        if (claims == null) return new Reply(401, Json.write(map("status", "error", "message", "Invalid JWT")), "application/json");
        for (Map<String, Object> n : records("#wallet_nonces")) {
            if (!str(n.get("referenceId")).equals(r.str("referenceId"))) continue;
            Map<String, Object> w = walletUser(str(claims.get("email")));
            String pwd = fernetDecrypt(str(n.get("nonce")), r.str("password"));
            if (w == null || pwd == null || !pwd.equals(w.get("password")))
                return map("status", "error", "message", "Invalid wallet password.");
            Map<String, Object> act = map("email", w.get("email"), "activationCode", randomText(12),
                    "authPass", randomText(16), "secretKey", randomText(24));
            records("#wallet_activations").add(act);
            Map<String, Object> out = new LinkedHashMap<>(act);
            out.remove("email");
            out.put("status", "ok");
            return out;
        }
        return map("status", "error", "message", "Unknown referenceId.");
    }

    static Object walletLogin(Req r) throws Exception {
        Map<String, Object> claims = jwt(r);
        if (claims == null) return new Reply(401, Json.write(map("status", "error", "message", "Invalid JWT")), "application/json");
        for (Map<String, Object> a : records("#wallet_activations")) {
            if (!str(a.get("activationCode")).equals(r.str("activationCode")) || !str(a.get("authPass")).equals(r.str("authPass"))
                    || !str(a.get("secretKey")).equals(r.str("secretKey"))) continue;
            Map<String, Object> w = walletUser(str(a.get("email")));
            String access = randomText(32);
            a.put("accessToken", access);
            return map("status", "ACTIVE", "accessToken", access, "refreshToken", randomText(32),
                    "user", map("accountNumber", str(w.get("accountNumber")), "email", str(w.get("email"))),
                    "contact", map("mobile", str(w.get("mobile")), "email", str(w.get("email"))));
        }
        return map("status", "INVALID", "message", "Invalid activation.");
    }

    static Object walletApi(Req r) throws Exception {
        Map<String, Object> claims = jwt(r);
        if (claims == null) return new Reply(401, Json.write(map("status", "error", "message", "Invalid JWT")), "application/json");
        Map<String, Object> w = walletUser(str(claims.get("email")));
        if (w == null) return map("status", "error", "message", "Unknown wallet user.");
        List<Map<String, Object>> transfers = records("/api/fundtransfer");
        double balance = Double.parseDouble(str(w.get("balance")));
        for (Map<String, Object> t : transfers)
            if (str(t.get("email")).equals(w.get("email"))) balance -= Double.parseDouble(str(t.get("amount")));
        switch (r.path) {
            case "/api/requestotp": {
                String otp = String.valueOf(100000 + RANDOM.nextInt(900000)), ref = nextId("OTP");
                records("#wallet_otps").add(map("otpRefNo", ref, "otp", otp, "email", w.get("email")));
                return map("status", "success", "message", "OTP sent.", "otpRefNo", ref);
            }
            case "/api/fundtransfer": {
                boolean otpOk = false;
                for (Map<String, Object> o : records("#wallet_otps"))
                    otpOk |= str(o.get("otpRefNo")).equals(r.str("otpRefNo")) && str(o.get("otp")).equals(r.str("otp"));
                if (!otpOk && !r.str("otpRefNo").isEmpty()) return map("status", "error", "message", "Invalid OTP.");
                double amount = r.str("amount").isEmpty() ? 0 : Double.parseDouble(r.str("amount"));
                if (amount > balance) return map("status", "error", "message", "Insufficient balance.");
                String ref = nextId("PAY");
                Map<String, Object> t = new LinkedHashMap<>(r.params);
                t.put("email", w.get("email"));
                t.put("amount", amount);
                t.put("paymentTransactionReferenceNumber", ref);
                transfers.add(t);
                return map("status", "success", "message", "Transfer successful.", "paymentTransactionReferenceNumber", ref);
            }
            case "/p/api/updatedetails":
                w.putAll(r.params);
                return map("status", "success", "message", "Details successfully updated.");
            default:
                return map("status", "ok", "availableBalance", String.format("%.2f", balance),
                        "remainingBalance", String.format("%.2f", balance));
        }
    }

    static String fernetDecrypt(String key, String token) {
        try {
            byte[] k = Base64.getUrlDecoder().decode(key), t = Base64.getUrlDecoder().decode(token);
            if (t[0] != (byte) 0x80) return null;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Arrays.copyOfRange(k, 0, 16), "HmacSHA256"));
            byte[] sig = mac.doFinal(Arrays.copyOfRange(t, 0, t.length - 32));
            if (!MessageDigest.isEqual(sig, Arrays.copyOfRange(t, t.length - 32, t.length))) return null;
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(k, 16, 32), "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(t, 9, 25)));
            return new String(c.doFinal(Arrays.copyOfRange(t, 25, t.length - 32)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- KYC, FSP, ePay, dashboard, changes

    static Object kyc(Req r) {
        String session = "kyc-" + new BigInteger(80, RANDOM).toString(36);
        Map<String, Object> rec = new LinkedHashMap<>(r.params);
        rec.put("session_token", session);
        records("/registration/api/temporaryuser").add(rec);
        return map("status", "success", "message", "", "session_token", session);
    }

    static Object fsp(Req r) {
        String ref = nextId("FSP");
        records("/api/transaction/availment/contract").add(map("reference", ref, "store_id", r.str("store_id")));
        return map("status", "success", "message", "", "fsp_url", r.base() + "fsp/contract/" + ref);
    }

    /** ePay unified order: the XML request is kept; the reply says the trade succeeded. */
    static Object epay(Req r) {
        String xml = new String(r.raw, StandardCharsets.UTF_8);
        Map<String, Object> rec = new LinkedHashMap<>();
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("<(?!xml>)(\\w+)>(?:<!\\[CDATA\\[)?(.*?)(?:]]>)?</\\1>").matcher(xml);
        while (mt.find()) rec.put(mt.group(1), mt.group(2));
        String key = null; // the merchant's signing key: its store's signature_id
        for (Map<String, Object> st : records("/shepherd/store"))
            if (str(st.get("merchant_id")).equals(str(rec.get("mch_id")))) key = str(st.get("signature_id"));
        StringBuilder signed = new StringBuilder();
        for (String k : new TreeSet<>(rec.keySet()))
            if (!k.equals("sign")) signed.append(signed.length() > 0 ? "&" : "").append(k).append('=').append(rec.get(k));
        if (key == null || !md5(signed + "&key=" + key).equalsIgnoreCase(str(rec.get("sign"))))
            return new Reply(200, "<xml><status>0</status><result_code>1</result_code><err_code>SIGN_ERROR</err_code>"
                    + "<err_msg>Invalid sign</err_msg></xml>", "text/xml");
        String tx = nextId("EP");
        rec.put("transaction_id", tx);
        records("/epay").add(rec);
        String out = "<xml><status>0</status><result_code>0</result_code><trade_state>SUCCESS</trade_state>"
                + "<out_trade_no>" + str(rec.get("out_trade_no")) + "</out_trade_no><transaction_id>" + tx
                + "</transaction_id><total_fee>" + str(rec.get("total_fee")) + "</total_fee></xml>";
        return new Reply(200, out, "text/xml");
    }

    static Object dashboard(Req r) {
        String key = r.str("filter_key"), value = r.str("filter_value"); // the records counted: e.g. the sales_agent_id asked
        int open = 0, forApproval = 0, forDelivery = 0, verification = 0;
        for (Map<String, Object> so : records("/vizsla/salesorder")) {
            if (!key.isEmpty() && !value.equals(str(so.get(key)))) continue;
            String st = str(so.get("status")).toLowerCase(Locale.ROOT);
            if (st.equals("pending") || st.isEmpty()) open++;
            if (st.contains("approval")) forApproval++;
            if (st.contains("deliver")) forDelivery++;
            if (st.contains("verif")) verification++;
        }
        int unpaid = 0;
        Map<String, Object> aging = map("0-30", 0, "31-60", 0, "61-90", 0, "91-above", 0); // unpaid bills by days past due
        for (Map<String, Object> b : records("/beagle/billing")) {
            if (!str(b.get("status")).equals("unpaid") || !key.isEmpty() && !value.equals(str(b.get(key)))) continue;
            unpaid++;
            for (String bucket : aging.keySet())
                if (inBucket(daysPast(str(b.get("due_date"))), bucket.replace('-', ','))) aging.put(bucket, (Integer) aging.get(bucket) + 1);
        }
        // the store's sales entries dated within start_date..end_date, counted as the device counts its own
        int entries = 0, kabisig = 0, agent = 0;
        double total = 0, cash = 0, utang = 0;
        String from = r.str("start_date"), to = r.str("end_date");
        for (Map<String, Object> se : records("/vizsla/salesorder")) {
            String day = str(se.get("dated_at")).length() < 10 ? "" : str(se.get("dated_at")).substring(0, 10);
            if (!str(se.get("sales_type2")).equals("entry") || !str(se.get("store_id")).equals(r.str("store_id"))
                    || day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            String platform = str(se.get("platform"));
            if (platform.equals("kabisig")) kabisig++;
            else if (platform.equals("agent") || platform.equals("delivery")) agent++;
            else if (platform.equals("instore") && str(se.get("sales_order_id")).isEmpty()) entries++;
            total += number(se.get("total_amount"));
            cash += number(se.get("cash"));
            utang += number(se.get("balance"));
        }
        return map("instore", map("instore_sales_entry", String.valueOf(entries), "instore_total_sales", String.valueOf(total),
                        "instore_cash", String.valueOf(cash), "instore_utang", String.valueOf(utang),
                        "instore_order_kabisig", String.valueOf(kabisig), "instore_order_agent", String.valueOf(agent)),
                "orders", map("open_orders", String.valueOf(open)),
                "approvals", map("for_approval", String.valueOf(forApproval), "for_consignment_approval", "0"),
                "delivery", map("for_delivery", String.valueOf(forDelivery), "for_delivery_issues", "0"),
                "verifications", map("for_verification", String.valueOf(verification), "for_verification_issues", "0"),
                "collectibles", map("unpaid", String.valueOf(unpaid), "0-30", str(aging.get("0-30")), "31-60", str(aging.get("31-60")),
                        "61-90", str(aging.get("61-90")), "91-above", str(aging.get("91-above"))));
    }

    static double number(Object o) {
        return str(o).isEmpty() ? 0 : Double.parseDouble(str(o));
    }

    /** Couch change feed of the inventory: every stored item is one change row. */
    static Object changes(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> inv : records("/husky/storeinventory")) rows.add(map("id", inv.get("_id"), "doc", inv));
        return map("status", "success", "results", rows, "last_seq", String.valueOf(seq), "return", List.of());
    }

    static Object inbox(Req r) {
        List<Map<String, Object>> found = select(r, "/beagle/settlement-inbox");
        if (!r.str("inbox_id").isEmpty() && !found.isEmpty()) {
            Map<String, Object> n = found.get(0);
            return map("status", "success", "data", map("SettlementNotif",
                    map("title", n.get("title"), "body", n.get("body"), "created_at", n.get("notif_date")),
                    "notif_date", n.get("notif_date")));
        }
        return map("status", "success", "data", found);
    }

    /** Columns of the local inventory_extruck table the generated script fills (DBHelper.insertExtruckInventory). */
    static final List<String> INVENTORY_COLUMNS = List.of("sku", "company", "description", "_id", "qty", "category",
            "category_main", "category_sub", "product_type", "principal", "is_deleted", "active_status", "unit", "market",
            "sequence_no");

    /** SQLite generator: builds the store's inventory as the DB script the app runs (one statement a
     *  line: the store's items replace the local inventory_extruck rows, and the storewheel_inventory
     *  rows too when the asking user has a store on wheels, extruck_info), puts it in the storage
     *  bucket (-Dstandin.bucket, the app's google_storage_bucket) and queues the "sqldownload" push
     *  for the device's FCM token (fetched by the push stand-in, GET /fcm/pending). */
    static Object sqliteGenerator(Req r) throws IOException {
        Map<String, Object> rec = new LinkedHashMap<>(r.params);
        rec.remove("token");
        rec.remove("fcm_token");
        rec.put("created_at", now());
        records("/").add(rec);
        String fcmToken = r.str("fcm_token"), store = r.str("store_id");
        if (fcmToken.isEmpty() || store.isEmpty())
            return map("status", "error", "message", "fcm_token and store_id are required.", "return", List.of());
        StringBuilder sql = inventoryScript(store, "inventory_extruck", INVENTORY_COLUMNS);
        Map<String, Object> user = sessionUser(r);
        if (user != null && user.get("extruck_info") != null)
            sql.append(inventoryScript(store, "storewheel_inventory", STOREWHEEL_COLUMNS));
        String epoch = String.valueOf(System.currentTimeMillis() / 1000);
        String name = "sqlite/" + store + "_" + epoch + ".sql";
        Path file = filesDir.resolve(setting("standin.bucket", "STANDIN_BUCKET", "superstore-local.appspot.com")).resolve(name);
        Files.createDirectories(file.getParent());
        Files.write(file, sql.toString().getBytes(StandardCharsets.UTF_8));
        records("#fcm").add(map("token", fcmToken, "data", map("flag", "sqldownload", "uuid", UUID.randomUUID().toString(),
                "storageRef", name, "file", Json.write(List.of(name)), "epoch", epoch, "total_workers", "0",
                "return", Json.write(map("step", "begin")))));
        return map("status", "success", "message", "Your sqlite is on queue", "return", List.of());
    }

    /** Columns of the local storewheel_inventory table (DBHelper.insertStoreWheelInventory). */
    static final List<String> STOREWHEEL_COLUMNS = List.of("sku", "company", "description", "_id", "qty", "category",
            "principal", "is_deleted", "active_status", "sequence_no");

    /** The store's items replacing the rows of a local inventory table, one statement a line. */
    static StringBuilder inventoryScript(String store, String table, List<String> columns) {
        StringBuilder sql = new StringBuilder("DELETE FROM " + table + "\n");
        for (Map<String, Object> item : records("/husky/storeinventory")) {
            if (!store.equals(str(item.get("store_id")))) continue;
            StringBuilder values = new StringBuilder(sqlText(Json.write(item)));
            for (String c : columns) values.append(", ").append(item.get(c) == null ? "NULL" : sqlText(str(item.get(c))));
            sql.append("INSERT INTO ").append(table).append(" (json, ").append(String.join(", ", columns))
                    .append(") VALUES (").append(values).append(")\n");
        }
        return sql;
    }

    static String sqlText(String s) {
        return "'" + s.replace("'", "''").replace("\n", " ") + "'";
    }

    /** Push stand-in: hands over (and forgets) the data messages queued for an FCM token. */
    static Object pendingPushes(Req r) {
        List<Object> out = new ArrayList<>();
        for (Iterator<Map<String, Object>> i = records("#fcm").iterator(); i.hasNext(); ) {
            Map<String, Object> push = i.next();
            if (r.str("token").equals(push.get("token"))) {
                out.add(push.get("data"));
                i.remove();
            }
        }
        return map("status", "success", "return", out);
    }

    // ---------------------------------------------------------------- S3 and uploads

    static Object s3(Req r) throws IOException {
        String key = r.path.substring("/s3/".length());
        Path file = filesDir.resolve(key).normalize();
        // A key whose normalized path leaves the files folder gets 400. Nothing else about the
        // request is authenticated: the Authorization header and a presigned URL's X-Amz-Signature
        // and X-Amz-Expires are ignored. S3 refuses a request with a wrong signature or an expired
        // presigned URL.
        if (!file.startsWith(filesDir.normalize())) return new Reply(400, "bad key", "text/plain");
        // PUT and POST both store the raw request body as the object. S3 takes a POST upload as an
        // HTML form (multipart/form-data with the file as one field), so a form body sent here is
        // stored whole, boundaries included.
        if (r.method.equals("PUT") || r.method.equals("POST")) {
            byte[] bytes = r.raw;
            String sha = r.ex.getRequestHeaders().getFirst("x-amz-content-sha256");
            // A body marked STREAMING- in x-amz-content-sha256 is unwrapped chunk by chunk, and
            // each chunk-signature is skipped without being checked; S3 verifies every chunk's
            // signature. A plain hex payload hash is not compared with the body either, whereas S3
            // rejects an upload whose body does not match it.
            if (sha != null && sha.startsWith("STREAMING-")) bytes = awsChunked(bytes);
            Files.createDirectories(file.getParent());
            Files.write(file, bytes);
            records("#s3").add(map("key", key, "size", bytes.length, "created_at", now()));
            r.ex.getResponseHeaders().add("ETag", "\"" + hex(md("MD5", bytes)) + "\"");
            return new Reply(200, new byte[0], "text/plain");
        }
        if (!Files.exists(file)) return new Reply(404, "<Error><Code>NoSuchKey</Code></Error>", "application/xml");
        byte[] bytes = Files.readAllBytes(file);
        r.ex.getResponseHeaders().add("ETag", "\"" + hex(md("MD5", bytes)) + "\"");
        return bytes;
    }

    /** Firebase Storage download, the path the app's Storage stand-in asks for when
     *  FIREBASE_STORAGE_EMULATOR_HOST points here ("/v0/b/<bucket>/o/<object>?alt=media", e.g. the
     *  DB scripts a push names): the file <bucket>/<object> under the files folder. */
    static Object storageObject(Req r) throws IOException {
        String rest = r.path.substring("/v0/b/".length());
        int o = rest.indexOf("/o/");
        if (o < 0) return new Reply(404, "not found", "text/plain");
        Path file = filesDir.resolve(rest.substring(0, o)).resolve(rest.substring(o + 3)).normalize();
        // The object's bytes are returned whether or not the query asks for alt=media, and no
        // token is checked. The Firebase Storage REST endpoint answers a request without alt=media
        // with the object's JSON metadata and applies the bucket's security rules.
        if (!file.startsWith(filesDir.normalize()) || !Files.isRegularFile(file)) return new Reply(404, "not found", "text/plain");
        return Files.readAllBytes(file);
    }

    /** Body of a SigV4 streaming upload: "size;chunk-signature=...\r\n<data>\r\n" repeated. */
    static byte[] awsChunked(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < in.length) {
            int eol = i;
            while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n')) eol++;
            String head = new String(in, i, eol - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(head.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(in, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    static Object presign(Req r) {
        List<Object> wanted = r.params.get("files") instanceof List ? (List<Object>) r.params.get("files")
                : List.of(map("file_name", r.str("file_name").isEmpty() ? "file" : r.str("file_name")));
        String folder = r.str("folder").isEmpty() ? "survey" : r.str("folder");
        List<Map<String, Object>> files = new ArrayList<>();
        for (Object o : wanted) {
            String name = o instanceof Map ? str(((Map<String, Object>) o).get("file_name")) : str(o);
            String key = "thepack-images/" + folder + "/" + nextId("F") + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            // The URL carries only X-Amz-Expires and a random X-Amz-Signature, and s3 ignores
            // both. A SigV4 presigned S3 URL also names its algorithm, credential, date and signed
            // headers, and S3 refuses it once the signature fails or the expiry has passed.
            files.add(map("file_name", name, "file_key", key,
                    "file_url", r.base() + "s3/" + key + "?X-Amz-Expires=900&X-Amz-Signature=" + randomText(16)));
        }
        return map("status", "success", "message", "", "files", files, "return", files);
    }

    /** Multipart upload: every file part is kept under the bucket folder "uploads". */
    static Object upload(Req r) throws IOException {
        String ct = r.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) return map("status", "error", "message", "multipart body expected");
        String boundary = "--" + ct.substring(b + 9).replace("\"", "");
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        String url = null;
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String name = fn.find() ? fn.group(1) : null;
            if (name == null) continue;
            byte[] data = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String key = "thepack-images/uploads/" + nextId("U") + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            Path file = filesDir.resolve(key);
            Files.createDirectories(file.getParent());
            Files.write(file, data);
            records("#s3").add(map("key", key, "size", data.length, "created_at", now()));
            url = r.base() + "s3/" + key;
        }
        if (url == null) return map("status", "error", "message", "No file sent.");
        return map("status", "success", "message", "File successfully uploaded.", "url", url, "return", List.of(map("url", url)));
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o % 1 == 0 && !((Double) o).isInfinite()) return String.valueOf(((Double) o).longValue());
        return o instanceof String ? (String) o : o instanceof Map || o instanceof List ? Json.write(o) : String.valueOf(o);
    }

    /** A record with every value as text (for replies read as lists of string maps). */
    static Map<String, Object> strings(Map<String, Object> rec) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : rec.entrySet()) out.put(e.getKey(), str(e.getValue()));
        return out;
    }

    static Map<String, Object> form(String s) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            out.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    static byte[] readAll(InputStream in, com.sun.net.httpserver.Headers h) throws IOException {
        return in.readAllBytes();
    }

    static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") || type.startsWith("text") ? "; charset=utf-8" : ""));
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            if (body.length > 0) ex.getResponseBody().write(body);
        }
        ex.close();
    }

    static byte[] md(String alg, byte[] b) {
        try {
            return MessageDigest.getInstance(alg).digest(b);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static byte[] sha256(String s) { return md("SHA-256", s.getBytes(StandardCharsets.US_ASCII)); }

    static String md5(String s) { return hex(md("MD5", s.getBytes(StandardCharsets.UTF_8))); }

    static String hex(byte[] b) { return String.format("%0" + (b.length * 2) + "x", new BigInteger(1, b)); }

    static byte[] b64(String s) { return Base64.getMimeDecoder().decode(s); }

    static String aesEncrypt(String text, byte[] key, byte[] iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String randomText(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(abc.charAt(RANDOM.nextInt(abc.length())));
        return sb.toString();
    }

    /** Minimal JSON reader/writer: objects become LinkedHashMap, arrays ArrayList, numbers Long/Double. */
    static class Json {
        final String s; int i;
        Json(String s) { this.s = s; }

        static Object parse(String s) {
            Json j = new Json(s);
            j.ws();
            return j.value();
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        Object value() {
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++; ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws(); String k = string(); ws(); i++; ws();
                    m.put(k, value()); ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++; ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    ws(); l.add(value()); ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return true; }
            if (s.startsWith("false", i)) { i += 5; return false; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.contains(".") || n.contains("e") || n.contains("E")) return Double.parseDouble(n);
            return Long.parseLong(n);
        }

        String string() {
            StringBuilder sb = new StringBuilder();
            i++;
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e);
                }
            }
        }

        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(o, sb);
            return sb.toString();
        }

        static void write(Object o, StringBuilder sb) {
            if (o == null) sb.append("null");
            else if (o instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (o instanceof List) {
                sb.append('[');
                for (int k = 0; k < ((List<?>) o).size(); k++) {
                    if (k > 0) sb.append(',');
                    write(((List<?>) o).get(k), sb);
                }
                sb.append(']');
            } else if (o instanceof String) {
                sb.append('"');
                for (char c : ((String) o).toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            } else sb.append(o);
        }
    }
}
