/*
 * Counts down a fixed duration on the main looper, calling onTick at each interval and onFinish at
 * the end. create() resets to the full duration and starts only when runAtStart is set. resume
 * turns the remaining time into an absolute deadline, and pause turns it back.
 */
package com.misarel.collabtic.utility;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** A count-down timer on the main looper that can be paused and resumed. */
public abstract class CountDownTimerWithPause {

    private final long millisOnTimer;
    private final long countDownInterval;
    private final boolean runAtStart;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private long pauseTimeRemaining;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                onFinish();
                return;
            }
            onTick(left);
            // Waits the shorter of the interval and the time left, so the last wait lands on the
            // deadline. For example, 2500 ms left with a 1000 ms interval ticks at 2500, 1500 and
            // 500, then finishes.
            handler.postDelayed(this, Math.min(left, countDownInterval));
        }
    };

    /** millisOnTimer: total time; countDownInterval: time between ticks; runAtStart: start on create(). */
    public CountDownTimerWithPause(long millisOnTimer, long countDownInterval, boolean runAtStart) {
        this.millisOnTimer = millisOnTimer;
        this.countDownInterval = countDownInterval;
        this.runAtStart = runAtStart;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final CountDownTimerWithPause create() {
        cancel();
        pauseTimeRemaining = millisOnTimer;
        if (runAtStart) {
            resume();
        }
        return this;
    }

    public final void cancel() {
        handler.removeCallbacks(tick);
        running = false;
    }

    public void pause() {
        if (running) {
            // Clamped at zero, so resuming after the deadline passed finishes on the first run.
            pauseTimeRemaining = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
            cancel();
        }
    }

    public void resume() {
        if (!running) {
            long now = SystemClock.elapsedRealtime();
            // A remaining time near Long.MAX_VALUE would wrap negative when added to now, so the
            // deadline is pinned at Long.MAX_VALUE instead.
            stopTimeInFuture = now + pauseTimeRemaining < now ? Long.MAX_VALUE : now + pauseTimeRemaining;
            running = true;
            handler.post(tick);
        }
    }
}
