/*
 * Binds a StreakEntry to eleven parameters of the insert statement whose SQL comes from
 * createQuery. Numeric fields go in as longs or doubles, the type as its integer value, and the
 * three text fields as strings or NULL.
 */
package app.data.dao

import app.text.Strings
import priritix.zero.fastingtracker.weightloss.data.db.StreakDatabase_Impl
import app.model.StreakEntry
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

public class StreakInsertAdapter(
  public val dao: StreakEntryDaoImpl,
  `__db`: StreakDatabase_Impl,
): EntityInsertionAdapter<StreakEntry>(__db) {
  /**
   * The SQL text is produced by Strings.decode on each call rather than held as a literal, and its
   * placeholders must match the eleven bindings below, in order.
   */
  public override fun createQuery(): String = Strings.decode("D04LRQRUEk8RIDhFJkxyQw4gPE5iT3lgN3QBZS5rPHQnYjRlNiAaYCBkCiwWZEdgZ2ABYBpgNnQsZQFMIG4EYGpgN3Q-ZUBMLG4NVAFvUywrbwFoU3IVbypnJ2g9ZQZgamA3dD5lQEQsdQhsE2AfYCR0HWVERDZ1JmwWVDhvAywmbyxoM3J7biVvCiwWb0doLnI8blBvDXcrYF9gIHQLZTRJNmY5VFpyJmUKKVZWckweRSYgHj91P2g_Xz9jP08_aj90P3o_Hj9vPyk=", "DsOcoSHB")

  public override fun bind(statement: SupportSQLiteStatement, value: StreakEntry) {
    statement.bindLong(1, value.id)
    statement.bindLong(2, value.date)
    // The type is stored by its integer value, not its name, so renaming a constant keeps stored
    // rows readable, while changing a constant's value does not.
    statement.bindLong(3, value.type.value.toLong())
    statement.bindLong(4, value.startTimestamp)
    statement.bindLong(5, value.endTimestamp)
    statement.bindLong(6, value.lastEditTimestamp)
    statement.bindDouble(7, value.amount)
    statement.bindDouble(8, value.goal)
    // note, tag and otherInfo may each be NULL in the row; the other eight parameters are never
    // NULL.
    val _tmp: String? = value.note
    if (_tmp == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmp)
    }
    val _tmp_1: String? = value.tag
    if (_tmp_1 == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmp_1)
    }
    val _tmp_2: String? = value.otherInfo
    if (_tmp_2 == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmp_2)
    }
  }
}
