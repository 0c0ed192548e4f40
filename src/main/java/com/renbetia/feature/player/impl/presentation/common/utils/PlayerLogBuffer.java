package com.renbetia.feature.player.impl.presentation.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.collections.ArrayDeque;
import kotlin.text.Charsets;

/**
 * Кольцевой буфер строк внутреннего лога с временно́й меткой и тегом.
 *
 * Формат строки: `HH:mm:ss.SSS [TAG] message`.
 *
 * Лимит 500 KB. При переполнении FIFO-evict — удаляются самые старые
 * записи до выполнения условия `currentBytes ≤ MAX_BYTES`. Потокобезопасно:
 * `synchronized` block по `lock`.
 */
@Singleton
public final class PlayerLogBuffer {

    /**
     * The size counts UTF-8 bytes plus one separator byte per entry, not characters.
     */
    private static final int MAX_BYTES = 500 * 1024;

    public final ArrayDeque<String> entries = new ArrayDeque<String>();
    /**
     * SimpleDateFormat is not thread-safe; it is used only inside the lock.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
    public final Object lock = new Object();
    public int currentBytes;

    @Inject
    public PlayerLogBuffer() {
    }

    public void append(String tag, String msg) {
        synchronized (lock) {
            String line = timeFormat.format(new Date()) + " [" + tag + "] " + msg;
            byte[] bytes = line.getBytes(Charsets.UTF_8);
            // Example: "12:00:00.000 [REC] hi" is 21 bytes, so it counts as 22.
            int bytesLen = bytes.length + 1;
            entries.addLast(line);
            currentBytes += bytesLen;
            // FIFO evict — пока превышение лимита и в буфере что-то ещё есть.
            while (currentBytes > MAX_BYTES && !entries.isEmpty()) {
                String removed = entries.removeFirst();
                byte[] removedBytes = removed.getBytes(Charsets.UTF_8);
                // Re-encoding the same string gives the same length that was added, so the count
                // never drifts.
                currentBytes -= (removedBytes.length + 1);
            }
        }
    }
}
