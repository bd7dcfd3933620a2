/*
 * Settings screen: after binding views it tints every icon white, shows the user's id and wires a
 * consent switch, and its click handlers open the FAQ and plan screens, a privacy dialog, the site
 * link and a support email. Consent is kept in AppPreferenceManager and each change made by the
 * user is also sent through GDPRHelper. openUrl serves both the privacy dialog callback and the
 * site link, handing the URL to whatever app handles ACTION_VIEW.
 */
package miner.bitcoin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import miner.bitcoin.App;
import miner.bitcoin.R;
import miner.bitcoin.dialog.PrivacyDialog;
import miner.bitcoin.helper.AppPreferenceManager;
import miner.bitcoin.helper.GDPRHelper;
import miner.bitcoin.helper.Utility;

public class SettingsActivity extends AppCompatActivity {

    @BindView(R.id.abBack)
    protected ImageView abBack;
    @BindView(R.id.ivIcon)
    protected ImageView ivIcon;
    @BindView(R.id.ivIcon1)
    protected ImageView ivIcon1;
    @BindView(R.id.ivIcon3)
    protected ImageView ivIcon3;
    @BindView(R.id.ivIcon4)
    protected ImageView ivIcon4;
    @BindView(R.id.ivIconConsent)
    protected ImageView ivIconConsent;
    @BindView(R.id.ivIcon31)
    protected ImageView ivIcon31;
    @BindView(R.id.tvUser)
    protected TextView tvUser;
    @BindView(R.id.tvGDPRDescr)
    protected TextView tvGDPRDescr;
    @BindView(R.id.faq)
    protected RelativeLayout faq;
    @BindView(R.id.upgradePlan)
    protected RelativeLayout upgradePlan;
    @BindView(R.id.parent)
    protected LinearLayout parent;
    @BindView(R.id.switch1)
    protected Switch switchConsent;
    @BindView(R.id.tvTitle1)
    protected TextView tvTitle1;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.tvTitle31)
    protected TextView tvTitle31;
    @BindView(R.id.tvTitle3)
    protected TextView tvTitle3;
    @BindView(R.id.tvTitle4)
    protected TextView tvTitle4;
    @BindView(R.id.tvGDPR)
    protected TextView tvGDPR;
    @BindView(R.id.tvSite)
    protected TextView tvSite;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        // The color is looked up once and reused for all seven image views.
        int white = App.getContext().getResources().getColor(R.color.white);
        Utility.setDrawableColor(abBack, white);
        Utility.setDrawableColor(ivIcon, white);
        Utility.setDrawableColor(ivIcon1, white);
        Utility.setDrawableColor(ivIcon3, white);
        Utility.setDrawableColor(ivIcon4, white);
        Utility.setDrawableColor(ivIconConsent, white);
        Utility.setDrawableColor(ivIcon31, white);

        // Shows the id of the user held by App, not one passed in the intent.
        tvUser.setText(App.getCurrentUser().userId);

        // The listener is set after the stored value, so showing it does not count as a change.
        switchConsent.setChecked(AppPreferenceManager.getInstance().getConsent());
        switchConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is written before the consent is sent, so the local choice is
                // stored even if sending fails.
                AppPreferenceManager.getInstance().setConsent(isChecked);
                GDPRHelper.sendUserConsent(isChecked);
            }
        });
    }

    private void openUrl(String url) {
        // Opens the URL in whichever app handles ACTION_VIEW for it, usually a browser.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @OnClick(R.id.abBack)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.faq)
    public void onfaqClicked() {
        // Started with plain startActivity, so nothing is returned to this screen.
        startActivity(new Intent(this, FaqActivity.class));
    }

    @OnClick(R.id.upgradePlan)
    public void onupgradePlanClicked() {
        // PlanActivity is started without asking for a result, so the RESULT_OK it sets is not
        // read here.
        startActivity(new Intent(this, PlanActivity.class));
    }

    @OnClick(R.id.privacy)
    public void privacyPolicyClicked() {
        // The dialog supplies the policy URL through the callback, and this activity opens it.
        PrivacyDialog.show(this, new PrivacyDialog.PrivacyDialogCallback() {
            @Override
            public void onOpenPrivacy(String url) {
                openUrl(url);
            }
        });
    }

    @OnClick(R.id.site)
    public void siteClicked() {
        openUrl(getString(R.string.site_url));
    }

    @OnClick(R.id.support)
    public void supportClicked() {
        // ACTION_SENDTO with a mailto: URI limits the choice to email apps and fills in the
        // support address as recipient.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email))));
    }
}
