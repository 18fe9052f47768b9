// Stand-in for the JPush SDK (push service, not rebuilt): the service an app declares for the SDK's user process.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
