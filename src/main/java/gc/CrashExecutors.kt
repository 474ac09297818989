package gc

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The single background thread the logger's crash work runs on. */
object CrashExecutors {
    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor()
}
