/*
 * Shows a fixed list of questions and answers. onCreate sets the layout and binds views.
 * populateFaqs then inflates one faq_item per FaqProvider entry, fills it through a FaqHolder and
 * appends its root to llContent. The back image ends the screen with a custom transition, and the
 * install button opens a market details page.
 */
package miner.bitcoin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import miner.bitcoin.App;
import miner.bitcoin.R;
import miner.bitcoin.helper.Utility;
import miner.bitcoin.provider.FaqProvider;

public class FaqActivity extends AppCompatActivity {

    public static final String PACK = "portable.bitcoin.wallet";
    public static final String MARKET_URL_PREFIX = "market://details?id=";

    @BindView(R.id.abBack)
    public ImageView abBack;

    @BindView(R.id.llContent)
    public LinearLayout llContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_activity);

        // Must run before populateFaqs, which reads the bound abBack and llContent.
        ButterKnife.bind(this);
        populateFaqs();
    }

    private void populateFaqs() {
        Utility.setDrawableColor(abBack, App.getContext().getResources().getColor(R.color.white));
        for (FaqProvider.FaqModel model: FaqProvider.provide()) {
            // With a null parent the item root's layout attributes are not applied, so llContent
            // gives it default layout params when added.
            View v = LayoutInflater.from(this).inflate(R.layout.faq_item, null);
            FaqHolder holder = new FaqHolder(v);
            holder.bind(model);
            llContent.addView(holder.parent);
        }
    }

    @OnClick(R.id.abBack)
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so this transition replaces the default one on every exit
        // path, including a system back press.
        overridePendingTransition(R.anim.tab_activity_transition_in, R.anim.tab_activity_transition_out);
    }

    @OnClick(R.id.btnInstall)
    public void onBtnInstallClick() {
        // Builds the market URI from MARKET_URL_PREFIX followed by PACK.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL_PREFIX + PACK)));
    }

    protected static class FaqHolder {

        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @BindView(R.id.tvDescr)
        public TextView tvDescr;

        /**
         * Root of the inflated item view; the activity adds it to llContent after bind has filled
         * the text.
         */
        protected View parent;

        public FaqHolder(View v) {
            this.parent = v;
            ButterKnife.bind(this, v);
        }

        public void bind(FaqProvider.FaqModel model) {
            tvTitle.setText(model.question);
            tvDescr.setText(model.answer);
        }
    }
}
