// Stand-in for Firebase's firebase-storage-ktx (not served by any registry here): the Kotlin entry
// point to the (stand-in) FirebaseStorage of the default app.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
