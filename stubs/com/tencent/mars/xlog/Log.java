// Stand-in for Tencent Mars xlog (com.tencent.mars:mars-xlog), which no registry serves: no native
// library; log lines are appended as plain text to a file per day in the folder given to appenderOpen.
package com.tencent.mars.xlog;

/** The static log front: lines go to the implementation set by setLogImp, once an appender is open. */
public class Log {
    /** What the front writes through. */
    public interface LogImp {
        void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays);

        void write(String level, String tag, String message);

        void appenderFlush();

        void appenderClose();
    }

    private static LogImp logImp;
    private static boolean consoleLogOpen;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        if (logImp != null) logImp.appenderOpen(level, mode, cacheDir, logDir, namePrefix, cacheDays);
    }

    public static void appenderFlush() {
        if (logImp != null) logImp.appenderFlush();
    }

    public static void appenderClose() {
        if (logImp != null) logImp.appenderClose();
    }

    /**
     * Only the I, W and E levels exist here; Mars's Log also has v, d and f and overloads that
     * take format arguments.
     */
    public static void i(String tag, String message) {
        write("I", tag, message);
    }

    public static void w(String tag, String message) {
        write("W", tag, message);
    }

    public static void e(String tag, String message) {
        write("E", tag, message);
    }

    private static void write(String level, String tag, String message) {
        // Console lines go to standard output here, where Mars writes them to the Android log.
        if (consoleLogOpen) System.out.println(level + "/" + tag + ": " + message);
        if (logImp != null) logImp.write(level, tag, message);
    }
}
