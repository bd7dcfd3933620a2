/*
 * Connects TutorialThirdFragment's install button field and its two click handlers to views in the
 * page layout. Each view is looked up as a required id and gets a debouncing listener that
 * forwards to onBtnInstallClick or onBtnNextClick. unbind clears the field and detaches both
 * listeners, and throws if called twice.
 */
package miner.bitcoin.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.bitcoin.R;

public class TutorialThirdFragment_ViewBinding<T extends TutorialThirdFragment> implements Unbinder {
  protected T target;

  private View viewBtnInstall;

  /**
   * btnNext has no field on the target; this reference exists only so unbind can remove its
   * listener.
   */
  private View viewBtnNext;

  @UiThread
  public TutorialThirdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnInstall, "field 'btnInstall' and method 'onBtnInstallClick'");
    target.btnInstall = Utils.castView(view, R.id.btnInstall, "field 'btnInstall'", TextView.class);
    viewBtnInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnInstallClick();
      }
    });
    // Only the method name appears in the message, because this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onBtnNextClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnInstall = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into a fragment that has been unbound.
    viewBtnInstall.setOnClickListener(null);
    viewBtnInstall = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
