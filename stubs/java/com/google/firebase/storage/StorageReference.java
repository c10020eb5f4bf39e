// Stand-in for Firebase's com.google.firebase.storage.StorageReference (firebase-storage is not
// served by any registry here): one object (path) in a bucket, or a plain download URL.
package com.google.firebase.storage;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StorageReference {

    private final String bucket;
    private final String path;
    private final String downloadUrl;

    StorageReference(String bucket, String path, String downloadUrl) {
        this.bucket = bucket;
        this.path = path;
        this.downloadUrl = downloadUrl;
    }

    /** The object at {@code childPath} below this one. */
    public StorageReference child(String childPath) {
        String c = childPath.replaceAll("^/+", "").replaceAll("/+$", "");
        return new StorageReference(bucket, path.isEmpty() ? c : path + "/" + c, null);
    }

    /** Downloads the object into {@code destination}, in the background. */
    public FileDownloadTask getFile(File destination) {
        return FileDownloadTask.start(urlOf(), destination);
    }

    /** The URL the object is downloaded from, or null when there is no storage host set. */
    private String urlOf() {
        if (downloadUrl != null) return downloadUrl;
        String host = FirebaseStorage.emulatorHost();
        if (host == null) return null;
        try {
            return "http://" + host + "/v0/b/" + bucket + "/o/"
                    + URLEncoder.encode(path, "UTF-8").replace("+", "%20") + "?alt=media";
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
