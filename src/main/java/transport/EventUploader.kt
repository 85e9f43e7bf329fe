package transport

/** Sends stored events; this app has no event server, so nothing leaves the device. */
interface EventUploader
