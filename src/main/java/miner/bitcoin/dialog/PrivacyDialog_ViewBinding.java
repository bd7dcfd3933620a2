/*
 * Binds the privacy dialog's checkbox and agree button and wires their listeners: every check
 * change calls cbPrivacyChechChange, and a debounced click on the button calls btnAgreeClicked.
 * Both source views are kept so unbind can detach the listeners. unbind also nulls the two fields
 * and throws if the bindings were already cleared.
 */
package miner.bitcoin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.bitcoin.R;

public class PrivacyDialog_ViewBinding<T extends PrivacyDialog> implements Unbinder {
  protected T target;

  private View cbPrivacyView;

  private View btnAgreeView;

  @UiThread
  public PrivacyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain View because it backs both the field and the handler method; the checkbox
    // cast follows.
    view = Utils.findRequiredView(source, R.id.cbPrivacy, "field 'cbPrivacy' and method 'cbPrivacyChechChange'");
    target.cbPrivacy = Utils.castView(view, R.id.cbPrivacy, "field 'cbPrivacy'", CheckBox.class);
    cbPrivacyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The new checked state is not passed on; the target reads the checkbox itself when it
        // needs it.
        target.cbPrivacyChechChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAgree, "field 'btnAgree' and method 'btnAgreeClicked'");
    target.btnAgree = Utils.castView(view, R.id.btnAgree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAgreeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields and listeners are cleared only once, guarded by the target check above.
    target.cbPrivacy = null;
    target.btnAgree = null;

    ((CompoundButton) cbPrivacyView).setOnCheckedChangeListener(null);
    cbPrivacyView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;

    this.target = null;
  }
}
