/*
 * Sets up Google sign-in for MeFragment. The init block builds a client that requests an ID token
 * for the app's web client id plus the basic profile. signInLauncher then registers an
 * activity-result launcher whose result goes to CallbackDispatcher with kind 15.
 */
package app.analytics3

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.CallbackDispatcher
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.fragment.home.MeFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class GoogleLoginHelper(val fragment: MeFragment, onGoogleLoginCallBack: () -> Unit) {
    /** Run after a cancelled or failed sign-in; MeFragment passes its profile refresh. */
    val callback: () -> Unit = onGoogleLoginCallBack
    val tag = GoogleLoginHelper::class.java.simpleName
    val signInClient: GoogleSignInClient

    init {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(fragment.getString(R.string.default_web_client_id))
            .requestProfile()
            .build()
        // requireActivity throws if the fragment is not attached, so the helper can only be built
        // while it is.
        signInClient = GoogleSignIn.getClient(fragment.requireActivity(), gso)
    }

    /**
     * Registration runs during construction after the init block, so the helper must be created
     * before the fragment reaches the started state, which registerForActivityResult requires.
     */
    val signInLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        // CallbackDispatcher is an ActivityResultCallback<Any?>; kind 15 reads the ActivityResult.
        CallbackDispatcher(this, 15).let { dispatcher ->
            ActivityResultCallback<ActivityResult> { dispatcher.onActivityResult(it) }
        }
    )
}
