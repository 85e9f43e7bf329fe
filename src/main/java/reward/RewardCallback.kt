package reward

/** Called when a rewarded placement is due. */
fun interface RewardCallback {
    fun onTriggered()
}
