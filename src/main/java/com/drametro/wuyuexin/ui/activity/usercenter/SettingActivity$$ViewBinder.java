/*
 * Wires SettingActivity's title bar, settings list and exit view to views looked up by id in the
 * given source, and returns an unbinder that undoes this. bind fails if any of the three views is
 * absent. It gives the exit view a debouncing click listener that forwards to the activity's
 * onClick. The unbinder keeps its own reference to that view, so unbind can detach the listener
 * after the activity's field is cleared.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SettingActivityUnbinder<T> unbinder = createUnbinder(target);
    target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    target.recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.user_recycler, "field 'recyclerview'"), R.id.user_recycler, "field 'recyclerview'");
    View view;
    // The exit view is looked up once and used for the field, the unbinder and the listener. The
    // description names both the field and the method, so a missing view reports both uses.
    view = (View) finder.findRequiredView(source, R.id.user_exit, "field 'exit' and method 'onClick'");
    target.exit = view;
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
            target.onClick(view);
          }
        });
    return unbinder;
  }

  protected SettingActivityUnbinder<T> createUnbinder(T target) {
    return new SettingActivityUnbinder<T>(target);
  }

  protected static class SettingActivityUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View exitView;

    protected SettingActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.titleBar = null;
      target.recyclerview = null;
      // The listener is detached through the unbinder's own reference. The anonymous listener
      // captures target, so leaving it on the view would keep the activity reachable from that
      // view.
      exitView.setOnClickListener(null);
      target.exit = null;
    }
  }
}
