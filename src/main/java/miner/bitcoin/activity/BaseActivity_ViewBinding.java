/*
 * Binds the four clickable LinearLayout containers and four ImageViews declared on BaseActivity to
 * views found under a source view, and sends clicks on each container to the matching target
 * method. The constructor looks up and casts every view, stores it in the target, and keeps its
 * own reference to each clickable view. unbind reverses this: it nulls the target fields, detaches
 * the listeners and clears target. MainActivity_ViewBinding extends this class, so this
 * constructor binds the base views before the subclass binds its own.
 */
package miner.bitcoin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.bitcoin.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  /**
   * Holds the bound object until unbind. A null value marks the bindings as cleared, so a second
   * unbind throws.
   */
  protected T target;

  /**
   * Kept apart from target.llOffers so that unbind can still remove the click listener after the
   * target field has been nulled; the other three view fields exist for the same reason.
   */
  private View llOffersView;

  private View llReferalView;

  private View llHomeView;

  private View llWithdrawView;

  @UiThread
  public BaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string only names
    // the field and method in that error message. castView then checks the view is a LinearLayout
    // before it is assigned.
    view = Utils.findRequiredView(source, R.id.llOffers, "field 'llOffers' and method 'offersClicked'");
    target.llOffers = Utils.castView(view, R.id.llOffers, "field 'llOffers'", LinearLayout.class);
    llOffersView = view;
    // The debouncing listener drops taps that arrive before its previous click has reset, so a
    // rapid double tap triggers offersClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llReferal, "field 'llReferal' and method 'referralClicked'");
    target.llReferal = Utils.castView(view, R.id.llReferal, "field 'llReferal'", LinearLayout.class);
    llReferalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.referralClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llHome, "field 'llHome' and method 'onHomeClicked'");
    target.llHome = Utils.castView(view, R.id.llHome, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llWithdraw, "field 'llWithdraw' and method 'withdrawClicked'");
    target.llWithdraw = Utils.castView(view, R.id.llWithdraw, "field 'llWithdraw'", LinearLayout.class);
    llWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawClicked();
      }
    });
    // The image views get no listener, so unbind only has to null them and keeps no extra
    // reference.
    target.ivOffers = Utils.findRequiredViewAsType(source, R.id.ivOffers, "field 'ivOffers'", ImageView.class);
    target.ivReferral = Utils.findRequiredViewAsType(source, R.id.ivReferral, "field 'ivReferral'", ImageView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.ivWithdraw = Utils.findRequiredViewAsType(source, R.id.ivWithdraw, "field 'ivWithdraw'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated unbind before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llOffers = null;
    target.llReferal = null;
    target.llHome = null;
    target.llWithdraw = null;
    target.ivOffers = null;
    target.ivReferral = null;
    target.ivHome = null;
    target.ivWithdraw = null;

    // Each anonymous listener captures target, so removing it from the view drops that reference
    // along with the click behaviour.
    llOffersView.setOnClickListener(null);
    llOffersView = null;
    llReferalView.setOnClickListener(null);
    llReferalView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llWithdrawView.setOnClickListener(null);
    llWithdrawView = null;

    this.target = null;
  }
}
