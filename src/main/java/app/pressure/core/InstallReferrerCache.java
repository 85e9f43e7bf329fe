/*
 * Restores a saved cipher and nonce from KvStore and hands them to a ReferrerDecryptor, whose
 * callback is an ActionInvoker bound to this object. The cipher and nonce fields are used as
 * storage keys, so they must be set before restoreFromCache runs.
 */
package app.pressure.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.anim.KvStore;

import app.healthtracker.deferred.ActionInvoker;

import app.referrer.ReferrerDecryptor;

import com.bp.healthtracker.InstallReferrer;

public final class InstallReferrerCache {
   public String cipher;
   public String nonce;
   public String referrer;

   public InstallReferrerCache() {
   }

   public final void startReferrerClient(Context context, String cipher, String nonce) {
      Log.e("InstallReferrerClient", "cache cipher:".concat(cipher));
      Log.e("InstallReferrerClient", "cache nonce:".concat(nonce));
      // The decryptor object is not kept. Any result has to come back through the ActionInvoker
      // built with this instance and 2.
      new ReferrerDecryptor(context, nonce, cipher, new ActionInvoker(this, 2));
   }

   public final void restoreFromCache(Context context) {
      String cachedCipher = KvStore.INSTANCE.getString(this.cipher, true);
      String cachedNonce = KvStore.INSTANCE.getString(this.nonce, true);
      // TextUtils.isEmpty treats null as empty. If either lookup returns null or empty, nothing is
      // logged and no decryptor is created.
      if (!TextUtils.isEmpty(cachedCipher) && !TextUtils.isEmpty(cachedNonce)) {
         Log.e("InstallReferrerClient", "cache cipher:".concat(cachedCipher));
         Log.e("InstallReferrerClient", "cache nonce:".concat(cachedNonce));
         this.startReferrerClient(context, cachedCipher, cachedNonce);
      }

   }

   static {
      // Reading InstallReferrer.Companion makes the JVM initialize InstallReferrer whenever this
      // class is initialized.
      Object companion = InstallReferrer.Companion;
   }
}
