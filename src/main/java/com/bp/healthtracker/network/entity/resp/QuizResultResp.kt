/*
 * Wraps one QuizResult. Its parcel form is just the result's own fields with no header, and
 * CREATOR delegates to QuizResult.CREATOR, so both read the same bytes.
 */
package com.bp.healthtracker.network.entity.resp

import android.os.Parcel
import android.os.Parcelable

data class QuizResultResp(
    val result: QuizResult
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Delegating means any change to QuizResult's layout applies here automatically.
        result.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QuizResultResp> = object : Parcelable.Creator<QuizResultResp> {
            override fun createFromParcel(parcel: Parcel): QuizResultResp {
                val result = QuizResult.CREATOR.createFromParcel(parcel)
                return QuizResultResp(result)
            }

            override fun newArray(size: Int): Array<QuizResultResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
