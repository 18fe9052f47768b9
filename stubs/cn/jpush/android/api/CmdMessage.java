// Stand-in for the JPush SDK (push service, not rebuilt): the result of an SDK command.
package cn.jpush.android.api;

import java.io.Serializable;

public class CmdMessage implements Serializable {
    public String msg;
}
