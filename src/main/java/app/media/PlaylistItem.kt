package app.media

/** The item the player is on, as its observers (ActionLambda kinds 2 and 22) compare it by [itemId]. */
class PlaylistItem(@JvmField val itemId: Any?)
