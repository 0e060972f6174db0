/*
 * Connects a SubjectActivity to its layout through Butterknife. bind finds each required view by
 * id, casts it to the field's declared type where that type is not plain View, and stores it on
 * the target. No listeners are attached, so the unbinder keeps only the target. unbind nulls the
 * six fields and marks itself cleared by dropping that target.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class SubjectActivity$$ViewBinder<T extends SubjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SubjectUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.subject_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.subject_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.subjects_name, "field 'tv_subject'");
    target.tv_subject = finder.castView(view, R.id.subjects_name, "field 'tv_subject'");
    view = finder.findRequiredView(source, R.id.subject_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.subject_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.subject_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.subject_list, "field 'recyclerview'");
    // listView is a plain View field, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.subjects_list_view, "field 'listView'");
    target.listView = view;
    return unbinder;
  }

  protected SubjectUnbinder<T> createUnbinder(T target) {
    return new SubjectUnbinder<>(target);
  }

  protected static class SubjectUnbinder<T extends SubjectActivity> implements Unbinder {
    private T target;

    protected SubjectUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is nulled after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.titleBar = null;
      target.tv_name = null;
      target.tv_subject = null;
      target.tv_score = null;
      target.recyclerview = null;
      target.listView = null;
    }
  }
}
