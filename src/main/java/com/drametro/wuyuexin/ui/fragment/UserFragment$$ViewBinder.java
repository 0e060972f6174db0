/*
 * Binds the annotated view fields of UserFragment to views found in a layout source, and returns
 * an unbinder that later clears them. bind looks up each of the seven ids, casting where the field
 * type is narrower than View, and the nested unbinder nulls those same seven fields once.
 */
package com.drametro.wuyuexin.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class UserFragment$$ViewBinder<T extends com.drametro.wuyuexin.ui.fragment.UserFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    UserUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the described field if the id is absent, so the
    // fragment is never left partly bound without notice.
    view = finder.findRequiredView(source, R.id.title_state, "field 'titleBar_state'");
    target.titleBar_state = view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    // castView gives the found view the field's declared type; only titleBar_state keeps the plain
    // View.
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_schools, "field 'userSchool'");
    target.userSchool = finder.castView(view, R.id.user_schools, "field 'userSchool'");
    view = finder.findRequiredView(source, R.id.user_grade, "field 'userGrade'");
    target.userGrade = finder.castView(view, R.id.user_grade, "field 'userGrade'");
    view = finder.findRequiredView(source, R.id.user_photo, "field 'userPhoto'");
    target.userPhoto = finder.castView(view, R.id.user_photo, "field 'userPhoto'");
    view = finder.findRequiredView(source, R.id.user_recycler, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.user_recycler, "field 'recyclerview'");
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass binder return its own unbinder subclass.
   */
  protected UserUnbinder<T> createUnbinder(T target) {
    return new UserUnbinder<>(target);
  }

  protected static class UserUnbinder<T extends com.drametro.wuyuexin.ui.fragment.UserFragment> implements Unbinder {
    private T target;

    protected UserUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must clear the same fields bind assigned, so the fragment's views can be released after
     * unbind.
     */
    protected void unbindFields(T target) {
      target.titleBar_state = null;
      target.titleBar = null;
      target.userName = null;
      target.userSchool = null;
      target.userGrade = null;
      target.userPhoto = null;
      target.recyclerview = null;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because target is nulled below after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }
  }
}
