/*
 * Reads, writes, sizes, copies and deletes files, mostly under the app's external files directory
 * for a given type, whose path is getExternalFilesDir(dirType) plus "/" plus the filename. Text
 * saves and reads pass through an optional byte-wise XOR that runs only while
 * DebugFlags.debugLevel is 2, so text written under the transform must be read back under the same
 * level. writeBytes and readBytes share the static fileLock: writes exclude each other and all
 * reads, while reads may overlap. URL helpers turn a remote or OSS object reference into a cache
 * filename made from StringUtils.md5 of the URL plus its extension.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import app.constants.DebugFlags;
import app.oss.OssManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FileUtils {

    public  static  final  String logTag="z";
    /**
     * Taken only by writeBytes (write lock) and readBytes (read lock); copyFile, renameFile and
     * the delete and size helpers do not take it.
     */
    public static final ReentrantReadWriteLock fileLock = new ReentrantReadWriteLock();

    public static String buildFileName(String url){
        if(url==null||"".equals(url))return null;
        String fileName;
        try{
            if(url.contains("/")){
                fileName = url.substring(url.lastIndexOf("/"));
                fileName = StringUtils.md5(url) + fileName.substring(fileName.lastIndexOf("."));
            } else{
                fileName = StringUtils.md5(url) + url.substring(url.lastIndexOf("."));
            }
        }catch(StringIndexOutOfBoundsException e){
            fileName = StringUtils.md5(url);
        }
        return fileName;
    }

    public static boolean deleteExternalFile(Context context, String dirType, String filename) {
        final String dir = context.getExternalFilesDir(dirType).getPath() + "/";
        File filePath = new File(dir + filename);
        // A path that is neither an existing file nor a directory returns false; a directory is
        // removed with all its contents.
        if (filePath.exists() && filePath.isFile()) {
            return filePath.delete();
        } else if (filePath.isDirectory()) {
            return deleteDirectory(dir + filename, null);
        }
        return false;
    }

    public static boolean renameFile(String oldPath, String newPath) {
        return new File(oldPath).renameTo(new File(newPath));
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 in memory, then overwrites the target file through
     * saveBytes.
     */
    public static String saveBitmap(Context context, String dirType, String filename, Bitmap bm){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

        return saveBytes(context, dirType, filename, byteArrayOutputStream.toByteArray());
    }

    public static String saveText(Context context, String dirType, String filename, String text) {
        // The XOR transform defaults to on here, matching readText's default.
        return saveText(context, dirType, filename, text, true);
    }

    public static String saveText(Context context, String dirType, String filename, String text, boolean encrypt) {
        // Always overwrites, because append is passed as false.
        return saveEncryptedText(context, dirType, filename, text, false, encrypt);
    }

    public static String saveEncryptedText(Context context, String dirType, String filename, String text,
                                           boolean append, boolean doEncrypt) {
        final byte[] contentBytes = text.getBytes(StandardCharsets.UTF_8);
        // Applying the same XOR twice restores the original bytes, which is why readEncryptedText
        // runs the identical loop; without doEncrypt, or at any other debugLevel, the plain UTF-8
        // bytes are written.
        if(doEncrypt && DebugFlags.debugLevel == 2) {
            for (int i = 0, len = contentBytes.length; i < len; i++) {
                contentBytes[i] = (byte)(contentBytes[i] ^ 0x716);
            }
        }

        return saveToExternal(context, dirType, filename, contentBytes, append);
    }

    public static String saveBytes(Context context, String dirType, String filename, byte[] data) {
        return saveToExternal(context, dirType, filename, data, false);
    }


    /**
     * Returns null when the directory cannot be created, otherwise whatever writeBytes returns
     * (the full path, or "" on failure), so callers must treat both null and "" as failure.
     */
    public static String saveToExternal(Context context, String dirType, String filename, byte[] data,
                                         boolean append){
        final String dir = context.getExternalFilesDir(dirType).getPath() + "/";
        File dirf = new File(dir);
        if (!dirf.exists() && !dirf.mkdirs()) {
            Logger.error(logTag, "fail to mk dir:" + dir ,new Throwable());
            return null;
        }

        return writeBytes(dir + filename, data, append);
    }

    /**
     * The write lock covers open, write and close, and the finally block releases it even when the
     * write throws. With append true, data goes at the end of an existing file.
     */
    public static String writeBytes(String filePath, byte[] data, boolean append) {
        try {
            fileLock.writeLock().lock();

            FileOutputStream fos = new FileOutputStream(filePath, append);
            fos.write(data);
            fos.close();
            return filePath;
        } catch (Exception e) {
            Log.e(logTag, "fail to write:" + filePath, e);
        }finally {
            fileLock.writeLock().unlock();
        }

        return "";
    }

    public static boolean deleteExternalDir(Context context, String dirType) {
        final String dir = context.getExternalFilesDir(dirType).getPath() + "/";
        return deleteDirectory(dir, null);
    }

    /**
     * The trailing separator is added so the path is in directory form. With suffix null,
     * everything is deleted and then the directory itself. With a suffix such as "log", only files
     * whose text after the last dot equals it are deleted ("a.log" but not "a.txt"); any other
     * file left behind makes the final dirFile.delete() fail, so the result is false.
     */
    public static boolean deleteDirectory(String filePath, String suffix) {
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }

        final File[] fileList = dirFile.listFiles();
        // listFiles returns null on an I/O error; that case returns true without deleting the
        // directory itself.
        if (fileList == null) {
            return true;
        }

        boolean flag = true;
        for (File file : fileList) {
            if (file.isFile()) {
                if (suffix != null) {
                    String name = file.getName();
                    int i = name.lastIndexOf(".");
                    if (i >= 0 && i < name.length() && name.substring(i + 1).equals(suffix)) {
                        flag = file.delete();
                    }

                } else {
                    flag = file.delete();
                }

                // Deletion stops at the first file or subdirectory that fails, leaving the rest in
                // place.
                if (!flag) {
                    break;
                }
            } else if (file.isDirectory()) {
                flag = deleteDirectory(file.getAbsolutePath(), suffix);
                if (!flag)
                    break;
            }
        }

        if (!flag) {
            return false;
        }

        return dirFile.delete();
    }

    public static long getExternalDirSize(Context context, String dirType) {
        final String dir = context.getExternalFilesDir(dirType).getPath() + "/";
        return getDirSize(dir, null);
    }

    /**
     * Sums file lengths recursively, counting only files with the matching suffix when one is
     * given. A missing path, a non-directory or an unlistable directory contributes 0.
     */
    public static long getDirSize(String dirPath, String suffix) {
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }

        long sumSize = 0;

        File dirFile = new File(dirPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return sumSize;
        }

        File[] fileList = dirFile.listFiles();
        if (fileList == null) {
            return sumSize;
        }

        for (File file : fileList) {
            if (file.isFile()) {
                if (suffix != null) {
                    String name = file.getName();
                    int i = name.lastIndexOf(".");
                    if (i >= 0 && i < name.length() && name.substring(i + 1).equals(suffix)) {
                        sumSize += file.length();
                    }
                } else {
                    sumSize += file.length();
                }
            } else if (file.isDirectory()) {
                sumSize += getDirSize(file.getAbsolutePath(), suffix);
            }
        }

        return sumSize;
    }

    /**
     * Returns false when the source is missing, not a regular file, unreadable, or when any
     * exception occurs. An existing file at newPath is overwritten, and the data is copied in 1 KB
     * chunks.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        InputStream inStream;
        FileOutputStream fs;
        try {
            File oldfile = new File(oldPath);
            if (!oldfile.exists()) {
                return false;
            }

            if (!oldfile.isFile()) {
                return false;
            }
            if (!oldfile.canRead()) {
                return false;
            }

            inStream = new FileInputStream(oldPath);
            fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];

            int byteRead;
            while((byteRead = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, byteRead);
            }

            inStream.close();
            fs.flush();
            fs.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The unit is chosen by thresholds of 1024, 1024² and 1024³ bytes. Because "#.00" prints two
     * decimals and drops a lone leading zero, 1536 gives "1.50K", 512 gives "512.00B" and 0 gives
     * ".00B".
     */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        if (fileS < 1024L) {
            fileSizeString = df.format((double)fileS) + "B";
        } else if (fileS < 1048576L) {
            fileSizeString = df.format((double)fileS / 1024.0D) + "K";
        } else if (fileS < 1073741824L) {
            fileSizeString = df.format((double)fileS / 1048576.0D) + "M";
        } else {
            fileSizeString = df.format((double)fileS / 1.073741824E9D) + "G";
        }

        return fileSizeString;
    }

    public static String getExternalFilePath(Context context,String dirType,String filename){
        return context.getExternalFilesDir(dirType).getPath() + "/" + filename;
    }

    public static String getUrlFileName(String url){
        // References that are not HTTP URLs are first turned into a presigned URL through
        // OssManager.
        if(!StringUtils.isHttpUrl(url)) url = OssManager.getInstance().presignUrl(url, null);
        // The query is removed so the same file gets the same name whatever its other parameters.
        // An x-oss-process parameter is kept, so different processed variants get different names.
        // It is kept whether it is the only parameter or one of several.
        if (url.contains("?")) {
            String[] splitUrl = url.split("[?]");
            //去掉原始url中的参数，只剩余文件名
            url = splitUrl[0];
            //如果有oss-process参数，添加到处理过的url中
            if (splitUrl[1].contains("x-oss-process")) {
                String[] pars = splitUrl[1].split("&");
                for (String par : pars) {
                    if (par.contains("x-oss-process")) {
                        // The parameter is appended straight after the path with no separator, so
                        // its text becomes part of the string that buildFileName hashes and
                        // searches for an extension.
                        url = url + par;
                        break;
                    }
                }
            }
        }

        return FileUtils.buildFileName(url);
    }

    /**
     * Takes the text after the last dot anywhere in the string, including in directories or the
     * query; "a/b.png" gives "png", and a string without a dot gives "".
     */
    public static String getFileExtension(String resourceUrl) {
        int pos = resourceUrl.lastIndexOf(".");
        if(pos == -1)return "";
        return resourceUrl.substring(pos + 1);
    }

    /**
     * A src starting with "/" is treated as a local path and returned unchanged. Anything else
     * becomes the cache file path under dirType, named by getUrlFileName. The file's existence is
     * not checked.
     */
    public static String resolveCachePath(Context context,String src,String dirType){
        if(!src.startsWith("/")) {
            src = FileUtils.getUrlFileName(FileUtils.resolveUrl(src));
            src = FileUtils.getExternalFilePath(context, dirType, src);
        }

        return src;
    }

    public static String resolveUrl(String src){
        // Absolute paths and HTTP URLs pass through; any other string is treated as an OSS key and
        // mapped by getImageUrl.
        if(!src.startsWith("/")&&!StringUtils.isHttpUrl(src)) src = OssManager.getInstance().getImageUrl(src);
        return src;
    }

    public static boolean fileExists(String path){
        if(path==null||path.isEmpty())return false;
        File file = new File(path);
        return file.exists();
    }

    /**
     * The buffer is sized from available() and filled by a single read; a short read is logged,
     * but the partly filled array is still returned. An empty asset or any error gives null.
     */
    public static byte[] readAssetBytes(Context context, String filename) {
        try (InputStream inputStream = context.getAssets().open(filename)) {
            int size=inputStream.available();
            if(size>0) {
                byte[] ret = new byte[size];
                int readSize=inputStream.read(ret);
                if(readSize!=size){
                    Logger.error(logTag, "err to read:" + filename + " filesize"+size+" readSize"+readSize, new Throwable());
                }
                return ret;
            }
        } catch (Exception e) {
            Log.d(logTag, "fail to read:" + filename, e);
        }

        return null;
    }

    public static String readAssetText(Context context, String filename) {
        byte[] content = readAssetBytes(context, filename);
        return content != null ?
                new String(content, StandardCharsets.UTF_8) : null;
    }

    public static byte[] readExternalBytes(Context context, String dirType, String filename) {
        final String dir = context.getExternalFilesDir(dirType).getPath() + "/";

        return readBytes(dir + filename);
    }

    /**
     * Returns null for a null or empty path, a missing or zero-length file, or any error. The
     * early returns come before the try, so the finally unlock runs only after lock() has been
     * reached. The read lock makes this wait for any writeBytes in progress.
     */
    public static byte[] readBytes(String filePath) {
        if(filePath==null||"".equals(filePath))return null;
        File file = new File(filePath);
        if(!file.exists()) return null;
        try {
            fileLock.readLock().lock();

            try (FileInputStream inputStream = new FileInputStream(filePath)) {
                int size=inputStream.available();
                if(size>0) {
                    byte[] ret = new byte[size];
                    int readSize=inputStream.read(ret);
                    if(readSize!=size){
                        Logger.error(logTag, "err to read:" + filePath + " filesize"+size+" readSize"+readSize, new Throwable());
                    }
                    return ret;
                }
            }
        } catch (Exception e) {
            Log.d(logTag, "fail to read:" + filePath, e);
        }finally {
            fileLock.readLock().unlock();
        }

        return null;
    }

    public static String readText (Context context, String dirType, String filename) {
        // Decryption defaults to on, matching saveText's default.
        return readEncryptedText(context, dirType, filename, true);
    }

    public static String readEncryptedText (Context context, String dirType, String filename, boolean decrypt) {
        byte[] content = readExternalBytes(context, dirType, filename);
        if(content != null) {
            // The XOR is undone only if debugLevel is 2 at read time, so a file written at a
            // different level comes back garbled.
            if(decrypt && DebugFlags.debugLevel == 2) {
                for(int i = 0, len = content.length; i < len; i++) {
                    content[i] = (byte)(content[i] ^ 0x716);
                }
            }

            return new String(content, StandardCharsets.UTF_8);
        }

        return null;
    }
}
