/*
 * Turns stored text back into model objects: a JSON plan string into a FastingPlanModel, a JSON
 * array of integers into a set of HungerSymptomType, and a name string into a HungerType. The plan
 * keys are the ones FastingRecordInsertAdapter writes, and the symptom array has the shape
 * HungerLogInsertAdapter writes, so renaming a key on one side breaks reading on the other. No
 * function here lets an exception escape to the caller.
 */
package app.data.dao

import android.text.TextUtils
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import app.enums.DefaultConfig
import app.hunger.HungerSymptomType
import app.hunger.HungerType
import app.model.FastingPeriod
import app.model.FastingPlanModel
import org.json.JSONArray
import org.json.JSONObject

object FastingConverters{
    
    fun parsePlan(json: String):FastingPlanModel{
        val planModel = FastingPlanModel()
        try {
            val jsonObject = JSONObject(json)
            planModel.planStartTimestamp = jsonObject.optLong("jn_st")
            planModel.planEndTimestamp = jsonObject.optLong("jn_et")
            // valueOf throws on an unknown name, and the catch then returns the model with only
            // the fields set so far: the two timestamps are filled, while meal type and periods
            // keep their FastingPlanModel defaults.
            planModel.planType = FastingPlanType.valueOf(jsonObject.optString("jn_t"))
            val mealStr = jsonObject.optString("jn_fmt")
            planModel.fastingMealType = if(TextUtils.isEmpty(mealStr)) DefaultConfig.DEFAULT else DefaultConfig.valueOf(mealStr)
            // Unlike the opt calls above, which fall back to 0 or an empty string, getJSONArray
            // throws when "jn_pl" is absent, so periodModelList then stays at its default.
            val periodArray = jsonObject.getJSONArray("jn_pl")
            val periodList = ArrayList<FastingPeriod>(periodArray.length())
            for (index in 0 until periodArray.length()) {
                val periodObj = periodArray.optJSONObject(index)
                periodList.add(FastingPeriod.FastingPeriodParser.parse(periodObj))
            }
            planModel.periodModelList = periodList
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return planModel
    }
    /**
     * A malformed string gives an empty set, and optInt turns non-numeric entries into 0. Entries
     * are matched against each type's value, so "[2,2,99]" yields at most one type, and 99 is
     * dropped unless some type has that value.
     */
    fun parseSymptomTypes(json: String): HashSet<HungerSymptomType> {
        val array: JSONArray = try {
            JSONArray(json)
        } catch (e: java.lang.Exception) {
            JSONArray()
        }
        val set = HashSet<HungerSymptomType>()
        for (index in 0 until array.length()) {
            val symptom = array.optInt(index)
            for (type in HungerSymptomType.values()) {
                if (type.value == symptom) {
                    set.add(type)
                    break
                }
            }
        }
        return set
    }

    /**
     * An unknown or empty name falls back to HungerType.DEFAULT instead of throwing.
     */
    fun parseHungerType(name: String): HungerType = try {
        HungerType.valueOf(name)
    } catch (e: java.lang.Exception) {
        HungerType.DEFAULT
    }
}
