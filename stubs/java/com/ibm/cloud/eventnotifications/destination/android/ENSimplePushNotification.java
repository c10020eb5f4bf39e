// Stand-in for IBM Event Notifications' (Android destination)
// com.ibm.cloud.eventnotifications.destination.android.ENSimplePushNotification (the library is not
// served by any registry here): one push message. The app builds it itself or with Gson from the
// JSON keys id, url, alert, payload and actionName, so the field names are those keys.
package com.ibm.cloud.eventnotifications.destination.android;

public class ENSimplePushNotification {

    private String id;
    private String url;
    private String alert;
    private String payload;
    private String actionName;

    public ENSimplePushNotification(String id, String url, String alert, String payload, String actionName) {
        this.id = id;
        this.url = url;
        this.alert = alert;
        this.payload = payload;
        this.actionName = actionName;
    }

    public String getPayload() {
        return payload;
    }

    public String getActionName() {
        return actionName;
    }
}
