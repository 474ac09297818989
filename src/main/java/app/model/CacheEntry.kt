/*
 * Holds one cache record's counters, timestamps and text fields, and turns its JSON payload string
 * into a DiaryEntry on demand. CacheEntryFactory fills a new entry from a JSONObject. getDetails
 * then parses payload the first time it is asked and keeps the result in cachedDetails.
 */
package app.model

import codec.StringDecoder
import java.io.Serializable

import org.json.JSONObject

class CacheEntry : Serializable {

	var cachedDetails: DiaryEntry? = null

	// Parses the payload lazily and caches the result
	fun getDetails(): DiaryEntry? {
		// A failed parse leaves cachedDetails null, so each later call tries parsing payload
		// again; assigning cachedDetails directly skips parsing altogether.
		if (cachedDetails == null) {
			try {
				val jsonObject = JSONObject(payload)
				cachedDetails = DiaryEntry.EntryFactory.fromJson(jsonObject)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		return cachedDetails
	}

	var timestamp: Long = 0
	var pageCount: Int = 0
	var createdAt: Long = 0
	var hits: Int = 0
	var misses: Int = 0
	var retries: Int = 0
	var errors: Int = 0
	var expiresAt: Long = 0
	var lastAccess: Long = 0
	var size: Long = 0
	var version: Long = 0
	var score: Double = 0.0
	var weight: Double = 0.0
	var title: String = ""
	var url: String = ""
	var name: String = ""
	var payload: String = ""
	var author: String = ""
	var category: String = ""
	var tag: String = ""
	var source: String = ""
	var region: String = ""
	var note: String = ""

	object CacheEntryFactory {
		fun fromJson(json: JSONObject): CacheEntry? {
			try {
				val entry = CacheEntry()
				// getLong throws when this key is absent or not numeric, making the whole factory
				// return null; the opt calls below fall back to empty text or zero instead.
				entry.timestamp = json.getLong(StringDecoder.decode("", ""))
				entry.url = json.optString(StringDecoder.decode("", ""))
				entry.title = json.optString(StringDecoder.decode("", ""))
				entry.pageCount = json.optInt(StringDecoder.decode("", ""))
				entry.name = json.optString(StringDecoder.decode("", ""))
				entry.createdAt = json.optLong(StringDecoder.decode("", ""))
				entry.payload = json.optString(StringDecoder.decode("", ""))
				return entry
			} catch (e: Exception) {
				e.printStackTrace()
			}
			return null
		}
	}
}
