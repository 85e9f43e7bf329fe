/*
 * Tip data parsed from JSON; @Parcelize generates the Parcelable code, so instances can be put
 * into a Bundle or Intent.
 */
package com.bp.healthtracker.network.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey

@Parcelize
data class Analysis(
    val tip: String,
    @JsonKey("tip_title")
    val tipTitle: String,
    @JsonKey("tip_desc")
    val tipDesc: String,
):Parcelable
