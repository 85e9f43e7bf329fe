package app.notification

/** The push queues, walked in this order by PushSlotDispatcher. */
enum class ChatRecoveryTask {
    Normal,
    Morning,
    AfterNoon,
    Evening,
    Supplement
}
