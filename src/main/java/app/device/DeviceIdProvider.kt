package app.device

import java.util.UUID

/** Ids made on this device, e.g. for the folder a food photo is uploaded to. */
object DeviceIdProvider {
    /** A new random id. */
    @JvmStatic
    fun getId(): String = UUID.randomUUID().toString()
}
