package miner.bitcoin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.bitcoin.R;

public class PlanActivity_ViewBinding<T extends PlanActivity> implements Unbinder {
    protected T target;

    private View viewAbBack;

    private View viewBtnBuyPremiumMark;

    private View viewBtnBuyPremium;

    private View viewBtnBuyPlatinum;

    @UiThread
    public PlanActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivCheckFreePlan = Utils.findRequiredViewAsType(source, R.id.ivCheckFreePlan, "field 'ivCheckFreePlan'", ImageView.class);
        target.ivCheckFreePlan2 = Utils.findRequiredViewAsType(source, R.id.ivCheckFreePlan2, "field 'ivCheckFreePlan2'", ImageView.class);
        target.ivCheckFreePlan3 = Utils.findRequiredViewAsType(source, R.id.ivCheckFreePlan3, "field 'ivCheckFreePlan3'", ImageView.class);
        target.ivCheckFreePlanMark = Utils.findRequiredViewAsType(source, R.id.ivCheckFreePlanMark, "field 'ivCheckFreePlanMark'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'onabBackClick'");
        target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
        viewAbBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onabBackClick();
            }
        });
        target.llPlanMark = Utils.findRequiredViewAsType(source, R.id.llPlanMark, "field 'llPlanMark'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.btnBuyPremiumMark, "method 'premiumDemo'");
        viewBtnBuyPremiumMark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.premiumDemo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBuyPremium, "method 'onClickPremPlan'");
        viewBtnBuyPremium = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPremPlan();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBuyPlatinum, "method 'onClickPlatPlan'");
        viewBtnBuyPlatinum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlatPlan();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivCheckFreePlan = null;
        target.ivCheckFreePlan2 = null;
        target.ivCheckFreePlan3 = null;
        target.ivCheckFreePlanMark = null;
        target.abBack = null;
        target.llPlanMark = null;

        viewAbBack.setOnClickListener(null);
        viewAbBack = null;
        viewBtnBuyPremiumMark.setOnClickListener(null);
        viewBtnBuyPremiumMark = null;
        viewBtnBuyPremium.setOnClickListener(null);
        viewBtnBuyPremium = null;
        viewBtnBuyPlatinum.setOnClickListener(null);
        viewBtnBuyPlatinum = null;

        this.target = null;
    }
}
