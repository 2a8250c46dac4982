/*
 * Static helpers for bitmaps on Android: in-memory JPEG recompression, sampled decoding from a
 * file, drawing a view into a bitmap, reading image bounds, scaling, and adding image files to the
 * system gallery. decodeSampledBitmap falls back on getImageSize when it has no target size.
 * saveBitmap writes through FileUtils and passes the path to addImageToGallery. compressAndSave
 * also ends in addImageToGallery, after first checking, off the main thread, whether the path is a
 * web address that must be downloaded.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Size;
import android.view.View;

import app.download.ImageLoader;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 图像工具类
 *
 */
public class BitmapUtil {
    public final static String TAG = "b0";

    /**
     * 压缩Bitmap
     *
     * @param bitmap        待压缩的Bitmap
     * @return              压缩后的Bitmap
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        // The bitmap is round-tripped through JPEG at quality 30 and decoded again. The result
        // keeps its pixel size but carries JPEG loss, and it has no transparency because JPEG has
        // no alpha channel.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, outputStream);
        return BitmapFactory.decodeStream(
                new ByteArrayInputStream((outputStream.toByteArray())), null, null);
    }

    /**
     * 以最省内存的方式读取本地资源
     *
     * @param path  图片路径
     * @param width 最大显示宽度
     * @param height 最大显示高度
     * @return      位图
     */
    public static Bitmap decodeSampledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//获取尺寸，不加载到内存

        // This first pass only fills outWidth and outHeight, so the file's true size is known
        // before any pixels are loaded.
        BitmapFactory.decodeFile(path, options);

        Size size;

        if (width > 0 && height > 0) {
            size = new Size(width, height);
        } else {
            // With no positive target, the file's own size becomes the target, so no side exceeds
            // it and inSampleSize stays 1. Null is returned only when getImageSize cannot open the
            // file.
            size = getImageSize(path);
        }

        if (size == null) {
            return null;
        }

        options.inJustDecodeBounds = false;

        int inWidth = size.getWidth();
        int inHeight = size.getHeight();

        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;

        // The factor is the longer side divided by the matching target side. For example,
        // 4000x3000 with a target of 1000x800 gives 4000/1000 = 4, and 3000x4000 gives 4000/800 =
        // 5. The decoder may round this down to a power of two.
        int inSampleSize = 1;
        //图片大于 指定的大小，才对图片进行压缩
        if ((originalWidth >= originalHeight) && (originalWidth > inWidth)) {
            inSampleSize = originalWidth / inWidth;
        } else if ((originalWidth < originalHeight) && (originalHeight > inHeight)) {
            inSampleSize = originalHeight / inHeight;
        }

        if (inSampleSize <= 0) {
            //最小缩放倍数为1
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap captureView(View v) {
        int width = v.getWidth();
        int height = v.getHeight();
        // The bitmap takes the view's current laid-out size, so the view must already have been
        // measured. The white fill shows wherever the view draws transparent pixels.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * 获取图片的大小
     *
     * @param path 图片路径
     * @return {@link Size}
     */
    public static Size getImageSize(String path) {
        FileInputStream fis = null;
        int width, height;
        try {
            // Only the header bounds are read. Null comes back only when the file cannot be
            // opened, and the stream is closed in every case.
            fis = new FileInputStream(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(fis, null, options);

            float srcWidth = options.outWidth;
            float srcHeight = options.outHeight;
            width = (int) srcWidth;
            height = (int) srcHeight;
            return new Size(width, height);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }

        return null;
    }

    /**
     * 保存位图到文件夹
     * @param bitmap        bitmap
     * @return              boolean
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        // The name is the server time formatted to the second, so two saves within the same second
        // get the same file name.
        String fileName = TimeUtils.formatTimeDefault("yyyyMMddHHmmss", TimeUtils.getServerTime()) + ".jpg";
        String filePath = FileUtils.saveBitmap(context, "temp", fileName, bitmap);
        return addImageToGallery(context, filePath);
    }

    /**
     * 把图片插入到系统图库
     */
    public static boolean addImageToGallery(Context context, final String filePath) {
        File file = new File(filePath);
        // False is returned only when the file is missing. A FileNotFoundException from
        // insertImage is just logged, and the method still broadcasts to the media scanner and
        // returns true.
        if (!file.exists()) {
            return false;
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    filePath, StringUtils.fileName(filePath), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Logger.logDebug(TAG, "刷新系统图库");

        final Uri uri = Uri.fromFile(file);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return true;
    }

    public static Disposable compressAndSave(final Context context, final String path, final Function1<Boolean, Void> callback) {
        // validUrlObservable decides on an I/O thread whether path is a web address, and the
        // result arrives on the main thread. A web file is downloaded into "temp" first, a local
        // one goes straight to the gallery, and any error reports false. Disposing the returned
        // Disposable drops a pending result.
        return UriUtils.validUrlObservable(path)
                .compose(RxSchedulers.ioToMain())
                .subscribe(isWebPath -> {
                    if (isWebPath) {
                        // 网络文件
                        ImageLoader.downloadFile(path, new ImageLoader.LoadCallback() {
                            @Override
                            public void progress(float progress) {

                            }

                            @Override
                            public void back(String path) {
                                callback.invoke(addImageToGallery(context, path));
                            }
                        }, "temp");
                    } else {
                        callback.invoke(addImageToGallery(context, path));
                    }
                },
                throwable -> callback.invoke(false));
    }

    /**
     * 缩放Bitmap
     *
     * @param fillWidth 按照哪边填充, true表示宽度填满,高度不填满会增大高度, false相反
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int toWidth, int toHeight, boolean fillWidth) {
        if (toWidth > 0 && toHeight > 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float scaleW = toWidth / (float) w;
            float scaleH = toHeight / (float) h;
            // The max scale covers the target and the min scale fits inside it. For 200x100 to
            // 100x100, scaleW is 0.5 and scaleH is 1.0, so fillWidth true gives 200x100 and false
            // gives 100x50. Without a positive target, the same instance comes back.
            float scale = fillWidth ? Math.max(scaleH, scaleW) : Math.min(scaleW, scaleH);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        }
        return bitmap;
    }
}
