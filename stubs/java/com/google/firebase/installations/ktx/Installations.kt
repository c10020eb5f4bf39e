// Stand-in for Firebase's firebase-installations-ktx (not served by any registry here): the Kotlin
// entry point to the served FirebaseInstallations of the default app.
package com.google.firebase.installations.ktx

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase

val Firebase.installations: FirebaseInstallations
    get() = FirebaseInstallations.getInstance()
