package miner.bitcoin.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.bitcoin.R;
import miner.bitcoin.view.AppRecyclerView;

public class OffersActivity_ViewBinding<T extends OffersActivity> extends BaseActivity_ViewBinding<T> {
    private View viewAbBack;

    @UiThread
    public OffersActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.llNoInet = Utils.findRequiredViewAsType(source, R.id.llNoInet, "field 'llNoInet'", ViewGroup.class);
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", AppRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'abBackClick'");
        target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
        viewAbBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.abBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.tvBalance = null;
        target.llNoInet = null;
        target.rvItems = null;
        target.emptyView = null;
        target.adView = null;
        target.abBack = null;

        viewAbBack.setOnClickListener(null);
        viewAbBack = null;
    }
}
