// Stand-in for PictureSelector 1.x (com.luck.picture.lib, com.yalantis.ucrop), not served by any registry:
// only the members this app calls.
package com.yalantis.ucrop.entity;

import java.io.Serializable;

/** A picked file. Nothing is cropped or compressed here, so the file is always the original. */
public class LocalMedia implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String path;
    private String cutPath;
    private String compressPath;
    private boolean isCut;
    private boolean compressed;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCut() {
        return isCut;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
