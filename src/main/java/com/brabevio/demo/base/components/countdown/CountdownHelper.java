package com.brabevio.demo.base.components.countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The 60-second wait before an SMS code may be asked for again. It runs on the main thread against
 * a fixed end time, so time spent paused still counts; while resumed, the listener hears every
 * second (60 down to 1) and then once that the countdown is over.
 */
public class CountdownHelper {

    public interface CountdownListener {

        void onCountdownTick(int remaining);

        void onCountdownFinished();
    }

    /**
     * 60 * 1000 = 60000 ms.
     */
    private static final long DURATION = 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountdownListener listener;
    /**
     * elapsedRealtime at which the countdown ends; 0 while none runs.
     */
    private long endTime = 0;
    private boolean paused = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Time left is recomputed from the end time on every tick, so a late tick does not
            // make the count drift. For example, with 59400 ms left the tick reports 60 and waits
            // 400 ms; at 59000 ms it reports 59.
            long left = endTime - SystemClock.elapsedRealtime();
            if (left > 0) {
                if (listener != null) {
                    listener.onCountdownTick(getRemaining());
                }
                // The next tick falls on the next whole second before the end.
                handler.postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
            } else {
                // Reset before notifying, so that inside onCountdownFinished getRemaining returns
                // 0 and resume does not tick again.
                endTime = 0;
                if (listener != null) {
                    listener.onCountdownFinished();
                }
            }
        }
    };

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Calling start during a countdown begins a fresh 60 seconds.
        endTime = SystemClock.elapsedRealtime() + DURATION;
        // Removing the pending tick keeps a restart from running two tick chains.
        handler.removeCallbacks(tick);
        // While paused only the end time is set; resume starts the ticks.
        if (!paused) {
            tick.run();
        }
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    /**
     * Brings the listener up to date at once, then ticks on; a countdown that ended while paused
     * finishes now.
     */
    public void resume() {
        paused = false;
        handler.removeCallbacks(tick);
        // Nothing runs after release or after the countdown has finished.
        if (endTime != 0) {
            tick.run();
        }
    }

    public void release() {
        handler.removeCallbacks(tick);
        // Dropping the listener means a released helper holds no reference to it.
        listener = null;
        endTime = 0;
    }

    /**
     * Whole seconds left, rounded up; 0 when no countdown runs.
     */
    public int getRemaining() {
        long left = endTime - SystemClock.elapsedRealtime();
        // For example, 59001 ms left gives (59001 + 999) / 1000 = 60, and 1 ms left gives 1.
        return endTime == 0 || left <= 0 ? 0 : (int) ((left + 999) / 1000);
    }
}
