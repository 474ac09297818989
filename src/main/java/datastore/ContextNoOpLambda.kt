/*
 * Supplies an empty migration list for any context, fitting DataStoreDelegate's produceMigrations
 * parameter when no migrations apply.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

object ContextNoOpLambda: (Context) -> List<@JvmSuppressWildcards DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        return emptyList()
    }
}
