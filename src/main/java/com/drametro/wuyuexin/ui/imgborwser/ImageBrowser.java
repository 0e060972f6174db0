package com.drametro.wuyuexin.ui.imgborwser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drametro.wuyuexin.ui.imgborwser.photoview.gestures.GestureDetectorFactory;
import com.drametro.wuyuexin.ui.imgborwser.photoview.gestures.GestureHandler;
import com.drametro.wuyuexin.ui.imgborwser.photoview.gestures.OnGestureListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen browser over a list of pictures: a pager with one zoomable picture per page (pinch
 * to zoom, drag a zoomed picture), opened at the tapped picture. A tap closes it.
 * Built with {@link ImageBrowserBuilder}.
 */
public class ImageBrowser extends Dialog {

    /** The browser opens growing from the tapped view. */
    public static final int MODE_FROM_VIEW = 1;
    /** The browser opens growing from the start bounds given to the builder. */
    public static final int MODE_FROM_BOUNDS = 2;

    private static final long OPEN_DURATION = 300;
    private static final float MAX_SCALE = 3f;

    private final Activity activity;
    private final List<String> urls;
    private final Rect startRect;
    private final ViewPager pager;

    ImageBrowser(Activity activity, List<String> urls, int startIndex, Rect startRect) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
        this.urls = urls;
        this.startRect = startRect;
        pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PicturePagerAdapter());
        pager.setCurrentItem(startIndex);
        setContentView(pager);
    }

    @Override
    public void show() {
        super.show();
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth();
        int height = root.getHeight();
        if (startRect == null || width == 0 || height == 0) {
            return;
        }
        // The rectangle is kept on the screen.
        Rect from = new Rect(clamp(startRect.left, width), clamp(startRect.top, height),
                clamp(startRect.right, width), clamp(startRect.bottom, height));
        AnimationSet open = new AnimationSet(true);
        open.addAnimation(new TranslateAnimation(from.left, 0, from.top, 0));
        open.addAnimation(new ScaleAnimation((float) from.width() / width, 1f, (float) from.height() / height, 1f));
        open.setDuration(OPEN_DURATION);
        pager.startAnimation(open);
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PictureView picture = new PictureView(activity);
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            container.addView(picture, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(activity).load(urls.get(position)).into(picture);
            return picture;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * One page: the picture fitted to the screen, zoomed (1x to 3x) and moved by the gestures of
     * the photoview detectors. While it is zoomed or pinched the pager does not take the drag.
     */
    private static class PictureView extends ImageView implements OnGestureListener {

        private final GestureHandler gestures;
        private final Matrix zoomMatrix = new Matrix();
        private float scale = 1f;
        private boolean touchMoved;

        PictureView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            gestures = GestureDetectorFactory.create(context, this);
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            applyMatrix();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            applyMatrix();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_DOWN) {
                touchMoved = false;
            }
            gestures.onTouchEvent(event);
            touchMoved |= gestures.isDragging() || gestures.isScaling() || event.getPointerCount() > 1;
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
            if (action == MotionEvent.ACTION_UP && !touchMoved) {
                performClick();
            }
            return true;
        }

        @Override
        public void onDrag(float dx, float dy) {
            if (scale > 1f) {
                zoomMatrix.postTranslate(dx, dy);
                applyMatrix();
            }
        }

        @Override
        public void onFling(float startX, float startY, float velocityX, float velocityY) {
        }

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * scaleFactor));
            zoomMatrix.postScale(newScale / scale, newScale / scale, focusX, focusY);
            scale = newScale;
            if (scale == 1f) {
                zoomMatrix.reset();
            }
            applyMatrix();
        }

        /** Fits the picture to the view, then applies the zoom; a zoomed picture keeps the screen covered. */
        private void applyMatrix() {
            Drawable drawable = getDrawable();
            // setImageDrawable can run from the ImageView constructor, before the fields are set.
            if (zoomMatrix == null || drawable == null || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            Matrix matrix = new Matrix();
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.setRectToRect(bounds, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            matrix.postConcat(zoomMatrix);
            matrix.mapRect(bounds);
            float dx = keepInside(bounds.left, bounds.right, getWidth());
            float dy = keepInside(bounds.top, bounds.bottom, getHeight());
            zoomMatrix.postTranslate(dx, dy);
            matrix.postTranslate(dx, dy);
            setImageMatrix(matrix);
        }

        /** The shift that centres a side smaller than the view, or closes a gap at its edges. */
        private static float keepInside(float start, float end, int size) {
            if (end - start <= size) {
                return (size - (end - start)) / 2f - start;
            }
            if (start > 0) {
                return -start;
            }
            if (end < size) {
                return size - end;
            }
            return 0;
        }
    }

    /**
     * Collects the pictures (in order) and opens the browser.
     */
    public static class ImageBrowserBuilder {

        private final Activity activity;
        private final List<String> urls = new ArrayList<>();
        private final List<ImageView> views = new ArrayList<>();
        private int mode = MODE_FROM_VIEW;
        private Rect startBounds;

        public ImageBrowserBuilder(Activity activity) {
            this.activity = activity;
        }

        /** {@link #MODE_FROM_VIEW} or {@link #MODE_FROM_BOUNDS}. */
        public ImageBrowserBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /** The screen rectangle the browser grows from in {@link #MODE_FROM_BOUNDS}. */
        public ImageBrowserBuilder setStartBounds(int left, int top, int right, int bottom) {
            startBounds = new Rect(left, top, right, bottom);
            return this;
        }

        public ImageBrowserBuilder setBounds(int left, int top, int right, int bottom) {
            return setStartBounds(left, top, right, bottom);
        }

        public ImageBrowserBuilder setParams(int left, int top, int right, int bottom) {
            return setStartBounds(left, top, right, bottom);
        }

        /** Adds a picture: its URL and the view on screen it was tapped in. */
        public ImageBrowserBuilder addImage(ImageView from, String url) {
            views.add(from);
            urls.add(url);
            return this;
        }

        /** Opens the browser at the picture of the given index. */
        public void show(int startIndex) {
            Rect from = null;
            if (mode == MODE_FROM_BOUNDS) {
                from = startBounds;
            } else if (views.get(startIndex) != null) {
                ImageView view = views.get(startIndex);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                from = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            }
            new ImageBrowser(activity, urls, startIndex, from).show();
        }
    }
}
