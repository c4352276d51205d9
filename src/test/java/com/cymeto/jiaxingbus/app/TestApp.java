package com.cymeto.jiaxingbus.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import com.therouter.TheRouterTrojan;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application Robolectric runs in tests (its TestApp convention): the app, with the manifest's
 * content providers started before onCreate as the platform does, which Robolectric leaves out.
 * Each test is a fresh process: FileProvider's static cache of roots, which would still hold an
 * earlier test's folders, is emptied first, and TheRouter, which keeps the first application it
 * saw, is given this one.
 */
public class TestApp extends App {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        try {
            // The field is found by name. If it is absent, the exception becomes an
            // IllegalStateException and every test fails at start-up.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            // This must come before super.onCreate so the router works with this instance and not
            // an earlier test's.
            TheRouterTrojan.setContext(this);
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            // info.providers is null when the manifest declares no providers.
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider(
                        (Class<android.content.ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The providers exist before the app's own onCreate, in the same order the platform uses.
        super.onCreate();
    }
}
