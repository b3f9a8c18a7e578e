/*
 * Runs work on one background HandlerThread, in the order it was posted. It can then run a
 * callback on the main thread once that work ends. The thread starts when the object is first
 * used.
 */
package com.misarel.collabtic.database

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process.THREAD_PRIORITY_BACKGROUND

object DatabaseRunner {

    private val mBgHandlerThread: HandlerThread = HandlerThread("DatabaseRunner", THREAD_PRIORITY_BACKGROUND)
    private val mUiHandler: Handler = Handler(Looper.getMainLooper())
    private val mBgHandler: Handler

    init {
        mBgHandlerThread.start()
        mBgHandler = Handler(mBgHandlerThread.looper)
    }

    // Runs the work on the background thread, then the callback on the main thread.
    fun post(runnable: () -> Unit, callback: () -> Unit = {}) {
        mBgHandler.post(Runnable {
            runnable.invoke()
            // Posted only after runnable returns, so the callback sees the finished work. If
            // runnable throws, no callback is posted.
            mUiHandler.post(callback)
        })
    }

    fun post(runnable: () -> Unit) {
        mBgHandler.post(Runnable {
            runnable.invoke()
        })
    }


    fun post(runnable: Runnable, callback: Runnable) {
        mBgHandler.post(Runnable {
            runnable.run()
            mUiHandler.post(callback)

        })
    }

    fun post(runnable: Runnable) {
        // The try covers only the enqueueing, so exceptions that runnable throws later on the
        // background thread are not caught here.
        try {
            mBgHandler.post(Runnable {
                runnable.run()

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
