package com.brabevio.demo.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class UtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void phoneAndIdCardRules() {
        // An 11-digit number starting "13" passes. A "12" start and a 10-digit number fail.
        assertTrue(CommonUtils.isValidPhone("13800138000"));
        assertFalse(CommonUtils.isValidPhone("12800138000"));
        assertFalse(CommonUtils.isValidPhone("1380013800"));
        // Null gives false rather than throwing.
        assertFalse(CommonUtils.isValidPhone(null));

        // An 18-character number may end in X or x. The older 15-digit form is also accepted.
        assertTrue(CommonUtils.isValidIdCard("11010519491231002X"));
        assertTrue(CommonUtils.isValidIdCard("11010519491231002x"));
        assertTrue(CommonUtils.isValidIdCard("440524188001010014"));
        assertTrue(CommonUtils.isValidIdCard("110105491231002"));
        // A wrong check character.
        assertFalse(CommonUtils.isValidIdCard("110105194912310021"));
        // A 16-character number fails.
        assertFalse(CommonUtils.isValidIdCard("1101051949123100"));
        assertFalse(CommonUtils.isValidIdCard(null));
    }

    @Test
    public void downloadDirIsClearedButKeptAndTheTempFileRenamed() throws Exception {
        File dir = tmp.newFolder("Download");
        new File(dir, "old.apk").createNewFile();
        new File(dir, "patches").mkdir();
        new File(dir, "patches/1.patch").createNewFile();

        // The path ends in a separator. With false the folder itself stays, while nested folders
        // and their files go.
        FileUtils.deleteRecursively(dir.getAbsolutePath() + File.separator, false);
        assertTrue(dir.isDirectory());
        assertEquals(0, dir.list().length);

        String apk = dir.getAbsolutePath() + "/2app.apk";
        new File(apk + ".tmp").createNewFile();
        assertFalse(FileUtils.exists(apk));
        // Renaming the ".tmp" file brings the final name into being; before that it does not
        // exist.
        assertTrue(FileUtils.renameFile(apk + ".tmp", apk));
        assertTrue(FileUtils.exists(apk));
        // A null path gives false.
        assertFalse(FileUtils.exists(null));
    }
}
