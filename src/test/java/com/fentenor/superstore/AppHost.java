package com.fentenor.superstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenor.superstore.avisoserver.AvisoFirebaseService;
import com.fentenor.superstore.utils.BluetoothService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

/**
 * Does the host's part of starting the app under Robolectric, as Android does on a device: runs
 * the content providers the manifest declares (Robolectric leaves them out), gives the device its
 * ANDROID_ID, an internet connection, an FCM token and the bound BluetoothService, finds the
 * launcher activity, starts the activities and services the app asks for, and reads what a screen
 * shows.
 */
public final class AppHost {
    /** The device's FCM registration token. */
    static final String FCM_TOKEN = "fcm-robolectric-device-1";

    private AppHost() {
    }

    /**
     * FCM's part: fetches the data messages the server queued for this device's token (the
     * stand-in's GET /fcm/pending) and hands each to the app's messaging service, as FCM does.
     */
    public static void deliverPushes(String serverUrl) throws Exception {
        java.net.URL pending = new java.net.URL(serverUrl + "fcm/pending?token=" + java.net.URLEncoder.encode(FCM_TOKEN, "UTF-8"));
        String reply;
        try (java.io.InputStream in = pending.openStream()) {
            reply = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<java.util.Map<String, String>>() { }.getType();
        for (com.google.gson.JsonElement data : new com.google.gson.JsonParser().parse(reply).getAsJsonObject().getAsJsonArray("return")) {
            java.util.Map<String, String> map = new com.google.gson.Gson().fromJson(data, type);
            Robolectric.buildService(AvisoFirebaseService.class).create().get()
                    .onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder(FCM_TOKEN).setData(map).build());
        }
    }

    static void installProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A new process holds no DBHelper yet; Robolectric keeps statics from the previous test.
        java.lang.reflect.Field db = com.fentenor.businesspack_db.main.sqliteDB.DBHelper.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        // Nor is ButterKnife's click debouncer shut, as a test that ends right after a click leaves it
        // (its re-enabling task is dropped with the looper's queue).
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // Nor the loader dialogs ProgressDialogUtils keeps (one left by the previous test belongs to a gone window).
        for (String loader : new String[]{"mProgress", "dialog"}) {
            java.lang.reflect.Field f = com.fentenor.superstore.utils.ProgressDialogUtils.class.getDeclaredField(loader);
            f.setAccessible(true);
            f.set(null, null);
        }
        // A device has an ANDROID_ID from its first boot; Robolectric's settings leave it unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device-1");
        // Its network (Robolectric's default, connected) reaches the internet.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        // Google Play services hands the app's messaging service its FCM token soon after the first start.
        Robolectric.buildService(AvisoFirebaseService.class).create().get().onNewToken(FCM_TOKEN);
        // Android creates a bound service and hands over its binder; Robolectric needs the binder beforehand.
        Intent bluetooth = new Intent(app, BluetoothService.class);
        shadowOf((Application) app).setComponentNameAndServiceForBindServiceForIntent(bluetooth, bluetooth.getComponent(),
                Robolectric.buildService(BluetoothService.class, bluetooth).create().get().onBind(bluetooth));
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers == null) return;
        for (ProviderInfo p : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(p.name);
            Robolectric.buildContentProvider(type).create(p);
        }
    }

    static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        return main.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app's timers run for the given time, then returns the activity it started, if any. */
    static Intent next(Activity activity, long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Runs the app until the activity starts another one (returned) or the time is up (null): the
     * main looper's tasks and timers, the replies of the server (they come on other threads), and
     * the services the app starts, as Android would start them.
     */
    @SuppressWarnings("unchecked")
    static Intent await(Activity activity, long seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            }
            Intent next = nextScreen(activity);
            if (next != null) {
                // The screen may open another one just after (a delayed task): the last one is on top.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                for (Intent later; (later = nextScreen(activity)) != null; ) next = later;
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Waits until the app starts the given IntentService, then runs it as Android would. */
    public static void runService(Class<? extends IntentService> type) throws InterruptedException {
        Intent[] service = {null};
        Ui.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next != null && next.getComponent().getClassName().equals(type.getName())) service[0] = next;
            return service[0] != null;
        });
        Robolectric.buildIntentService(type, service[0]).create().handleIntent();
    }

    /** The next of the app's screens started; system screens (the permission dialog) are passed over. */
    private static Intent nextScreen(Activity activity) {
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) if (i.getComponent() != null) return i;
        return null;
    }

    static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        read(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void read(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) out.append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) read(group.getChildAt(i), out);
        }
    }
}
