package core

import app.anim.KvStore

/**
 * User settings kept in memory; callers persist the new value under the same key.
 */
object UserSettings {

    /** Capacity of one cup of water in ml (key_user_water_capacity, default 250). */
    @JvmStatic
    var waterCapacity: Int = KvStore.getIntOr(250, "key_user_water_capacity", false)
}
