/*
 * Connects SplashActivity's layout to its fields. bind looks up the launch image, launch text and
 * countdown text by id, stores them in the activity and routes clicks on the image and the
 * countdown text to the activity's onClick. The returned unbinder keeps those two clickable views
 * so it can detach their listeners later.
 */
package com.drametro.wuyuexin.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    SplashActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.launch_image, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.launch_image, "field 'imageView'");
    unbinder.launchImageView = view;
    // The debouncing listener drops a click that follows another too closely, so one tap cannot
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.launch_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.launch_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'time_text' and method 'onClick'");
    target.time_text = finder.castView(view, R.id.time_text, "field 'time_text'");
    unbinder.timeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected SplashActivityUnbinder<T> createUnbinder(T target) {
    return new SplashActivityUnbinder<T>(target);
  }

  protected static class SplashActivityUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    View launchImageView;

    View timeTextView;

    protected SplashActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: target is nulled after the views are released, so a second call throws
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      launchImageView.setOnClickListener(null);
      target.imageView = null;
      target.textView = null;
      timeTextView.setOnClickListener(null);
      target.time_text = null;
    }
  }
}
