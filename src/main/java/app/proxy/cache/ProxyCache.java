/*
 * Serves one remote URL to local socket clients as an HTTP response. The bytes come from a
 * finished file, from partial segment files on disk, or from downloads in progress. respond writes
 * headers built from a remote lookup of type and length, and streamData then picks a source for
 * the requested start position; when no stored bytes reach that position, it registers a
 * PendingClient and starts a DownloadTask. The download listener writes each received block into
 * its segment file, copies it into the queue of each client waiting at that position, and joins
 * overlapping segments. When one segment covers the whole content, it is renamed to the final path
 * and the other segments are deleted.
 */
package app.proxy.cache;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import app.download.DownloadTask;
import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.StringUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves a remote file to local proxy clients, caching the downloaded ranges in segment files.
 */
public final class ProxyCache {
    public final String tag = "HttpProxyCacheServerClients";

    /**
     * Guards fileEntries, clients, cachedFiles and the segment counters of running entries. A
     * client queue's monitor may be taken while holding this lock, but this lock is never taken
     * while holding a queue's monitor.
     */
    public final Object lock = new Object();

    public final Context context;

    public String url;
    /**
     * Subdirectory for the finished whole file. Segment files always go to a separate, fixed
     * directory.
     */
    public String cacheDir = "temp";

    public String contentType = null;
    /**
     * Total size from the remote lookup. It stays 0 until that lookup runs and may become -1 when
     * the response body reports no length.
     */
    public long contentLength = 0;
    /**
     * Raised when streamData starts a task, lowered in finishFetch and when two running tasks are
     * joined, and reset to 0 by shutdown.
     */
    public int downloadCount = 0;
    /**
     * Maps each running download to the segment it writes; the segment's file stays open while the
     * entry is in this map.
     */
    public final Map<DownloadTask, CacheEntry> fileEntries = new HashMap<>();
    /**
     * Clients waiting for live chunks; the next byte a client needs is startOffset + bytesSent.
     */
    public final ArrayList<PendingClient> clients = new ArrayList<PendingClient>();

    public static class CacheEntry {
        public RandomAccessFile file;
        public CacheSegment segment = new CacheSegment();
    }

    /**
     * A byte range of the remote content held in one file: offset is the first content byte, and
     * length is the number of bytes stored, so file position 0 holds content byte offset.
     */
    public static class CacheSegment {
        public String path;
        public long offset;
        public long length;
    }

    /**
     * A chunk with null data marks the end of a client's stream; length 0 ends it, length -1
     * makes the client re-read from the segment files.
     */
    public static class DataChunk {
        public byte[] data;
        public int length;
    }

    /**
     * Segments on disk with no running download. Their files are not held open here; mergeEntries
     * and streamData reopen them by path.
     */
    public final ArrayList<CacheSegment> cachedFiles = new ArrayList<CacheSegment>();

    /**
     * bytesSent counts every byte delivered since startOffset, whether it was read from a segment
     * file before registering or queued as chunks afterward.
     */
    public static class PendingClient {
        public final List<DataChunk> chunks;
        public long startOffset;
        public long bytesSent;

        public PendingClient(List<DataChunk> chunks) {
            this.chunks = chunks;
        }
    }


