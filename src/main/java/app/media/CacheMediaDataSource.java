/*
 * Feeds Android's MediaDataSource from a file cache that another component fills while playback
 * reads it. getSize and readAt block on the cache's shared lock, polling in short waits until the
 * length is known or the requested bytes are on disk, each with its own limit. close marks the
 * cache closed, which ends any readAt poll, and removes the source from the static sources map.
 */
package app.media;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.media.cache.ProxyFileCache;

public final class CacheMediaDataSource extends MediaDataSource {
    public final com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2 videoSource;
    public final Context context;
    public final ProxyFileCache cache;
    public static final ConcurrentHashMap sources = new ConcurrentHashMap();
    /**
     * -2147483648 means not yet computed; getSize replaces it with the real length or -1.
     */
    public long totalLength = -2147483648L;

    public CacheMediaDataSource(Context context, com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2 videoSource) {
        this.context = context;
        this.videoSource = videoSource;
        this.cache = new ProxyFileCache(videoSource);
    }

    public final void close() {
        this.videoSource.zPa();
        com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2 source = this.videoSource;
        ProxyFileCache cache = this.cache;
        if (cache != null) {
            try {
                if (!cache.closed) {
                    cache.randomAccessFile.close();
                }
                File tempFile = cache.tempFile;
                if (tempFile != null) {
                    tempFile.setLastModified(System.currentTimeMillis());
                }
                File cacheFile = cache.cacheFile;
                if (cacheFile != null) {
                    cacheFile.setLastModified(System.currentTimeMillis());
                }
            } catch (Throwable ignored) {
            }
            // Set even if closing failed, so a waiting readAt stops at its next loop check.
            cache.closed = true;
        }
        sources.remove(source.cl());
    }

    public final long getSize() throws IOException {
        if (this.totalLength == -2147483648L) {
            if (this.context == null || TextUtils.isEmpty(this.videoSource.zPa())) {
                return -1L;
            }
            ProxyFileCache cache = this.cache;
            boolean known = true;
            if (cache.cacheFile.exists()) {
                cache.contentLength = cache.cacheFile.length();
            } else {
                // Wait for the download to report the total length
                synchronized (cache.lock) {
                    int i = 0;
                    while (cache.contentLength == -2147483648L) {
                        // i grows 15 per 5 ms wait, so the loop gives up after 1334 rounds (i =
                        // 20010); a notify on the lock can end a wait early.
                        i += 15;
                        try {
                            cache.lock.wait(5L);
                        } catch (InterruptedException e) {
                            throw new IOException("total length InterruptException");
                        }
                        if (i > 20000) {
                            known = false;
                            break;
                        }
                    }
                }
            }
            // -1 is cached too, so later calls return it without waiting again.
            this.totalLength = known ? cache.contentLength : -1L;
        }
        return this.totalLength;
    }

    public final int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        int result = -1;
        ProxyFileCache proxyFileCache = this.cache;
        proxyFileCache.getClass();
        try {
            // A read starting exactly at the content length is end of stream and returns -1.
            if (position != proxyFileCache.contentLength) {
                int read = 0;
                int waited = 0;
                // Poll until the requested position has been cached
                while (!proxyFileCache.closed) {
                    synchronized (proxyFileCache.lock) {
                        File file = proxyFileCache.cacheFile;
                        // Readable bytes end at the finished cache file's length, or at the temp
                        // file's length while it is still written; with 4096 bytes written,
                        // position 4095 is read and 4096 waits.
                        if (position < (file.exists() ? file.length() : proxyFileCache.tempFile.length())) {
                            proxyFileCache.randomAccessFile.seek(position);
                            read = proxyFileCache.randomAccessFile.read(buffer, offset, size);
                        } else {
                            waited += 33;
                            // 607 misses bring waited to 20031, past the 20000 limit below.
                            proxyFileCache.lock.wait(33L);
                        }
                    }
                    if (read > 0) {
                        result = read;
                        break;
                    }
                    // Fails at once when downloader.IlO() is true, status is not -100, and the
                    // download is either not chunked or has length -1.
                    if (proxyFileCache.downloader.IlO() && proxyFileCache.status != -100 && (!proxyFileCache.chunked || proxyFileCache.contentLength == -1)) {
                        throw new IOException();
                    }
                    if (waited >= 20000) {
                        throw new SocketTimeoutException();
                    }
                }
            }
        } catch (Throwable e) {
            // Interrupts from wait and other throwables become a plain IOException; IOExceptions,
            // including the timeout, pass through unchanged.
            if (!(e instanceof IOException)) {
                throw new IOException();
            }
            throw ((IOException) e);
        }
        int length = buffer.length;
        Objects.toString(Thread.currentThread());
        return result;
    }
}
