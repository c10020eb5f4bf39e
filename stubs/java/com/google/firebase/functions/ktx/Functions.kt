// Stand-in for Firebase's firebase-functions-ktx (not served by any registry here): the Kotlin
// entry point to the (stand-in) FirebaseFunctions of a region.
package com.google.firebase.functions.ktx

import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.ktx.Firebase

fun Firebase.functions(region: String): FirebaseFunctions = FirebaseFunctions.getInstance(region)
