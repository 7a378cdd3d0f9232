// Part of the Firebase stand-ins (firebase-auth, -firestore and -storage are not served here): the running
// application, whose files dir holds each stand-in's data.
package com.google.firebase

import android.content.Context

internal fun currentApplication(): Context = checkNotNull(
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
) { "No running application" }
