/*
 * Shows the current user's referral code, lets the user copy or share it, and accepts someone
 * else's code once to add a bonus to the balance. onCreate runs ButterKnife.bind before
 * setupViews, because setupViews reads and tints the bound views. setupViews also creates the
 * banner that onResume later forwards to, so the banner exists before the first resume. Both the
 * toolbar arrow and the system back key end in exitActivity.
 */
package miner.bitcoin.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import miner.bitcoin.App;
import miner.bitcoin.BuildConfig;
import miner.bitcoin.R;
import miner.bitcoin.helper.Constants;
import miner.bitcoin.helper.RefCodeGenerator;
import miner.bitcoin.helper.Utility;
import miner.bitcoin.model.User;

import solution.great.lib.helper.GreatSmartBanner;

public class ReferralActivity extends BaseActivity {
    @BindView(R.id.abBack)
    public ImageView abBack;
    @BindView(R.id.adView)
    public FrameLayout adView;
    @BindView(R.id.ivCopy)
    protected ImageView ivCopy;
    @BindView(R.id.ivShare)
    protected ImageView ivShare;
    @BindView(R.id.tvRefCode)
    protected TextView tvRefCode;
    @BindView(R.id.etRefCode)
    protected EditText etRefCode;
    /**
     * Created by initBanner during setupViews in onCreate, and dereferenced in onResume.
     */
    protected GreatSmartBanner banner;

    @Override
    protected void inflateLayout() {
        setContentView(R.layout.referral_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        initBanner();
        // The ethereum flavor uses white icons and hides the in-layout back arrow, while other
        // flavors tint with the primary text colour. The back arrow is tinted white either way.
        if (BuildConfig.FLAVOR.equalsIgnoreCase("ethereum")) {
            Utility.setDrawableColor(ivShare, App.getContext().getResources().getColor(R.color.white));
            Utility.setDrawableColor(ivCopy, App.getContext().getResources().getColor(R.color.white));
            abBack.setVisibility(View.GONE);
        } else {
            Utility.setDrawableColor(ivShare, App.getContext().getResources().getColor(R.color.primary_text));
            Utility.setDrawableColor(ivCopy, App.getContext().getResources().getColor(R.color.primary_text));
        }
        Utility.setDrawableColor(abBack, App.getContext().getResources().getColor(R.color.white));

        tvRefCode.setText(App.getCurrentUser().refCode);
        // Once a code has been applied, the input shows the stored referrer instead of staying
        // empty.
        if (App.getCurrentUser().refCodeApplied) {
            etRefCode.setText(App.getCurrentUser().myReferrer);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner.onResume();
    }

    private void initBanner() {
        banner = GreatSmartBanner.createBanner(adView);
    }

    @OnClick(R.id.ivCopy)
    public void onCopyRefCode() {
        String str = tvRefCode.getText().toString();

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and holds the code with surrounding whitespace trimmed.
        ClipData clip = ClipData.newPlainText(null, str.trim());
        clipboard.setPrimaryClip(clip);

        Toast.makeText(this, R.string.toast_copy_successful, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.ivShare)
    public void shareClicked() {
        Utility.share(this, true);
    }

    @OnClick(R.id.abBack)
    public void onBackClicked() {
        exitActivity();
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same path as the toolbar arrow.
        exitActivity();
    }

    @OnClick(R.id.tvApply)
    public void tvApplyClick() {
        //apply code
        User user = App.getCurrentUser();
        // The code applies only once per user and only when the typed text has exactly
        // RefCodeGenerator.REF_CODE_LEN characters. Any other input does nothing and shows no
        // toast.
        if (!user.refCodeApplied && etRefCode.getText() != null &&
                etRefCode.getText().toString().length() == RefCodeGenerator.REF_CODE_LEN) {
            user.refCodeApplied = true;
            user.myReferrer = etRefCode.getText().toString();
            // The amount added is the product of the two constants, and it is added before the
            // user is stored back.
            user.increaseBalance(Constants.satoshiToBtc * Constants.referralBonus);
            Toast.makeText(this, R.string.ref_code_successful, Toast.LENGTH_SHORT).show();
            // The changed user, with its flag, referrer and balance, is handed back to
            // App.setCurrentUser.
            App.setCurrentUser(user);
        }
    }

    private void exitActivity() {
        // This calls the superclass onBackPressed directly. Calling this class's override instead
        // would loop back into exitActivity.
        super.onBackPressed();
    }
}
