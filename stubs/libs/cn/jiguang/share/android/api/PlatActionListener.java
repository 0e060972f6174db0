// Stand-in for the JShare SDK (cn.jiguang.share), a sharing service that can't be had here and is not
// served by any registry: only the members this app calls.
package cn.jiguang.share.android.api;

import java.util.HashMap;

public interface PlatActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
