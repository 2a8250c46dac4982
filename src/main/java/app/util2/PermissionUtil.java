/*
 * Requests runtime permissions and reports one boolean per permission to a PermissionCallback. An
 * instance holds the permission list and a firstRequest flag. When a permission is missing and a
 * rationale would be shown or this is the first request, request hands the whole list to a
 * headless PermissionFragment, whose result arrives later through onRequestPermissionsResult. Each
 * static helper builds a new instance, so firstRequest is true for it, and requestCamera and
 * requestWriteStorage skip the check and go straight to the fragment.
 */
package app.util2;

import androidx.fragment.app.FragmentManager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

/**
 * 权限申请帮助类
 */
public class PermissionUtil {

    public String[] permissions;
    public boolean firstRequest = true;

    public PermissionUtil(String... perms) {
        setPermissions(perms);
    }

    public void setPermissions(String... permissions) {
        this.permissions = permissions;
        // Setting a new list makes the next request count as a first one.
        firstRequest = true;
    }

    public void request(FragmentActivity activity, PermissionCallback callback) {
        // Starts all true, so the callback gets all-true values when every permission is already
        // granted, or below API 23, where permissions are granted at install.
        boolean[] grants = new boolean[permissions.length];
        Arrays.fill(grants, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, a null activity returns without calling the callback.
            if (activity == null) {
                return;
            }
            for (String permission : permissions) {
                int permissionState = ContextCompat.checkSelfPermission(activity, permission);
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    // 如果用户不授权
                    if (activity.shouldShowRequestPermissionRationale(permission)) {
                        // 直接申请权限
                        requestWithFragment(activity, callback);
                        return;
                    } else if (firstRequest) {
                        // 第一次 申请该权限则需要执行到这里
                        requestWithFragment(activity, callback);
                        return;
                    } else {
                        // 如果用户选择了 don't ask again
                        Toast.makeText(activity, "用户拒绝了权限申请", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
        if (callback != null) {
            callback.onResult(grants);
        }
        // Cleared after a pass that reaches here. A later call with a missing permission and no
        // rationale then shows the toast instead of asking again.
        firstRequest = false;
    }

    public boolean checkPermissions(Context context) {
        // True only if every listed permission is granted, or always below API 23. On newer
        // versions a null context gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context == null) {
                return false;
            }
            for (String permission : permissions) {
                int permissionState = ContextCompat.checkSelfPermission(context, permission);
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void requestPermissions(FragmentActivity activity, PermissionCallback callback) {
        PermissionUtil permissionUtil = new PermissionUtil(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionUtil.request(activity, callback);
    }

    public static void requestCamera(FragmentActivity activity, PermissionCallback callback) {
        PermissionUtil permissionUtil = new PermissionUtil(Manifest.permission.CAMERA);
        permissionUtil.requestWithFragment(activity, callback);
    }

    public static void requestStorage(FragmentActivity activity, PermissionCallback callback) {
        PermissionUtil permissionUtil = new PermissionUtil(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionUtil.request(activity, callback);
    }

    public static void requestWriteStorage(FragmentActivity activity, PermissionCallback callback) {
        PermissionUtil permissionUtil = new PermissionUtil(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionUtil.requestWithFragment(activity, callback);
    }

    public static boolean hasWriteStoragePermission(Context context) {
        PermissionUtil permissionUtil = new PermissionUtil(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionUtil.checkPermissions(context);
    }

    public final void requestWithFragment(FragmentActivity activity, PermissionCallback callback) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The fragment stays attached after a request, so later requests reuse it. A new fragment
        // asks from onCreate. An existing one is re-armed with the new callback and asked
        // directly, because its onCreate will not run again. The request code is always 1.
        Fragment remove = manager.findFragmentByTag(PermissionFragment.TAG);
        if (remove == null) {
            PermissionFragment fragment = PermissionFragment.newInstance(null);
            fragment.setRequest(1, permissions, callback);
            manager.beginTransaction()
                    .add(android.R.id.content, fragment, PermissionFragment.TAG)
                    .commit();
        } else {
            ((PermissionFragment) remove).setRequest(1, permissions, callback);
            remove.requestPermissions(permissions, 1);
        }
    }

    public static class PermissionFragment extends Fragment {
        public static String TAG = "permission_fragment";
        public int requestCode;
        public String[] permissions;
        public PermissionCallback callback;

        public static PermissionFragment newInstance(Bundle args) {
            PermissionFragment fragment = new PermissionFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public void setRequest(int requestCode, String[] perms, PermissionCallback callback) {
            this.requestCode = requestCode;
            this.permissions = perms;
            this.callback = callback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // permissions is null unless setRequest ran before the fragment was created, as
            // requestWithFragment arranges.
            if (permissions != null) {
                requestPermissions(permissions, requestCode);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == this.requestCode) {
                boolean[] grants = new boolean[grantResults.length];
                for (int i = 0; i < grantResults.length; i++) {
                    grants[i] = grantResults[i] == PackageManager.PERMISSION_GRANTED ? true : false;
                }
                if (callback != null) {
                    // The system can deliver empty arrays when the request is interrupted, and in
                    // that case the callback is not called.
                    if (permissions.length > 0)
                        callback.onResult(grants);
                }
            }
        }
    }

    public interface PermissionCallback {
        void onResult(boolean[] isGrant);
    }
}
