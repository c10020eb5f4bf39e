// Stand-in for Firebase's com.google.firebase.functions.FirebaseFunctions (firebase-functions is
// not served by any registry here): callable functions of the default Firebase app's project in
// one region, reached over the callable HTTP protocol at the functions emulator named by the
// setting FIREBASE_FUNCTIONS_EMULATOR_HOST ("host:port", system property or environment). With no
// such setting every call fails with UNAVAILABLE and nothing leaves the machine.
package com.google.firebase.functions;

import com.google.firebase.FirebaseApp;

public class FirebaseFunctions {

    static final String EMULATOR_HOST_SETTING = "FIREBASE_FUNCTIONS_EMULATOR_HOST";

    private final String projectId;
    private final String region;

    private FirebaseFunctions(String projectId, String region) {
        this.projectId = projectId;
        this.region = region;
    }

    public static FirebaseFunctions getInstance(String region) {
        return new FirebaseFunctions(FirebaseApp.getInstance().getOptions().getProjectId(), region);
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    /** Where the callable {@code name} is served, or null when no host is set. */
    String urlOf(String name) {
        String host = System.getProperty(EMULATOR_HOST_SETTING);
        if (host == null) host = System.getenv(EMULATOR_HOST_SETTING);
        if (host == null || host.isEmpty()) return null;
        return "http://" + host + "/" + projectId + "/" + region + "/" + name;
    }
}
