/*
 * Binds the annotated view fields of InteractionFragment to views found in a layout source, and
 * returns an unbinder that later clears them. bind looks up each required view by id and stores it
 * in the matching field, casting where the field type is narrower than View. The nested unbinder
 * keeps the target and nulls the same twelve fields exactly once.
 */
package com.drametro.wuyuexin.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class InteractionFragment$$ViewBinder<T extends com.drametro.wuyuexin.ui.fragment.InteractionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created first and only returned after every lookup below has succeeded.
    InteractionUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the described field when the id is missing from
    // the source, so a layout without any one of these ids stops the whole bind.
    view = finder.findRequiredView(source, R.id.title_state, "field 'titleBar_state'");
    target.titleBar_state = view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    // castView is used only for fields typed TitleBar, TextView or ViewPager; plain View fields
    // take the found view as is.
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.interaction_notice, "field 'noticeView'");
    target.noticeView = view;
    view = finder.findRequiredView(source, R.id.interaction_notice_text, "field 'noticeText'");
    target.noticeText = finder.castView(view, R.id.interaction_notice_text, "field 'noticeText'");
    view = finder.findRequiredView(source, R.id.interaction_notice_color, "field 'noticeLine'");
    target.noticeLine = view;
    view = finder.findRequiredView(source, R.id.interaction_work, "field 'workView'");
    target.workView = view;
    view = finder.findRequiredView(source, R.id.interaction_work_text, "field 'workText'");
    target.workText = finder.castView(view, R.id.interaction_work_text, "field 'workText'");
    view = finder.findRequiredView(source, R.id.interaction_work_color, "field 'workLine'");
    target.workLine = view;
    view = finder.findRequiredView(source, R.id.interaction_question, "field 'questionView'");
    target.questionView = view;
    view = finder.findRequiredView(source, R.id.interaction_question_text, "field 'questionText'");
    target.questionText = finder.castView(view, R.id.interaction_question_text, "field 'questionText'");
    view = finder.findRequiredView(source, R.id.interaction_question_color, "field 'questionLine'");
    target.questionLine = view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'm_vp'");
    target.m_vp = finder.castView(view, R.id.viewpager, "field 'm_vp'");
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass binder return its own unbinder subclass.
   */
  protected InteractionUnbinder<T> createUnbinder(T target) {
    return new InteractionUnbinder<>(target);
  }

  protected static class InteractionUnbinder<T extends com.drametro.wuyuexin.ui.fragment.InteractionFragment> implements Unbinder {
    private T target;

    protected InteractionUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must clear exactly the fields bind assigned; a field bound above but left out here stays
     * referenced after unbind.
     */
    protected void unbindFields(T target) {
      target.titleBar_state = null;
      target.titleBar = null;
      target.noticeView = null;
      target.noticeText = null;
      target.noticeLine = null;
      target.workView = null;
      target.workText = null;
      target.workLine = null;
      target.questionView = null;
      target.questionText = null;
      target.questionLine = null;
      target.m_vp = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of doing nothing, because target is cleared below after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }
  }
}
