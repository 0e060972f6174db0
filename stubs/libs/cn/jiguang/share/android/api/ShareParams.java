// Stand-in for the JShare SDK (cn.jiguang.share), a sharing service that can't be had here and is not
// served by any registry: only the members this app calls.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

/** What to share: type (2 image, 3 web page, 5 video as this app uses them), texts, image and links. */
public class ShareParams {
    private int shareType;
    private String title;
    private String text;
    private Bitmap imageData;
    private String imagePath;
    private String siteUrl;
    private String url;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