    /**
     * Keeps the application context rather than the caller's, and loads the segment files already
     * on disk for this URL.
     */
    public ProxyCache(String url, Context context) {
        this.url = ProxyUtils.checkNotNull(url);
        this.context = ProxyUtils.checkNotNull(context).getApplicationContext();
        scanCachedFiles();
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * cachedFiles is not rescanned here; it changes only through scanCachedFiles.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Shared by every DownloadTask this class starts. Interruption, failure, cancellation and
     * success all end through finishFetch.
     */
    public final DownloadTask.DownloadListener fetchListener = new DownloadTask.DownloadListener() {
        @Override
        public void onInterrupted(DownloadTask task) {
            finishFetch(task);
        }

        @Override
        public void onFailure(DownloadTask task) {
            finishFetch(task);
        }

        @Override
        public void onCancel(DownloadTask task) {
            finishFetch(task);
        }

        @Override
        public void onData(final DownloadTask task, final byte[] received, final int receivedLength) {
            // Set when a join produces a segment covering the whole content; the rename and
            // cleanup happen after the synchronized block.
            CacheEntry completedFile = null;
            synchronized (lock) {
                CacheEntry entry = fileEntries.get(task);
                // The task may already have been removed by a join, by shutdown or by finishFetch;
                // data arriving for it afterward is dropped.
                if (entry == null) return;
                try {
                    // Appends at the segment's current end, because file position length
                    // corresponds to content byte offset + length.
                    entry.file.seek(entry.segment.length);
                    entry.file.write(received, 0, receivedLength);
                    entry.segment.length += receivedLength;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Chunks stay queued after this call returns, so clients get a copy rather than
                // received itself.
                final byte[] clientData = new byte[receivedLength];
                System.arraycopy(received, 0, clientData, 0, receivedLength);
                for (PendingClient client : clients) {
                    // The content position of the next byte this client needs.
                    long seek = client.startOffset + client.bytesSent;
                    // Skip clients whose next byte is not inside the chunk just written. With
                    // segment offset 1000, length 1500 after the write and receivedLength 500, the
                    // chunk covers bytes 2000..2499.
                    if (seek < entry.segment.offset + entry.segment.length - receivedLength
                            || seek >= entry.segment.offset + entry.segment.length)
                        continue;

                    byte[] data;
                    int length;

                    // When the client waits exactly at the chunk start, it shares the copied
                    // array; otherwise it gets only the tail. For chunk 2000..2499 and seek 2200:
                    // pos is 200, length is 300, and bytes 200..499 of received are copied.
                    if (seek == entry.segment.offset + entry.segment.length - receivedLength) {
                        data = clientData;
                        length = receivedLength;
                    } else {
                        long pos = seek - (entry.segment.offset + entry.segment.length - receivedLength);
                        length = (int) (receivedLength - pos);
                        data = new byte[length];
                        System.arraycopy(received, (int) pos, data, 0, length);
                    }

                    DataChunk chunk = new DataChunk();
                    chunk.data = data;
                    chunk.length = data.length;
                    // Advancing bytesSent makes the next chunk match only if it starts where this
                    // one ended.
                    client.bytesSent += data.length;
                    synchronized (client.chunks) {
                        client.chunks.add(chunk);
                        client.chunks.notifyAll();
                    }
                }
                {
                    // Tries to join this segment with each other running download. Every joining
                    // branch breaks out, because fileEntries is modified and the iteration cannot
                    // continue.
                    for (Map.Entry<DownloadTask, CacheEntry> se : fileEntries.entrySet()) {

                        DownloadTask otherTask = se.getKey();
                        CacheEntry otherEntry = se.getValue();
                        if (task == otherTask) continue;
                        CacheEntry merged = mergeEntries(entry, otherEntry);
                        if (merged == null) continue;
                        // A joined segment spanning byte 0 through contentLength is the complete
                        // file.
                        if (merged.segment.offset == 0 && merged.segment.length == contentLength) {
                            completedFile = merged;
                            entry = null;
                            break;
                        } else {
                            // Both downloads stop and one new task continues from the end of the
                            // joined range into the joined file. downloadCount drops by one
                            // because two tasks became one.
                            task.requestCancel();
                            otherTask.requestCancel();
                            fileEntries.remove(task);
                            fileEntries.remove(otherTask);
                            DownloadTask mergedTask = new DownloadTask(fetchListener);
                            fileEntries.put(mergedTask, merged);
                            // Clients whose next byte is now stored in the joined file are told to
                            // re-read it from disk.
                            rereadClients(merged);
                            downloadCount--;
                            mergedTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, null, String.valueOf(merged.segment.offset + merged.segment.length));
                            entry = null;
                            break;
                        }
                    }
                }
                // Reached only when no running download was joined; it then tries each idle
                // segment on disk.
                if (entry != null) {
                    ArrayList<CacheSegment> removeFiles = new ArrayList<CacheSegment>();
                    for (CacheSegment cachedFile : cachedFiles) {
                        CacheEntry cachedEntry = new CacheEntry();
                        cachedEntry.segment.length = cachedFile.length;
                        cachedEntry.segment.offset = cachedFile.offset;
                        cachedEntry.segment.path = cachedFile.path;
                        // On a join, mergeEntries opens the idle file and deletes whichever of the
                        // two files starts later.
                        CacheEntry merged = mergeEntries(entry, cachedEntry);
                        if (merged == null)
                            continue;
                        if (merged.segment.offset == 0 && merged.segment.length == contentLength) {
                            completedFile = merged;
                        } else {
                            task.requestCancel();
                            fileEntries.remove(task);

                            removeFiles.add(cachedFile);
                            DownloadTask mergedTask = new DownloadTask(fetchListener);
                            fileEntries.put(mergedTask, merged);
                            rereadClients(merged);
                            mergedTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, null, String.valueOf(merged.segment.offset + merged.segment.length));
                        }
                    }
                    cachedFiles.removeAll(removeFiles);
                }
            }

            // shutdown ends the clients, cancels the downloads and adds their segments to
            // cachedFiles. The complete file is then moved to its final path, and the listed
            // segment files are deleted.
            if (completedFile != null) {
                shutdown();
                synchronized (lock) {
                    String fileName = FileUtils.getUrlFileName(url);
                    String targetPath = FileUtils.getExternalFilePath(context, cacheDir, fileName);
                    new File(completedFile.segment.path).renameTo(new File(targetPath));

                    for (CacheSegment cachedFile : cachedFiles) {
                        new File(cachedFile.path).delete();
                    }
                    cachedFiles.clear();
                }
            } else if (clients.isEmpty()) {
                shutdown();
            }
        }

        @Override
        public void onSuccess(DownloadTask task) {
            finishFetch(task);
        }
    };

