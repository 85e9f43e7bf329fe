package app.codec

/**
 * Posted on the app's event bus when the first-run guide ends (after the glucose unit choice).
 */
class GuideFinishedEvent
