// Stand-in for Google Sign-In's GoogleSignInAccount: the signed-in account's id, name, photo and id
// token (the sign-in stand-in never produces one).
package com.google.android.gms.auth.api.signin

import android.net.Uri

class GoogleSignInAccount(
    val id: String?,
    val displayName: String?,
    val photoUrl: Uri?,
    val idToken: String?
)
