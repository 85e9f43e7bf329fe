package permission;

import java.util.ArrayList;

/**
 * Result of a runtime-permission request: the permissions granted (and whether that is all of
 * them), or the ones denied (and whether the user chose not to be asked again).
 */
public interface PermissionCallback {
    void onPermissionGranted(ArrayList<String> permissions, boolean allGranted);

    default void onPermissionDenied(ArrayList<String> permissions, boolean doNotAskAgain) {
    }
}
