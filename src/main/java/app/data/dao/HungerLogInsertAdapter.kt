/*
 * Binds a HungerLog to nine parameters of the insert statement from createQuery. The symptom set
 * becomes a JSON array of each symptom's integer value, and the hunger type becomes its constant
 * name. FastingConverters.parseSymptomTypes and parseHungerType are the matching readers.
 */
package app.data.dao

import app.text.Strings
import priritix.zero.fastingtracker.weightloss.data.db.HungerTrackerDatabase_Impl
import app.model.HungerLog
import androidx.room.EntityInsertionAdapter
import org.json.JSONArray
import androidx.sqlite.db.SupportSQLiteStatement

public class HungerLogInsertAdapter(
  public val dao: FastingSessionDao_Impl,
  `__db`: HungerTrackerDatabase_Impl,
): EntityInsertionAdapter<HungerLog>(__db) {
  public override fun createQuery(): String = Strings.decode("", "")

  public override fun bind(statement: SupportSQLiteStatement, value: HungerLog) {
    statement.bindLong(1, value.recordId)
    // Symptom set is stored as a JSON array of symptom values
    val symptomArray = JSONArray()
    for (symptom in value.symptomSet) {
      symptomArray.put(symptom.value)
    }
    val _tmp: String? = symptomArray.toString()
    if (_tmp == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmp)
    }
    val _tmp_1: String? = value.hungerType.name
    if (_tmp_1 == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp_1)
    }
    statement.bindLong(4, value.date)
    statement.bindLong(5, value.lastEditTime)
    val _tmp_2: String? = value.note
    if (_tmp_2 == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmp_2)
    }
    // deleted is widened to a long because SQLite integers bind through bindLong.
    statement.bindLong(7, value.deleted.toLong())
    statement.bindLong(8, value.otherLong)
    val _tmp_3: String? = value.otherInfo
    if (_tmp_3 == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmp_3)
    }
  }
}
