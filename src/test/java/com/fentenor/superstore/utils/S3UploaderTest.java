/*
 * Starts one StandIn server for the whole class, points Constants at it, and uploads temp files
 * through S3Uploader; the stored objects land under standIn.files. The upload helper waits for
 * onUploadComplete by pumping the main looper. The test checks the returned keys, the stored
 * bytes, and that a batch with a failing file reports an empty list.
 */
package com.fentenor.superstore.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Interface.S3UploaderListener;
import com.fentenor.superstore.rest.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Customer/survey photos go to the S3 bucket through S3Uploader; here the bucket is the stand-in's. */
@RunWith(RobolectricTestRunner.class)
public class S3UploaderTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startServer() throws Exception {
        standIn = new StandIn();
    }

    @AfterClass
    public static void stopServer() {
        standIn.close();
    }

    private List<String> upload(List<String> paths) throws Exception {
        S3Uploader uploader = new S3Uploader(RuntimeEnvironment.getApplication(), "thepack-images", "customer", "7");
        // The one-slot array lets the anonymous listener store the result; null there means the
        // upload has not completed yet.
        List<String>[] done = new List[1];
        uploader.setS3UploaderListener(new S3UploaderListener() {
            @Override
            public void onUploadProgressUpdate(Integer index) {
            }

            @Override
            public void onUploadComplete(List<String> result) {
                done[0] = result;
            }
        });
        uploader.beginUpload(paths);
        // Idles the main looper so callbacks posted to it can run, for up to 400 rounds of 50 ms,
        // about 20 seconds. On timeout it returns null and the equality checks fail.
        for (int i = 0; i < 400 && done[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return done[0];
    }

    @Test
    public void uploadsEachFileUnderItsKeyAndAFailureReportsNone() throws Exception {
        Constants.setDevelopmentUrl(standIn.url);
        File a = File.createTempFile("photo", ".jpg");
        Files.write(a.toPath(), "front".getBytes(StandardCharsets.UTF_8));
        File b = File.createTempFile("photo", ".jpg");
        Files.write(b.toPath(), "back".getBytes(StandardCharsets.UTF_8));

        List<String> keys = upload(Arrays.asList(a.getPath(), b.getPath()));
        // Each key is the folder, a slash, the id, an underscore and the file name; for folder
        // customer and id 7, photo123.jpg gives customer/7_photo123.jpg.
        assertEquals(Arrays.asList("customer/7_" + a.getName(), "customer/7_" + b.getName()), keys);
        assertArrayEquals("back".getBytes(StandardCharsets.UTF_8),
                Files.readAllBytes(standIn.files.resolve("thepack-images/customer/7_" + b.getName())));

        // A missing file fails the run: no key is reported, even for the file already stored.
        assertEquals(Arrays.asList(), upload(Arrays.asList(a.getPath(), a.getPath() + ".missing")));
    }
}
