/*
 * Maps a FastingHistory onto twelve positional parameters of the insert statement whose SQL
 * createQuery returns, in the same field order the DAO uses when reading columns back. The plan
 * model is flattened into a JSON string with the keys FastingConverters.parsePlan expects, and
 * isDeleted becomes 1 or 0.
 */
package app.data.dao

import app.text.Strings
import priritix.zero.fastingtracker.weightloss.data.db.AppDatabase_Impl
import app.model.FastingHistory
import androidx.room.EntityInsertionAdapter
import org.json.JSONArray
import org.json.JSONObject
import androidx.sqlite.db.SupportSQLiteStatement

public class FastingRecordInsertAdapter(
  public val dao: FastingRecordDaoImpl,
  `__db`: AppDatabase_Impl,
): EntityInsertionAdapter<FastingHistory>(__db) {
  public override fun createQuery(): String = Strings.decode("", "")

  /**
   * Parameter indexes are 1-based and must line up with the placeholders in the createQuery SQL,
   * so inserting a field means renumbering every binding after it.
   */
  public override fun bind(statement: SupportSQLiteStatement, value: FastingHistory) {
    statement.bindLong(1, value.identity)
    statement.bindLong(2, value.userStartTimestamp)
    statement.bindLong(3, value.userEndTimestamp)
    // SQLite REAL values bind as double, so the float weight is widened; for example, 72.5f is
    // bound as 72.5.
    statement.bindDouble(4, value.userWeightKG.toDouble())
    val _tmp: String? = value.completeType.name
    if (_tmp == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmp)
    }
    val _tmp_1: String? = value.feelingType.name
    if (_tmp_1 == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmp_1)
    }
    val _tmp_2: String? = value.userNotes
    if (_tmp_2 == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmp_2)
    }
    // The plan model is stored as a JSON object
    val planModel = value.fastingPlanModel
    val planJson = JSONObject()
    // If a put throws, the catch keeps the keys added so far, so a partial object is still stored.
    // parsePlan later treats the missing keys with its own fallbacks or stops at the first
    // failure.
    try {
      planJson.put("jn_st", planModel.planStartTimestamp)
      planJson.put("jn_et", planModel.planEndTimestamp)
      planJson.put("jn_t", planModel.planType.name)
      planJson.put("jn_fmt", planModel.fastingMealType.name)
      val periodArray = JSONArray()
      for (period in planModel.periodModelList) {
        // Each period serializes itself, and parsePlan reads every entry back through
        // FastingPeriod.FastingPeriodParser.parse.
        periodArray.put(period.toJson())
      }
      planJson.put("jn_pl", periodArray)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    val _tmp_3: String? = planJson.toString()
    if (_tmp_3 == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmp_3)
    }
    statement.bindLong(9, value.totalFastingTimestamp)
    val _tmp_4: String? = value.otherInfoJson
    if (_tmp_4 == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmp_4)
    }
    val _tmp_5: Int = if (value.isDeleted) 1 else 0
    statement.bindLong(11, _tmp_5.toLong())
    statement.bindLong(12, value.lastEditTimestamp)
  }
}
