package common.frame.app.utils.helper;

import android.os.CountDownTimer;

/**
 * A one-second count-down for the older review screens: counts the given seconds and reports
 * each tick, then the end. Starting again cancels the running count.
 */
public class PlayTimerHelper {

    private CountDownTimer timer;

    public interface Callback {
        void onTick(int times);

        void onStart();

        void onFinish();
    }

    public void startCountDown(int seconds, Callback callback) {
        cancel();
        callback.onStart();
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick((int) (millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                timer = null;
                callback.onFinish();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void stop() {
        cancel();
    }

    public void release() {
        cancel();
    }
}
