/*
 * Shows an in-app message with an image only after checking that image over HTTP in the
 * background. check stores the message and its trigger in the shared pendingMessages map under its
 * id, then enqueues a one-time ImageChecker carrying the id and URL. The worker looks the entry up
 * and sends a HEAD request. It then either shows the message on the first activity the app's
 * activity events emit, or logs and skips it.
 */
package com.lanviren.taxi.android.service

import android.app.Activity
import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lanviren.core.log.Logger
import ea.h_2
import events.RxAppBus
import io.reactivex.rxjava3.internal.observers.BlockingFirstObserver
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.LinkedHashMap
import java.util.NoSuchElementException
import k8.e
import logging.LoggerFactory
import messaging.InAppMessageAnchors
import q9.o
import s9.a_2

object InAppMessagesChecker {
    @JvmField
    val LOGGER: Logger = LoggerFactory.getLogger(this)
    @JvmField
    val pendingMessages = LinkedHashMap<Long, Pair<h_2, o>>()

    class ImageChecker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
        override fun doWork(): Result {
            // A missing id reads as 0, which finds no entry unless one was stored under 0, so the
            // work fails.
            val messageId = inputData.getLong(MESSAGE_KEY, 0)
            val pendingMessage = pendingMessages[messageId]
            if (pendingMessage == null) {
                LOGGER.error(NullPointerException("Worker tried to check null message"))
                return Result.failure()
            }

            val message = pendingMessage.first
            val trigger = pendingMessage.second
            var urlConnection: HttpURLConnection? = null

            return try {
                val url = URL(inputData.getString(MESSAGE_IMAGE_KEY))

                urlConnection = url.openConnection() as HttpURLConnection
                // Identity encoding keeps Content-Length at the raw image size rather than a
                // compressed one; HEAD fetches only headers.
                urlConnection.setRequestProperty("Accept-Encoding", "identity")
                urlConnection.requestMethod = "HEAD"

                val responseCode = urlConnection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    if (urlConnection.contentLength <= MAX_IMAGE_SIZE) {
                        displayMessage(message, trigger, currentActivity)
                        Result.success()
                    } else {
                        skipMessage("Image url content length is ${urlConnection.contentLength}", message, messageId)
                        Result.failure()
                    }
                } else {
                    skipMessage("Image url response code is $responseCode", message, messageId)
                    Result.failure()
                }
            } catch (e: MalformedURLException) {
                skipMessage("Image url is malformed", message, messageId)
                Result.failure()
            } catch (e: IOException) {
                // I/O errors lead to a retry. Passing 0 as the id makes skipMessage keep the map
                // entry, so the retried work still finds it.
                skipMessage("I/O Exception during image url check", message, 0)
                Result.retry()
            } finally {
                urlConnection?.disconnect()
            }
        }

        // Evaluated only on the 200, small-enough path, after the size check. A null first value
        // throws NoSuchElementException.
        val currentActivity: Activity
            get() {
                val observable = RxAppBus.activityEvents.filter(InAppMessageAnchors.ACTIVITY_FILTER)
                    .map(InAppMessageAnchors.ACTIVITY_MAPPER)
                // Blocks the worker thread until the first activity is emitted
                val observer = BlockingFirstObserver<Any>()
                observable.subscribe(observer)
                val value = observer.blockingGet() ?: throw NoSuchElementException()
                return value as Activity
            }

        companion object {
            /**
             * 2 * 1024 * 1024 = 2,097,152 bytes; a length of exactly that still passes the <=
             * check.
             */
            private const val MAX_IMAGE_SIZE = 2 * 1024 * 1024
        }
    }

    /** Shows a message with an image once ImageChecker finds its image fit to show. */
    fun check(context: Context, message: h_2, trigger: o, messageId: Long, imageUrl: String) {
        // The entry is stored before enqueueing so the worker can find it. A repeated id replaces
        // the earlier pair.
        pendingMessages[messageId] = Pair(message, trigger)
        val input = Data.Builder().putLong(MESSAGE_KEY, messageId).putString(MESSAGE_IMAGE_KEY, imageUrl).build()
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.Builder(ImageChecker::class.java).setInputData(input).build())
    }

    fun displayMessage(
            message: h_2,
            triggerEmittedAction: o,
            activity: Activity,
    ) {
        LOGGER.info("Continue displaying in app message: {}", message)
        // Fields y and z are set before e is called with the activity.
        e.d().b(a_2::class.java).let { displayer ->
            displayer.y = message
            displayer.z = triggerEmittedAction
            displayer.e(activity)
        }
    }

    fun skipMessage(reason: String, message: h_2, messageId: Long) {
        LOGGER.warn("Skipping in app message with reason:'{}', message:'{}'", reason, message)
        // An id of 0 keeps the entry for the I/O retry path; any other id removes it, so later
        // work for that id fails.
        if (messageId != 0L) {
            pendingMessages.remove(messageId)
        }
    }

    private const val MESSAGE_KEY = "MESSAGE_KEY"
    const val MESSAGE_IMAGE_KEY = "MESSAGE_IMAGE_KEY"
}
