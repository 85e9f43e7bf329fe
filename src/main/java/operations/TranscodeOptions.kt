package operations

/** The options a transcode runs with. */
class TranscodeOptions
