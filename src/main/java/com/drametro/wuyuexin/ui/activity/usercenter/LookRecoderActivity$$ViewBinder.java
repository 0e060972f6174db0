/*
 * Binds the history screen's views and two click handlers into the activity's fields, and returns
 * an object that later clears them. bind looks up each view by id and casts it to the field's
 * type. For the check box and the delete button, it installs debouncing listeners that forward to
 * target.onClick, and records both views on the unbinder. That record lets unbind detach the
 * listeners after the fields are gone. unbind works once: it nulls its target, so a second call
 * throws.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class LookRecoderActivity$$ViewBinder<T extends com.drametro.wuyuexin.ui.activity.usercenter.LookRecoderActivity>
implements ViewBinder<T>
{
@Override
public Unbinder bind(final Finder finder, final T target, Object source) {
// The unbinder is created before any lookups so that the two clickable views can be recorded on it
// as they are bound.
ActivityUnbinder<T> unbinder =createUnbinder(target);
View view;
                target.titleBar = finder.castView((View) finder.findRequiredView(
                                source, R.id.title, "field 'titleBar'"),
                                R.id.title, "field 'titleBar'");
                target.mPtrFrame = finder.castView((View) finder.findRequiredView(
                                source, R.id.ptr, "field 'mPtrFrame'"),
                                R.id.ptr, "field 'mPtrFrame'");
                target.recyclerview = finder.castView((View) finder.findRequiredView(
                                source, R.id.user_recycler, "field 'recyclerview'"),
                                R.id.user_recycler, "field 'recyclerview'");
                target.delView = (View) finder.findRequiredView(
                                source, R.id.bottom_view, "field 'delView'");
                // One lookup serves both the field and the click listener, which is why the
                // description names both for the error message.
                view = (View) finder.findRequiredView(
                                source, R.id.user_check, "field 'checkBox' and method 'onClick'");
                target.checkBox = finder.castView(view,
                                R.id.user_check, "field 'checkBox'");
                // Kept here because unbindViews nulls target.checkBox and would otherwise have no
                // handle left to remove this listener.
                unbinder.checkBoxView = view;
                // The debouncing base class filters rapid repeat clicks before calling doClick, so
                // a double tap on select-all or delete reaches onClick once.
                view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                                        View p0
                                        ) {
                                        target.onClick(p0);
                                        }
                                        });
                        view = (View) finder.findRequiredView(
                                source, R.id.user_del, "field 'del' and method 'onClick'");
                target.del = view;
                unbinder.delButtonView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                                        View p0
                                        ) {
                                        target.onClick(p0);
                                        }
                                        });
                return unbinder;
                }

/**
 * Overridable hook so a subclass can supply its own unbinder type.
 */
protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder(target);
}

/**
 * Holds the bound activity until unbind, plus the two views whose listeners must be detached.
 */
protected static class ActivityUnbinder<T extends com.drametro.wuyuexin.ui.activity.usercenter.LookRecoderActivity>
            implements Unbinder{
                    private T target;

                            View checkBoxView;

                                    View delButtonView;

                                            protected ActivityUnbinder(T target) {
                                                this.target = target;
                                            }

        /**
         * Listeners are removed before the fields are nulled; the anonymous listeners capture
         * target, so leaving them attached would keep the activity reachable from the views.
         */
        protected void unbindViews(T target) {
                target.titleBar = null;
                target.mPtrFrame = null;
                target.recyclerview = null;
                target.delView = null;
                        checkBoxView.setOnClickListener(null);
                                target.checkBox = null;
                                        delButtonView.setOnClickListener(null);
                                                target.del = null;

                                                }

@Override
public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
                unbindViews(target);

                        // Nulling target makes this unbinder single-use: the guard above throws on
                        // any later call.
                        target = null;
                                }
                                    }
                                        }
