package com.facebook.login

import android.os.Bundle

/**
 * Stand-in for the Facebook SDK's native-app login handler (facebook-login is not served; sign-in
 * is not available): [i] checks a result bundle, [o] takes a success, [n] a failure with its type,
 * message and code; here nothing is logged in.
 */
open class c0_2 {
    open fun i(request: LoginClient.Request, values: Bundle) {
    }

    open fun o(request: LoginClient.Request, values: Bundle) {
    }

    open fun n(request: LoginClient.Request, errorType: String?, errorMessage: String?, errorCode: String?) {
    }
}
