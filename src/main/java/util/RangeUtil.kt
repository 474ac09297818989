package util

/** Keeps a share within 0..1 (gap of the first commit, written from its caller `app/camera/CameraDelayTask`). */
object RangeUtil {
    @JvmStatic
    fun clamp(value: Float): Float = value.coerceIn(0f, 1f)
}
