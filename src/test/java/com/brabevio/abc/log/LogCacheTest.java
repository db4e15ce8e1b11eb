package com.brabevio.abc.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import org.junit.Test;

import java.io.File;
import java.util.List;

public class LogCacheTest {

    private static void append(LogCache cache, String prefix, int count) {
        for (int i = 0; i < count; i++) {
            cache.append("D", "t", prefix + i);
        }
    }

    @Test
    public void pagesBackAndForwardOverMoreLinesThanAPage() {
        LogCache cache = LogCache.getInstance();
        // LogCache is a shared instance, and the line names below assume it held no earlier lines.
        append(cache, "old", 150);
        cache.moveCursorsToEnd();

        List<String> page = cache.readPrevious(100);
        assertEquals(100, page.size());
        // From the end of 150 lines, a page of 100 covers old49 to old148.
        assertTrue(page.get(0).endsWith("old49"));
        assertTrue(page.get(99).endsWith("old148"));
        page = cache.readPrevious(10);
        // The back cursor kept its place, so the next ten earlier lines start at old39.
        assertTrue(page.get(0).endsWith("old39"));

        // The forward cursor is at the end, so nothing comes until more lines are appended.
        assertTrue(cache.readNext(10).isEmpty());
        append(cache, "new", 12);
        page = cache.readNext(10);
        assertEquals(10, page.size());
        assertTrue(page.get(0).endsWith("new0"));
        // The twelve new lines come back as a page of ten and then the remaining two.
        assertEquals(2, cache.readNext(10).size());

        // Trimming past 1000 lines drops the line the back cursor stands on; paging forward
        // still goes on from the forward cursor.
        append(cache, "more", 900);
        page = cache.readNext(10);
        assertEquals(10, page.size());
        assertTrue(page.get(0).endsWith("more0"));

        // So many lines that the one the forward cursor stands on is trimmed too: paging forward
        // goes on from the oldest line left, as every line left is newer.
        append(cache, "last", 1000);
        page = cache.readNext(10);
        assertEquals(10, page.size());
        assertTrue(page.get(0).endsWith("last49"));
        cache.clearCursors();
    }

    @Test
    public void savingTheListLeavesNoDescriptorOpenOnTheFile() throws Exception {
        // /proc/self/fd lists this process's open descriptors. The test is skipped where that
        // directory is missing.
        File descriptors = new File("/proc/self/fd");
        assumeTrue(descriptors.isDirectory());
        File file = File.createTempFile("logCache", null);
        file.deleteOnExit();
        LogCache.getInstance().saveToFile(file);
        for (File descriptor : descriptors.listFiles()) {
            // Each descriptor resolves to the file it holds open, and none may resolve to the
            // saved file.
            assertNotEquals(file.getCanonicalPath(), descriptor.getCanonicalPath());
        }
    }
}
