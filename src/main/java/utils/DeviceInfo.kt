package utils

/** Facts about the device, read once. Gap of the first commit (GalneVelFeedBackActivity). */
object DeviceInfo {
    /** The device maker (Build.MANUFACTURER), empty until read. */
    @JvmStatic
    var manufacturer: String = ""
}
