/*
 * Holds an update-check response whose fields are mapped from JSON keys through Gson annotations,
 * and is passed around as a Parcelable. hasNewVersion compares the server's versionCode with the
 * installed one held by DebugConfig, loading that value first while it is still zero. The force
 * properties classify forceUpdate against the companion constants.
 */
package com.bp.healthtracker.model

import android.os.Parcel
import android.os.Parcelable
import app.util.DebugConfig
import com.bp.healthtracker.PressureApp
import com.google.gson.annotations.SerializedName

data class CheckVersionInfo(
  @SerializedName("remind_type")
  val reminderType: Int,
  @SerializedName("force_update")
  val forceUpdate: Int,
  @SerializedName("update_method")
  val updateMethod: Int,
  @SerializedName("download_url")
  val downloadUrl: String?,
  @SerializedName("redirect_url")
  val directUrl: String?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("content")
  val content: String?,
  @SerializedName("client_version")
  val version: String?,
  @SerializedName("app_version")
  val versionCode: Int,
  @SerializedName("new_package_name")
  val newPackageName: String?,
  @SerializedName("splash_class_name")
  val splashClassName: String?
) : Parcelable {
  /**
   * Reads the fields in exactly the order writeToParcel writes them; reordering either side shifts
   * every later value.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readInt(),
    parcel.readString(),
    parcel.readString()
  )


  fun hasNewVersion(): Boolean {
    val context = PressureApp.INSTANCE.getApplicationContext()
    // A zero versionCode is treated as not yet loaded, so DebugConfig is filled lazily on the
    // first check.
    if (DebugConfig.versionCode == 0) {
      DebugConfig.loadVersionInfo(context)
    }
    // The comparison is strict: installed 40 with server 41 gives true, while equal codes give
    // false.
    return DebugConfig.versionCode < versionCode
  }

  /**
   * This is true for both full (1) and half (2). For any other value, such as 3, both isForce and
   * isNotForce are false.
   */
  val isForce: Boolean
    get() = (forceUpdate == FORCE_TYPE_FULL) || (forceUpdate == FORCE_TYPE_HALF)

  val isFullForce: Boolean
    get() = forceUpdate == FORCE_TYPE_FULL

  val isNotForce: Boolean
    get() = forceUpdate == FORCE_TYPE_NONE

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(reminderType)
    parcel.writeInt(forceUpdate)
    parcel.writeInt(updateMethod)
    parcel.writeString(downloadUrl)
    parcel.writeString(directUrl)
    parcel.writeString(title)
    parcel.writeString(content)
    parcel.writeString(version)
    parcel.writeInt(versionCode)
    parcel.writeString(newPackageName)
    parcel.writeString(splashClassName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CheckVersionInfo> {
    const val FORCE_TYPE_NONE: Int = 0
    const val FORCE_TYPE_FULL: Int = 1
    const val FORCE_TYPE_HALF: Int = 2

    const val UPDATE_TYPE_GP: Int = 1
    const val UPDATE_TYPE_APP: Int = 2

    override fun createFromParcel(parcel: Parcel): CheckVersionInfo {
      return CheckVersionInfo(parcel)
    }

    override fun newArray(size: Int): Array<CheckVersionInfo?> {
      return arrayOfNulls(size)
    }
  }
}
