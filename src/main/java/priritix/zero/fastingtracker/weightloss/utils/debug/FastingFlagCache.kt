package priritix.zero.fastingtracker.weightloss.utils.debug

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ui2.PreferenceStore2

class FastingFlagCache(context: Context) {
    var apFlag = false
    var arFlag = false
    var aaaFlag = true
    var aabFlag = true
    var aacFlag = true
    var aadFlag = true
    var etFlag = false
    val nsaFlag: Boolean
    var flagA = false
    var flagB = false
    var facValue = ""
    var bacValue = ""
    var cacValue = ""
    var rvacValue = ""
    var bcifFlag = false

    init {
        flagA = PreferenceStore2.getInstance(context).getBoolean("dpb_id2", false)
        aaaFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idaaa", true)
        aabFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idaab", true)
        aacFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idaac", true)
        aadFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idaad", true)
        etFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idet", false)
        apFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idap", false)
        arFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idar", false)
        nsaFlag = PreferenceStore2.getInstance(context).getBoolean("dpb_idnsa", false)
        flagB = PreferenceStore2.getInstance(context).getBoolean("dpb_ida", false)
        facValue = PreferenceStore2.getInstance(context).getString("dps_fac", "")
        bacValue = PreferenceStore2.getInstance(context).getString("dps_bac", "")
        cacValue = PreferenceStore2.getInstance(context).getString("dps_cac", "")
        rvacValue = PreferenceStore2.getInstance(context).getString("dps_rvac", "")
        bcifFlag = PreferenceStore2.getInstance(context).getBoolean("dps_bcif", false)
    }

    fun isEnabled(): Boolean = flagA && flagB

    fun setAaaFlag(context: FragmentActivity, value: Boolean) {
        aaaFlag = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idaaa", value)
    }

    fun setAabFlag(context: FragmentActivity, value: Boolean) {
        aabFlag = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idaab", value)
    }

    fun setAacFlag(context: FragmentActivity, value: Boolean) {
        aacFlag = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idaac", value)
    }

    fun setAadFlag(context: FragmentActivity, value: Boolean) {
        aadFlag = value
        PreferenceStore2.getInstance(context).putBoolean("dpb_idaad", value)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: FastingFlagCache? = null

        fun instanceProvider(context: Context): FastingFlagCache =
            instance ?: synchronized(this) {
                instance ?: FastingFlagCache(context).also { instance = it }
            }
    }
}
