package com.fentenor.superstore;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fentenor.superstore.mvvm.ui.MainActivity;
import com.fentenor.superstore.rest.StandIn;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A logged-in app for tests: {@code try (Session s = new Session()) { s.login("owner", "owner123"); Main2Activity m = s.main(); }}
 * starts the stand-in (s.standIn) and logs in through the app's screens (launcher, GetStarted, CodeSelection "demo", LoginActivity);
 * main() runs the SplashActivity + DownloadService the login opens and returns the Main2Activity it opens (dashboard shown);
 * main(user, password) does both. Session.catchingErrors() also keeps the uncaught errors (errors); host(...) starts the
 * mvvm MainActivity a section asks for.
 */
public final class Session implements AutoCloseable {
    public final StandIn standIn;
    /** The company code entered on the code screen. */
    public String code = "demo";
    /** When set, prints each screen the session walks through. */
    public boolean print;
    /** The screen the login screen opened (SplashActivity, flagFrom=login), or null if it stayed. */
    public Intent next;
    /** The uncaught errors of any thread while a session of catchingErrors() is open. */
    public final List<Throwable> errors = new CopyOnWriteArrayList<>();
    private final boolean catching;
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    public Session() throws Exception {
        this(false);
    }

    /**
     * A session that keeps the uncaught errors in errors until close(): as on a device, they reach
     * the default handler (Crashlytics passes them on).
     */
    public static Session catchingErrors() throws Exception {
        return new Session(true);
    }

    private Session(boolean catchErrors) throws Exception {
        catching = catchErrors;
        if (catching) Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            e.printStackTrace();
            errors.add(e);
        });
        standIn = new StandIn();
        System.setProperty(Constants.CONFIG_URL_PROPERTY, standIn.url);
        // Firebase Storage (the SQLite generator's files) is the stand-in too
        System.setProperty("FIREBASE_STORAGE_EMULATOR_HOST", "127.0.0.1:" + standIn.port);
        AppHost.installProviders();
    }

    /** From the launcher to the login screen, then submits; returns the login screen. */
    public Activity login(String user, String password) throws Exception {
        return login(codeScreen(), user, password);
    }

    /** From the launcher through GetStarted to the company code screen; returns it. */
    public Activity codeScreen() throws Exception {
        Intent intent = AppHost.launcherIntent();
        while (!intent.getComponent().getClassName().endsWith(".GetStartedActivity")) intent = AppHost.await(show(AppHost.start(intent)), 30);
        Activity screen = show(AppHost.start(intent));
        screen.findViewById(R.id.getstart).performClick();
        return show(AppHost.start(AppHost.await(screen, 5)));
    }

    /** Enters the company code on the code screen, then logs in on the login screen it opens; returns that. */
    public Activity login(Activity screen, String user, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.access_code)).setText(code);
        screen.findViewById(R.id.btnRegister).performClick();
        return submit(show(AppHost.start(AppHost.await(screen, 30))), user, password);
    }

    /** Enters user and password on the login screen, agrees to the policy, submits and waits for the answer. */
    public Activity submit(Activity login, String user, String password) throws Exception {
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.chk_policy)).setChecked(true);
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.email_sign_in_button).performClick();
        next = null;
        for (int i = 0; i < 30 && next == null && ShadowToast.shownToastCount() == toasts; i++) next = AppHost.await(login, 1);
        return login;
    }

    /** login(user, password), then main(): the dashboard the login leads to. */
    public Main2Activity main(String user, String password) throws Exception {
        login(user, password);
        return main();
    }

    /** After login: the SplashActivity it opened downloads the master data, then opens Main2Activity. */
    public Main2Activity main() throws Exception {
        Activity splash = show(AppHost.start(next));
        return (Main2Activity) show(AppHost.start(AppHost.await(splash, 120)));
    }

    /** Lets the app run (timers, server replies, started services) for the given seconds; returns the screen it opened, if any. */
    public Intent run(Activity activity, long seconds) throws Exception {
        return AppHost.await(activity, seconds);
    }

    /** Opens Main2Activity's section that asks for the mvvm host MainActivity (within the given seconds) and starts that host. */
    public MainActivity host(Main2Activity main, int section, long seconds) throws Exception {
        main.onSectionAttached(section);
        return host(run(main, seconds));
    }

    /** Starts the mvvm host MainActivity the intent asks for. */
    public MainActivity host(Intent intent) {
        Assert.assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private Activity show(Activity activity) {
        if (print) System.out.print("== " + activity.getClass().getSimpleName() + "\n" + AppHost.screen(activity));
        return activity;
    }

    @Override
    public void close() {
        System.clearProperty(Constants.CONFIG_URL_PROPERTY);
        System.clearProperty("FIREBASE_STORAGE_EMULATOR_HOST");
        standIn.close();
        if (catching) Thread.setDefaultUncaughtExceptionHandler(handler);
    }
}
