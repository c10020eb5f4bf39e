/*
 * Inflates each layout under the app theme. First come the listed layouts that have no binding
 * class, by resource id. Then comes each generated binding class found in the databinding package
 * directory, through its static inflate and bind, called by reflection. Failures are collected
 * with their root cause and reported together in one assertion, so one bad layout does not hide
 * the others. A plain Application keeps the app's own application class from running.
 */
package com.fentenor.superstore;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Every screen's layout inflates under the app theme, and every view binding finds its views in
 * the layout it inflates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    /** Layouts the code inflates by R.layout that have no binding class. */
    private static final int[] UNBOUND = {
            R.layout.activity_db_migration, R.layout.activity_denomination, R.layout.dialog_img_preview,
            R.layout.dialog_loader, R.layout.dialog_new_category, R.layout.main_activity,
            R.layout.preview_image, R.layout.preview_sales, R.layout.simple_spinner_item, R.layout.splash,
    };

    @Test
    public void everyLayoutInflatesAndEveryBindingBinds() throws Exception {
        // Wrapping in AppTheme lets theme attributes used by the layouts resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();

        for (int layout : UNBOUND) {
            try {
                // With attachToRoot false, the parent only supplies layout params, and the view is
                // not added to it.
                inflater.inflate(layout, new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failures.add(context.getResources().getResourceEntryName(layout) + ": " + rootCause(e));
            }
        }

        String pkg = "com.fentenor.superstore.databinding";
        // Binding classes are listed as files in the class directory on the test classpath, which
        // requires them to be unpacked rather than inside a jar.
        URL dir = getClass().getClassLoader().getResource(pkg.replace('.', '/'));
        String[] names = new File(dir.toURI()).list();
        int bound = 0;
        for (String file : names) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            // Drops the 6 characters of ".class", so LoginBinding.class becomes LoginBinding.
            Class<?> binding = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
            try {
                Object result;
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    result = inflate.invoke(null, inflater, new FrameLayout(context), false);
                } catch (NoSuchMethodException merge) {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    result = inflate.invoke(null, inflater, new FrameLayout(context));
                }
                Object root = binding.getMethod("getRoot").invoke(result);
                // bind on the inflated root fails if a view the binding needs is not found.
                binding.getMethod("bind", android.view.View.class).invoke(null, root);
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + rootCause(e.getCause()));
            }
        }

        // Either more than 400 bindings bound or something failed, so the test cannot pass by
        // finding no classes at all.
        assertTrue("no binding classes found", bound > 400 || !failures.isEmpty());
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static String rootCause(Throwable e) {
        Throwable t = e;
        // Walks to the deepest cause, stopping when a throwable is its own cause.
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t.getClass().getSimpleName() + ": " + t.getMessage();
    }
}
