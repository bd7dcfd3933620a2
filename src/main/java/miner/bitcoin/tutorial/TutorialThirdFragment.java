/*
 * Last tutorial page. Its install button opens the Play Store listing for a package name taken
 * from the server config. Its next button ends the tutorial by calling into AuthActivity.
 */
package miner.bitcoin.tutorial;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import miner.bitcoin.R;

import serverconfig.great.app.serverconfig.AwsApp;

public class  TutorialThirdFragment extends TutorialItemFragment {

    /**
     * The market: prefix targets the store app. The https prefix is the fallback that a browser
     * can open.
     */
    public static final String MARKET_URL_PREFIX = "market://details?id=";
    public static final String MARKET_BROWSER_URL_PREFIX =
            "https://play.google.com/store/apps/details?id=";

    @BindView(R.id.btnInstall)
    public TextView btnInstall;

    public static TutorialThirdFragment newInstance() {
        return new TutorialThirdFragment();
    }

    public String pack;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tutorial_third, container, false);
        ButterKnife.bind(this, mRootView);

        // Read again each time the view is created, so a recreated view picks up the current
        // server config value.
        pack = AwsApp.getServerConfig().getCustomPropery();

        Log.d("custompropery","onCreateView: " + pack);
        return mRootView;
    }


    @OnClick(R.id.btnInstall)
    public void onBtnInstallClick() {
        // getActivity() is null once the fragment is detached; in that case the click does
        // nothing.
        if (getActivity() != null) {
            try {
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(MARKET_URL_PREFIX + pack)));
            } catch (ActivityNotFoundException anfe) {
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(MARKET_BROWSER_URL_PREFIX + pack)));
            }
        }
    }


    /**
     * Behaves like the Done text: onDoneClicked runs onExitTutorial. The cast assumes the host is
     * AuthActivity.
     */
    @OnClick(R.id.btnNext)
    public void onBtnNextClick() {
        ((AuthActivity) getActivity()).onDoneClicked();
    }
}
