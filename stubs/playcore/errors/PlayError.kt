// Stand-in for Play Core's InstallException: an error code of the in-app update API (-9: the
// Play Store API is not available).
package playcore.errors

class PlayError(val errorCode: Int) : Exception("Install Error($errorCode)")
