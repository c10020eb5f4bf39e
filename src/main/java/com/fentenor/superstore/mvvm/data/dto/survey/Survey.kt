/*
 * Holds one survey record, parsed from JSON by a Moshi generated adapter, and lets it pass between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order. The nested
 * Creator reads them back in that same order to rebuild an equal Survey. Any field that is added,
 * removed or reordered must be changed in both places. Nested questions are written and read with
 * Question's own parcel code.
 */
package com.fentenor.superstore.mvvm.data.dto.survey

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * With the generated adapter, a key missing from the JSON keeps its constructor default, such as
 * an empty string or 0, while an explicit JSON null stores null.
 */
@JsonClass(generateAdapter = true)
data class Survey(
    @Json(name = "status") var status: String? = "",
    @Json(name = "active_dated_at") var active_dated_at: String? = "",
    @Json(name = "expiry_dated_at") var expiry_dated_at: String? = "",
    @Json(name = "participated_dated_at") var participated_dated_at: String? = "",
    @Json(name = "description") var description: String? = "",
    @Json(name = "questions") var questions: List<Question>? = arrayListOf<Question>(),
    @Json(name = "score_threshold") var score_threshold: String? = "",
    @Json(name = "survey_id") var survey_id: String? = "",
    @Json(name = "survey_number") var survey_number: Int? = 0,
    @Json(name = "survey_type") var survey_type: String? = "",
    @Json(name = "title") var title: String? = "",
    @Json(name = "store_status") var store_status: String? = "",
    @Json(name = "survey_status") var survey_status: String? = "",
    @Json(name = "total_participants") var total_participants: Int? = 0,
    @Json(name = "total_participated") var total_participated: Int? = 0,
    @Json(name = "survey_summary_id") var survey_summary_id: String? = ""
): Parcelable {

    // Nullable list and number fields are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(active_dated_at)
        parcel.writeString(expiry_dated_at)
        parcel.writeString(participated_dated_at)
        parcel.writeString(description)
        // Copying the var property into a local lets the null check smart cast it, which the
        // compiler does not allow on a mutable property directly.
        val questions = this.questions
        if (questions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The item count follows the flag, so an empty list writes 1 then 0 and comes back as
            // an empty list, while null writes only 0.
            parcel.writeInt(questions.size)
            // Each Question is written inline with no type header, so the reader must decode the
            // same number of items with Question's creator.
            questions.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(score_threshold)
        parcel.writeString(survey_id)
        // For survey_number = 7 this writes 1 then 7; for null it writes only 0, and the reader
        // then reads no value.
        val survey_number = this.survey_number
        if (survey_number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(survey_number)
        }
        parcel.writeString(survey_type)
        parcel.writeString(title)
        parcel.writeString(store_status)
        parcel.writeString(survey_status)
        val total_participants = this.total_participants
        if (total_participants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_participants)
        }
        val total_participated = this.total_participated
        if (total_participated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_participated)
        }
        parcel.writeString(survey_summary_id)
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each read below must match the type and position of its write in writeToParcel, because a
     * Parcel carries no field names and one misaligned read shifts every later field.
     */
    class Creator : Parcelable.Creator<Survey>{
        override fun createFromParcel(parcel: Parcel): Survey {
            val status = parcel.readString()
            val active_dated_at = parcel.readString()
            val expiry_dated_at = parcel.readString()
            val participated_dated_at = parcel.readString()
            val description = parcel.readString()
            val questions = if (parcel.readInt() == 0) null else {
                val questions_size = parcel.readInt()
                ArrayList<Question>(questions_size).apply {
                    var x = 0
                    while (x != questions_size){
                        // parcelableCreator looks up Question's CREATOR, which must read exactly
                        // what Question.writeToParcel wrote.
                        this.add(parcelableCreator<Question>().createFromParcel(parcel))
                        x++
                    }
                }
            }
            val score_threshold = parcel.readString()
            val survey_id = parcel.readString()
            val survey_number = if (parcel.readInt() == 0) null else parcel.readInt()
            val survey_type = parcel.readString()
            val title = parcel.readString()
            val store_status = parcel.readString()
            val survey_status = parcel.readString()
            val total_participants = if (parcel.readInt() == 0) null else parcel.readInt()
            val total_participated = if (parcel.readInt() == 0) null else parcel.readInt()
            val survey_summary_id = parcel.readString()

            return Survey(
                status = status,
                active_dated_at = active_dated_at,
                expiry_dated_at = expiry_dated_at,
                participated_dated_at = participated_dated_at,
                description = description,
                questions = questions,
                score_threshold = score_threshold,
                survey_id = survey_id,
                survey_number = survey_number,
                survey_type = survey_type,
                title = title,
                store_status = store_status,
                survey_status = survey_status,
                total_participants = total_participants,
                total_participated = total_participated,
                survey_summary_id = survey_summary_id
            )
        }

        /**
         * Needed by the Parcelable.Creator contract to build typed arrays; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<Survey?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Survey> = Creator()
    }
}
