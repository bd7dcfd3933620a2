/*
 * Full-screen web page for an offer: once the layout is bound it tints the back icon, attaches a
 * WebViewClient and loads the intent's data URL, while the progress bar stays up until a page
 * finishes.
 */
package miner.bitcoin.ads;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import miner.bitcoin.App;
import miner.bitcoin.R;
import miner.bitcoin.helper.Utility;

/**
 * Shows the page whose URL is the starting intent's data.
 */
public class WebViewOfferActivity extends AppCompatActivity {

    @BindView(R.id.webView)
    protected WebView webView;

    @BindView(R.id.ivBack)
    protected ImageView ivBack;

    @BindView(R.id.pbProcessing)
    protected ProgressBar pbProcessing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_offer_activity);
        ButterKnife.bind(this);
        Utility.setDrawableColor(ivBack, App.getContext().getResources().getColor(R.color.white));

        // With a WebViewClient set, links open inside this WebView instead of another app; the
        // override only adds hiding the progress bar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hidden after any page finishes, a redirect's included, and nothing here shows it
                // again.
                pbProcessing.setVisibility(View.GONE);
            }
        });
        // getDataString gives null when the intent carries no data URI.
        webView.loadUrl(getIntent().getDataString());
    }

    @OnClick(R.id.ivBack)
    public void onivBackClick() {
        finish();
    }
}
