/*
 * Attaches the score screen's views to the activity's fields through Butter Knife. bind looks up
 * each required view by id in the source, casts it to its field's type and stores it on the
 * target, then puts a debounced click listener on the analyse view that forwards to the activity's
 * onClick. It returns a ViewUnbinder that holds the target and that view. Calling unbind on it
 * once nulls every bound field and removes the listener, and a second call throws. createUnbinder
 * is the hook that builds the unbinder, so a subclass can return its own.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class ScoreActivity$$ViewBinder<T extends com.drametro.wuyuexin.ui.activity.main.ScoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the analyse view can be stored on it as soon as
    // it is found.
    ScoreActivity$$ViewBinder.ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted description
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.score_name, "field 'name'");
    target.name = finder.castView(view, R.id.score_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.score_all, "field 'allScore'");
    target.allScore = finder.castView(view, R.id.score_all, "field 'allScore'");
    view = finder.findRequiredView(source, R.id.score_rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.score_rank, "field 'rank'");
    view = finder.findRequiredView(source, R.id.score_up, "field 'rankUp'");
    target.rankUp = finder.castView(view, R.id.score_up, "field 'rankUp'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");

    view = finder.findRequiredView(source, R.id.score_desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.score_desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.score_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.score_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.question_recycler, "field 'recyclerview1'");
    target.recyclerview1 = finder.castView(view, R.id.question_recycler, "field 'recyclerview1'");
    view = finder.findRequiredView(source, R.id.view, "field 'contentsView'");
    target.contentsView = finder.castView(view, R.id.view, "field 'contentsView'");
    // This view is not kept in any activity field; only its click handler and the unbinder's
    // reference use it.
    view = finder.findRequiredView(source, R.id.score_all_analyse, "method 'onClick'");
    unbinder.analyseButton = view;
    // The debouncing listener ignores a click that closely follows another, so a double tap
    // forwards to onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ScoreActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new ScoreActivity$$ViewBinder.ViewUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind runs, so the activity is not kept alive by its bindings
   * afterwards.
   */
  protected static class ViewUnbinder<T extends com.drametro.wuyuexin.ui.activity.main.ScoreActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbindViews can remove the click listener it set.
     */
    View analyseButton;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.titleBar = null;
      target.name = null;
      target.allScore = null;
      target.rank = null;
      target.rankUp = null;
      target.tvClass = null;
      target.tvSchool = null;
      target.desc = null;
      target.recyclerView = null;
      target.recyclerview1 = null;
      target.contentsView = null;

      analyseButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that was already used, so a repeated unbind fails at once
      // instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Cleared after the fields, so this unbinder no longer references the activity.
      this.target = null;
    }
  }
}
