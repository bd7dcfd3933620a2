/*
 * Page 2 of the tutorial: inflates the tutorial_second layout into mRootView and binds its views.
 * MyAdapter.getItem creates it through newInstance.
 */
package miner.bitcoin.tutorial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import miner.bitcoin.R;

public class TutorialSecondItem extends TutorialItemFragment {


    public static TutorialSecondItem newInstance() {
        return new TutorialSecondItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the pager attaches the returned view itself. mRootView
        // stays null until this runs.
        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tutorial_second, container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }
}
