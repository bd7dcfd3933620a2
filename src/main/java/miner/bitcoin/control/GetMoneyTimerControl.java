/*
 * Wraps a PureTimerControl and maps its show-cover and show-timer callbacks onto three views:
 * either the cover alone, or the timer and info views without it. The time value comes from the
 * caller's GetMoneyCallback. onGetRewardClicked saves the ad time through that callback and then
 * starts the countdown, so start reads the time only after the save.
 */
package miner.bitcoin.control;

import android.view.View;
import android.widget.TextView;

public class GetMoneyTimerControl {

    public interface GetMoneyCallback{
        void saveAdTime();

        long getTimePassed();
    }

    private PureTimerControl timerControl;
    private TextView timerView;
    private View coverView;
    private View infoView;
    private GetMoneyCallback callback;

    public GetMoneyTimerControl(TextView timerView, View infoView, View coverView, GetMoneyCallback callback) {
        this.timerView = timerView;
        this.coverView = coverView;
        this.infoView = infoView;
        this.callback = callback;

        // setupTimer hands timerView to the new PureTimerControl, so it must run after the fields
        // are assigned.
        setupTimer();
    }

    private void setupTimer() {
        timerControl = new PureTimerControl(timerView, new PureTimerControl.TimerCallback() {
            @Override
            public long getTimePassed() {
                return callback.getTimePassed();
            }

            @Override
            public void onShowCoverView() {
                coverView.setVisibility(View.VISIBLE);
                timerView.setVisibility(View.GONE);
                infoView.setVisibility(View.GONE);
            }

            @Override
            public void onShowTimerView() {
                coverView.setVisibility(View.GONE);
                timerView.setVisibility(View.VISIBLE);
                infoView.setVisibility(View.VISIBLE);
            }

            // Nothing more to do here: PureTimerControl shows the cover before calling onFinished.
            @Override
            public void onFinished() {

            }
        });
    }

    public void onGetRewardClicked() {
        // Saving before start matters, because start decides between cover and countdown from
        // getTimePassed.
        callback.saveAdTime();
        start();
    }

    public void setTimer(long timer){
        timerControl.setTimer(timer);
    }

    public long getTimer(){
        return timerControl.getTimer();
    }


    public void start(){
        timerControl.start();
    }

    public void stop(){
        timerControl.stop();
    }
}
