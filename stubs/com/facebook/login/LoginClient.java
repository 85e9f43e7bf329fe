package com.facebook.login;

/** Stand-in for the Facebook SDK's login client: only its request type. */
public class LoginClient {
    public static class Request {
    }
}
