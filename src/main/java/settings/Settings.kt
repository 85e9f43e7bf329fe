package settings

/**
 * Settings the crash reporter fetched for this app; [current] is the SDK's settings store.
 */
class Settings {
    companion object {
        @JvmField
        var current: SettingsStore = SettingsStore()
    }
}
