/*
 * Binds MainActivity's layout views into its fields by id, wires the three item views to
 * MainActivity.onClick, and returns an unbinder. The unbinder keeps the three item views, so
 * unbinding can detach their click listeners as well as null every bound field. A view cannot be
 * rebound through the same unbinder: once unbound it has no target left.
 */
package com.drametro.wuyuexin.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

public class MainActivity$$ViewBinder<T extends MainActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MainActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from the layout, and castView fails if the view
    // has another type, so a layout change shows up at bind time.
    target.iv1 = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv1, "field 'iv1'"), R.id.iv1, "field 'iv1'");
    target.tv1 = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv1, "field 'tv1'"), R.id.tv1, "field 'tv1'");
    View item1View;
    // The description text names both the field and the click method, so a failure message points
    // at both uses of this view.
    item1View = finder.findRequiredView(source, R.id.item1, "field 'item1' and method 'onClick'");
    target.item1 = (LinearLayout)finder.castView(item1View, R.id.item1, "field 'item1'");
    // Kept on the unbinder so unbindViews can later remove the click listener.
    unbinder.item1View = item1View;
    // Each of the three items gets its own debounced listener, but all call the same onClick,
    // which tells them apart by view id.
    item1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv2 = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv2, "field 'iv2'"), R.id.iv2, "field 'iv2'");
    target.tv2 = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv2, "field 'tv2'"), R.id.tv2, "field 'tv2'");
    // Declared as a plain View, so no cast check is needed.
    target.view2 = (View)finder.findRequiredView(source, R.id.view2, "field 'view2'");
    View item2View;
    item2View = finder.findRequiredView(source, R.id.item2, "field 'item2' and method 'onClick'");
    target.item2 = (LinearLayout)finder.castView(item2View, R.id.item2, "field 'item2'");
    unbinder.item2View = item2View;
    item2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv3 = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv3, "field 'iv3'"), R.id.iv3, "field 'iv3'");
    target.tv3 = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv3, "field 'tv3'"), R.id.tv3, "field 'tv3'");
    View item3View;
    item3View = finder.findRequiredView(source, R.id.item3, "field 'item3' and method 'onClick'");
    target.item3 = (LinearLayout)finder.castView(item3View, R.id.item3, "field 'item3'");
    unbinder.item3View = item3View;
    item3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = (FrameLayout)finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected MainActivityUnbinder<T> createUnbinder(T target) {
    return new MainActivityUnbinder<T>(target);
  }

  /**
   * Holds the target and the three clickable views until unbind clears them.
   */
  protected static class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View item1View;

    View item2View;

    View item3View;

    protected MainActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Click listeners are removed before the fields are nulled, so the views no longer point back
     * at the activity.
     */
    protected void unbindViews(T target) {
      target.iv1 = null;

      target.tv1 = null;

      item1View.setOnClickListener(null);
      target.item1 = null;

      target.iv2 = null;

      target.tv2 = null;

      target.view2 = null;

      item2View.setOnClickListener(null);
      target.item2 = null;

      target.iv3 = null;

      target.tv3 = null;

      item3View.setOnClickListener(null);
      target.item3 = null;

      target.container = null;
    }

    /**
     * Valid once: target is set to null afterwards, so a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
