/*
 * Runs one image or video pick at a time through static state. showPicker stores the crop size,
 * callback and MIME types, then shows a bottom dialog whose first item opens the gallery and whose
 * second opens the camera. Each path asks for permissions, starts the system activity through
 * ActivityResultFragment, and passes the outcome to handleResult, which fills selectedPath,
 * optionally crops, and reports. The callback is invoked at most once per pick and then set to
 * null. A new showPicker before the previous pick ends replaces the stored callback.
 */
package app.util2;

import static android.app.Activity.RESULT_OK;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.result.ActivityResultFragment;

import com.ixtetec.framework.R;

import java.io.File;

public class ImagePicker {
    /**
     * Only the first entry is read: it sets the gallery's MIME type, and if it starts with "video"
     * the camera switches to video capture.
     */
    public static String[]         mimeTypes;
    /**
     * Absolute path the camera app is told to write to. For types 0 and 2, handleResult checks
     * this file instead of reading the returned intent.
     */
    public static String           cameraPath;
    public static String           selectedPath;
    public static PhotoCallback    callback;
    /**
     * Both must be positive for handleResult to start a crop.
     */
    public static int              cropWidth, cropHeight;
    /**
     * Cleared by showPicker. While it holds a valid string, handleResult skips the crop step.
     */
    public static String           cropPath;

    public static void showPicker(FragmentActivity activity, PhotoCallback callback, int width, int height, String[] types) {
        cropWidth = width;
        cropHeight = height;
        ImagePicker.callback = callback;
        mimeTypes = types;
        cropPath = null;
        // The dialog is built on the UI thread, so showPicker can be called from another thread.
        // Cancelling the dialog reports false.
        activity.runOnUiThread(()->{
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BottomDialog);
            builder.setItems(new String[] {ResourceUtils.getString2(R.string.getpic), ResourceUtils.getString2(R.string.getpho)},
                    (dialog, which) -> {
                if (which == 0) {
                    pickFromGallery(activity);
                } else {
                    takePhoto(activity);
                }
            });
            Dialog dialog = builder.create();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            dialog.setOnCancelListener((dia)->{
                if (ImagePicker.callback != null) {
                    ImagePicker.callback.onResult(false);
                    ImagePicker.callback = null;
                }
            });
            dialog.show();
        });
    }

    public static Uri getFileUri(Context context, File file) {
        if (context == null || file == null)
            throw new NullPointerException();
        Uri uri = null;
        // From API 24 a file URI cannot be handed to another app. A content URI is obtained from
        // FileProvider instead, and its authority (package name plus ".fileprovider") must match
        // the provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(),
                    context.getApplicationContext().getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static boolean fileExists(String path) {
        if (path == null || "".equals(path))
            return false;
        File file = new File(path);
        return file.exists();
    }

    public static void handleResult(FragmentActivity activity, int code, Intent data, int type) {
        // With no callback there is no pending pick to report, so the result is dropped.
        if (callback == null)
            return;
        if (code != RESULT_OK) {
            callback.onResult(false);
            callback = null;
            return;
        }
        selectedPath = null;
        if (type == 1 && data != null) {
            // 选择图片
            Uri uri = data.getData();
            String path = "";
            if (uri != null) {
                // From Android 10 the path is read from the DATA column of the returned URI and
                // kept only if that file exists; otherwise path stays empty. Older versions
                // resolve it through UriUtils.getPath2.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    //查询我们正在使用的ContentResolver
                    Cursor cursor = activity.getContentResolver().query(uri,
                            filePathColumn, null, null, null);
                    if (cursor != null && cursor.moveToNext()) {
                        //获取列名取得图片路径
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String imgPath = cursor.getString(columnIndex);
                        if (FileUtils.fileExists(imgPath)) {
                            path = imgPath;
                        }
                        cursor.close();
                    }
                } else {
                    path = UriUtils.getPath2(activity, uri);
                }
                selectedPath = path;
            }
        } else if (type == 0) {
            // 拍摄图片
            if (fileExists(cameraPath)) {
                selectedPath = cameraPath;
            }
        } else if (type == 2) {
            if (fileExists(cameraPath)) {
                selectedPath = cameraPath;
            }
        }
        // The crop callback replaces selectedPath with the cropped file and reports the result.
        // The early return keeps the result from being reported a second time.
        if (!StringUtils.isValidString(cropPath) &&
                StringUtils.isValidString(selectedPath) && cropWidth > 0 && cropHeight > 0) {
            ImageUtils.INSTANCE.startCrop(activity, selectedPath, cropWidth, cropWidth, cropHeight,
                    (ac, c, d, path)->{
                        selectedPath = path;
                        if (callback != null) {
                            callback.onResult(StringUtils.isValidString(selectedPath));
                            callback = null;
                        }
            });
            return;
        }
        callback.onResult(StringUtils.isValidString(selectedPath));
        callback = null;
    }

    public static void takePhoto(FragmentActivity activity) {
        PermissionUtil.requestCamera(activity, (grant)->{
            for (boolean g : grant) {
                // Any denied permission shows a toast and reports false.
                if (!g) {
                    ToastUtils.showToast(activity, ResourceUtils.getString2(R.string.get_photo_fail));
                    if (callback != null) {
                        callback.onResult(false);
                        callback = null;
                    }
                    return;
                }
            }
            // Captures go into a "photo" folder under the app's external files directory. If that
            // folder cannot be created, the method returns without reporting.
            String path = activity.getExternalFilesDir("photo").getPath() + File.separator;
            File dir = new File(path);
            if (!dir.exists() && !dir.mkdirs())
                return;
            String extension = ".jpg";
            String action = MediaStore.ACTION_IMAGE_CAPTURE;
            if (mimeTypes != null && mimeTypes.length > 0 && mimeTypes[0].startsWith("video")) {
                extension = ".mp4";
                action = MediaStore.ACTION_VIDEO_CAPTURE;
            }
            cameraPath = TimeUtils.getServerTime() + extension;
            cameraPath = path + cameraPath;
            Intent intent = new Intent(action);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, ImagePicker.getFileUri(activity, new File(cameraPath)));
            ActivityResultFragment.start(activity, intent, (resultCode, data)->{
                handleResult(activity, resultCode, data, 0);
            });
        });
    }

    /**
     * 选择文件
     */
    public static void pickFromGallery(FragmentActivity activity) {
        PermissionUtil.requestStorage(activity, (grant)->{
            for (boolean g : grant) {
                if (!g) {
                    ToastUtils.showToast(activity, ResourceUtils.getString2(R.string.get_pic_fail));
                    if (callback != null) {
                        callback.onResult(false);
                        callback = null;
                    }
                    return;
                }
            }
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            // Only the first MIME type filters the picker; without one, it shows images.
            if (mimeTypes != null && mimeTypes.length > 0) {
                pickIntent.setType(mimeTypes[0]);
            } else {
                pickIntent.setType("image/*");
            }
            Intent intent = Intent.createChooser(pickIntent, null);
            ActivityResultFragment.start(activity, intent, (resultCode, data)->{
                handleResult(activity, resultCode, data, 1);
            });
        });

    }

    public interface PhotoCallback {
        void onResult(boolean selected);
    }
}
