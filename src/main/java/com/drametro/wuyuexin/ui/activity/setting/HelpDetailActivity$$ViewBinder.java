/*
 * Connects HelpDetailActivity's fields to views in a layout source and routes clicks on the two
 * answer views to its onClick, returning an unbinder that later detaches them. bind must complete
 * before the unbinder is used, because unbindViews clears listeners through the okView and noView
 * references that bind stores there; unbind clears the fields once and refuses a second call.
 */
package com.drametro.wuyuexin.ui.activity.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class HelpDetailActivity$$ViewBinder<T extends HelpDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so bind can hand it each clickable view right after attaching
    // that view's listener.
    HelpDetailUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required: a source lacking one of these ids, or holding a view of another
    // type, makes bind throw instead of leaving a null field.
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.help_detail_name, "field 'name'"), R.id.help_detail_name, "field 'name'");
    target.webview = finder.castView(finder.findRequiredView(source, R.id.help_detail_list, "field 'webview'"), R.id.help_detail_list, "field 'webview'");
    View view;
    view = finder.findRequiredView(source, R.id.help_detail_ok, "field 'okBtn' and method 'onClick'");
    target.okBtn = view;
    unbinder.okView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after the last accepted one, so one tap cannot fire onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.help_detail_no, "field 'noBtn' and method 'onClick'");
    target.noBtn = view;
    unbinder.noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content_view = finder.findRequiredView(source, R.id.view, "field 'content_view'");
    return unbinder;
  }

  protected HelpDetailUnbinder<T> createUnbinder(T target) {
    return new HelpDetailUnbinder<T>(target);
  }

  protected static class HelpDetailUnbinder<T extends HelpDetailActivity> implements Unbinder {
    private T target;

    View okView;

    View noView;

    protected HelpDetailUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.titleBar = null;
      target.name = null;
      target.webview = null;
      okView.setOnClickListener(null);
      target.okBtn = null;
      noView.setOnClickListener(null);
      target.noBtn = null;
      target.content_view = null;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
