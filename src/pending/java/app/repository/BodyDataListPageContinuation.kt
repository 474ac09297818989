/*
 * Reads the page list that matches the body data type from pageDao, maps each model to a DataPoint
 * of timestamp and bodyCM, and passes the points to the callback.
 */
package app.repository

import app.body.BodyDataType
import app.fasting.ui.DataPoint
import app.ui.callbacks.BodyDataListConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getBodyDataListPage(type: BodyDataType, repository: BodyDataRepository, callback: BodyDataListConsumer) {
    val bodyDataModels = when (type) {
        BodyDataType.ALL -> repository.pageDao.allPages
        BodyDataType.RECORDS -> repository.pageDao.pages
        BodyDataType.PENDING -> repository.pageDao.pendingPages
        BodyDataType.SORTED -> repository.pageDao.pagesSorted
    }

    val dataPoints = bodyDataModels.map { model ->
        DataPoint(model.timestamp, model.bodyCM)
    }

    // Only the callback moves to the main dispatcher. The read and mapping run wherever the caller
    // resumed.
    withContext(Dispatchers.Main) {
        callback.invoke(ArrayList(dataPoints))
    }
}
