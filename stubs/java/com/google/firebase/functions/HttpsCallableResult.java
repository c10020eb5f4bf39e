// Stand-in for Firebase's com.google.firebase.functions.HttpsCallableResult (firebase-functions is
// not served by any registry here): what a callable function returned, as maps, lists and values.
package com.google.firebase.functions;

public class HttpsCallableResult {

    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
