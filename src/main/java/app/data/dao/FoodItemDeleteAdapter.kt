/*
 * Room deletion adapter for FoodAiModel rows: it supplies the statement text and binds foodId,
 * made a long by toMinorUnits, to the first placeholder, the same value FoodItemInsertAdapter puts
 * in position 1.
 */
package app.data.dao

import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.FoodAiModel
import androidx.room.EntityDeletionOrUpdateAdapter
import app.text.Strings

class FoodItemDeleteAdapter(
    val database: FoodEntryDaoImpl,
    built: FoodAIDatabase_Impl,
) : EntityDeletionOrUpdateAdapter<FoodAiModel>(built) {

    override fun createQuery(): String {
        return Strings.decode("", "")
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: FoodAiModel) {
        statement.bindLong(1, entity.foodId.toMinorUnits())
    }
}
