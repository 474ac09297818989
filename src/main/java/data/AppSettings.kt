package data

import android.content.Context
import app.model.WeightUnit
import kotlin.reflect.KProperty

/**
 * The user's app settings, kept in the "app_settings" preferences. Each setting is a delegate
 * (see pc.b_2); [properties] holds their property references, in the order they are declared.
 */
class AppSettings private constructor() : pc.b_2(0) {

    override fun d(): String = "app_settings"

    @JvmField val unitSystem: qc.c_2 = f(this, 0, "unit_system", 12)
    @JvmField val weightUnit: qc.c_2 = f(this, 0, "weight_unit", 12)
    @JvmField val gender: qc.c_2 = f(this, 0, "gender", 12)
    @JvmField val elapsedMode: qc.b_2 = b(this, false, "elapsed_mode", 12)
    @JvmField val showMarkTips: qc.b_2 = b(this, true, "show_mark_tips", 12)
    @JvmField val alternateMedalText: qc.b_2 = b(this, false, "alternate_medal_text", 12)
    @JvmField val waterTipsOnTop: qc.b_2 = b(this, false, "water_tips_on_top", 12)
    @JvmField val guideShown: qc.b_2 = b(this, false, "water_guide_shown", 12)

    /** The user's height in centimetres, or null before it is set; read again on each get(). */
    @JvmField var height: Float? = null

    /** The unit system the user weighs and measures in. */
    fun getUnit(context: Context): WeightUnit = WeightUnit.values()[weightUnit.read(preferences)]

    fun setUnit(context: Context, unit: WeightUnit) {
        preferences.edit().putInt(weightUnit.key, unit.ordinal).apply()
    }

    fun setHeight(context: Context, heightCm: Float) {
        preferences.edit().putFloat(KEY_HEIGHT, heightCm).apply()
        height = heightCm
    }

    private fun readHeight(): Float? =
        if (preferences.contains(KEY_HEIGHT)) preferences.getFloat(KEY_HEIGHT, 0f) else null

    /** Hands out the one AppSettings, readying the preference models for the given context. */
    class Provider {
        fun get(context: Context): AppSettings {
            pc.b_2.init(context)
            settings.height = settings.readHeight()
            return settings
        }
    }

    companion object {
        private const val KEY_HEIGHT = "height_cm"

        private val settings by lazy { AppSettings() }

        fun getInstance(context: Context): AppSettings = instance.get(context)

        @JvmField
        val instance = Provider()

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val properties: Array<KProperty<Any?>> = arrayOf(
            g1.h_2.b(AppSettings::class.java, "unitSystem", "getUnitSystem()I", 0),
            g1.h_2.b(AppSettings::class.java, "weightUnit", "getWeightUnit()I", 0),
            g1.h_2.b(AppSettings::class.java, "gender", "getGender()I", 0),
            g1.h_2.b(AppSettings::class.java, "elapsedMode", "getElapsedMode()Z", 0),
            g1.h_2.b(AppSettings::class.java, "showMarkTips", "getShowMarkTips()Z", 0),
            g1.h_2.b(AppSettings::class.java, "alternateMedalText", "getAlternateMedalText()Z", 0),
            g1.h_2.b(AppSettings::class.java, "waterTipsOnTop", "getWaterTipsOnTop()Z", 0),
            g1.h_2.b(AppSettings::class.java, "guideShown", "getGuideShown()Z", 0),
        ) as Array<KProperty<Any?>>
    }
}
