/*
 * Binds the title and description TextViews of one inflated FAQ item into a FaqActivity.FaqHolder,
 * and nulls them again on unbind.
 */
package miner.bitcoin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import miner.bitcoin.R;

public class FaqActivity$FaqHolder_ViewBinding<T extends FaqActivity.FaqHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FaqActivity$FaqHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once unbound, target is null, so each instance can unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDescr = null;

    this.target = null;
  }
}
