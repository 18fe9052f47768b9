// Stand-in for the JPush SDK (push service, not rebuilt): the result of a tag operation.
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

public class JPushMessage implements Serializable {
    public int sequence;
    public Set<String> tags;

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", tags=" + tags + "}";
    }
}
