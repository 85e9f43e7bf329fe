package com.facebook.login;

/** Stand-in for the Facebook SDK's web-view login handler. */
public class WebViewLoginMethodHandler extends WebLoginMethodHandler {
}
