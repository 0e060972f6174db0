/*
 * Loads images through Glide for plain ImageViews and Fresco for SimpleDraweeViews. The Fresco
 * path sets a tap-to-retry controller and, when an ImageLoadListener is given, fetches the decoded
 * bitmap once the view's final image is set and hands it to the listener on a background pool.
 */
package com.drametro.wuyuexin.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.drametro.wuyuexin.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载统一管理类
 */
public class ImageLoadUtil {

    /**
     * Cached pool that runs the bitmap subscriber callbacks, so listeners are called off the main
     * thread.
     */
    private static final ExecutorService BITMAP_EXECUTOR = Executors.newCachedThreadPool();

    public static ImageLoadUtil getInstance() {
        return ImageLoadHelper.INSTANCE;
    }

    public static class ImageLoadHelper {
        /**
         * Created when ImageLoadHelper is first touched, which the JVM does once and
         * thread-safely, giving a lazy singleton.
         */
        private static final ImageLoadUtil INSTANCE = new ImageLoadUtil();
    }

    public DrawableRequestBuilder<String> getGlide(Context context, String url) {
        // Local paths (app image cache, emulated or storage) and remote URLs get the same request:
        // place image as placeholder and error image, no animation, center crop; url must not be
        // null.
        return !url.contains(FileHelper.getImageCachePath(context)) && !url.contains("emulated") && !url.contains("storage") ?
                Glide.with(context)
                        .load(url)
                        .placeholder(R.mipmap.place)
                        .error(R.mipmap.place)
                        .dontAnimate()
                        .centerCrop()
                :
                Glide.with(context)
                        .load(url)
                        .placeholder(R.mipmap.place)
                        .error(R.mipmap.place)
                        .dontAnimate()
                        .centerCrop();
    }


    public void loads(Context context, String url, int resourse, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(resourse)
                .dontAnimate()
                .centerCrop()
                .into(imageView);
    }

    /**
     * Like the two-argument getGlide but with the caller's resource as both placeholder and error
     * image, returned unstarted so the caller chooses the target.
     */
    public DrawableRequestBuilder<String> getGlide(Context context, String url, int resourse) {
        return Glide.with(context)
                .load(url)
                .placeholder(resourse)
                .error(resourse)
                .dontAnimate()
                .centerCrop();
    }

    public void load(String url, SimpleDraweeView draweeView) {
        if (url == null) {
            url = "";
        }
        // Null becomes an empty string first, so checkString never sees null.
        url = checkString(url);
        load(url, draweeView, null);
    }

    /**
     * Turns spaces and %20 into '+', e.g. "a b%20c.jpg" becomes "a+b+c.jpg"; neither pattern has
     * regex metacharacters, so replaceAll acts as a literal replace.
     */
    public String checkString(String url) {
        if (url.contains(" ")) {
            url = url.replaceAll(" ", "+");
        }
        if (url.contains("%20")) {
            url = url.replaceAll("%20", "+");
        }
        return url;
    }

    /**
     * 加载图片，加载完成后若有监听则再取位图回调给监听
     */
    public void load(final String url, final SimpleDraweeView draweeView, final ImageLoadListener listener) {
        Uri uri = Uri.parse(url == null ? "" : url);

        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                // The bitmap is fetched only when a listener exists, and only after Fresco has set
                // the final image.
                if (listener != null) {
                    loadBitmap(url, listener);
                }
            }
        };

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setTapToRetryEnabled(true)
                .setControllerListener(controllerListener)
                .build();
        draweeView.setController(controller);
    }

    /**
     * Requests the decoded image from Fresco's pipeline and delivers it to listener, which must be
     * non-null.
     */
    public void loadBitmap(String url, final ImageLoadListener listener) {
        url = url == null ? "" : url;
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest request = ImageRequest.fromUri(url);
        DataSource<CloseableReference<CloseableImage>> dataSource =
                imagePipeline.fetchDecodedImage(request, null);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                // The bitmap may be null, and it is valid only during this callback because the
                // pipeline owns it.
                listener.loadBitmap(bitmap);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // On failure the listener is never called; the data source is closed to release
                // it.
                dataSource.close();
            }
        }, BITMAP_EXECUTOR);
    }

    public interface ImageLoadListener {
        void loadBitmap(Bitmap bitmap);
    }
}
