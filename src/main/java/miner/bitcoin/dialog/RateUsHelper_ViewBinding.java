/*
 * Attaches a debounced click listener to the rate dialog's agree button that calls
 * onbtnAgreeClick, and binds no fields. The button is kept so unbind can remove the listener; a
 * second unbind throws.
 */
package miner.bitcoin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.bitcoin.R;

public class RateUsHelper_ViewBinding<T extends RateUsHelper> implements Unbinder {
  protected T target;

  private View btnAgreeView;

  @UiThread
  public RateUsHelper_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only a method is bound, so the view is looked up but never cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.btnAgree, "method 'onbtnAgreeClick'");
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnAgreeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener drops its reference to the target dialog helper.
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;

    this.target = null;
  }
}
