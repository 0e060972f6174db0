/*
 * Connects BangDingActivity's fields to views in a layout source and sends clicks on the area row
 * and the submit button to its onClick. The returned unbinder keeps those two views so it can
 * strip their listeners before nulling every field. It must come from a completed bind and may be
 * unbound only once, since a second unbind throws.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

public class BangDingActivity$$ViewBinder<T extends BangDingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    BangDingUnbinder<T> unbinder = createUnbinder(target);
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'");
    View view;
    // The area row is looked up once and used three ways: cast into mLlArea, kept as areaView for
    // unbinding, and given the click listener.
    view = finder.findRequiredView(source, R.id.ll_area, "field 'mLlArea' and method 'onClick'");
    target.mLlArea = finder.castView(view, R.id.ll_area, "field 'mLlArea'");
    unbinder.areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required lookups: if any id is missing, or its view is not the field's type, bind throws
    // instead of leaving a null field.
    target.edtZkzh = finder.castView(finder.findRequiredView(source, R.id.edt_zkzh, "field 'edtZkzh'"), R.id.edt_zkzh, "field 'edtZkzh'");
    target.tvArea = finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.mCheckBox = finder.castView(finder.findRequiredView(source, R.id.ck, "field 'mCheckBox'"), R.id.ck, "field 'mCheckBox'");
    // view now points at the submit button; the area row survives in areaView, which unbindViews
    // needs to remove its listener.
    view = finder.findRequiredView(source, R.id.bangding, "field 'mBt' and method 'onClick'");
    target.mBt = finder.castView(view, R.id.bangding, "field 'mBt'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected BangDingUnbinder<T> createUnbinder(T target) {
    return new BangDingUnbinder<T>(target);
  }

  protected static class BangDingUnbinder<T extends BangDingActivity> implements Unbinder {
    private T target;

    View areaView;

    View submitView;

    protected BangDingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed through the unbinder's own references, because the target fields that
     * point at the same views are cleared in this same pass.
     */
    protected void unbindViews(T target) {
      target.titleBar = null;
      areaView.setOnClickListener(null);
      target.mLlArea = null;
      target.edtZkzh = null;
      target.tvArea = null;
      target.tvName = null;
      target.mCheckBox = null;
      submitView.setOnClickListener(null);
      target.mBt = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
