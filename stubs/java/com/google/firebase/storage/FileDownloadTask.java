// Stand-in for Firebase's com.google.firebase.storage.FileDownloadTask (firebase-storage is not
// served by any registry here): copies one object's bytes into a local file in the background.
package com.google.firebase.storage;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Unlike Firebase's FileDownloadTask, this stub gives a plain IOException, not a StorageException,
 * when no host is set or the server answers an error status. It has no pause, cancel or progress
 * listeners, and its snapshot's byte count is package-private with no getBytesTransferred().
 */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private FileDownloadTask(TaskCompletionSource<TaskSnapshot> source) {
        super(source.getTask());
    }

    static FileDownloadTask start(String url, File destination) {
        TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
        FileDownloadTask task = new FileDownloadTask(source);
        if (url == null) {
            source.setException(new IOException(
                    "no storage host set (" + FirebaseStorage.EMULATOR_HOST_SETTING + ")"));
            return task;
        }
        EXECUTOR.execute(() -> {
            try {
                source.setResult(new TaskSnapshot(download(url, destination)));
            } catch (IOException e) {
                source.setException(e);
            }
        });
        return task;
    }

    private static long download(String url, File destination) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = conn.getResponseCode();
            if (status >= 400) throw new IOException("HTTP " + status + " for " + url);
            long total = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    out.write(chunk, 0, n);
                    total += n;
                }
            }
            return total;
        } finally {
            conn.disconnect();
        }
    }

    /** The finished download: how many bytes were written. */
    public static class TaskSnapshot {
        final long bytesTransferred;

        TaskSnapshot(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }
    }
}
