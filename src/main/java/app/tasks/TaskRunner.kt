package app.tasks

import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Runs a DAO's write ([task], which opens its own transaction) on the database's transaction
 * executor and returns at once: the caller does not wait for the write.
 */
object TaskRunner {
    @JvmStatic
    fun run(database: RoomDatabase, task: Callable<*>) {
        database.transactionExecutor.execute { task.call() }
    }
}
