package launch;

import android.content.Intent;

/** Something that can start activities: an activity, a fragment or a context wrapper. */
public interface StartActivityDelegate {
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);
}
