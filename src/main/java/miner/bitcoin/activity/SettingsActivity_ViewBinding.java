/*
 * Binds a SettingsActivity's layout to its fields and click methods, and clears them again on
 * unbind. The constructor stores the target and resolves each required view by id into the
 * matching field. Six clickable views are also kept locally and given a DebouncingOnClickListener
 * that forwards to the target's handler. unbind works only once: it nulls every bound field,
 * detaches each listener through the saved views, and finally drops the target, so a second call
 * throws.
 */
package miner.bitcoin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.bitcoin.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
    /**
     * This is non-null from construction until unbind finishes, and its null value marks the
     * binding as already cleared.
     */
    protected T target;
    private View abBackView;
    private View faqView;
    private View upgradePlanView;
    private View privacyView;
    private View siteView;
    private View supportView;

    @UiThread
    public SettingsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field and method in the error thrown when the view is missing
        // or has the wrong type.
        view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'onBackClicked'");
        target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
        abBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        // The views assigned from here through tvGDPRDescr only fill fields and get no listener.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.ivIcon1, "field 'ivIcon1'", ImageView.class);
        target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.ivIcon3, "field 'ivIcon3'", ImageView.class);
        target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.ivIcon4, "field 'ivIcon4'", ImageView.class);
        target.ivIconConsent = Utils.findRequiredViewAsType(source, R.id.ivIconConsent, "field 'ivIconConsent'", ImageView.class);
        target.ivIcon31 = Utils.findRequiredViewAsType(source, R.id.ivIcon31, "field 'ivIcon31'", ImageView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
        target.tvGDPRDescr = Utils.findRequiredViewAsType(source, R.id.tvGDPRDescr, "field 'tvGDPRDescr'", TextView.class);
        // faq and upgradePlan are both fields and click targets. The view is therefore found once,
        // cast into the field, and kept for its listener.
        view = Utils.findRequiredView(source, R.id.faq, "field 'faq' and method 'onfaqClicked'");
        target.faq = Utils.castView(view, R.id.faq, "field 'faq'", RelativeLayout.class);
        faqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onfaqClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.upgradePlan, "field 'upgradePlan' and method 'onupgradePlanClicked'");
        target.upgradePlan = Utils.castView(view, R.id.upgradePlan, "field 'upgradePlan'", RelativeLayout.class);
        upgradePlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onupgradePlanClicked();
            }
        });
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        // The field name differs from the layout id: switchConsent comes from R.id.switch1, and
        // the error text names the field.
        target.switchConsent = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switchConsent'", Switch.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTitle31 = Utils.findRequiredViewAsType(source, R.id.tvTitle31, "field 'tvTitle31'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
        target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tvTitle4, "field 'tvTitle4'", TextView.class);
        target.tvGDPR = Utils.findRequiredViewAsType(source, R.id.tvGDPR, "field 'tvGDPR'", TextView.class);
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
        // privacy, site and support are bound only for clicks and no field is assigned for them,
        // so their views exist only in this class.
        view = Utils.findRequiredView(source, R.id.privacy, "method 'privacyPolicyClicked'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.privacyPolicyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.site, "method 'siteClicked'");
        siteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.siteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.support, "method 'supportClicked'");
        supportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.supportClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // This guards against a second unbind; target becomes null only at the very end, after all
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field assigned in the constructor is set back to null here. A field added there
        // needs a matching line here, or it keeps holding its view after unbind.
        target.abBack = null;
        target.ivIcon = null;
        target.ivIcon1 = null;
        target.ivIcon3 = null;
        target.ivIcon4 = null;
        target.ivIconConsent = null;
        target.ivIcon31 = null;
        target.tvUser = null;
        target.tvGDPRDescr = null;
        target.faq = null;
        target.upgradePlan = null;
        target.parent = null;
        target.switchConsent = null;
        target.tvTitle1 = null;
        target.tvTitle = null;
        target.tvTitle31 = null;
        target.tvTitle3 = null;
        target.tvTitle4 = null;
        target.tvGDPR = null;
        target.tvSite = null;

        // Listeners are detached through the saved views, since the target fields were just
        // cleared and three of these views never had fields. Each saved view is then dropped too.
        abBackView.setOnClickListener(null);
        abBackView = null;
        faqView.setOnClickListener(null);
        faqView = null;
        upgradePlanView.setOnClickListener(null);
        upgradePlanView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        siteView.setOnClickListener(null);
        siteView = null;
        supportView.setOnClickListener(null);
        supportView = null;

        // Clearing the target last marks this binding as used, so a later unbind call fails the
        // check above.
        this.target = null;
    }
}
