/*
 * Slides the tutorial page indicator sideways in step with pager scrolling by rewriting its left
 * margin.
 */
package miner.bitcoin.tutorial;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import miner.bitcoin.R;
import miner.bitcoin.helper.UIHelper;

public class IndicatorController {

    @BindView(R.id.indicator)
    public View indicator;

    public IndicatorController(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    public void onPageScrolled(float positionOffset, int position) {
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        // For example, position 1 with offset 0.5 gives a margin of 1.5 ×
        // UIHelper.getPixel(18.0F). The cast needs the indicator's parent to be a FrameLayout.
        param.leftMargin = (int) ((position + positionOffset) * UIHelper.getPixel(18.0F));
        // Changing the margin does nothing until a new layout pass is requested.
        indicator.requestLayout();
    }

}
