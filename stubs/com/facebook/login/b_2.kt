package com.facebook.login

import android.os.Bundle
import com.facebook.FacebookException

/**
 * Stand-in for a Facebook SDK login method handler (facebook-login is not served; sign-in is not
 * available): [i] checks a result bundle, [n] ends the login; here nothing is logged in.
 */
open class b_2 {
    open fun i(request: LoginClient.Request, values: Bundle) {
    }

    open fun n(request: LoginClient.Request, values: Bundle?, error: FacebookException?) {
    }
}
