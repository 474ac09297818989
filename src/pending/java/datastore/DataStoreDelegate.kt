package datastore

import android.content.Context
import java.io.File
import kotlin.reflect.KProperty

class DataStoreDelegate(
        private val storeName: String,
        private val corruptionHandler: J0.a_2<L0.f_2>?,
        private val produceMigrations:
        (Context) -> List<I0.d_2<L0.f_2>>,
        private val scope: td.f_2
) {

    @Volatile
    private var cachedStore: L0.c_2? = null
    private val lock = Any()

    // Creates the store once per delegate, guarded by double-checked locking
    operator fun getValue(
            thisRef: Context,
            property: KProperty<*>
    ): L0.c_2 {
        val existingStore = cachedStore
        return if(existingStore != null) {
            existingStore
        } else {
            synchronized(lock) {
                val getOrCreatedStore = if(cachedStore == null) {
                    val applicationContext = thisRef.applicationContext
                    val newStore = L0.e_2.a(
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
