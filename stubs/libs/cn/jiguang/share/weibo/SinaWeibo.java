// Stand-in for the JShare SDK (cn.jiguang.share), a sharing service that can't be had here and is not
// served by any registry: only the members this app calls.
package cn.jiguang.share.weibo;

public final class SinaWeibo {
    public static final String Name = "SinaWeibo";

    private SinaWeibo() {
    }
}
