package device

import app.common.toast.NetworkChecker

/** Whether the device is online. */
fun isDeviceAvailable(): Boolean = NetworkChecker.isNetworkAvailable()
