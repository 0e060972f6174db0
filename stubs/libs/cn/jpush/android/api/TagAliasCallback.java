// Stand-in for the JPush SDK (cn.jpush.android.api), a push service that can't be had here and is not
// served by any registry: only the members this app calls.
package cn.jpush.android.api;

import java.util.Set;

/** Result of an alias/tag call: code 0 is success, with the alias and tags now set. */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
