package com.fentenor.superstore.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Shared helpers of the screens: money and date formats, number parsing, the keyboard, the
 * session's end (forceLogout), the trusted-device flag, images as Base64 and JSON to maps.
 *
 * Date texts: timestamps are "yyyy-MM-dd HH:mm:ss" (getTimestamp), datestamps "yyyy-MM-dd";
 * date labels on screen are "MMM dd, yyyy" (updateLabel, formatDateOnly) or "MM/dd/yyyy"
 * (FORMAT_DATE_SLASH, getDate(month, day, year)). Epochs are milliseconds.
 * Money: "1,234.50" (formatMoney and the NoPHP/NoCurrency forms), "1234.50" (formatMoneyNoComma).
 */
public class GeneralUtils {

    public static final SimpleDateFormat FORMAT_DATE_SLASH = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    public static final SimpleDateFormat FORMAT_DATE_TODAY_STAMP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat FORMAT_DAY_MONTH_YEAR = new SimpleDateFormat("dd MMM yyyy", Locale.US);

    /** Keys of getEpochFromToRange's map. */
    public static final String EPOCH_FROM = "epoch_from";
    public static final String EPOCH_TO = "epoch_to";
    /** Half-width of the window a scanned QR epoch must fall in, around the customer's epoch. */
    private static final long QR_EPOCH_WINDOW = 5 * 60 * 1000L;

    private static final String TIMESTAMP = "yyyy-MM-dd HH:mm:ss";
    private static final String DATESTAMP = "yyyy-MM-dd";
    private static final String DATE_LABEL = "MMM dd, yyyy";

    /** Last GPS fix, kept by the location services. */
    public static Location mLastLocation;

    /** Callers read it without a null check (a sale stores its coordinates): before any fix, an empty location. */
    public static Location getmLastLocation() {
        if (mLastLocation == null) mLastLocation = new Location("");
        return mLastLocation;
    }

    // ---- money -------------------------------------------------------------------------------

    /**
     * "1,234.50". The amount may be any number or numeric text (text is read as getDoubleVal
     * reads it); null is refused by DecimalFormat.
     */
    public static String formatMoney(Object amount) {
        return format("#,##0.00", amount);
    }

    public static String formatMoneyNoPHP(Object amount) {
        return formatMoney(amount);
    }

    public static String formatMoneyNoCurrency(Object amount) {
        return formatMoney(amount);
    }

    /** "1234.50": two decimals without grouping, for amounts sent or parsed again. */
    public static String formatMoneyNoComma(Object amount) {
        return format("0.00", amount);
    }

    private static String format(String pattern, Object amount) {
        Object number = amount instanceof String ? (Object) getDoubleVal((String) amount) : amount;
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(number);
    }

    /** "PHP 1,234.50"; a null amount reads as 0. */
    public static String formatMoneywithPHP(Number amount) {
        return "PHP " + formatMoney(amount == null ? 0 : amount.doubleValue());
    }

    /** "PHP 1,234.50", for KPI and incentive amounts; a null amount reads as 0. */
    public static String formatMoneyV2(Number amount) {
        return formatMoneywithPHP(amount);
    }

    /** Large amounts shortened: 950 gives "950", 1500 gives "1.5K", 2300000 gives "2.3M". */
    public static String formatMoneyShorten(double amount) {
        DecimalFormat format = new DecimalFormat("#,##0.#", DecimalFormatSymbols.getInstance(Locale.US));
        double abs = Math.abs(amount);
        if (abs >= 1_000_000_000) return format.format(amount / 1_000_000_000) + "B";
        if (abs >= 1_000_000) return format.format(amount / 1_000_000) + "M";
        if (abs >= 1_000) return format.format(amount / 1_000) + "K";
        return format.format(amount);
    }

