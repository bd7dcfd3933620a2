/*
 * Screen where the current user changes mining plan: a one-time premium demo, or premium and
 * platinum plans paid from the in-app balance. Every change goes through planChanged, which passes
 * the user back to App, redraws the marks from the user's plan fields and sets RESULT_OK.
 * updateMarks reads the shared App user and shows the mark of whichever plan it holds.
 */
package miner.bitcoin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import miner.bitcoin.App;
import miner.bitcoin.R;
import miner.bitcoin.helper.Constants;
import miner.bitcoin.helper.Utility;
import miner.bitcoin.model.User;

public class PlanActivity extends AppCompatActivity {

    @BindView(R.id.ivCheckFreePlan)
    protected ImageView ivCheckFreePlan;

    @BindView(R.id.ivCheckFreePlan2)
    protected ImageView ivCheckFreePlan2;

    @BindView(R.id.ivCheckFreePlan3)
    protected ImageView ivCheckFreePlan3;

    @BindView(R.id.ivCheckFreePlanMark)
    protected ImageView ivCheckFreePlanMark;

    @BindView(R.id.abBack)
    protected ImageView abBack;

    @BindView(R.id.llPlanMark)
    protected ViewGroup llPlanMark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_activity);
        ButterKnife.bind(this);
        Utility.setDrawableColor(abBack, App.getContext().getResources().getColor(R.color.white));
        updateMarks();
    }

    private void updateMarks() {
        User user = App.getCurrentUser();
        // getPlanReward moves a finished demo back to the default plan.
        user.getPlanReward();
        // A demo counts as running only while the plan is still the demo and isDemoPremiumActive
        // reports it live.
        boolean demoRunning = user.plan == User.PLAN_PREMIUM_DEMO && user.isDemoPremiumActive();
        ivCheckFreePlan.setVisibility(user.plan == User.PLAN_DEF ? View.VISIBLE : View.INVISIBLE);
        ivCheckFreePlan2.setVisibility(user.plan == User.PLAN_PREMIUM ? View.VISIBLE : View.INVISIBLE);
        ivCheckFreePlan3.setVisibility(user.plan == User.PLAN_PLATINUM ? View.VISIBLE : View.INVISIBLE);
        ivCheckFreePlanMark.setVisibility(demoRunning ? View.VISIBLE : View.INVISIBLE);
        // The demo offer row stays visible until the demo is used, and also while it runs; once it
        // is over the row is GONE and takes no space.
        llPlanMark.setVisibility(!user.isDemoPremiumUsed || demoRunning ? View.VISIBLE : View.GONE);
    }

    private void planChanged() {
        // Passes the edited user back to App.setCurrentUser; the callers have already changed that
        // same object in place.
        App.setCurrentUser(App.getCurrentUser());
        updateMarks();
        // Tells the activity that started this one that the plan changed.
        setResult(RESULT_OK);
    }

    private void buyPlan(float price, int plan) {
        User user = App.getCurrentUser();
        // Equal amounts are enough: with balance 5.0 and price 5.0 the purchase goes through and
        // leaves 0.
        if (user.balance >= price) {
            user.balance -= price;
            user.plan = plan;
            planChanged();
        } else {
            Toast.makeText(this, R.string.plan_low_balance, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btnBuyPremiumMark)
    public void premiumDemo() {
        User user = App.getCurrentUser();
        // The demo can be claimed once; the flag is set before planChanged, so any later tap
        // returns here.
        if (user.isDemoPremiumUsed) {
            return;
        }
        user.isDemoPremiumUsed = true;
        user.plan = User.PLAN_PREMIUM_DEMO;
        // Stores the demo start on the user as wall-clock milliseconds.
        user.timeDemoPremiumStart = System.currentTimeMillis();
        planChanged();
    }

    @OnClick(R.id.btnBuyPremium)
    public void onClickPremPlan() {
        buyPlan(Constants.PREMIUM_PRICE, User.PLAN_PREMIUM);
    }

    @OnClick(R.id.btnBuyPlatinum)
    public void onClickPlatPlan() {
        buyPlan(Constants.PLATINUM_PRICE, User.PLAN_PLATINUM);
    }

    @OnClick(R.id.abBack)
    public void onabBackClick() {
        finish();
    }
}
