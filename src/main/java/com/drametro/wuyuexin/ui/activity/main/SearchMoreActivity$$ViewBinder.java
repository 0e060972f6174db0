/*
 * Connects a SearchMoreActivity to its layout through Butterknife. bind looks up each required
 * view by id in the source and stores it in the matching field of the target, casting it where the
 * field is a TextView or RecyclerView. For clickable ids it also attaches a debouncing listener
 * that forwards to target.onClick. Every view that gets a listener is kept in the unbinder that
 * bind returns. Calling unbind on that object later detaches those listeners and nulls the
 * target's fields, and a second call throws.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;

public class SearchMoreActivity$$ViewBinder<T extends SearchMoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as it is
    // bound; releaseViews later reads those references to remove the listeners.
    SearchMoreUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, with the description string in its message, when the id is missing
    // from the source, so every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.search_back_view, "field 'back' and method 'onClick'");
    target.back = view;
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'onClick'");
    target.searchView = view;
    unbinder.searchViewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear icon is bound as a field only, with no listener, so the unbinder keeps no
    // reference to it.
    view = finder.findRequiredView(source, R.id.search_clear, "field 'delImage'");
    target.delImage = view;
    view = finder.findRequiredView(source, R.id.search_cancel, "field 'search' and method 'onClick'");
    target.search = view;
    unbinder.cancelBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_search_all, "field 'allView' and method 'onClick'");
    // castView is used because allView is declared as a TextView; the plain View fields above are
    // assigned without a cast.
    target.allView = finder.castView(view, R.id.search_search_all, "field 'allView'");
    unbinder.allBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_search_all1, "field 'all1View' and method 'onClick'");
    target.all1View = finder.castView(view, R.id.search_search_all1, "field 'all1View'");
    unbinder.all1Binding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_search_all2, "field 'all2View' and method 'onClick'");
    target.all2View = finder.castView(view, R.id.search_search_all2, "field 'all2View'");
    unbinder.all2Binding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_search_all3, "field 'all3View' and method 'onClick'");
    target.all3View = finder.castView(view, R.id.search_search_all3, "field 'all3View'");
    unbinder.all3Binding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both lists are bound without click handlers; taps on their rows are handled by the adapters
    // the activity installs.
    view = finder.findRequiredView(source, R.id.search_search_month, "field 'monthListView'");
    target.monthListView = finder.castView(view, R.id.search_search_month, "field 'monthListView'");
    view = finder.findRequiredView(source, R.id.search_search_content_list, "field 'contentList'");
    target.contentList = finder.castView(view, R.id.search_search_content_list, "field 'contentList'");
    // search_text gets a listener but has no field in the activity, so only the unbinder holds the
    // view.
    view = finder.findRequiredView(source, R.id.search_text, "method 'onClick'");
    unbinder.textBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Returns a fresh unbinder tied to target; it is protected so that a subclass binder can supply
   * its own unbinder subclass.
   */
  protected SearchMoreUnbinder<T> createUnbinder(T target) {
    return new SearchMoreUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a listener, so unbinding can undo exactly what
   * bind attached.
   */
  protected static class SearchMoreUnbinder<T extends SearchMoreActivity> implements Unbinder {
    private T target;

    View backView;

    View searchViewBinding;

    View cancelBinding;

    View allBinding;

    View all1Binding;

    View all2Binding;

    View all3Binding;

    View textBinding;

    protected SearchMoreUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target field doubles as the bound flag: it is nulled after release, so a second unbind
      // throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Each listener is removed before its field on the target is nulled; the view references
     * stored in this unbinder are left as they are.
     */
    protected void releaseViews(T target) {
      backView.setOnClickListener(null);
      target.back = null;

      searchViewBinding.setOnClickListener(null);
      target.searchView = null;

      target.delImage = null;

      cancelBinding.setOnClickListener(null);
      target.search = null;

      allBinding.setOnClickListener(null);
      target.allView = null;

      all1Binding.setOnClickListener(null);
      target.all1View = null;

      all2Binding.setOnClickListener(null);
      target.all2View = null;

      all3Binding.setOnClickListener(null);
      target.all3View = null;

      target.monthListView = null;
      target.contentList = null;

      textBinding.setOnClickListener(null);
    }
  }
}
