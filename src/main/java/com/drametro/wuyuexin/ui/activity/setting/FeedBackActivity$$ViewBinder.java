/*
 * Binds the feedback screen's title bar, two text inputs and submit view into a FeedBackActivity,
 * and routes clicks on the submit view to the activity's onClick. The returned unbinder keeps its
 * own reference to the submit view. That lets unbind both detach the listener and set the four
 * fields to null. unbind may run once; a second call throws IllegalStateException.
 */
package com.drametro.wuyuexin.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FeedBackViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.titleBar = finder.castView(finder.<View>findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    target.titleText = finder.castView(finder.<View>findRequiredView(source, R.id.release_card_title, "field 'titleText'"), R.id.release_card_title, "field 'titleText'");
    target.contentText = finder.castView(finder.<View>findRequiredView(source, R.id.release_card_content, "field 'contentText'"), R.id.release_card_content, "field 'contentText'");
    // The submit view is both a field and a click source, so it is looked up once and reused for
    // both purposes.
    view = finder.<View>findRequiredView(source, R.id.release_card_goto, "field 'releaseGoto' and method 'onClick'");
    target.releaseGoto = finder.castView(view, R.id.release_card_goto, "field 'releaseGoto'");
    unbinder.releaseButton = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession, which
    // limits repeated submissions from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected FeedBackViewUnbinder<T> createUnbinder(T target) {
    return new FeedBackViewUnbinder<T>(target);
  }

  protected static class FeedBackViewUnbinder<T extends FeedBackActivity> implements Unbinder {
    private T target;

    View releaseButton;

    protected FeedBackViewUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.titleBar = null;
      target.titleText = null;
      target.contentText = null;

      // The listener is removed through the unbinder's own reference, so this step does not depend
      // on the target field still holding the view.
      releaseButton.setOnClickListener(null);
      target.releaseGoto = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
