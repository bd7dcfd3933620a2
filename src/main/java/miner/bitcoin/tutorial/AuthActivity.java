/*
 * Runs a four-page onboarding pager that leads into MainActivity, and skips straight there when
 * the app has already been launched once. MyAdapter supplies the page fragments. Each scroll event
 * moves the indicator and decides which of the back arrow, forward arrow and Done text are shown.
 * Page 0 controls whether paging is allowed through onActivatePaging. Google sign-in started there
 * returns through onActivityResult, which stores the account id on App's current user, enables
 * paging and hides the sign-in button. Leaving through Done or the last page's button goes through
 * onExitTutorial, which records that the first launch is over before opening MainActivity.
 */
package miner.bitcoin.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import miner.bitcoin.App;
import miner.bitcoin.R;
import miner.bitcoin.activity.MainActivity;
import miner.bitcoin.helper.AppPreferenceManager;
import miner.bitcoin.helper.MagicDrawable;
import miner.bitcoin.helper.UIHelper;
import miner.bitcoin.view.CustomViewPager;

public class AuthActivity extends AppCompatActivity {

    public static final String EXTRA = "EXTRA";
    @BindView(R.id.viewpager)
    public CustomViewPager mViewPager;
    @BindView(R.id.activity_tutorial)
    public View activity_tutorial;
    @BindView(R.id.ivLeft)
    public ImageView ivLeft;
    @BindView(R.id.ivRight)
    public ImageView ivRight;

    @BindView(R.id.tvDone)
    public TextView tvDone;

    private MagicDrawable forwardDrawable;


    private IndicatorController indicatorController;
    private MyAdapter adapter;


    private boolean refCodeApplied = false;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a later launch this exits before setContentView and ButterKnife.bind, so the
        // @BindView fields stay null; the return stops the rest of the method from using them.
        if (!AppPreferenceManager.getInstance().getIsFirstLaunch()) {
            onExitTutorial();
            return;
        }
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
        // Has to run after setContentView, because IndicatorController binds its indicator from
        // this root view.
        indicatorController = new IndicatorController(activity_tutorial);
        ivLeft.setImageDrawable(MagicDrawable.createEnabled(App.getContext().getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp), getResources().getColor(R.color.disabled_color), getResources().getColor(R.color.white)));
        forwardDrawable = MagicDrawable.createEnabled(App.getContext().getResources().getDrawable(R.drawable.ic_arrow_forward_black_24dp), getResources().getColor(R.color.disabled_color), getResources().getColor(R.color.white));
        ivRight.setImageDrawable(forwardDrawable);

        adapter = new MyAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // A limit of getCount() - 1 (3) keeps all four pages alive. Because of that, the adapter's
        // cache keeps the live page-0 fragment that handleSignInResult fetches with getItem(0).
        mViewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // The indicator follows the drag continuously. position is the page on the left
                // and positionOffset runs from 0 to 1 towards the next page.
                indicatorController.onPageScrolled(positionOffset, position);

                // position stays at the left page until a drag settles. While dragging from page 2
                // to 3 the page-2 layout stays in place, and Done appears only once position
                // reaches 3.
                switch (position) {
                    case 0:
                        // The keyboard is hidden on pages 0, 2 and 3 but left alone on page 1.
                        UIHelper.hideKeyboard(AuthActivity.this);
                        tvDone.setVisibility(View.GONE);
                        ivRight.setVisibility(View.VISIBLE);
                        ivLeft.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvDone.setVisibility(View.GONE);
                        ivRight.setVisibility(View.VISIBLE);
                        ivLeft.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        UIHelper.hideKeyboard(AuthActivity.this);
                        tvDone.setVisibility(View.GONE);
                        ivRight.setVisibility(View.VISIBLE);
                        ivLeft.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        UIHelper.hideKeyboard(AuthActivity.this);
                        tvDone.setVisibility(View.VISIBLE);
                        ivRight.setVisibility(View.GONE);
                        ivLeft.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
    }

    public void refCodeApplyied(boolean refCodeApplied) {
        this.refCodeApplied = refCodeApplied;
    }

    /**
     * The first-launch flag is cleared before navigating, so the next onCreate takes the early
     * exit. finish() takes this activity off the back stack.
     */
    public void onExitTutorial() {
        AppPreferenceManager.getInstance().setNotFirstLaunch();

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in_at_once, R.anim.fade_out_at_once);
        finish();
    }

    /**
     * Turns both the forward arrow and pager swiping on or off together.
     */
    public void onActivatePaging(boolean activatePaging) {
        ivRight.setEnabled(activatePaging);
        mViewPager.setPagingEnabled(activatePaging);
    }

    @OnClick(R.id.tvDone)
    public void onDoneClicked() {
        onExitTutorial();
    }

    @OnClick(R.id.ivLeft)
    public void onLeftClicked() {
        // Going back always re-enables paging, whatever page 0 had set.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
        onActivatePaging(true);
    }

    @OnClick(R.id.ivRight)
    public void onRightClicked() {
        // No bounds check is needed here, because the forward arrow is GONE on page 3.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Page 0 starts sign-in through this activity, so the result arrives here, not in the
        // fragment.
        if(requestCode == TutorialZeroItem.RC_SIGN_IN){
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; that case only logs the
     * status code and leaves paging as it was. On success, the Google account id goes into the
     * current user's token, signIn is set to true, and the user is passed back to
     * App.setCurrentUser.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String token = account.getId();
            Log.d("HJBJHGEDBD", "token received");
            App.getCurrentUser().token = token;
            App.getCurrentUser().signIn = true;
            App.setCurrentUser(App.getCurrentUser());
            onActivatePaging(true);
            ((TutorialZeroItem) adapter.getItem(0)).sign_in_button.setVisibility(View.GONE);
        } catch (ApiException e) {
            Log.d("SignIn", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Caches page fragments by position so the activity can reach a live page through getItem.
     * instantiateItem records whatever fragment the pager actually shows, and destroyItem drops
     * it.
     */
    public static class MyAdapter extends FragmentStatePagerAdapter {
        private SparseArray<TutorialItemFragment> fragments = new SparseArray<TutorialItemFragment>(4);

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem may hand back a fragment restored from saved state without
            // calling getItem. Recording it here keeps the cache in step with what is on screen.
            TutorialItemFragment fragment = (TutorialItemFragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Creates each page lazily and reuses the cached instance afterwards. A position outside
         * 0–3 returns null.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (fragments.get(0) == null) {
                        fragments.put(0, TutorialZeroItem.newInstance());
                    }
                    return fragments.get(0);
                case 1:
                    if (fragments.get(1) == null) {
                        fragments.put(1, TutorialFirstItem.newInstance());
                    }
                    return fragments.get(1);
                case 2:
                    if (fragments.get(2) == null) {
                        fragments.put(2, TutorialSecondItem.newInstance());
                    }
                    return fragments.get(2);
                case 3:
                    if (fragments.get(3) == null) {
                        fragments.put(3, TutorialThirdFragment.newInstance());
                    }
                    return fragments.get(3);
            }
            return null;
        }


        @Override
        public int getCount() {
            // Must match the cases in getItem and in onPageScrolled.
            return 4;
        }

    }


}
