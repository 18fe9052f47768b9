// Stand-in for JCore (JPush's core SDK, not rebuilt): the user's consent to the SDK's data collection. Until it is
// given, JPushInterface.init does nothing.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE)
                .edit().putBoolean("auth", auth).apply();
    }

    public static boolean getAuth(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE)
                .getBoolean("auth", false);
    }
}
