// Stand-in for Google Sign-In's GoogleSignInClient. There is no Google account service in this
// build: the sign-in intent names the Play services action only, and no account is ever signed in.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent

class GoogleSignInClient internal constructor(
    private val context: Context,
    val options: GoogleSignInOptions
) {
    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms")

    /** Nothing is signed in, so signing out has nothing to clear. */
    fun signOut() {}
}
