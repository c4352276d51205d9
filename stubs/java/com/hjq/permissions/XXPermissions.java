// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves; written from its callers.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions through a headless fragment added to the activity, which receives
 * the system's answer (or the return from the settings page) and reports it to the callback.
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = denied(context, permissions);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // Every permission goes through requestPermissions here, with no manifest check and no own
        // page for special permissions such as SYSTEM_ALERT_WINDOW or MANAGE_EXTERNAL_STORAGE,
        // which XXPermissions checks in debug builds and routes to their settings pages.
        PermissionFragment.start((FragmentActivity) context, permissions, callback, null);
    }

    /** Opens the app's settings page; the callback hears whether the permissions are granted on return. */
    public static void startPermissionActivity(Activity activity, String[] permissions, OnPermissionPageCallback callback) {
        PermissionFragment.start((FragmentActivity) activity, Arrays.asList(permissions), null, callback);
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static final class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;
        private List<String> permissions;
        private OnPermissionCallback callback;
        private OnPermissionPageCallback pageCallback;

        static void start(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback,
                          OnPermissionPageCallback pageCallback) {
            PermissionFragment fragment = new PermissionFragment();
            fragment.permissions = new ArrayList<>(permissions);
            fragment.callback = callback;
            fragment.pageCallback = pageCallback;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (pageCallback != null) {
                // This stub always opens the app-details page, whereas XXPermissions picks a page
                // suited to the permissions, such as the overlay page for SYSTEM_ALERT_WINDOW.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().getPackageName(), null));
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    never |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            finish();
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = denied(requireContext(), permissions).isEmpty();
            finish();
            if (granted) {
                pageCallback.onGranted();
            } else {
                pageCallback.onDenied();
            }
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
