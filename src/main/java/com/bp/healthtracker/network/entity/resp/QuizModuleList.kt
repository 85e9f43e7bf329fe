/*
 * A quiz module entry that Gson fills from JSON and that is passed between Android components as a
 * Parcelable. Its last unlock time is stored in KvStore under a key built from the id. The type
 * code picks a localized title and a fixed style label, and unknown types fall back to the server
 * title. writeToParcel and CREATOR must handle the same eleven fields in the same order.
 */
package com.bp.healthtracker.network.entity.resp

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import app.anim.KvStore
import analytics2.TimeUtils

import com.bp.healthtracker.R
import com.frame.mvvm.base.Ktx

import com.google.gson.annotations.SerializedName as JsonName

import java.lang.ref.SoftReference

data class QuizModuleList(
    val id: Int,
    val type: Int,
    @JsonName("img_url") val imgUrl: String? = null,
    val quote: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val content: String? = null,
    @JsonName("question_count") val questionCount: Int,
    @JsonName("cost_minute") val costMinute: Int,
    @JsonName("people_count") val peopleCount: Int,
    @JsonName("pay_status") val payStatus: Int,
) : Parcelable {

    /**
     * Reads the value that saveUnlockTime wrote. Both use the key "QuizModuleList_<id>", so
     * modules with equal ids share one unlock time.
     */
    fun lastUnlockTime(): Long {
        return KvStore.getLong("QuizModuleList_$id", false)
    }

    fun saveUnlockTime() {
        // Stores the current TimeUtils.now() value, overwriting any earlier unlock time for this
        // id.
        KvStore.putLong("QuizModuleList_$id", TimeUtils.now(), false)
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel. The
     * SoftReference lets the bitmap be collected under memory pressure, so get() may return null.
     */
    var coverBmp: SoftReference<Bitmap>? = null

    /**
     * Types 1, 2, 4 and 5 use string resources; any other type uses the server title. For example,
     * type 3 with a null title gives "".
     */
    val healthQuizTitle: String
        get() = when (type) {
            QUIZ_TYPE_MBTI -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Mbti_Test159)
            QUIZ_TYPE_DEPRESSION -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Depression_Test1)
            QUIZ_TYPE_SLEEP_APNEA -> Ktx.app.applicationContext.getString(R.string.blood_pressure_SleepApnea_Test1)
            QUIZ_TYPE_INSOMNIA_ASSESSMENT -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Sleepless_Test1)
            else -> title ?: ""
        }

    /**
     * The labels are fixed English strings and are not localized; other types fall back to the
     * title just as healthQuizTitle does.
     */
    val agentStyle: String
        get() = when (type) {
            QUIZ_TYPE_MBTI -> "MBTI"
            QUIZ_TYPE_DEPRESSION -> "Depression"
            QUIZ_TYPE_SLEEP_APNEA -> "Apnea"
            QUIZ_TYPE_INSOMNIA_ASSESSMENT -> "Insomnia"
            else -> title ?: ""
        }

    fun isMBTI(): Boolean {
        return type == QUIZ_TYPE_MBTI
    }

    /**
     * True only for the insomnia type 4, not for the depression or sleep apnea types.
     */
    fun isAssessment(): Boolean {
        return type == QUIZ_TYPE_INSOMNIA_ASSESSMENT
    }

    /**
     * Type 3 has no constant, so it always reaches the else branches above.
     */
    companion object {
        const val QUIZ_TYPE_MBTI = 1
        const val QUIZ_TYPE_DEPRESSION = 2
        const val QUIZ_TYPE_INSOMNIA_ASSESSMENT = 4
        const val QUIZ_TYPE_SLEEP_APNEA = 5

        @JvmField
        val CREATOR: Parcelable.Creator<QuizModuleList> = object : Parcelable.Creator<QuizModuleList> {
            override fun createFromParcel(parcel: Parcel): QuizModuleList {
                // The read order must match writeToParcel exactly, or each field after a mismatch
                // receives the wrong data.
                return QuizModuleList(
                    id = parcel.readInt(),
                    type = parcel.readInt(),
                    imgUrl = parcel.readString(),
                    quote = parcel.readString(),
                    title = parcel.readString(),
                    subtitle = parcel.readString(),
                    content = parcel.readString(),
                    questionCount = parcel.readInt(),
                    costMinute = parcel.readInt(),
                    peopleCount = parcel.readInt(),
                    payStatus = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<QuizModuleList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so the nullable text fields round-trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(imgUrl)
        parcel.writeString(quote)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(content)
        parcel.writeInt(questionCount)
        parcel.writeInt(costMinute)
        parcel.writeInt(peopleCount)
        parcel.writeInt(payStatus)
    }

}
