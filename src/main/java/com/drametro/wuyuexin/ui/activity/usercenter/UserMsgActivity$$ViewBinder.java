/*
 * Binds the views of a UserMsgActivity layout to its fields and sends clicks on three views to its
 * onClick, returning an Unbinder that undoes this. bind looks up each view by id with
 * findRequiredView, which fails if the view is absent, and then casts it to the field's type. The
 * clickable views are also stored on the unbinder so that unbind can remove their listeners later.
 * unbind may run only once per bind, because a second call finds the target cleared and throws.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.widget.CircleImageView;
import com.drametro.wuyuexin.widget.TitleBar;

public class UserMsgActivity$$ViewBinder<T extends UserMsgActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        // The unbinder is made first so that each clickable view can be recorded on it as soon as
        // it is found; a subclass can override createUnbinder to supply its own ViewUnbinder.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        target.titleBar = ((TitleBar)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'titleBar'"), R.id.title, "field 'titleBar'"));
        target.photo = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.user_photo, "field 'photo'"), R.id.user_photo, "field 'photo'"));
        target.name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.user_name, "field 'name'"), R.id.user_name, "field 'name'"));
        target.school = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_area, "field 'school'"), R.id.tv_area, "field 'school'"));
        target.phone = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.user_phone, "field 'phone'"), R.id.user_phone, "field 'phone'"));
        View phoneView = (View)finder.findRequiredView(source, R.id.user_phone_view, "field 'phoneView' and method 'onClick'");
        target.phoneView = phoneView;
        unbinder.phoneView = phoneView;
        // DebouncingOnClickListener hands the click to doClick, and all three views share the
        // target's single onClick, which tells them apart by view id.
        phoneView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        View areaView = (View)finder.findRequiredView(source, R.id.ll_area, "field 'areaView' and method 'onClick'");
        target.areaView = areaView;
        unbinder.areaView = areaView;
        areaView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        // The target has no field for this view, so only the unbinder keeps it, for clearing its
        // listener.
        View updatePhotoView = (View)finder.findRequiredView(source, R.id.update_photo, "method 'onClick'");
        unbinder.updatePhotoView = updatePhotoView;
        updatePhotoView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target)
    {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends UserMsgActivity> implements Unbinder
    {
        View areaView;
        View phoneView;
        private T target;
        View updatePhotoView;

        protected ViewUnbinder(T target)
        {
            this.target = target;
        }

        /**
         * Nulls every bound field and removes the listeners from the three clickable views;
         * updatePhotoView only has its listener cleared, because the target has no field for it.
         */
        protected void releaseViews(T target)
        {
            target.titleBar = null;
            target.photo = null;
            target.name = null;
            target.school = null;
            target.phone = null;
            this.phoneView.setOnClickListener(null);
            target.phoneView = null;
            this.areaView.setOnClickListener(null);
            target.areaView = null;
            this.updatePhotoView.setOnClickListener(null);
        }

        public final void unbind()
        {
            // A null target means unbind already ran; setting it to null after releaseViews makes
            // any second call throw instead of touching old views.
            if (this.target == null)
                throw new IllegalStateException("Bindings already cleared.");
            releaseViews(this.target);
            this.target = null;
        }
    }
}
