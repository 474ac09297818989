package app.capture

/** Why a capture failed. */
class CaptureFailure(val reason: Int = 0)
