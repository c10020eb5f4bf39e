package com.fentenor.superstore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Small test helpers for screens reached inside Main2Activity. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper (server replies, DB loads and the screens' timers come back there) until the condition holds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached");
    }

    /** What a view and its visible children show. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** Lays out a list off screen so its rows exist (the test window gives it no room). */
    public static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The screen Main2Activity shows (the fragment in its container). */
    public static Fragment current(Main2Activity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Waits until Main2Activity shows a screen of the type; returns it. */
    public static <T extends Fragment> T current(Main2Activity main, Class<T> type) throws InterruptedException {
        until(() -> type.isInstance(current(main)));
        return type.cast(current(main));
    }

    /** Waits until the screen holds a child screen of the type (a tab's page); returns it. */
    public static <T extends Fragment> T child(Fragment parent, Class<T> type) throws InterruptedException {
        until(() -> parent.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** Taps the view of Main2Activity (a drawer entry, a dashboard tile) and waits until it shows a screen of the type; returns it. */
    public static <T extends Fragment> T open(Main2Activity main, int viewId, Class<T> type) throws InterruptedException {
        main.findViewById(viewId).performClick();
        return current(main, type);
    }

    /** Whether a list (laid out) shows the text. */
    public static boolean shows(View list, String text) {
        layout(list);
        return text(list).contains(text);
    }

    /** The row of a list (laid out) that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    /** Waits until a list shows a row with the text; returns that row. */
    public static View awaitRow(RecyclerView list, String text) throws InterruptedException {
        until(() -> row(list, text) != null);
        return row(list, text);
    }

    /** A read of the stand-in server's records (its list of a path). */
    public static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends a record to the stand-in server, as another device or the back office would. */
    public static String post(String url, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
