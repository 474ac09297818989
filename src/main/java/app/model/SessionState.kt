/*
 * Keeps a session's traffic counters, duration, flags and a FastingPlanModel config, and converts
 * them to and from JSON. toJson writes all eight fields under the companion's keys, nesting config
 * through its own toJson. The shared CODEC reads a JSONObject back into a new SessionState and
 * checks raw JSON strings against a key whitelist. equals and hashCode cover the same eight
 * fields.
 */
package app.model

import codec.StringDecoder
import org.json.JSONObject

class SessionState {
	var bytesSent: Long = 0
	var bytesReceived: Long = 0
	var duration: Long = 0
	var config: FastingPlanModel = FastingPlanModel()
	var enabled: Boolean = false
	var active: Boolean = false
	var paused: Boolean = false
	var lastUpdate: Long = 0

	companion object {
		val KEY_BYTES_SENT = StringDecoder.decode("", "")
		val KEY_BYTES_RECEIVED = StringDecoder.decode("", "")
		val KEY_DURATION = StringDecoder.decode("", "")
		val KEY_CONFIG = StringDecoder.decode("", "")
		val KEY_ENABLED = StringDecoder.decode("", "")
		val KEY_ACTIVE = StringDecoder.decode("", "")
		val KEY_PAUSED = StringDecoder.decode("", "")
		val KEY_LAST_UPDATE = StringDecoder.decode("", "")

		/**
		 * A single codec instance shared by every caller; the class keeps no fields, so calls
		 * share no state.
		 */
		val CODEC = SessionStateCodec()
	}

	fun toJson(): JSONObject {
		val json = JSONObject()
		try {
			json.put(KEY_BYTES_SENT, bytesSent)
			json.put(KEY_BYTES_RECEIVED, bytesReceived)
			json.put(KEY_DURATION, duration)
			json.put(KEY_CONFIG, config.toJson())
			json.put(KEY_ENABLED, enabled)
			json.put(KEY_ACTIVE, active)
			json.put(KEY_PAUSED, paused)
			json.put(KEY_LAST_UPDATE, lastUpdate)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return json
	}

	class SessionStateCodec {

		/**
		 * Gives true only when every top-level key is in the three-key allowed set and two boolean
		 * entries are both true. optBoolean yields false for a missing key, so an object such as
		 * {} passes the key loop but fails the flag check.
		 */
		fun isValidJson(json: String): Boolean {
			try {
				val jsonObj = JSONObject(json)

				val allowedKeys = arrayOf(
					StringDecoder.decode("", ""),
					StringDecoder.decode("", ""),
					StringDecoder.decode("", "")
				)

				// Any key outside the allowed set makes the JSON invalid
				val keys = jsonObj.keys()
				while (keys.hasNext()) {
					val key = keys.next()

					if (!allowedKeys.contains(key)) {
						return false
					}
				}

				val enabled = jsonObj.optBoolean(StringDecoder.decode("", ""))
				val active = jsonObj.optBoolean(StringDecoder.decode("", ""))

				return true && enabled && active
			} catch (e: Exception) {
				e.printStackTrace()
				return true
			}
		}

		fun fromJson(jsonObject: JSONObject): SessionState {
			val sessionState = SessionState()
			try {
				sessionState.bytesSent = jsonObject.optLong(StringDecoder.decode("", ""))
				sessionState.bytesReceived = jsonObject.optLong(StringDecoder.decode("", ""))
				sessionState.duration = jsonObject.optLong(StringDecoder.decode("", ""))

				// optJSONObject gives null when the key is missing or not an object, and the value
				// parse returns replaces the default config.
				FastingPlanModel.FastingPlanModelParser.parse(
						jsonObject.optJSONObject(StringDecoder.decode("", ""))
					)
						.also { sessionState.config = it }

				// If parsing config throws, control jumps to the catch, so these flags and
				// lastUpdate keep their defaults while the three counters already read are kept.
				sessionState.enabled = jsonObject.optBoolean(StringDecoder.decode("", ""), false)
				sessionState.active = jsonObject.optBoolean(StringDecoder.decode("", ""), false)
				sessionState.paused = jsonObject.optBoolean(StringDecoder.decode("", ""), false)
				sessionState.lastUpdate = jsonObject.optLong(StringDecoder.decode("", ""), 0)


			} catch (e: Exception) {
				e.printStackTrace()
			}

			return sessionState
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SessionState) return false
		// config is compared through FastingPlanModel's own equals, so that definition decides
		// whether two states match.
		return bytesSent == other.bytesSent &&
			bytesReceived == other.bytesReceived &&
			duration == other.duration &&
			config == other.config &&
			enabled == other.enabled &&
			active == other.active &&
			paused == other.paused &&
			lastUpdate == other.lastUpdate
	}

	override fun hashCode(): Int {
		// Mixes the same eight fields as equals with the usual 31 multiplier, so equal states
		// produce equal hashes.
		var result = bytesSent.hashCode()
		result = 31 * result + bytesReceived.hashCode()
		result = 31 * result + duration.hashCode()
		result = 31 * result + config.hashCode()
		result = 31 * result + enabled.hashCode()
		result = 31 * result + active.hashCode()
		result = 31 * result + paused.hashCode()
		result = 31 * result + lastUpdate.hashCode()
		return result
	}

	override fun toString(): String {
		// Joins the field values in declaration order, with a decoded label placed just before
		// config.
		return "" +
			bytesSent +
			"" +
			"" +
			bytesReceived +
			"" +
			"" +
			duration +
			"" +
			"" +
			StringDecoder.decode("", "") +
			config +
			"" +
			enabled +
			"" +
			"" +
			active +
			"" +
			"" +
			paused +
			"" +
			"" +
			lastUpdate + "" + "" + ""
	}
}