    /**
     * Joins two segments whose ranges overlap or touch. The part of the later-ending range that
     * lies past the end of the earlier-starting range is appended to the earlier-starting file,
     * and the other file is then closed and deleted. For A at offset 0, length 1000, and B at
     * offset 800, length 700: 500 bytes from B's file position 200 go onto A's file, giving offset
     * 0, length 1500. Returns null when the ranges are apart or when the earlier-starting range
     * also ends last.
     */
    public final CacheEntry mergeEntries(CacheEntry entry, CacheEntry other) {
        long entryA = entry.segment.offset;
        long lengthA = entry.segment.length;
        long entryB = other.segment.offset;
        long lengthB = other.segment.length;
        // Touching ranges still join: A ending at 1000 and B starting at 1000 pass this test.
        if (entryA > entryB + lengthB || entryA + lengthA < entryB)
            return null;

        // Idle segments from cachedFiles arrive with no open file, so their files are opened here.
        if (entry.file == null) {
            File entryFile = new File(entry.segment.path);
            try {
                entry.file = new RandomAccessFile(entryFile, "rw");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (other.file == null) {
            File otherFile = new File(other.segment.path);
            try {
                other.file = new RandomAccessFile(otherFile, "rw");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        long mergedOffset = Math.min(entry.segment.offset, other.segment.offset);
        long mergedLength = entry.segment.offset + entry.segment.length - mergedOffset;
        mergedLength = Math.max(mergedLength, other.segment.offset + other.segment.length - mergedOffset);

        RandomAccessFile firstFile;
        String firstPath;

        RandomAccessFile secondFile;
        String secondPath;

        // file whose range ends last; its tail beyond the overlap is appended to firstFile
        RandomAccessFile lastFile;
        long offset;
        long length;
        // firstFile receives the joined bytes, because its file position 0 is the joined offset.
        if (mergedOffset == entryA) {
            firstFile = entry.file;
            firstPath = entry.segment.path;
            secondFile = other.file;
            secondPath = other.segment.path;
        } else {
            firstFile = other.file;
            firstPath = other.segment.path;
            secondFile = entry.file;
            secondPath = entry.segment.path;
        }
        if (entry.segment.offset + entry.segment.length > other.segment.offset + other.segment.length) {
            lastFile = entry.file;
            // offset is the position in lastFile just past the end of the other range, and length
            // is the number of bytes that remain after it.
            offset = other.segment.offset + other.segment.length - entry.segment.offset;
            length = entry.segment.length - offset;
        } else {
            lastFile = other.file;
            offset = entry.segment.offset + entry.segment.length - other.segment.offset;
            length = other.segment.length - offset;
        }
        if (firstFile == lastFile) return null;
        try {
            lastFile.seek(offset);
            // Copies in 1 MiB blocks, each one appended at firstFile's current end.
            byte[] data = new byte[1024 * 1024 * 1];
            while (length > 0) {
                int readLength = lastFile.read(data, 0, length > data.length ? data.length : (int) length);
                if (readLength == -1) break;
                length -= readLength;
                firstFile.seek(firstFile.length());
                firstFile.write(data, 0, readLength);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Because firstFile differs from lastFile, secondFile is lastFile here, and its needed
            // bytes have already been copied.
            secondFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        new File(secondPath).delete();

        CacheEntry merged = new CacheEntry();
        merged.segment.offset = mergedOffset;
        merged.segment.length = mergedLength;
        // The joined entry keeps firstFile open; the caller becomes responsible for it.
        merged.file = firstFile;
        merged.segment.path = firstPath;

        return merged;
    }

    /**
     * Does its work on a new thread, so the listener callback returns at once. Clients caught up
     * to the segment's end get an end-of-stream chunk, the segment is added to cachedFiles, its
     * file is closed and the task is removed. If the segment is the whole content, shutdown
     * follows and the file is renamed to its final path.
     */
    public final void finishFetch(DownloadTask task) {
        Thread shutdownThread = new Thread() {
            @Override
            public void run() {
                long fileOffset = 0;
                long fileLength = 0;
                String filePath = null;
                synchronized (lock) {
                    CacheEntry entry = fileEntries.get(task);
                    // Tasks already removed by a join or by shutdown are ignored.
                    if (entry == null) return;

                    for (PendingClient client : clients) {
                        // Only clients whose next byte is the segment's end are ended; the others
                        // stay in clients.
                        if (client.startOffset + client.bytesSent == entry.segment.offset + entry.segment.length) {
                            DataChunk chunk = new DataChunk();
                            chunk.data = null;
                            chunk.length = 0;
                            synchronized (client.chunks) {
                                client.chunks.add(chunk);
                                client.chunks.notifyAll();
                            }
                        }
                    }
                    CacheSegment cache = new CacheSegment();
                    cache.path = entry.segment.path;
                    cache.offset = entry.segment.offset;
                    cache.length = entry.segment.length;
                    cachedFiles.add(cache);
                    fileOffset = entry.segment.offset;
                    fileLength = entry.segment.length;
                    filePath = entry.segment.path;
                    try {
                        entry.file.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fileEntries.remove(task);
                    downloadCount--;
                }
                // contentLength > 0 keeps an empty segment from counting as complete while the
                // length is still 0 or unknown.
                if (fileOffset == 0 && fileLength == contentLength && contentLength > 0 && filePath != null) {
                    shutdown();
                    synchronized (lock) {
                        String fileName = FileUtils.getUrlFileName(url);
                        String dstPath = FileUtils.getExternalFilePath(context, cacheDir, fileName);
                        new File(filePath).renameTo(new File(dstPath));

                        for (CacheSegment file : cachedFiles) {
                            new File(file.path).delete();
                        }
                        cachedFiles.clear();
                    }
                }
            }
        };
        shutdownThread.start();
    }

    /**
     * Locale.US keeps the formatted numbers in ASCII digits whatever the device locale is.
     */
    public final String formatHeader(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /**
     * Rebuilds cachedFiles from the files in the fixed segment directory whose names start with
     * the URL's file name followed by the offset marker. The offset is parsed from the name, and
     * the length is the file size.
     */
    public final void scanCachedFiles() {
        if (!StringUtils.isHttpUrl(url)) return;
        synchronized (lock) {
            cachedFiles.clear();
        }
        String fileName = FileUtils.getUrlFileName(url);
        String dirPath = FileUtils.getExternalFilePath(context, "tdfdt", "");
        String fileNameEx = fileName + "_offset_";
        File fileDir = new File(dirPath);
        if (!fileDir.isDirectory()) return;
        File[] cachedFiles = fileDir.listFiles();
        if (cachedFiles == null) return;
        for (File file : cachedFiles) {
            String name = file.getName();
            // Files with a different extension are ignored, even if their prefix matches.
            if (!"tdfdt".equals(StringUtils.fileExtension(name))) continue;
            if (name.startsWith(fileNameEx)) {
                String cachedFileName = name;
                long cachedFileOffset = -1;
                long cachedFileLength = -1;
                // Group 1 captures the decimal offset that follows the marker.
                Pattern pattern = Pattern.compile("_offset_(\\d+)" + ".tdfdt");
                Matcher matcher = pattern.matcher(cachedFileName);
                while (matcher.find()) {
                    /*
                     * 得到group（1）中的值
                     */
                    if (matcher.groupCount() == 1) {
                        String strValue = matcher.group(1);
                        if (strValue != null) {
                            cachedFileOffset = Long.parseLong(strValue);
                            cachedFileLength = file.length();
                            break;
                        }
                    }
                }
                // A file with a matching prefix but no parsed offset is still added, with offset
                // and length -1.
                CacheSegment segment = new CacheSegment();
                segment.offset = cachedFileOffset;
                segment.length = cachedFileLength;
                segment.path = file.getAbsolutePath();
                synchronized (lock) {
                    this.cachedFiles.add(segment);
                }
            }
        }
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    /**
     * Returns an empty string for non-HTTP URLs. Type and length are fetched from the remote only
     * while either is unknown; later calls reuse them. For contentLength 5000 and rangeStart 1200,
     * the headers are 206, Content-Length 3800 and Content-Range bytes 1200-4999/5000.
     */
    public final String buildResponseHeaders(HttpRequest request) throws IOException {
        if (!StringUtils.isHttpUrl(url))
            return "";
        if (contentType == null || contentLength <= 0) {
            try {
                OkHttpClient httpClient = new OkHttpClient();
                Request remoteRequest = new Request.Builder().url(url).build();
                Response response = httpClient.newCall(remoteRequest).execute();
                if (response.isSuccessful()) {
                    // An unsuccessful response leaves both values as they were. A missing content
                    // type throws NullPointerException after contentLength has already been set,
                    // and that exception is caught.
                    contentLength = response.body().contentLength();
                    contentType = response.body().contentType().toString();
                    response.close();
                }
                Logger.log(tag, "newResponseHeaders==========================: " + contentType + "\t:" + contentLength);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.e("newResponseHeaders", "newResponseHeaders: " + url);
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.e("newResponseHeaders", "newResponseHeaders: " + url);
            }
        }
        boolean mime = !TextUtils.isEmpty(contentType);
        // A length of -1 omits Content-Length and Content-Range; a length of 0 still counts as
        // known.
        boolean lengthKnown = contentLength >= 0;

        long length = request.partial ? contentLength - request.rangeStart : contentLength;
        boolean rangeRequest = request.partial;
        rangeRequest = lengthKnown && rangeRequest;

        return "" +
                (request.partial ? "HTTP/1.1 206 PARTIAL CONTENT\n" : "HTTP/1.1 200 OK\n") +
                "Accept-Ranges: bytes\n" +
                (lengthKnown ? formatHeader("Content-Length: %d\n", length) : "") +
                (rangeRequest ? formatHeader("Content-Range: bytes %d-%d/%d\n",
                        request.rangeStart, contentLength - 1, contentLength) : "") +
                (mime ? formatHeader("Content-Type: %s\n", contentType) : "") +
                "\n";
    }

    /**
     * Writes the headers and then the body through one buffered stream, which is flushed but not
     * closed. Any failure while building or writing the headers ends the call without sending a
     * body.
     */
    public void respond(HttpRequest request, Socket socket) {
        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(socket.getOutputStream());
            String headers = buildResponseHeaders(request);
            byte[] headerBytes = headers.getBytes(StandardCharsets.UTF_8);
            boolean succeed = writeBytes(os, headerBytes, headerBytes.length);
            if (!succeed) return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        streamData(request, 0, os);
        try {
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the body starting at rangeStart + alreadyStreamBytes. A finished file is streamed
     * directly. Otherwise the method reads stored bytes from a running or idle segment and, on
     * reaching a running segment's end, waits on its PendingClient queue for live chunks. When a
     * read ends early or a re-read marker arrives, it calls itself with the updated count.
     */
    public final void streamData(HttpRequest request, long alreadyStreamBytes, BufferedOutputStream os) {
        long needSourceBytesStart = request.rangeStart + alreadyStreamBytes;
        try {
            String fileName = FileUtils.getUrlFileName(url);
            String filePath = FileUtils.getExternalFilePath(context, cacheDir, fileName);
            File cacheFile = new File(filePath);

            // The complete file exists, so it is streamed from the start position to its end.
            if (cacheFile.exists()) {
                FileInputStream fis = new FileInputStream(filePath);
                fis.skip(needSourceBytesStart);
                byte[] data = new byte[8192];
                while (true) {
                    int readLength = fis.read(data, 0, data.length);
                    if (readLength == -1) break;

                    boolean succeed = writeBytes(os, data, readLength);
                    if (!succeed) break;
                }
                fis.close();
            } else {
                CacheEntry entry = null;
                RandomAccessFile idleFile = null;
                PendingClient pendingClient = null;
                long bufferPos = 0;
                byte[] buffer = null;
                synchronized (lock) {
                    for (CacheEntry running : fileEntries.values()) {
                        // A running download is reused if the start lies within 300 KiB past its
                        // end. For offset 0, length 1000 and start 1200, the client waits, and a
                        // later chunk 1000..1499 delivers bytes 1200..1499.
                        if (running.segment.offset <= needSourceBytesStart
                                && running.segment.offset + running.segment.length + 300 * 1024 >= needSourceBytesStart) {
                            entry = running;
                            break;
                        }
                    }
                    if (entry == null) {
                        CacheSegment foundCachedFile = null;
                        RandomAccessFile file = null;
                        long fileNameOffset = needSourceBytesStart;
                        long fileNameLength = 0;
                        // An idle segment that holds the start, or ends exactly at it, is
                        // reopened, and its offset keeps naming the file.
                        for (CacheSegment cachedFile : cachedFiles) {
                            if (cachedFile.offset <= needSourceBytesStart
                                    && cachedFile.offset + cachedFile.length >= needSourceBytesStart) {
                                file = new RandomAccessFile(cachedFile.path, "rw");
                                foundCachedFile = cachedFile;
                                fileNameOffset = cachedFile.offset;
                                fileNameLength = cachedFile.length;
                                break;
                            }
                        }

                        // With no covering segment, a new empty file is named after the start
                        // offset.
                        String targetPath = FileUtils.getExternalFilePath(context, "tdfdt", fileName + "_offset_" + fileNameOffset + ".tdfdt");
                        if (file == null) {
                            File targetFile = new File(targetPath);
                            file = new RandomAccessFile(targetFile, "rw");
                        }
                        entry = new CacheEntry();
                        entry.file = file;
                        entry.segment.path = targetPath;
                        entry.segment.offset = fileNameOffset;
                        entry.segment.length = fileNameLength;

                        // The segment ends exactly at the start, either because it is new or
                        // because an idle segment stops there. The client is registered first,
                        // then a download appends from that end; the idle segment becomes a
                        // running one and leaves cachedFiles.
                        if (fileNameOffset + fileNameLength <= needSourceBytesStart) {
                            pendingClient = addWaitingClient(needSourceBytesStart, 0);

                            DownloadTask task = new DownloadTask(fetchListener);
                            fileEntries.put(task, entry);
                            downloadCount++;

                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, null, String.valueOf(fileNameOffset + fileNameLength));
                            entry = null;
                            if (foundCachedFile != null)
                                cachedFiles.remove(foundCachedFile);
                        } else {
                            // The idle segment already holds the start and is read below; only
                            // closeQuietly closes it.
                            idleFile = file;
                        }
                    }
                }
                while (entry != null) {
                    // Stored bytes are read 8 KiB at a time under lock, because onData seeks and
                    // writes on the same RandomAccessFile.
                    CacheEntry finalEntry = entry;

                    if (buffer == null)
                        buffer = new byte[8192];
                    byte[] finalBuffer = buffer;
                    int length = 0;
                    Exception error = null;
                    synchronized (lock) {
                        do {
                            // Stop when the segment holds nothing at or past the read position; a
                            // running download's client then waits for its chunks.
                            if (finalEntry.segment.length + finalEntry.segment.offset <= needSourceBytesStart + bufferPos) {
                                if (fileEntries.containsValue(finalEntry)) {
                                    pendingClient = addWaitingClient(needSourceBytesStart, bufferPos);
                                    entry = null;
                                }
                                break;
                            }
                            try {
                                long sourcePos = needSourceBytesStart + bufferPos;
                                finalEntry.file.seek(sourcePos - finalEntry.segment.offset);
                                length = finalEntry.file.read(finalBuffer);
                                sourcePos = needSourceBytesStart + bufferPos + length;
                                // A read that ends exactly at a running segment's end hands the
                                // client over to live chunks after those bytes. The buffer is
                                // still written below, and the loop then ends.
                                if (sourcePos == finalEntry.segment.offset + finalEntry.segment.length && fileEntries.containsValue(finalEntry)) {
                                    pendingClient = addWaitingClient(needSourceBytesStart, bufferPos + length);
                                    entry = null;
                                }
                                break;
                            } catch (Exception e) {
                                error = e;
                            }
                        } while (false);
                    }
                    // A failed read, or the end of an idle segment, restarts with the bytes
                    // written so far counted, so the next call picks a source for the new
                    // position.
                    if (entry != null && (error != null || length <= 0)) {
                        closeQuietly(idleFile);
                        streamData(request, alreadyStreamBytes + bufferPos, os);
                        return;
                    }
                    boolean succeed = writeBytes(os, finalBuffer, length);
                    if (!succeed) {
                        closeQuietly(idleFile);
                        return;
                    }
                    bufferPos += length;
                }
                // Reached only when entry became null in a branch that also set pendingClient.
                while (true) {
                    DataChunk chunk = null;
                    synchronized (pendingClient.chunks) {
                        if (pendingClient.chunks.isEmpty()) {
                            try {
                                // Wakes on a producer's notifyAll or spuriously; the loop then
                                // re-checks the queue.
                                pendingClient.chunks.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            chunk = pendingClient.chunks.remove(0);
                        }
                    }
                    if (chunk != null) {
                        // Null data means end-of-stream (length 0) or the re-read marker (length
                        // -1). The re-read resumes at startOffset + bytesSent, which is rangeStart
                        // + alreadyStreamBytes + bytesSent.
                        if (chunk.data == null) {
                            synchronized (lock) {
                                clients.remove(pendingClient);
                            }
                            if (chunk.length < 0)
                                streamData(request, alreadyStreamBytes + pendingClient.bytesSent, os);
                            break;
                        }
                        boolean succeed = writeBytes(os, chunk.data, chunk.length);
                        // A failed write means the client connection is gone, so the client stops
                        // receiving chunks.
                        if (!succeed) {
                            synchronized (lock) {
                                clients.remove(pendingClient);
                            }
                            break;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ends every waiting client, adds each running segment to cachedFiles with its file closed,
     * asks every task to cancel, and empties fileEntries. Later callbacks from those tasks find no
     * entry and do nothing.
     */
    public void shutdown() {
        Logger.log(tag, "shutdown: 11111111111111111111111111111111");
        synchronized (lock) {
            for (PendingClient pendingClient : clients) {
                DataChunk chunk = new DataChunk();
                chunk.data = null;
                chunk.length = 0;
                synchronized (pendingClient.chunks) {
                    pendingClient.chunks.add(chunk);
                    pendingClient.chunks.notifyAll();
                }
            }

            for (Map.Entry<DownloadTask, CacheEntry> se : fileEntries.entrySet()) {
                CacheEntry entry = se.getValue();

                CacheSegment cache = new CacheSegment();
                cache.path = entry.segment.path;
                cache.offset = entry.segment.offset;
                cache.length = entry.segment.length;
                cachedFiles.add(cache);
                try {
                    entry.file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                DownloadTask task = se.getKey();
                task.requestCancel();
            }
            fileEntries.clear();
            downloadCount = 0;
        }
    }

    /**
     * Returns false instead of throwing, so callers stop streaming when a write fails; a null
     * stream also returns false.
     */
    public final boolean writeBytes(BufferedOutputStream os, byte[] data, int length) {
        if (os == null) return false;
        try {
            os.write(data, 0, length);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Clients whose next byte is already stored inside the joined segment get a re-read marker
     * and read those bytes from its file in streamData.
     */
    private void rereadClients(CacheEntry merged) {
        for (PendingClient client : clients) {
            long seek = client.startOffset + client.bytesSent;
            // For a joined range 0..1499, a client whose next byte is 1500 keeps waiting for live
            // chunks.
            if (seek < merged.segment.offset || seek >= merged.segment.offset + merged.segment.length)
                continue;
            DataChunk chunk = new DataChunk();
            chunk.length = -1;
            synchronized (client.chunks) {
                client.chunks.add(chunk);
                client.chunks.notifyAll();
            }
        }
    }

    /**
     * Registers a client that waits for the chunks from startOffset + bytesSent on.
     */
    private PendingClient addWaitingClient(long startOffset, long bytesSent) {
        PendingClient client = new PendingClient(new ArrayList<DataChunk>());
        client.startOffset = startOffset;
        client.bytesSent = bytesSent;
        // Every caller holds lock, because clients is shared with the listener.
        clients.add(client);
        return client;
    }

    /**
     * Accepts null; close errors are only printed.
     */
    private static void closeQuietly(RandomAccessFile file) {
        if (file == null) return;
        try {
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
