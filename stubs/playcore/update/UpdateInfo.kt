// Stand-in for Play Core's AppUpdateInfo: the version the Play Store offers.
package playcore.update

class UpdateInfo(val availableVersionCode: Int)