    /** Rounds half up to the given number of decimals: round(2.345, 2) gives 2.35. */
    public static double round(double value, int places) {
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** The same for a float (chart values): round(0.1254f, 3) gives 0.125f. */
    public static float round(float value, int places) {
        return new BigDecimal(Float.toString(value)).setScale(places, RoundingMode.HALF_UP).floatValue();
    }

    /** srp less discount percent: ("200", "10") gives 180.0. Unreadable text counts as 0. */
    public static Double getDiscountPrice(String srp, String discountPercent) {
        double price = getDoubleVal(srp);
        return price - price * getDoubleVal(discountPercent) / 100;
    }

    // ---- numbers and text --------------------------------------------------------------------

    /** The number in text ("1,250.50" reads as 1250.5); null or unreadable text gives 0. */
    public static double getDoubleVal(String text) {
        if (text == null) return 0;
        try {
            return Double.parseDouble(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The whole number in text; null or unreadable text gives 0. */
    public static int getIntVal(String text) {
        if (text == null) return 0;
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Like getIntVal, but decimal text counts too, cut to its whole part: "3.7" gives 3. */
    public static int getIntegerVal(String text) {
        return (int) getDoubleVal(text);
    }

    /** The text before any decimal point: "3.0" gives "3". */
    public static String removeDecimal(String text) {
        int dot = text.indexOf('.');
        return dot < 0 ? text : text.substring(0, dot);
    }

    /** The text, or "" for null. */
    public static String getVal(String text) {
        return text == null ? "" : text;
    }

    public static String getString(String text) {
        return getVal(text);
    }

    /** The value as text, or "" for null. */
    public static String isEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean hasValue(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** Null-safe equality of two texts. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** "senior citizen" gives "Senior Citizen". */
    public static String toTitleCase(String text) {
        StringBuilder out = new StringBuilder();
        boolean start = true;
        for (char c : text.toCharArray()) {
            out.append(start ? Character.toTitleCase(c) : Character.toLowerCase(c));
            start = Character.isWhitespace(c);
        }
        return out.toString();
    }

    public static String createUUID() {
        return UUID.randomUUID().toString();
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A Philippine mobile number without its prefix: 10 digits starting with 9. */
    public static boolean isValidMobile(String phone) {
        return phone != null && phone.matches("9\\d{9}");
    }

    /** Drops a leading "+63", "63" or "0": "+639171234567" gives "9171234567". */
    public static String removeMobileNoPrefix(String phone) {
        String number = phone.trim();
        if (number.startsWith("+63")) return number.substring(3);
        if (number.startsWith("63") && number.length() == 12) return number.substring(2);
        if (number.startsWith("0")) return number.substring(1);
        return number;
    }

    /** True for http(s) and gs:// addresses. */
    public static boolean isURL(String text) {
        if (text == null) return false;
        String scheme = Uri.parse(text).getScheme();
        return ("http".equals(scheme) || "https".equals(scheme) || "gs".equals(scheme))
                && Uri.parse(text).getHost() != null;
    }

    // ---- JSON --------------------------------------------------------------------------------

    public static JsonObject getJsonObject(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** The object as a map; nested objects become maps and arrays lists. */
    public static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(object.opt(key)));
        }
        return map;
    }

    public static HashMap<String, Object> jsonToMap(JSONObject object) {
        return new HashMap<>(toMap(object));
    }

    private static Object fromJson(Object value) {
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.opt(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    // ---- dates -------------------------------------------------------------------------------

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getTimestamp() {
        return now(TIMESTAMP);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getDatestamp() {
        return now(DATESTAMP);
    }

    /** Today as "yyyy-MM-dd", the form the local sales are matched on. */
    public static String getDateDisplay() {
        return now(DATESTAMP);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getDateWholeStamp() {
        return now(TIMESTAMP);
    }

    /** Today as "MMM dd, yyyy". */
    public static String getDateToday() {
        return now(DATE_LABEL);
    }

    /** Now in milliseconds. */
    public static long getEpoch() {
        return System.currentTimeMillis();
    }

    /**
     * Today in the given format. With startOfDay the time of day is 00:00:00, otherwise it is
     * the current time.
     */
    public static String getDate(SimpleDateFormat format, boolean startOfDay) {
        Calendar calendar = Calendar.getInstance();
        if (startOfDay) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }
        synchronized (format) {
            return format.format(calendar.getTime());
        }
    }

    /** month (1-12), day and year as "MM/dd/yyyy": (3, 5, 2024) gives "03/05/2024". */
    public static String getDate(int month, int day, int year) {
        return String.format(Locale.US, "%02d/%02d/%04d", month, day, year);
    }

    /**
     * A "MM/dd/yyyy" label as the bound of a timestamp range: "03/05/2024" gives
     * "2024-03-05 00:00:00" as the start (isFrom) and "2024-03-05 23:59:59" as the end. A
     * "yyyy-MM-dd" label (getDateDisplay, a screen's first date) is taken as the day itself.
     */
    public static String getDate(String slashDate, boolean isFrom) {
        String[] parts = slashDate.split("/");
        String day = parts.length < 3 ? slashDate : String.format(Locale.US, "%04d-%02d-%02d",
                getIntVal(parts[2]), getIntVal(parts[0]), getIntVal(parts[1]));
        return day + (isFrom ? " 00:00:00" : " 23:59:59");
    }

    /** Shows the calendar's day as "MMM dd, yyyy" in the field. */
    public static void updateLabel(TextView field, Calendar calendar) {
        field.setText(new SimpleDateFormat(DATE_LABEL, Locale.US).format(calendar.getTime()));
    }

    /** Reformats date text; null, or text that does not parse with inPattern, is returned as it came. */
    public static String formatDynamicDateTime(String text, String inPattern, String outPattern) {
        if (text == null) return null;
        try {
            Date date = new SimpleDateFormat(inPattern, Locale.US).parse(text);
            return new SimpleDateFormat(outPattern, Locale.US).format(date);
        } catch (ParseException e) {
            return text;
        }
    }

    public static String formatDateStampV2(String inPattern, String outPattern, String text) {
        return formatDynamicDateTime(text, inPattern, outPattern);
    }

    /** A label in the given pattern as a datestamp: ("MMM dd, yyyy", "Mar 05, 2024") gives "2024-03-05". */
    public static String formatDateStamp(String pattern, String text) {
        return formatDynamicDateTime(text, pattern, DATESTAMP);
    }

    /** A label in the given pattern as a timestamp at 00:00:00. */
    public static String formatTimeStamp(String pattern, String text) {
        return formatDynamicDateTime(text, pattern, TIMESTAMP);
    }

    /** A timestamp shown as "MMM dd, yyyy hh:mm a". */
    public static String formatTimeStamp(String timestamp) {
        return formatDynamicDateTime(timestamp, TIMESTAMP, "MMM dd, yyyy hh:mm a");
    }

    /** The date of a timestamp or datestamp as "MMM dd, yyyy": "2024-03-05 10:00:00" gives "Mar 05, 2024". */
    public static String formatDateOnly(String timestamp) {
        return formatDynamicDateTime(timestamp, DATESTAMP, DATE_LABEL);
    }

    public static String formatDateOnlyV2(String datestamp) {
        return formatDynamicDateTime(datestamp, DATESTAMP, DATE_LABEL);
    }

    public static String formatDateOnlyV3(String datestamp) {
        return formatDynamicDateTime(datestamp, DATESTAMP, DATE_LABEL);
    }

    public static String formatDueDateOnly(String datestamp) {
        return formatDynamicDateTime(datestamp, DATESTAMP, DATE_LABEL);
    }

    /** "2024-03-05 10:00:00" gives "5 March 2024". */
    public static String formatDateTodMMMMyyyy(String timestamp) {
        return formatDynamicDateTime(timestamp, DATESTAMP, "d MMMM yyyy");
    }

    /** "2024-03-05 10:00:00" gives "5 Mar 2024". */
    public static String formatDateTodMMMyyyy(String timestamp) {
        return formatDynamicDateTime(timestamp, DATESTAMP, "d MMM yyyy");
    }

    /** The time of a timestamp as "hh:mm a": "2024-03-05 14:30:00" gives "02:30 PM". */
    public static String formatTimeOnly(String timestamp) {
        return formatDynamicDateTime(timestamp, TIMESTAMP, "hh:mm a");
    }

    public static String formatTimeOnlyV2(String timestamp) {
        return formatTimeOnly(timestamp);
    }

    /** True when both texts start with the same "yyyy-MM-dd" day. */
    public static boolean isDateSame(String first, String second) {
        return first != null && second != null && first.length() >= 10 && second.length() >= 10
                && first.substring(0, 10).equals(second.substring(0, 10));
    }

    /** The epoch (ms) of a "yyyy-MM-dd HH:mm:ss" timestamp. */
    public static long getDateStampEpoch(String timestamp) throws ParseException {
        return new SimpleDateFormat(TIMESTAMP, Locale.US).parse(timestamp).getTime();
    }

    /** The epoch (ms) of the whole-second timestamp of an epoch (ms): the milliseconds drop. */
    public static long getDateStampEpoch(long epoch) {
        return epoch - epoch % 1000;
    }

    /** The epoch (ms) of the start of the day of an epoch (ms). */
    public static long getDateEpoch(long epoch) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epoch);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The epoch (ms) of the start of the day of a datestamp or timestamp; 0 if unreadable. */
    public static long getDateEpoch(String datestamp) {
        try {
            return new SimpleDateFormat(DATESTAMP, Locale.US).parse(datestamp).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The window (EPOCH_FROM to EPOCH_TO, ms) a scanned QR epoch must fall in: 5 minutes either side. */
    public static HashMap<String, Long> getEpochFromToRange(long epoch) {
        HashMap<String, Long> range = new HashMap<>();
        range.put(EPOCH_FROM, epoch - QR_EPOCH_WINDOW);
        range.put(EPOCH_TO, epoch + QR_EPOCH_WINDOW);
        return range;
    }

    // ---- device, app and keyboard ------------------------------------------------------------

    public static String getVersionName(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName(Activity activity) {
        return activity.getPackageName();
    }

    /** The device's name as set by its user, else its maker and model. */
    public static String getDevice(Context context) {
        String name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        return name != null ? name : Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void closeKeyboard(Activity activity, View view) {
        if (activity == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void openKeyboard(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /** Touching anything in the tree other than a text field closes the keyboard. */
    @SuppressLint("ClickableViewAccessibility")
    public static void setupParent(View view, Context context) {
        if (view == null) return;
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideKeyboard(v);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupParent(group.getChildAt(i), context);
            }
        }
    }

    /** Sizes a ListView inside a scrolling parent to the total height of its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    // ---- roles and session -------------------------------------------------------------------

    /** True for users whose policies make them an in-store admin. */
    public static boolean adminCredential() {
        return "true".equals(PolicyChecker.getPolicy().getInstore_admin());
    }

    /** VISIBLE for admins and order memo approvers, who may act on approvals; GONE otherwise. */
    public static int adminCredentialViews() {
        return adminCredential() || "true".equals(PolicyChecker.getPolicy().getOrdermemo_approval())
                ? View.VISIBLE : View.GONE;
    }

    /**
     * Ends the session: the login flag, token and downloaded settings are cleared from the Cache
     * and the get-started screen opens as a new task.
     */
    public static void forceLogout(Context context) {
        Cache cache = Cache.getInstance(context);
        cache.save("islogin", false);
        cache.save("mobile_token", "");
        cache.save("setting", "");
        cache.save("principal", "");
        cache.save("priority", "");
        cache.save("warehouse_db_name", "");
        cache.save("customer_warehouse_db_name", "");
        Intent intent = new Intent().setClassName(context, "com.fentenor.superstore.mvvm.ui.getStarted.GetStartedActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Whether the store's trusted-device record is this device: its device_id is this device's
     * android id, or it has none yet. The answer is kept as app data "is_trusted".
     */
    public static boolean checkIfTrusted(Context context, Map<String, ?> trustedDevice) {
        boolean trusted = false;
        if (trustedDevice != null && !trustedDevice.isEmpty()) {
            Object deviceId = trustedDevice.get("device_id");
            String androidId = Cache.getInstance(context).getString("android_id", "");
            trusted = deviceId == null || "".equals(deviceId) || String.valueOf(deviceId).equalsIgnoreCase(androidId);
        }
        DBHelper.getInstance(Constants.getMPID(), context).updateAppData("is_trusted", trusted ? "true" : "false");
        return trusted;
    }

    public static void untrustDevice(Context context) {
        DBHelper.getInstance(Constants.getMPID(), context).updateAppData("is_trusted", "false");
    }

    // ---- images ------------------------------------------------------------------------------

    public static String encodeToBase64(Bitmap image, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(format, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap decodeBase64(String input) {
        byte[] bytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The image file, sampled down so that neither side exceeds 1024 pixels. */
    public static Bitmap decodeFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int scale = 1;
        while (bounds.outWidth / scale > 1024 || bounds.outHeight / scale > 1024) scale *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /** Writes the bitmap to a PNG in the app's cache folder and returns its file Uri. */
    public static Uri getImageUri(Context context, Bitmap image) {
        File file = new File(context.getCacheDir(), "img_" + getEpoch() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
