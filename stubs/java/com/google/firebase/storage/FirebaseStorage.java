// Stand-in for Firebase's com.google.firebase.storage.FirebaseStorage (firebase-storage is not
// served by any registry here): files in the default Firebase app's storage bucket (or the bucket
// a gs:// URL names). Downloads go to the storage emulator named by the setting
// FIREBASE_STORAGE_EMULATOR_HOST ("host:port", system property or environment), using the storage
// REST download path; https URLs are downloaded as they are. With no setting, downloads of gs://
// or bucket paths fail and nothing leaves the machine.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

public class FirebaseStorage {

    static final String EMULATOR_HOST_SETTING = "FIREBASE_STORAGE_EMULATOR_HOST";

    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(FirebaseApp.getInstance().getOptions().getStorageBucket());
    }

    /** The bucket's root. */
    public StorageReference getReference() {
        return new StorageReference(bucket, "", null);
    }

    /** A gs://bucket/path URL, or an http(s) download URL. */
    public StorageReference getReferenceFromUrl(String url) {
        if (url.startsWith("gs://")) {
            String rest = url.substring("gs://".length());
            int slash = rest.indexOf('/');
            String b = slash < 0 ? rest : rest.substring(0, slash);
            String path = slash < 0 ? "" : rest.substring(slash + 1);
            return new StorageReference(b, path, null);
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return new StorageReference(bucket, "", url);
        }
        throw new IllegalArgumentException("not a gs:// or http(s) URL: " + url);
    }

    static String emulatorHost() {
        String host = System.getProperty(EMULATOR_HOST_SETTING);
        if (host == null) host = System.getenv(EMULATOR_HOST_SETTING);
        return host == null || host.isEmpty() ? null : host;
    }
}
