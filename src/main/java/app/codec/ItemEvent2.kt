package app.codec

/** Asks the home lists to reload their items. */
class ItemEvent2
