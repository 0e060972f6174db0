/*
 * Connects VideoPlayActivity's annotated fields to the views of its layout and routes clicks on
 * the back, start and enlarge views to its onClick. bind looks up each required view by id, casts
 * it to the field's type and stores it on the target. It then returns a BindingUnbinder that keeps
 * the target and the three clickable views. Calling unbind on that object nulls every field and
 * removes the three listeners. It may be called once, because a second call finds the target
 * already cleared and throws.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.CustomVideoPlayer;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is wired,
    // letting unbind later detach exactly those listeners.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // a layout missing any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    view = finder.findRequiredView(source, R.id.progress, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.progress, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    // tvBack is typed as a plain View, so it is assigned without castView; big_small below is
    // handled the same way.
    target.tvBack = view;
    unbinder.backView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, then forwards to the activity's single onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start, "field 'ivStart' and method 'onClick'");
    target.ivStart = finder.castView(view, R.id.start, "field 'ivStart'");
    unbinder.startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.big, "field 'big_small' and method 'onClick'");
    target.big_small = view;
    unbinder.bigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_video_play, "field 'activityVideoPlay'");
    target.activityVideoPlay = finder.castView(view, R.id.activity_video_play, "field 'activityVideoPlay'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh'");
    target.ivRefresh = finder.castView(view, R.id.iv_refresh, "field 'ivRefresh'");
    view = finder.findRequiredView(source, R.id.video_start, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.video_start, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.video_end, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.video_end, "field 'endDate'");
    return unbinder;
  }

  /**
   * Called once per bind, so each binding gets its own unbinder holding only its own target.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends VideoPlayActivity> implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that the bindings are already cleared.
     */
    private T target;

    /**
     * The views whose click listeners must be removed on unbind; the activity's fields are nulled
     * first, so these references are what still reach the views at that point.
     */
    View backView;

    View startView;

    View bigView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.videoplayer = null;

      target.seekBar = null;

      target.tvBack = null;
      backView.setOnClickListener(null);

      target.ivStart = null;
      startView.setOnClickListener(null);

      target.big_small = null;
      bigView.setOnClickListener(null);

      target.activityVideoPlay = null;

      target.layoutBottom = null;

      target.layoutTop = null;

      target.ivRefresh = null;

      target.startDate = null;

      target.endDate = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws rather than detaching the listeners again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
