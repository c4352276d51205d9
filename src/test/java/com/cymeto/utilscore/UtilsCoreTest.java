package com.cymeto.utilscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cymeto.publicmodule.bean.UserInfo;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsCoreTest {

    @Test
    public void mkvUtilsKeepsValuesPerStore() {
        MkvUtils.getInstance().encode("user_account", "13800000001");
        MkvUtils.getInstance("mkv_id_http_cache").encode("user_account", "other");
        assertEquals("13800000001", MkvUtils.getInstance().decodeString("user_account"));

        UserInfo user = new UserInfo();
        user.id = 7;
        user.nick_name = "乘客";
        MkvUtils.getInstance().putModel("model_user_info", user);
        UserInfo back = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        assertEquals("乘客", back.nick_name);

        MkvUtils.getInstance("mkv_id_record_locallinesearch").setDataList("list_local_lines_start_name", Arrays.asList("1", "K"));
        List<String> names = MkvUtils.getInstance("mkv_id_record_locallinesearch")
                .getDataList("list_local_lines_start_name", new TypeToken<List<String>>() {}.getType());
        assertEquals(Arrays.asList("1", "K"), names);

        MkvUtils.clearAll("");
        assertEquals("", MkvUtils.getInstance().decodeString("user_account"));
        assertNull(MkvUtils.getInstance().getModel("model_user_info", UserInfo.class));
        assertEquals("other", MkvUtils.getInstance("mkv_id_http_cache").decodeString("user_account"));
        assertTrue(MkvUtils.getInstance("none").getDataList("list", List.class).isEmpty());
    }

    @Test
    public void cacheHelperReportsAndClearsTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File nested = new File(app.getCacheDir(), "glide");
        nested.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(nested, "image"))) {
            out.write(new byte[1536]);
        }
        assertEquals("1.50KB", CacheHelper.getTotalCacheSize(app));

        CacheHelper.cleanApplicationData(app);
        assertFalse(nested.exists());
        assertEquals("0B", CacheHelper.getTotalCacheSize(app));
    }

    @Test
    public void phoneIsMaskedAndSensitiveWordsAreMarked() {
        assertEquals("138****0001", StringUtils.desensit("13800000001", 2));
        assertEquals("公交很好", new WordFilter().filter_jk_info("公交很好"));
        assertEquals("司机<font color='#FF0000'>傻逼</font>", new WordFilter().filter_jk_info("司机傻逼"));
    }
}
