/*
 * Holds one sleep article parsed from JSON, where snake_case keys are mapped onto camelCase
 * properties. The article can also be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same seven fields in the same order and
 * types, or every later value would be read into the wrong property.
 */
package com.bp.healthtracker.network.entity.resp

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import androidx.room.Ignore

import java.lang.ref.SoftReference

import com.google.gson.annotations.SerializedName

data class SleepArticles(
    val content: String,
    val id: Int,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("order_num")
    val orderNum: Int,
    val title: String,
    val type: Int,
    @SerializedName("update_time")
    val updateTime: Int
): Parcelable{

    /**
     * Room, Gson and the parcel code all skip this cache, so it is null after unparceling and the
     * bitmap must be reloaded. The soft reference lets the GC free it under memory pressure.
     */
    @Ignore
    @Transient
    var imageBmp: SoftReference<Bitmap>? = null

    /**
     * The properties are non-null, so a null string read from the parcel becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    ) {
    }


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(id)
        parcel.writeString(imgUrl)
        parcel.writeInt(orderNum)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeInt(updateTime)
    }


    companion object CREATOR : Parcelable.Creator<SleepArticles> {
        override fun createFromParcel(parcel: Parcel): SleepArticles {
            return SleepArticles(parcel)
        }

        override fun newArray(size: Int): Array<SleepArticles?> {

            return arrayOfNulls(size)
        }
    }

}
