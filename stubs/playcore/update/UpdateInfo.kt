// Stand-in for Play Core's AppUpdateInfo: the version the Play Store offers.
package playcore.update

open class UpdateInfo(val availableVersionCode: Int)
