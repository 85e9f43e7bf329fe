/*
 * A quiz result from the server that is parcelled by hand. The analysis list is written as a
 * presence flag, then a count, then each Analysis element. achievement goes through writeValue so
 * that a null survives. CREATOR reads the fields back in exactly this order.
 */
package com.bp.healthtracker.network.entity.resp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.parcelize.parcelableCreator

data class QuizResult(
    val score: String,
    @JsonName("test_conclusion") val testConclusion: String,
    @JsonName("test_desc") val testDesc: String,
    @JsonName("img_url") val imgUrl: String,
    val personality: String?,
    val feature: String?,
    val analysis: List<Analysis>?,
    /** The score as a share of the highest possible one, 0 to 100 (the score ring's value). */
    val achievement: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(score)
        parcel.writeString(testConclusion)
        parcel.writeString(testDesc)
        parcel.writeString(imgUrl)
        parcel.writeString(personality)
        parcel.writeString(feature)
        // The flag keeps a null list distinct from an empty one. An empty list writes 1 then 0 and
        // reads back as an empty ArrayList.
        if (analysis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(analysis.size)
            analysis.forEach {
                // Elements carry no class tag, so the reader must know they are Analysis.
                it.writeToParcel(parcel, flags)
            }
        }
        // writeValue writes a type tag first, which lets readValue return either null or an Int.
        parcel.writeValue(achievement)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QuizResult> = object : Parcelable.Creator<QuizResult> {
            override fun createFromParcel(parcel: Parcel): QuizResult {
                // These four fields are declared non-null, so a null read here throws.
                val score: String = parcel.readString()!!
                val testConclusion: String = parcel.readString()!!
                val testDesc: String = parcel.readString()!!
                val imgUrl: String = parcel.readString()!!
                val personality: String? = parcel.readString()
                val feature: String? = parcel.readString()
                var analysisList: ArrayList<Analysis>? = null
                // Mirrors the 0/1 flag written before the list.
                var hasValue = parcel.readInt()
                if (hasValue != 0) {
                    val size = parcel.readInt()
                    analysisList = ArrayList(size)
                    for (i in 0 until size) {
                        // parcelableCreator resolves the CREATOR of Analysis to rebuild each
                        // element from the same stream.
                        analysisList.add(parcelableCreator<Analysis>().createFromParcel(parcel))
                    }
                }
                return QuizResult(
                    score = score,
                    testConclusion = testConclusion,
                    testDesc = testDesc,
                    imgUrl = imgUrl,
                    personality = personality,
                    feature = feature,
                    analysis = analysisList,
                    achievement = parcel.readValue(Int::class.java.classLoader) as Int?
                )
            }

            override fun newArray(size: Int): Array<QuizResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
