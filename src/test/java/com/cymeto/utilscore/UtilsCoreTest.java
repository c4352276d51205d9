/*
 * Checks three helpers from the utilities module. CacheHelper sizes and clears the app cache,
 * including nested folders. MkvUtils keeps a separate store for each id and round-trips maps.
 * StringUtils and WordFilter mask phone numbers and mark filtered words.
 */
package com.cymeto.utilscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsCoreTest {

    @Test
    public void cacheHelperReportsAndClearsTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A subfolder is used so the test covers both totalling through a nested folder and
        // deleting that folder.
        File nested = new File(app.getCacheDir(), "glide");
        nested.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(nested, "image"))) {
            out.write(new byte[1536]);
        }
        // 1536 bytes / 1024 = 1.5, shown as 1.50KB.
        assertEquals("1.50KB", CacheHelper.getTotalCacheSize(app));

        CacheHelper.cleanApplicationData(app);
        // Clearing removes the nested folder itself, not only the file in it, and the total then
        // reads 0B.
        assertFalse(nested.exists());
        assertEquals("0B", CacheHelper.getTotalCacheSize(app));
    }

    @Test
    public void eachStoreKeepsItsOwnValuesAndStoredMapsReadBack() {
        // Two stores with different ids; a value written to one must not appear in the other.
        MkvUtils privacy = MkvUtils.getInstance("mkv_id_privacy");
        MkvUtils records = MkvUtils.getInstance("mkv_id_record_locallinesearch");
        privacy.encode("is_agree_privacy", true);
        // A second getInstance call with the same id reads the value written through the first
        // one.
        assertTrue(MkvUtils.getInstance("mkv_id_privacy").decodeBoolean("is_agree_privacy"));
        assertFalse(records.decodeBoolean("is_agree_privacy"));

        // The map is read back with the value class given, so the stored 2 returns as an Integer.
        records.putHashMapData("fares", Map.of("1路", 2));
        assertEquals(Integer.valueOf(2), records.getHashMapData("fares", Integer.class).get("1路"));
    }

    @Test
    public void phoneIsMaskedAndSensitiveWordsAreMarked() {
        // The expected mask keeps the first three and last four digits of the eleven and replaces
        // the middle four with stars.
        assertEquals("138****0001", StringUtils.desensit("13800000001", 2));
        assertEquals("公交很好", new WordFilter().filter_jk_info("公交很好"));
        // Text with no filtered word comes back unchanged; a filtered word is wrapped in a red
        // font tag and the rest is kept as is.
        assertEquals("司机<font color='#FF0000'>傻逼</font>", new WordFilter().filter_jk_info("司机傻逼"));
    }
}
