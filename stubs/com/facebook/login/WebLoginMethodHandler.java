package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

/** Stand-in for the Facebook SDK's web login handler; sign-in is not available, so it does nothing. */
public abstract class WebLoginMethodHandler {
    public void onComplete(LoginClient.Request request, Bundle values, FacebookException error) {
    }
}
