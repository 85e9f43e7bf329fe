package healthsync

/** Whether the Health Connect provider is available on this device. */
enum class InstallStatus {
    INSTALLED,
    NOT_INSTALLED,
    NOT_SUPPORTED,
}
