/*
 * Each method casts the six untyped fields to the types it needs. The fields serve as directories
 * for session files, as builder values for an EventPayload, or as app, installations and heartbeat
 * sources for a message bundle. An instance therefore suits only the methods whose casts match
 * what was stored, and a mismatch throws ClassCastException. sendMessage fills a bundle through
 * populateBundle and sends it through the Rpc held in rpc.
 */
package report.storage;

import app.background.jobs.ShowCallback;
import app.exception.StringUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import client.ClientInfo;

import com.facebook.i;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import firebase.AppInstance;

import heartbeat.HeartbeatInfo;
import heartbeat.HeartbeatResult;

import inject.Provider;

import installations.InstallationIdResult;
import installations.InstallationsClient;
import installations.TokenResult;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import logging.LogTypeMapper;

import transport.EncodedPayload;
import transport.EventPayload;

/** Loosely typed holder whose fields serve file storage, event building and message bundles. */
public final class ReportStore {

  public Object rpc;
  public Object installationsProvider;
  public Object heartbeatProvider;

  public Object appInfo;

  public Object firebaseApp;

  public Object autoMetadata;

  /**
   * Synchronizing on the class keeps the check and mkdirs from racing. A regular file at the path
   * is deleted so a directory can take its place. If mkdirs fails, only an error is logged and the
   * caller continues.
   */
  public static synchronized void ensureDirectory(File dir) {
    if (dir.exists()) {
      if (dir.isDirectory()) {
        return;
      } else {
        dir.toString();
        Log.isLoggable("FirebaseCrashlytics", 3);
        dir.delete();
      }
    }

    if (!dir.mkdirs()) {
      Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: " + dir, null);
    }
  }

  public static void deleteRecursivelyIfExists(File fileOrDirectory) {
    if (fileOrDirectory.exists() && deleteRecursively(fileOrDirectory)) {
      fileOrDirectory.getPath();
      Log.isLoggable("FirebaseCrashlytics", 3);
    }
  }

  /**
   * Children go first because File.delete removes only empty directories; one undeletable child
   * makes the parent's delete return false.
   */
  public static boolean deleteRecursively(File fileOrDirectory) {
    final File[] children = fileOrDirectory.listFiles();
    if (children != null) {
      for (File child : children) {
        deleteRecursively(child);
      }
    }
    return fileOrDirectory.delete();
  }

  public void putAutoMetadata(String key, String value) {
    // autoMetadata must already hold a HashMap, otherwise IllegalStateException.
    HashMap map = (HashMap) this.autoMetadata;
    if (map == null) {
      throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    } else {
      map.put(key, value);
    }
  }

