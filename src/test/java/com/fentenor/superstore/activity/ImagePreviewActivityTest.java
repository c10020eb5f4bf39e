/*
 * One test hosts a plain FragmentActivity and shows ImagePreviewActivity through its support
 * fragment manager. It then finds the fragment under the TAG of its companion and reads back the
 * image value it was given.
 */
package com.fentenor.superstore.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.fentenor.superstore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The image preview dialog opens through the fragment manager it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePreviewActivityTest {

    @Test
    public void showOpensThePreviewOfTheImage() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // Set before setup() builds the views, so the host inflates with AppTheme instead of the
        // default theme of the bare Application.
        host.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = host.setup().get();

        new ImagePreviewActivity().show("null", activity.getSupportFragmentManager());
        // DialogFragment.show commits its transaction asynchronously, so the main looper is idled
        // before the fragment can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();

        ImagePreviewActivity shown = (ImagePreviewActivity) activity.getSupportFragmentManager()
                .findFragmentByTag(ImagePreviewActivity.Companion.getTAG());
        assertEquals("null", shown.getItem_img());
    }
}
