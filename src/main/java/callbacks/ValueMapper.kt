package callbacks

import com.google.firebase.messaging.v_2

/** Maps a value to the result a task continues with. */
interface ValueMapper {
    fun map(value: v_2): Any?
}
