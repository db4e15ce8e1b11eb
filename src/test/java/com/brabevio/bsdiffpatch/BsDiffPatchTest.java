package com.brabevio.bsdiffpatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

/** The natives load on the plain JVM (libbsdiff-lib from the build): no Android host needed. */
public class BsDiffPatchTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void aPatchMadeByBsdiffTurnsTheOldFileIntoTheNewOne() throws Exception {
        // An old package and a new one that keeps most of it: changed bytes, a cut and an insert.
        Random random = new Random(7);
        byte[] old = new byte[50000];
        random.nextBytes(old);
        byte[] inserted = new byte[3000];
        random.nextBytes(inserted);
        byte[] changed = Arrays.copyOf(old, old.length);
        // Every 97th byte is raised by one, so the old and new files match closely but not
        // exactly.
        for (int i = 0; i < changed.length; i += 97) {
            changed[i]++;
        }
        // 50000 - 5000 + 3000 = 48000 bytes. Old bytes 20000 to 24999 are cut, and the 3000
        // inserted bytes take their place.
        byte[] now = new byte[old.length - 5000 + inserted.length];
        System.arraycopy(changed, 0, now, 0, 20000);
        System.arraycopy(inserted, 0, now, 20000, inserted.length);
        System.arraycopy(changed, 25000, now, 20000 + inserted.length, old.length - 25000);
        File oldFile = dir.newFile("old.apk");
        File newFile = dir.newFile("new.apk");
        File patchFile = new File(dir.getRoot(), "update.patch");
        Files.write(oldFile.toPath(), old);
        Files.write(newFile.toPath(), now);
        // Needs the bsdiff tool on the PATH. Exit code 0 means it wrote the patch.
        Process bsdiff = new ProcessBuilder("bsdiff", oldFile.getPath(), newFile.getPath(), patchFile.getPath())
                .inheritIO().start();
        assertEquals(0, bsdiff.waitFor());
        byte[] patch = Files.readAllBytes(patchFile.toPath());

        File made = new File(dir.getRoot(), "made.apk");
        assertTrue(BsDiffPatch.applyPatch(oldFile, made, patchFile));
        assertArrayEquals(now, Files.readAllBytes(made.toPath()));
        // The in-memory form must produce the same bytes as the file form.
        assertArrayEquals(now, BsDiffPatch.applyPatch(old, patch));

        // A patch cut short is refused, in a file and in memory.
        File cut = new File(dir.getRoot(), "cut.patch");
        // Half the patch bytes. The file form must return false and the in-memory form null.
        Files.write(cut.toPath(), Arrays.copyOf(patch, patch.length / 2));
        assertFalse(BsDiffPatch.applyPatch(oldFile, new File(dir.getRoot(), "bad.apk"), cut));
        assertNull(BsDiffPatch.applyPatch(old, Arrays.copyOf(patch, patch.length / 2)));
    }
}
