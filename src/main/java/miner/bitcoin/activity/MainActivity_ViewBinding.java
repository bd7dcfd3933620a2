/*
 * Extends the base binding with MainActivity's own views: five plain fields, the start/stop image
 * with its click handler, and the share and settings buttons, which are bound for clicks only. The
 * super constructor binds the base views first. unbind saves target before calling super.unbind,
 * because that call sets target to null and throws if bindings were already cleared. It then nulls
 * this class's fields through the saved reference and detaches the three listeners.
 */
package miner.bitcoin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.bitcoin.R;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The three view references exist only so unbind can remove their listeners.
   */
  private View ivStartStopView;

  private View abShareView;

  private View abSettingsView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class.
    target.tvMiningLeftTime = Utils.findRequiredViewAsType(source, R.id.tvMiningLeftTime, "field 'tvMiningLeftTime'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.llNoInet = Utils.findRequiredViewAsType(source, R.id.llNoInet, "field 'llNoInet'", ViewGroup.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivStartStop, "field 'ivStartStop' and method 'onivStartStopClicked'");
    target.ivStartStop = Utils.castView(view, R.id.ivStartStop, "field 'ivStartStop'", ImageView.class);
    ivStartStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onivStartStopClicked();
      }
    });
    // abShare and abSettings have no activity field; only their click handlers are wired.
    view = Utils.findRequiredView(source, R.id.abShare, "method 'onShareClicked'");
    abShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.abSettings, "method 'onSettingsClicked'");
    abSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // A repeated unbind throws here, before any field below is touched.
    super.unbind();

    target.tvMiningLeftTime = null;
    target.tvBalance = null;
    target.rvItems = null;
    target.llNoInet = null;
    target.adView = null;
    target.ivStartStop = null;

    // Removing the listeners drops each captured reference to target from the views.
    ivStartStopView.setOnClickListener(null);
    ivStartStopView = null;
    abShareView.setOnClickListener(null);
    abShareView = null;
    abSettingsView.setOnClickListener(null);
    abSettingsView = null;
  }
}
