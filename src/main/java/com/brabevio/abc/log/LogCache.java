/*
 * Keeps one shared, bounded in-memory list of formatted log lines, with a forward cursor and a
 * back cursor for paging through it. append builds each line and then trims the list. saveToFile
 * writes the whole list with Java serialization, and loadFromFile puts a saved list in front of
 * the lines already present. Each paging read returns lines newer than the forward cursor or older
 * than the back cursor, then moves that cursor to the edge of what it returned. Every method locks
 * on the instance, so appends and page reads never interleave.
 */
package com.brabevio.abc.log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogCache {

    // 存储logs
    private List<String> entries = new CopyOnWriteArrayList<>();

    // 分页使用的fowardCursor.
    private String forwardCursor;

    // 分页使用的backCursor.
    private String backCursor;

    // 日志时间戳格式.
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM makes that
     * initialization happen once across threads.
     */
    private static class CacheHolder {
        private static LogCache instance = new LogCache();
    }

    private LogCache() {
    }

    static LogCache getInstance() {
        return CacheHolder.instance;
    }

    /**
     * 关闭app分页游标.
     */
    void clearCursors() {
        synchronized (this) {
            forwardCursor = null;
            backCursor = null;
        }
    }

    /**
     * 保存 list 到文件.
     */
    void saveToFile(File logFile) {
        synchronized (this) {
            ObjectOutputStream os = null;
            // On a write failure the error is logged through LogUtil and the file may be left
            // partly written.
            try (FileOutputStream fileOutputStream = new FileOutputStream(logFile)) {
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                os = new ObjectOutputStream(bufferedOutputStream);
                // Writes the whole list each time, so the file always holds a full snapshot rather
                // than a delta; the file is closed when the try ends.
                os.writeObject(entries);
                os.flush();
            } catch (Exception e) {
                LogUtil.logThrowable("logCache", e);
                return;
            }
        }
    }

    /**
     * 从文件中读取.
     */
    void loadFromFile(File logFile) {
        synchronized (this) {
            try (FileInputStream fileInputStream = new FileInputStream(logFile)) {
                ObjectInputStream inputStream = new ObjectInputStream(fileInputStream);
                // A freshly created empty file makes the ObjectInputStream constructor throw
                // EOFException. The catch below logs it and leaves entries unchanged.
                List list = (List<String>) inputStream.readObject();
                if (list != null) {
                    // Inserting at index 0 keeps saved lines older than any line appended since
                    // startup.
                    entries.addAll(0, list);
                }
            } catch (Exception e) {
                LogUtil.logThrowable("logCache", e);
                return;
            }
        }
    }

    /**
     * 添加日志.
     */
    void append(String logLevel, String tag, String msg) {
        synchronized (this) {
            StringBuilder builder = new StringBuilder(512);
            builder.append("[" + logLevel + "]");
            // SimpleDateFormat is not thread-safe; holding the lock keeps its one shared instance
            // to a single thread at a time.
            builder.append(timeFormat.format(new Date()));
            builder.append(tag);
            builder.append(":");
            builder.append(msg);
            builder.trimToSize();
            entries.add(builder.toString());
            // 移除老数据：大于1000条时裁剪到900条.
            trimOldEntries();
        }
    }

    /**
     * 移动分页的游标到头.
     */
    void moveCursorsToEnd() {
        synchronized (this) {
            // Both cursors go to the newest line. The next readNext then returns only lines
            // appended later, and readPrevious starts with the line just before the newest one.
            backCursor = entries.isEmpty() ? null : entries.get(entries.size() - 1);
            forwardCursor = entries.isEmpty() ? null : entries.get(entries.size() - 1);
        }
    }

    /**
     * 向前读取limit个.
     */
    List<String> readNext(int limit) {
        synchronized (this) {
            List<String> result = new ArrayList<>();
            if (forwardCursor == null) {
                // After this move the forward cursor sits on the newest line, so the first read
                // returns an empty list.
                moveCursorsToEnd();
            }
            if (forwardCursor != null) {
                // Starts one past the cursor, so the cursor line itself is not returned again; a
                // cursor line trimmed away gives -1 + 1, the oldest line left, as all left are newer.
                ListIterator<String> i = entries.listIterator(entries.indexOf(forwardCursor) + 1);
                while (i.hasNext() && result.size() < limit) {
                    result.add(i.next());
                }

                if (!result.isEmpty()) {
                    forwardCursor = result.get(result.size() - 1);
                }
            }
            return result;
        }
    }

    /**
     * 向后读取limit个.
     */
    List<String> readPrevious(int limit) {
        synchronized (this) {
            List<String> result = new ArrayList<>();
            if (forwardCursor == null) {
                moveCursorsToEnd();
            }

            if (backCursor != null && entries.contains(backCursor)) {
                // Example: with entries a,b,c,d, cursor c and limit 2, the iterator starts at
                // index 2. previous yields b, then a, each inserted at the front, giving a,b and a
                // new cursor a.
                ListIterator<String> i = entries.listIterator(entries.indexOf(backCursor));
                while (i.hasPrevious() && result.size() < limit) {
                    result.add(0, i.previous());
                }
                if (!result.isEmpty()) {
                    backCursor = result.get(0);
                }
            }
            return result;
        }
    }

    /**
     * 去掉旧数据，大于1000条时裁剪到900条.
     */
    private void trimOldEntries() {
        // Java monitors are reentrant, so taking the lock again under append's lock does not
        // block.
        synchronized (this) {
            // Example: at 1001 lines, the oldest 101 are removed, leaving 900; a repeated line later
            // in the list stays.
            if (entries.size() > 1000) {
                entries.subList(0, entries.size() - 900).clear();
            }
        }
    }
}