  public EventPayload buildEvent() {

    // Each absent required field appends its name so one exception lists all of them; missing
    // transportName and eventMillis gives a message ending " transportName eventMillis". appInfo
    // is not checked.
    String missing = "";

    if (this.firebaseApp == null) {
      missing = " transportName";
    }

    if (((EncodedPayload) this.rpc) == null) {
      missing = missing.concat(" encodedPayload");
    }

    if (((Long) this.heartbeatProvider) == null) {
      missing = StringUtils.concat(missing, " eventMillis");
    }

    if (((Long) this.installationsProvider) == null) {
      missing = StringUtils.concat(missing, " uptimeMillis");
    }

    if (((HashMap) this.autoMetadata) == null) {
      missing = StringUtils.concat(missing, " autoMetadata");
    }

    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:".concat(missing));
    }
    return new EventPayload(
        (String) this.firebaseApp,
        (Integer) this.appInfo,
        (EncodedPayload) this.rpc,
        (Long) this.heartbeatProvider,
        (Long) this.installationsProvider,
        (HashMap) this.autoMetadata
    );
  }

  public Task handleResult(Task task) {
    return task.continueWith(
        new androidx.arch.core.executor.a_2(2)
        ,
        new ShowCallback(this, 24)
    );
  }

  public File getSessionFile(String sessionId, String fileName) {
    File temp = (File) this.rpc;

    // mkdirs creates the session directory on demand; nothing is created for the returned file
    // itself.
    File directory = new File(temp, sessionId);
    directory.mkdirs();
    return new File(directory, fileName);
  }

  public void populateBundle(Bundle bundle, String from, String action)
      throws ExecutionException, InterruptedException {
    String password;

    bundle.putString("scope", action);

    bundle.putString("sender", from);
    bundle.putString("subtype", from);

    AppInstance app = (AppInstance) this.firebaseApp;
    app.checkState();
    bundle.putString("gmp_app_id", app.options.appId);

    i appInfo2 = ((i) this.appInfo);
    int gmsVersion;
    // The version lookup runs only while the stored value is 0 and writes the result back under
    // the lock, so a missing package stays 0 and is looked up again on every call.
    synchronized (appInfo2) {
      if (appInfo2.c == 0) {
        PackageInfo info = null;
        try {
          info = ((Context)appInfo2.e).getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
          e.toString();
        }
        if (info != null) {
          appInfo2.c = info.versionCode;
        }
      }
      gmsVersion = appInfo2.c;
    }

    bundle.putString("gmsv", Integer.toString(gmsVersion));
    bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
    bundle.putString("app_ver", ((i) this.appInfo).a());
    bundle.putString("app_ver_name", ((i) this.appInfo).b());
    app.checkState();
    String appName = app.name;

    try {
      // Flag 11 is URL_SAFE, NO_WRAP and NO_PADDING combined; getBytes uses the platform default
      // charset.
      password = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
    } catch (NoSuchAlgorithmException ex) {
      password = "[HASH-ERROR]";
    }
    bundle.putString("firebase-app-name-hash", password);
    try {
      // Tasks.await blocks and throws IllegalStateException on the main thread. A failed token
      // fetch is only logged and omits the header, while a failed id fetch below propagates.
      TokenResult installationIdResult = (TokenResult) Tasks.await(((InstallationsClient) (InstallationIdResult) this.autoMetadata).getToken());
      String authToken = installationIdResult.token;
      if (!TextUtils.isEmpty(authToken)) {
        bundle.putString("Goog-Firebase-Installations-Auth", authToken);
      }
    } catch (ExecutionException | InterruptedException e) {
      Log.e("FirebaseMessaging", "Failed to get FIS auth token", e);
    }

    bundle.putString("appid", (String) Tasks.await(((InstallationsClient) (InstallationIdResult) this.autoMetadata).getId()));
    bundle.putString("cliv", "fcm-24.0.0");
    HeartbeatInfo heartbeatInfo = (HeartbeatInfo) ((Provider) this.installationsProvider).get();
    ClientInfo clientInfo = (ClientInfo) ((Provider) this.heartbeatProvider).get();
    if (heartbeatInfo != null && clientInfo != null) {
      int level = ((HeartbeatResult) heartbeatInfo).getHeartbeatCode();
      // A heartbeat code of 1 adds no headers; other codes add the mapped log type and the client
      // name.
      if (level != 1) {
        bundle.putString("Firebase-Client-Log-Type", Integer.toString(LogTypeMapper.toLogType(level)));
        bundle.putString("Firebase-Client", clientInfo.getClientName());
      }
    }
  }

  public Task sendMessage(Bundle bundle, String from, String action) {
    try {
      populateBundle(bundle, from, action);
    } catch (InterruptedException | ExecutionException e) {

      // Only these two checked exceptions become a failed Task; runtime exceptions such as
      // ClassCastException still reach the caller.
      return Tasks.forException(e);
    }

    return ((Rpc) this.rpc)
            .send(bundle);
  }

  public static List toFileList(Object[] contents) {
    // A null array, which File.listFiles and list return for a path that is not a readable
    // directory, becomes an empty list; otherwise Arrays.asList wraps the array as a fixed-size
    // list.
    return contents == null ? Collections.emptyList() : Arrays.asList(contents);
  }
}
