/*
 * Connects TutorialZeroItem's checkbox and sign-in button fields to views in the page layout, and
 * routes every checked-state change to cbPrivacyChechChange. unbind clears both fields and the
 * listener, and throws if called twice.
 */
package miner.bitcoin.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.common.SignInButton;

import miner.bitcoin.R;

public class TutorialZeroItem_ViewBinding<T extends TutorialZeroItem> implements Unbinder {
  protected T target;

  private View viewCbPrivacy;

  @UiThread
  public TutorialZeroItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cbPrivacy, "field 'cbPrivacy' and method 'cbPrivacyChechChange'");
    target.cbPrivacy = Utils.castView(view, R.id.cbPrivacy, "field 'cbPrivacy'", CheckBox.class);
    viewCbPrivacy = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          // Fires on both checking and unchecking without passing the new state. The handler reads
          // cbPrivacy.isChecked() itself.
          target.cbPrivacyChechChange();
        }
      });
    // Bound here as a required view, so it is non-null before onCreateView calls initGoogleSignIn.
    target.sign_in_button = Utils.findRequiredViewAsType(source, R.id.sign_in_button, "field 'sign_in_button'", SignInButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbPrivacy = null;
    target.sign_in_button = null;

    ((CompoundButton) viewCbPrivacy).setOnCheckedChangeListener(null);
    // The checkbox view is kept apart from the field so its listener can be removed after
    // target.cbPrivacy is nulled.
    viewCbPrivacy = null;

    this.target = null;
  }
}
