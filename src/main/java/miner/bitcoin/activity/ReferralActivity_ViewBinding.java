/*
 * Connects a ReferralActivity's layout views to its fields and click methods, and undoes that on
 * unbind. The constructor lets the superclass binding run first. It then looks up each required
 * view by id and casts it to the field's type. For the four clickable views it also keeps the view
 * and installs a DebouncingOnClickListener that calls the matching target method. unbind runs the
 * superclass unbind, then clears the target's fields and detaches those listeners.
 */
package miner.bitcoin.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.bitcoin.R;

public class ReferralActivity_ViewBinding<T extends ReferralActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These clickable views are kept here so that unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View abBackView;
    private View ivShareView;
    private View ivCopyView;
    private View tvApplyView;

    @UiThread
    public ReferralActivity_ViewBinding(T target, View source) {
        super(target, source);

        // A findRequired lookup throws if the id is absent or has the wrong type, and the quoted
        // text names the field in that error.
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'onBackClicked'");
        target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
        abBackView = view;
        // The debouncing listener ignores a click that arrives right after another, so a double
        // tap runs onBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'shareClicked'");
        target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCopy, "field 'ivCopy' and method 'onCopyRefCode'");
        target.ivCopy = Utils.castView(view, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
        ivCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCopyRefCode();
            }
        });
        target.tvRefCode = Utils.findRequiredViewAsType(source, R.id.tvRefCode, "field 'tvRefCode'", TextView.class);
        target.etRefCode = Utils.findRequiredViewAsType(source, R.id.etRefCode, "field 'etRefCode'", EditText.class);
        // tvApply has no field; only its click is bound, to tvApplyClick.
        view = Utils.findRequiredView(source, R.id.tvApply, "method 'tvApplyClick'");
        tvApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvApplyClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured locally before super.unbind, so the fields below are still
        // reached through this local reference.
        T target = this.target;
        super.unbind();
        target.adView = null;
        target.abBack = null;
        target.ivShare = null;
        target.ivCopy = null;
        target.tvRefCode = null;
        target.etRefCode = null;

        // Listeners are removed through the saved views, because the target fields were just
        // nulled and tvApply never had one.
        abBackView.setOnClickListener(null);
        abBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivCopyView.setOnClickListener(null);
        ivCopyView = null;
        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
    }
}
