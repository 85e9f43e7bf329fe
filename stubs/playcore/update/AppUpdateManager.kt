// Stand-in for Play Core's in-app update manager interface (com.google.android.play.core.appupdate
// internals under other names). There is no Play Store in this build.
package playcore.update

interface AppUpdateManager : g8.b_2
