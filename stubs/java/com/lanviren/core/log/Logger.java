// Stand-in for the maker's logging library (Logger): writes to android.util.Log under the owner's class name.
package com.lanviren.core.log;

import android.util.Log;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message) { Log.d(tag, message); }

    public void logError(Throwable e) { Log.e(tag, String.valueOf(e), e); }

    public void info(String format, Object... args) { Log.i(tag, format(format, args)); }

    public void warn(String format, Object... args) { Log.w(tag, format(format, args)); }

    public void warn(Throwable e, String message) { Log.w(tag, message, e); }

    public void error(Throwable e, String message) { Log.e(tag, message, e); }

    public void error(Throwable e) { Log.e(tag, String.valueOf(e), e); }

    // "{}" placeholders are filled in order
    static String format(String format, Object... args) {
        StringBuilder sb = new StringBuilder(format);
        for (Object arg : args) {
            int i = sb.indexOf("{}");
            if (i < 0) break;
            sb.replace(i, i + 2, String.valueOf(arg));
        }
        return sb.toString();
    }
}
