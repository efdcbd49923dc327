/*
 * A WorkManager worker that uploads the string under the input key "msgs" through
 * UbtNetHelper.sendEvent. It blocks its background thread until the call finishes, then maps the
 * outcome to a Result.
 */
package com.obrerex.ubt.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.ubt.base.logE
import com.obrerex.ubt.UbtNetHelper
import kotlinx.coroutines.runBlocking

class UbtUploadWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * Mapping: an isSuccess body gives success. A false body or a FuelError gives failure, with no
     * retry. A thrown exception gives retry.
     */
    override fun doWork(): Result = try {
        var result: Result? = null
        // A missing key sends an empty body.
        val msgs = inputData.getString("msgs")
        runBlocking {
            UbtNetHelper.sendEvent(msgs.orEmpty(), {
                if (it.isSuccess) {
                    result = Result.success()
                } else {
                    result = Result.failure()
                }
            }, {
                result = Result.failure()
            })
        }
        // Stays null if neither callback ran, and is then treated as failure.
        result ?: Result.failure()
    } catch (e: Exception) {
        e.stackTraceToString().logE("UbtUploadWorker", true)
        Result.retry()
    }
}
