/*
 * Runs a countdown into a TextView and tells the caller which of two views to show. start asks the
 * callback for a time value: a negative value shows the cover and starts nothing. Otherwise the
 * timer view is shown, and a CountDownTimer counts down the smaller of that value and the
 * duration, writing "mm : ss" on each tick. When it ends, it switches back to the cover and
 * reports the finish.
 */
package miner.bitcoin.control;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

public class PureTimerControl {

    public interface TimerCallback{
        long getTimePassed();
        void onShowCoverView();
        void onShowTimerView();
        void onFinished();
    }

    private TextView timerView;
    private TimerCallback callback;
    private CountDownTimer countDownTimer;

    /**
     * Default of 15 seconds; it caps every countdown and is replaced by setTimer.
     */
    private long timerDuration = 15_000;

    public PureTimerControl(TextView timerView, TimerCallback callback) {
        this.timerView = timerView;
        this.callback = callback;
    }

    public void setTimer(long millis){
        timerDuration = millis;
    }

    public void start(){
        Log.d("Timer", "" + callback.getTimePassed());
        if (callback.getTimePassed() < 0) {
            callback.onShowCoverView();
        } else {
            callback.onShowTimerView();

            // With the default of 15000 and a time value of 9000, the countdown runs 9 seconds;
            // with a value of 60000 it runs 15 seconds.
            long toCount = Math.min(timerDuration, callback.getTimePassed());

            Log.d("Timer ", "min second: " + callback.getTimePassed());

            // Each start makes a new timer and stop cancels only the latest one, so call stop
            // before starting again.
            countDownTimer = new CountDownTimer(toCount, 1000) {

                public void onTick(long millisUntilFinished) {
                    Log.d("Timer", "timeleft " + millisUntilFinished);
                    // For 75000 ms left: 75 s gives seconds 15 and minutes 1, shown as "01 : 15".
                    // The modulo 60 drops whole hours.
                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

                    String text = formatTwoDigits(minutes) + " : " + formatTwoDigits(seconds);
                    timerView.setText(text);
                }

                public void onFinish() {
                    callback.onShowCoverView();
                    callback.onFinished();
                }
            };
            countDownTimer.start();
        }

    }

    public void stop(){
        // Before any countdown has been created, stop does nothing.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    public long getTimer() {
        return timerDuration;
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 becomes "07".
     */
    private String formatTwoDigits(int digits){
        if (digits < 10)
            return "0" + digits;
        else return "" + digits;
    }

}
