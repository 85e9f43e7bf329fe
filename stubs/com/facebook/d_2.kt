// Stand-in for the Facebook SDK's AccessToken accessors (obfuscated name): sign-in is not
// available here, so there is never a current token.
package com.facebook

class d_2 {
    companion object E {
        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = null
    }
}
