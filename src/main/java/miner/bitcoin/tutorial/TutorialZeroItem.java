/*
 * First tutorial page: a privacy-consent checkbox with a tappable policy link, and a Google
 * sign-in button. Sign-in is launched through the host AuthActivity, so its result reaches
 * AuthActivity.onActivityResult rather than this fragment. Any change to the checkbox turns paging
 * on only when it is checked and App's current user is signed in; otherwise paging is turned off.
 * When the stored user is already marked signed in and Google has a cached account, the page
 * refreshes the token and enables paging as soon as its view is built. onAttach must run before
 * onCreateView, because authActivity is used there.
 */
package miner.bitcoin.tutorial;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;

import miner.bitcoin.App;
import miner.bitcoin.R;
import miner.bitcoin.helper.Utility;

public class TutorialZeroItem extends TutorialItemFragment {

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public TutorialZeroItem() {

    }

    public static TutorialZeroItem newInstance() {
        return new TutorialZeroItem();
    }

    @BindView(R.id.cbPrivacy)
    protected CheckBox cbPrivacy;
    /**
     * Request code that AuthActivity.onActivityResult compares against to pick out the sign-in
     * result.
     */
    public static final int RC_SIGN_IN = 20;
    /**
     * Set in onAttach; the cast there throws if the host is not an AuthActivity.
     */
    private AuthActivity authActivity;
    /**
     * Package-visible so AuthActivity.handleSignInResult can hide it after a successful sign-in.
     */
    @BindView(R.id.sign_in_button)
    SignInButton sign_in_button;
    private GoogleSignInClient signInClient;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tutorial_zero, container, false);
        ButterKnife.bind(this, mRootView);
        cbPrivacy.setButtonDrawable(Utility.getCheckBoxDrawable());
        // setupPrivacyText ends by checking the box. If the layout starts it unchecked, this
        // already fires cbPrivacyChechChange through the listener attached by bind.
        setupPrivacyText();
        // Runs after bind because it may hide sign_in_button.
        initGoogleSignIn();

        if(!App.getCurrentUser().signIn) {
            sign_in_button = mRootView.findViewById(R.id.sign_in_button);
            sign_in_button.setVisibility(View.VISIBLE);
            sign_in_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent signInIntent = signInClient.getSignInIntent();
                    // Started on the activity rather than the fragment, so the result is delivered
                    // to AuthActivity.onActivityResult with RC_SIGN_IN.
                    authActivity.startActivityForResult(signInIntent, RC_SIGN_IN);
                }
            });
        }
        else
            sign_in_button.setVisibility(View.GONE);
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        authActivity = (AuthActivity) context;
    }

    /**
     * Builds the text as prefix + " " + suffix. The prefix is white; the suffix, including the
     * joining space, is coloured and clickable. For a 7-character prefix and a 14-character
     * suffix, white covers 0–7 and the link covers 7–22.
     */
    private void setupPrivacyText() {
        String agreePrivacyText = App.getContext().getResources().getString(R.string.agree_privacy);
        String agreePrivacyTextSuff = App.getContext().getResources().getString(R.string.agree_privacy_suff);
        final ForegroundColorSpan whiteForegroundColorSpan = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.white));
        final ForegroundColorSpan lightGoldenroddyellowForegroundColorSpan = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.fabcolor));
        ClickableSpan privacyPolicyClickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = TutorialZeroItem.this.getResources().getString(R.string.privacy_url);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the span's colour but drops the default link underline.
                ds.setUnderlineText(false);
            }
        };


        int startPosition = agreePrivacyText.length();
        String allText = agreePrivacyText + " " + agreePrivacyTextSuff;
        Spannable sb = new SpannableString(allText);
        sb.setSpan(whiteForegroundColorSpan, 0, startPosition, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sb.setSpan(privacyPolicyClickable, startPosition, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(lightGoldenroddyellowForegroundColorSpan, startPosition, allText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        cbPrivacy.setText(sb);
        // Without LinkMovementMethod the ClickableSpan never receives taps. The transparent
        // highlight stops the link from flashing when pressed.
        cbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        cbPrivacy.setHighlightColor(Color.TRANSPARENT);
        cbPrivacy.setChecked(true);
    }


    /**
     * Paging is allowed only while the box is checked and the current user is signed in.
     * Unchecking the box turns paging off again even after sign-in.
     */
    @OnCheckedChanged(R.id.cbPrivacy)
    public void cbPrivacyChechChange() {
        if (cbPrivacy.isChecked() && App.getCurrentUser().signIn) {
            authActivity.onActivatePaging(true);
        } else authActivity.onActivatePaging(false);
    }

    private void initGoogleSignIn() {
        Log.d("HHEDHEFJ", "init");
        // The default sign-in options with the email address added to the request.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // The client is created every time, so the sign-in button always has one to use. The
        // cached-account check below runs only when App's user is already marked signed in.
        signInClient = GoogleSignIn.getClient(authActivity, gso);

        if(App.getCurrentUser().signIn) {

            // getLastSignedInAccount returns null when Google has no cached sign-in. Nothing is
            // refreshed then, but onCreateView still hides the button because signIn stays true.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(authActivity);

            if (account != null) {
                Log.d("HHEDHEFJ", "already signed");
                String googleId = account.getId();
                Log.d("HHEDHEFJ", "token received");
                App.getCurrentUser().token = googleId;
                App.getCurrentUser().signIn = true;
                App.setCurrentUser(App.getCurrentUser());
                // sign_in_button is already bound by ButterKnife here, because this method is
                // called after bind.
                sign_in_button.setVisibility(View.GONE);
                authActivity.onActivatePaging(true);
            }
        }
    }
}
