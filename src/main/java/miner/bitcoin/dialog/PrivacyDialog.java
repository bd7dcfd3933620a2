/*
 * Shows a privacy agreement dialog: a pre-checked checkbox whose label ends in a tappable link,
 * and an agree button. Tapping the link passes the privacy_url string to the callback. Tapping
 * agree while the box is checked sets privacyAgreed on the current user and passes that user to
 * App.setCurrentUser; the dialog closes in both cases. The dialog appears as soon as show
 * constructs it.
 */
package miner.bitcoin.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import miner.bitcoin.App;
import miner.bitcoin.R;
import miner.bitcoin.helper.Utility;

public class PrivacyDialog extends BaseDialogHelper {

    public static void show(Context context, PrivacyDialogCallback callback) {
        new PrivacyDialog(context, callback);
    }

    private PrivacyDialogCallback callback;

    @BindView(R.id.cbPrivacy)
    protected CheckBox cbPrivacy;

    @BindView(R.id.btnAgree)
    protected Button btnAgree;

    /**
     * super(context) builds and shows the dialog before callback is set; the link handler reads
     * callback only when tapped, by which time it has been assigned.
     */
    private PrivacyDialog(Context context, PrivacyDialogCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected View onCreateView() {
        View container = LayoutInflater.from(getContext()).inflate(R.layout.privacy_dlg, null);
        // Binding happens here, not in the constructor, because the cbPrivacy and btnAgree fields
        // are needed inside onCreateView, which runs during the super constructor.
        ButterKnife.bind(this, container);

        cbPrivacy.setButtonDrawable(Utility.getCheckBoxDrawable());
        cbPrivacy.setChecked(true);

        setupPrivacyText();

        return container;
    }

    private void setupPrivacyText() {
        String pres = App.getContext().getResources().getString(R.string.agree_privacy);

        String next = App.getContext().getResources().getString(R.string.agree_privacy_suff);

        ForegroundColorSpan dark = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.primary_text));
        ForegroundColorSpan link = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.fabcolor));


        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                callback.onOpenPrivacy(App.getContext().getResources().getString(R.string.privacy_url));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the span's other styling but removes the default link underline.
                ds.setUnderlineText(false);
            }
        };

        // If pres has 10 chars and next has 5, then both has 16: 0 to 10 is dark, and 10 to 16
        // (the space plus the suffix) is link-coloured and clickable.
        int len = pres.length();
        String both = pres + " " + next;
        SpannableString bothSpan = new SpannableString(both);
        bothSpan.setSpan(dark, 0, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        bothSpan.setSpan(cs, len, both.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bothSpan.setSpan(link, len, both.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        cbPrivacy.setText(bothSpan);
        // Without LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
        // hides the press flash on the link.
        cbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        cbPrivacy.setHighlightColor(Color.TRANSPARENT);

        cbPrivacy.setChecked(true);
    }


    @OnClick(R.id.btnAgree)
    public void btnAgreeClicked() {
        if (cbPrivacy.isChecked()) {
            App.getCurrentUser().privacyAgreed = true;
            // The same user object, now changed, is passed back to App.setCurrentUser.
            App.setCurrentUser(App.getCurrentUser());
            dismiss();
        } else {
            dismiss();
        }
    }

    @OnCheckedChanged(R.id.cbPrivacy)
    public void cbPrivacyChechChange() {
    }

    public interface PrivacyDialogCallback{
        void onOpenPrivacy(String url);
    }
}
