// Stand-in for cn.jpush.android.api.TagAliasCallback of the JPush Android SDK (not served by any registry).
package cn.jpush.android.api;

import java.util.Set;

/** Result of setting an alias / tags: responseCode 0 means success. */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
