/*
 * Holds one hunger record and moves it to and from JSON. toJson writes the id, symptoms, type,
 * dates, note and deleted flag, and HungerLogFactory.fromJson builds a new record from such an
 * object. otherLong and otherInfo are never written, so a round trip through JSON resets them to 0
 * and an empty string. copyFrom updates a record in place from another one and keeps its own
 * recordId.
 */
package app.model

import app.hunger.HungerSymptomType
import app.hunger.HungerType
import java.io.Serializable

import org.json.JSONArray
import org.json.JSONObject

data class HungerLog(
    var recordId: Long,
    val symptomSet: HashSet<HungerSymptomType>,
    var hungerType: HungerType,
    var date: Long,
    var lastEditTime: Long,
    var note: String,
    var deleted: Int,
    var otherLong: Long,
    var otherInfo: String,
) : Serializable {

    /** The symptoms, as the history rows read them. */
    val symptoms: HashSet<HungerSymptomType>
        get() = symptomSet

    /**
     * Overwrites every field except recordId. symptomSet is a val, so its contents are cleared and
     * refilled instead of the set being replaced, and anything else holding this set sees the
     * change.
     */
    fun copyFrom(hungerVo: HungerLog) {
        this.symptomSet.clear()
        this.symptomSet.addAll(hungerVo.symptomSet)
        this.hungerType = hungerVo.hungerType
        this.date = hungerVo.date
        this.lastEditTime = hungerVo.lastEditTime
        this.note = hungerVo.note
        this.deleted = hungerVo.deleted
        this.otherLong = hungerVo.otherLong
        this.otherInfo = hungerVo.otherInfo
    }

    override fun toString(): String {
        return "HungerTrackerModel(id=$recordId, symptomSet=$symptomSet, hungerType=$hungerType" +
                ", date=$date, lastEditTime=$lastEditTime, note=$note, isDelete=$deleted" +
                ", otherLong=$otherLong, otherInfo=$otherInfo)"
    }

    fun toJson() : JSONObject {
        val jA = JSONArray()
        val json = JSONObject().apply {
            put("jn_id", recordId)
            jA.apply {
                // Symptoms are written in the enum's declaration order, not the set's iteration
                // order, each as its int value.
                HungerSymptomType.values().forEach {
                    if (symptomSet.contains(it)) put(it.value)
                }
            }
            put("jn_sym", jA)
            put("jn_type", hungerType.value)
            put("jn_date", date)
            put("jn_let", lastEditTime)
            put("jn_un", note)
            put("jn_del", deleted)
        }
        return json
    }

    object HungerLogFactory {
        /**
         * Symptom ints with no matching enum value are dropped. hungerType becomes ALTERNATE only
         * when the stored int equals that value; any other or missing value gives DEFAULT.
         */
        fun fromJson(jsonObject: JSONObject)= HungerLog(
                recordId = jsonObject.optLong(b3.b_2.b("", "")),
                symptomSet = hashSetOf<HungerSymptomType>().apply {
                    jsonObject.optJSONArray(b3.b_2.b("", ""))
                        ?.let { array ->
                            (0 until array.length()).forEach { index ->
                                val value = array.getInt(index)
                                HungerSymptomType.values().firstOrNull { it.value == value }
                                    ?.let { add(it) }
                            }
                        }
                },
                hungerType = (jsonObject.optInt(b3.b_2.b("", ""))
                    .let { if (it == HungerType.ALTERNATE.value) HungerType.ALTERNATE else HungerType.DEFAULT }),
                date = jsonObject.optLong(b3.b_2.b("", "")),
                lastEditTime = jsonObject.optLong(b3.b_2.b("", "")),
                note = jsonObject.optString(b3.b_2.b("", "")),
                deleted = jsonObject.optInt(b3.b_2.b("", "")),
                otherLong = 0,
                otherInfo = "",
        )
    }
}
