// Stand-in for Firebase's firebase-inappmessaging-ktx (not served by any registry here): the
// Kotlin entry point to the (stand-in) FirebaseInAppMessaging.
package com.google.firebase.inappmessaging.ktx

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.ktx.Firebase

val Firebase.inAppMessaging: FirebaseInAppMessaging
    get() = FirebaseInAppMessaging.getInstance()
