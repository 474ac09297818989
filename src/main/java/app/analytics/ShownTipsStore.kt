/*
 * Remembers which content keys have been marked, stores that map as JSON in SharedPreferences, and
 * reports each key the first time it is marked. ShownTipsStore is a single shared instance reached
 * through StoreProvider. PrefsWriter is a separate single instance that owns the SharedPreferences
 * file the JSON goes to. markShownOnce updates the lazily loaded jsonObject, writes all of it
 * through PrefsWriter, then reports through EventReporter. The enabled, source and pending values
 * come from PrefDelegates, and source also backs planSource and getGroup.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.repository.AppStartupManager
import app.listeners.LazyViewSupplier
import app.listeners.LoadingViewFactory
import app.prefs.PrefDelegates
import app.text.Strings
import app.ui.lookup.HintTextProvider
import app.ui.lookup.LazyViewSupplierExtra
import app.utils.CalendarUtils
import org.json.JSONObject

/**
 * 记录哪些内容已被标记过的存储
 *
 * - markShownOnce(): 首次标记才记录、保存并上报
 * - isEnabled(): 总开关
 */
class ShownTipsStore private constructor(context: Context) {

	/**
	 * Built once on first access, then changed in place by markShownOnce. It is never reloaded
	 * while this instance lives.
	 */
	val jsonObject: JSONObject by lazy { LazyViewSupplier(this, 13)() as JSONObject }


	/**
	 * The application context is kept, so the long-lived store holds no Activity.
	 */
	@JvmField
	val appContext = context.applicationContext

	private var enabled: Boolean by PrefDelegates.create { LoadingViewFactory(this, 15)() as Boolean }

	var source: String by PrefDelegates.create { LazyViewSupplierExtra(this, 15)() as String }
		private set

	private var pending: Boolean by PrefDelegates.create { HintTextProvider(this, 15)() as Boolean }


	/**
	 * Reads the repository's record count on every call, so the result turns false as soon as a
	 * record exists.
	 */
	fun hasNoPending(): Boolean = AppStartupManager.FastingLogRepositoryProvider.getInstance(appContext).records.size <= 0

	fun isEnabled(): Boolean = enabled

	// Names FastingManager calls these by.
	val applicationContext: Context get() = appContext

	fun getAnalyticsJson(): JSONObject = jsonObject

	/** Where the running plan was started from (one of the SOURCE_ values). */
	var planSource: String
		get() = source
		set(value) {
			// Goes through source's delegate, whose setter only this class can reach.
			source = value
		}

	/** When the running plan was started. */
	var startTime: Long = 0L

	/** The group this install reports in: its plan source, or the default one. */
	fun getGroup(): String = normalizeSource(source)

	/** Experiment events are sent for the user's first fast only. */
	fun shouldLog(): Boolean = hasNoPending()

	/**
	 * Reports the content through EventReporter. markShownOnce calls this only after the new key
	 * has been saved.
	 */
	fun saveRecord(content: String) {
		val tag = EventReporter.TAG
		EventReporter.trackPassingRate(appContext, content)
	}

	/**
	 * Example: the first call with "a" stores {"a":true}, writes the JSON and reports. A second
	 * call with "a" finds true and returns without writing or reporting.
	 */
	fun markShownOnce(content: String) {
		if (!isEnabled()) return


		// optBoolean gives false for a missing key, so such a key counts as not yet shown.
		if (jsonObject.optBoolean(content, false)) return
		jsonObject.put(content, true)

		// The whole object is rewritten under one key on every new mark, so the stored string
		// grows with each marked content.
		PrefsWriter.provider.getInstance(appContext).put2(
				Strings.decode("",""),
				jsonObject.toString())
		saveRecord(content)
	}

	companion object {
		@Volatile
		private var instance: ShownTipsStore? = null

		@JvmField
		val provider = StoreProvider()



		@JvmStatic
		fun getInstance(context: Context): ShownTipsStore = provider.getInstance(context)

		/** The name a group is reported under. */
		@JvmStatic
		fun groupName(group: String): String = normalizeSource(group)

		const val SOURCE_EXPLORE = "explore"
		const val SOURCE_FREE_FASTING = "free_fasting"
		const val SOURCE_DEFAULT = "default"

		@JvmStatic
		fun normalizeSource(sourceType: String): String {
			// TextUtils.isEmpty is true for an empty string, so "" maps to DEFAULT_SOURCE while
			// "explore" is returned unchanged.
			return if (TextUtils.isEmpty(sourceType)) DEFAULT_SOURCE else sourceType
		}

		@JvmField
		val KEY_SHOWN_TIPS = Strings.decode("", "")
		@JvmField
		val KEY_SOURCE = Strings.decode("", "")

		@JvmField
		val KEY_FLAGS = Strings.decode("", "")


		@JvmField
		val DEFAULT_SOURCE = Strings.decode("", "")
	}

	/**
	 * Wraps one private SharedPreferences file. prefs is lateinit and is set only by the provider
	 * before the instance is published.
	 */
	class PrefsWriter private constructor() {
		lateinit var prefs: SharedPreferences

		companion object {
			init {
				Strings.decode("", "")
				Strings.decode("", "")
				Strings.decode("", "")
				Strings.decode("", "")
				Strings.decode("", "")
				Strings.decode("", "")
			}

			val provider = PrefsWriterProvider()

			@JvmStatic
			fun getInstance(context: Context): PrefsWriter = provider.getInstance(context)
			@Volatile
			private var instance: PrefsWriter? = null
		}

		class PrefsWriterProvider  {
			/**
			 * Uses double-checked locking. The first read skips the lock once a writer exists. The
			 * second read inside the lock stops two threads from each building one.
			 */
			fun getInstance(context: Context): PrefsWriter {
				var current = instance
				if (current == null) {
					synchronized(this) {
						current = instance
						if (current == null) {
							val applicationContext = context.applicationContext
							val localHint = PrefsWriter()
							// prefs is assigned before instance is set, so no caller gets a writer
							// with an uninitialized lateinit field.
							localHint.prefs = applicationContext.getSharedPreferences(
									Strings.decode("",""),
									Context.MODE_PRIVATE
							)
							current = localHint
							instance = current
						}
					}

				}
				return current!!
			}

		}

		fun put2(key: String, value: String) {
			CalendarUtils.putString(prefs, key, value)
		}

		fun putString(key: String, value: String) = put2(key, value)

	}

	class StoreProvider {
		/**
		 * Same double-checked pattern. The first caller's context builds the store, and contexts
		 * passed in later calls are not used.
		 */
		fun getInstance(context: Context): ShownTipsStore {
			var current = instance
			if (current == null) {
				synchronized(this) {
					current = instance
					if (current == null) {
						current = ShownTipsStore(context)
						instance = current
					}

				}

			}
			return current!!
		}

	}

}
