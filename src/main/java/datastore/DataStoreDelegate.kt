/*
 * Acts as a property delegate that creates a Preferences DataStore on first read and returns that
 * same instance afterwards. The store is built from the application context, the given corruption
 * handler, migrations and scope. Its file is filesDir/datastore/<storeName>.preferences_pb.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class DataStoreDelegate(
        private val storeName: String,
        private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        private val produceMigrations:
        (Context) -> List<DataMigration<Preferences>>,
        private val scope: CoroutineScope
) {

    /**
     * Volatile, so a store published inside the lock is seen by the lock-free read on other
     * threads.
     */
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null
    private val lock = Any()

    // Creates the store once per delegate, guarded by double-checked locking
    operator fun getValue(
            thisRef: Context,
            property: KProperty<*>
    ): DataStore<Preferences> {
        val existingStore = cachedStore
        return if(existingStore != null) {
            existingStore
        } else {
            synchronized(lock) {
                // The check is repeated inside the lock, so a thread that lost the race reuses the
                // winner's store. DataStore does not allow two active instances on one file in a
                // process.
                val getOrCreatedStore = if(cachedStore == null) {
                    // The application context keeps the store from holding an Activity. Migrations
                    // are produced only on this first creation.
                    val applicationContext = thisRef.applicationContext
                    val newStore = PreferenceDataStoreFactory.create(
                            corruptionHandler,
                            produceMigrations(applicationContext),
                            scope
                    ) {
                        File(
                                applicationContext.applicationContext.filesDir,
                                "datastore/$storeName.preferences_pb"
                        )
                    }
                    cachedStore = newStore
                    cachedStore
                }else {
                    cachedStore
                }
                getOrCreatedStore!!
            }
        }
    }
}
