// Stand-in for the Qiyu base SDK (com.qiyukf.basesdk.log): logging.
package com.qiyukf.basesdk.log;

import android.util.Log;

public class Logger {
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
