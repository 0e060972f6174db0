// Stand-in for PictureSelector 1.x (com.luck.picture.lib, com.yalantis.ucrop), not served by any registry:
// only the members this app calls.
package com.luck.picture.lib.model;

/**
 * Picker options. Type, select mode and the number limits decide what the picker hands back; the
 * compression, crop, preview and look settings are kept but have no effect here (no picker UI,
 * no cropper, no compressor).
 */
public class FunctionOptions {
    int type = 1;
    int maxSelectNum = 9;
    int minSelectNum;
    int selectMode = 1;
    boolean compress;
    int maxB;
    int grade;
    boolean enablePixelCompress;
    boolean enableQualityCompress;
    boolean showCamera;
    boolean enablePreview;
    boolean enableCrop;
    boolean circularCut;
    int imageSpanCount;
    boolean numComplete;
    int themeStyle;
    boolean freeStyleCrop;

    public static class Builder {
        private final FunctionOptions options = new FunctionOptions();

        /** 1 images, 2 videos. */
        public Builder setType(int type) {
            options.type = type;
            return this;
        }

        public Builder setMaxSelectNum(int maxSelectNum) {
            options.maxSelectNum = maxSelectNum;
            return this;
        }

        public Builder setMinSelectNum(int minSelectNum) {
            options.minSelectNum = minSelectNum;
            return this;
        }

        /** 1 multiple, 2 single. */
        public Builder setSelectMode(int selectMode) {
            options.selectMode = selectMode;
            return this;
        }

        public Builder setCompress(boolean compress) {
            options.compress = compress;
            return this;
        }

        public Builder setMaxB(int maxB) {
            options.maxB = maxB;
            return this;
        }

        public Builder setGrade(int grade) {
            options.grade = grade;
            return this;
        }

        public Builder setEnablePixelCompress(boolean enablePixelCompress) {
            options.enablePixelCompress = enablePixelCompress;
            return this;
        }

        public Builder setEnableQualityCompress(boolean enableQualityCompress) {
            options.enableQualityCompress = enableQualityCompress;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            options.showCamera = showCamera;
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            options.enablePreview = enablePreview;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            options.enableCrop = enableCrop;
            return this;
        }

        public Builder setCircularCut(boolean circularCut) {
            options.circularCut = circularCut;
            return this;
        }

        public Builder setImageSpanCount(int imageSpanCount) {
            options.imageSpanCount = imageSpanCount;
            return this;
        }

        public Builder setNumComplete(boolean numComplete) {
            options.numComplete = numComplete;
            return this;
        }

        public Builder setThemeStyle(int themeStyle) {
            options.themeStyle = themeStyle;
            return this;
        }

        public Builder setFreeStyleCrop(boolean freeStyleCrop) {
            options.freeStyleCrop = freeStyleCrop;
            return this;
        }

        public FunctionOptions create() {
            return options;
        }
    }
}
