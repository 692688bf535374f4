// Stand-in for Tencent Mars xlog (com.tencent.mars:mars-xlog), which no registry serves: no native
// library; log lines are appended as plain text to a file per day in the folder given to appenderOpen.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the lines to <logDir>/<prefix>_<yyyyMMdd>.xlog, one file per day. As in Mars, appenderOpen
 * takes the cache folder before the log folder; the files go to the log folder.
 */
public class Xlog implements Log.LogImp {
    private File logDir;
    private String prefix = "log";
    private String day;
    private Writer writer;

    @Override
    public synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        this.logDir = new File(logDir);
        this.logDir.mkdirs();
        this.prefix = namePrefix;
    }

    @Override
    public synchronized void write(String level, String tag, String message) {
        if (logDir == null) return;
        Date now = new Date();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        try {
            if (writer == null || !today.equals(day)) {
                if (writer != null) writer.close();
                day = today;
                writer = new FileWriter(new File(logDir, prefix + "_" + today + ".xlog"), true);
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
            writer.write(time + " " + level + "/" + tag + ": " + message + "\n");
        } catch (IOException ignored) {
            // A log line that can't be written is dropped.
        }
    }

    @Override
    public synchronized void appenderFlush() {
        try {
            if (writer != null) writer.flush();
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized void appenderClose() {
        try {
            if (writer != null) writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }

    /** Deletes the log files older than aliveSeconds. */
    public synchronized void setMaxAliveTime(long handle, long aliveSeconds) {
        if (logDir == null) return;
        File[] files = logDir.listFiles();
        if (files == null) return;
        long limit = System.currentTimeMillis() - aliveSeconds * 1000L;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < limit) file.delete();
        }
    }
}
