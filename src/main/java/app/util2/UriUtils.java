/*
 * Resolves a Uri to a file path. A file Uri gives its path directly. Any other Uri is queried for
 * the MediaStore data column, and the result is null when there is no cursor or no first row.
 * validUrlObservable wraps the http check in an Observable.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.Observable;

/**
 * Uri 工具类
 */
public class UriUtils {

    /**
     * The file path behind a file or content Uri; null when it has none.
     */
    public static String getPath2(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Emits true for a web (http/https) path and false for a local one.
     */
    public static Observable<Boolean> validUrlObservable(String path) {
        // fromCallable runs the check only on subscription and emits one value, then completes.
        return Observable.fromCallable(() -> StringUtils.isHttpUrl(path));
    }
}
