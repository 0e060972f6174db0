// Stand-in for the JShare SDK (cn.jiguang.share), a sharing service that can't be had here and is not
// served by any registry: only the members this app calls.
package cn.jiguang.share.wechat;

public final class Wechat {
    public static final String Name = "Wechat";

    private Wechat() {
    }
}
