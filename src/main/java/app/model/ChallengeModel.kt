/*
 * Holds the state of one challenge: its date key, id, start and end times, last-edit time, two
 * display flags and a deleted flag, plus two spare longs and two spare strings. toJson writes it
 * out, the parser reads it back, and reset reuses an instance for a new challenge. toJson writes
 * only eight fields and the parser reads only eight. A JSON round trip through these two cannot
 * carry otherLong, otherLongTwo, otherInfo or otherInfoTwo.
 */
package app.model

import app.text.Strings
import org.json.JSONObject
import java.io.Serializable

/**
 * The constructor arguments are plain parameters, not properties. The init block copies each into
 * its matching var, so some field names differ from the parameter names; for example,
 * challengeDateJN becomes dateKey.
 */
class ChallengeModel(challengeDateJN: Long,challengeId: Int,lastEditTimeLet: Long,challengeStartFT: Long,
    challengeEndTT: Long,isShowFinishDialog: Int,isShowResultPage: Int, isDelete: Int,
                     otherLong: Long,otherLongTwo: Long,otherInfo: String,otherInfoTwo: String
):Serializable {

    var dateKey: Long
    var challengeId: Int
    var lastEditTime: Long
    var challengeStartTime: Long
    var challengeEndTime: Long
    /**
     * isShowFinishDialog, isShowResultPage and isDeleted are Int rather than Boolean. reset sets
     * them to 0, and toJson writes the raw number.
     */
    var isShowFinishDialog: Int
    var isShowResultPage: Int
    var isDeleted: Int
    var otherLong: Long
    var otherLongTwo:Long
    var otherInfo:String
    var otherInfoTwo:String

    init {
        dateKey = challengeDateJN
        this.challengeId = challengeId
        lastEditTime = lastEditTimeLet
        challengeStartTime = challengeStartFT
        this.challengeEndTime = challengeEndTT
        this.isShowFinishDialog = isShowFinishDialog
        this.isShowResultPage = isShowResultPage
        this.isDeleted = isDelete
        this.otherLong = otherLong
        this.otherLongTwo = otherLongTwo
        this.otherInfo = otherInfo
        this.otherInfoTwo = otherInfoTwo
    }

    /**
     * Replaces the five identifying and timing fields with the arguments, sets the three flags and
     * both spare longs to 0, and empties the spare strings. The parser fills the spare longs with
     * -1 instead, so a reset instance and a freshly parsed one with the same other fields differ
     * in otherLong and otherLongTwo and are not equal.
     */
    fun reset(challengeDateJN: Long,challengeId: Int,lastEditTimeLet: Long,challengeStartFT: Long,
              challengeEndTT: Long) {
        this.dateKey = challengeDateJN
        this.challengeId = challengeId
        this.lastEditTime = lastEditTimeLet
        this.challengeStartTime = challengeStartFT
        this.challengeEndTime = challengeEndTT
        this.isShowFinishDialog = 0
        this.isShowResultPage = 0
        this.isDeleted = 0
        this.otherLong = 0
        this.otherLongTwo = 0
        this.otherInfo = ""
        this.otherInfoTwo = ""
    }

    /**
     * Builds a new JSONObject on each call from eight of the twelve fields; the spare longs and
     * strings are left out.
     */
    fun toJson(): JSONObject{
        val obj = JSONObject()
        obj.put("jn_date", dateKey)
        obj.put("",
            challengeId)
        obj.put("jn_let", lastEditTime)
        obj.put("",
            challengeStartTime)
        obj.put("",
            challengeEndTime)
        obj.put("",
            isShowFinishDialog)
        obj.put("",
            isShowResultPage)
        obj.put("jn_del", isDeleted)
        return obj
    }

    /**
     * Compares all twelve fields, spare ones included. Two challenges with the same id and dates
     * but a different otherInfo are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeModel) return false
        if (dateKey != other.dateKey) return false
        if (challengeId != other.challengeId) return false
        if (lastEditTime != other.lastEditTime) return false
        if (challengeStartTime != other.challengeStartTime) return false
        if (challengeEndTime != other.challengeEndTime) return false
        if (isShowFinishDialog != other.isShowFinishDialog) return false
        if (isShowResultPage != other.isShowResultPage) return false
        if (isDeleted != other.isDeleted) return false
        if (otherLong != other.otherLong) return false
        if (otherLongTwo != other.otherLongTwo) return false
        if (otherInfo != other.otherInfo) return false
        if (otherInfoTwo != other.otherInfoTwo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dateKey.hashCode()
        result = 31 * result + challengeId.hashCode()
        result = 31 * result + lastEditTime.hashCode()
        result = 31 * result + challengeStartTime.hashCode()
        result = 31 * result + challengeEndTime.hashCode()
        result = 31 * result + isShowFinishDialog.hashCode()
        result = 31 * result + isShowResultPage.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + otherLong.hashCode()
        result = 31 * result + otherLongTwo.hashCode()
        result = 31 * result + otherInfo.hashCode()
        result = 31 * result + otherInfoTwo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChallengeModel(dateKey=$dateKey, challengeId=$challengeId, lastEditTime=$lastEditTime," +
                " challengeStartTime=$challengeStartTime, challengeEndTime=$challengeEndTime, " +
                "isShowFinishDialog=$isShowFinishDialog, isShowResultPage=$isShowResultPage, " +
                "isDelete=$isDeleted, otherLong=$otherLong, otherLongTwo=$otherLongTwo, otherInfo=$otherInfo, otherInfoTwo=$otherInfoTwo)"
    }

    object ChallengeModelParser {

        /**
         * The date key and challenge id default to -1 when absent or not numeric, while the other
         * six opt reads default to 0. The last four arguments are fixed: -1 and -1 for the spare
         * longs, and two empty strings for the spare strings.
         */
        fun fromJson(jsonObject: JSONObject): ChallengeModel {
            return ChallengeModel(
                jsonObject.optLong(
                    Strings.decode(
                        "",
                        ""
                    ),-1),
                jsonObject.optInt(
                    Strings.decode(
                        "",
                        ""
                    ),-1),
                jsonObject.optLong(
                    Strings.decode("", "")),
                jsonObject.optLong(
                    Strings.decode("", "")),
                jsonObject.optLong(
                    Strings.decode("", "")),
                jsonObject.optInt(
                    Strings.decode("", "")),
                jsonObject.optInt(
                    Strings.decode("", "")),
                jsonObject.optInt(
                    Strings.decode("", "")),
                -1,-1,"","")
        }
    }
}
