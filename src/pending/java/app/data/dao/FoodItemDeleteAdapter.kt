package app.data.dao

import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import app.db.StatementWrapper
import app.model.FoodAiModel
import persistence.DeletionAdapter
import text.Strings

class FoodItemDeleteAdapter(
    val database: FoodEntryDaoImpl,
    built: FoodAIDatabase_Impl,
) : DeletionAdapter<FoodAiModel>(built) {

    override fun createQuery(): String {
        return Strings.decode("", "")
    }

    public override fun bind(statement: StatementWrapper, entity: FoodAiModel) {
        statement.bindLong(1, entity.foodUnitId.toLong())
    }
}
