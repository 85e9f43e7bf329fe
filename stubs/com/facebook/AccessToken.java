package com.facebook;

import android.os.Bundle;

import java.util.Date;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's access token. Facebook sign-in is not available in this build:
 * no token can be made, so createFromBundle always answers null.
 */
public final class AccessToken {
    private AccessToken() {
    }

    public static AccessToken createFromBundle(List<String> requestedPermissions, Bundle bundle,
            AccessTokenSource source, Date expirationBase, String applicationId) {
        return null;
    }
}
