/*
 * Requests the dream list. On a non-null response it records the current time as the last save
 * time, saves the list and returns Unit; otherwise it returns null.
 */
package news

import analytics2.TimeUtils

class SaveDoctorListCoroutine {
    suspend operator fun invoke(): Unit? {
        val response = DreamRepository.requestDreamList()
        return if (response != null) {
            DreamRepository.setLastSaveTime(TimeUtils.now())
            DreamRepository.saveDreamList(response)
            Unit
        } else {
            null
        }
    }
}
