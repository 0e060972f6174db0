/*
 * Binds the help screen's views into a HelpActivity: the title bar, the search input, the list,
 * the feedback view, two plain views and the search button. The feedback view and the search
 * button each get a debouncing listener that calls the activity's single onClick, which tells them
 * apart by id. The search button has no field on the target, only in the unbinder, so clearFields
 * can still detach its listener. unbind clears all fields and both listeners once, then throws on
 * any later call.
 */
package com.drametro.wuyuexin.ui.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HelpViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.titleBar = finder.castView(finder.<View>findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    target.search = finder.castView(finder.<View>findRequiredView(source, R.id.search_text, "field 'search'"), R.id.search_text, "field 'search'");
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.help_list, "field 'recyclerView'"), R.id.help_list, "field 'recyclerView'");
    view = finder.<android.view.View>findRequiredView(source, R.id.help_feedback, "field 'feedBack' and method 'onClick'");
    target.feedBack = view;
    unbinder.feedBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two fields are declared as View, so they are assigned straight from findRequiredView
    // with no cast.
    target.content_view = finder.<android.view.View>findRequiredView(source, R.id.view, "field 'content_view'");
    target.hot_view = finder.<android.view.View>findRequiredView(source, R.id.hot_view, "field 'hot_view'");
    // A method-only binding still requires the view, so binding fails if tv_search is absent from
    // the layout.
    view = finder.<android.view.View>findRequiredView(source, R.id.tv_search, "method 'onClick'");
    unbinder.searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected HelpViewUnbinder<T> createUnbinder(T target) {
    return new HelpViewUnbinder<T>(target);
  }

  protected static class HelpViewUnbinder<T extends HelpActivity> implements Unbinder {
    private T target;

    View feedBackButton;
    View searchButton;

    protected HelpViewUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.titleBar = null;
      target.search = null;
      target.recyclerView = null;

      feedBackButton.setOnClickListener(null);
      target.feedBack = null;
      target.content_view = null;
      target.hot_view = null;

      searchButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
