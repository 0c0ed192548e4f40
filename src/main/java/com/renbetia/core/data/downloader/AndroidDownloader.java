/*
 * Queues file downloads with the system DownloadManager into a RenbeTia folder under the public
 * Downloads directory, with a notification that stays after completion.
 */
package com.renbetia.core.data.downloader;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class AndroidDownloader {

    public final DownloadManager downloadManager;

    public AndroidDownloader(
            Context context
    ) {
        this.downloadManager = context.getSystemService(DownloadManager.class);
    }

    public final long downloadFile(
            String url,
            String fileName
    ) {
        // Metered and roaming networks are both allowed, so the download is not held back on
        // mobile data; the file is saved as Downloads/RenbeTia/fileName.
        DownloadManager.Request request =
                new DownloadManager.Request(Objects.requireNonNull(Uri.parse(url)))
                        .setTitle(fileName)
                        .setNotificationVisibility(
                                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true)
                        .setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS,
                                "RenbeTia/" + fileName
                        );

        // The check ignores case, so .APK files also get the package-archive MIME type and the
        // finished file can be opened as an installable package.
        if (StringsKt.endsWith(fileName, ".apk", true)) {
            request.setMimeType("application/vnd.android.package-archive");
        }

        // The returned download id lets the caller cancel the download.
        return downloadManager.enqueue(request);
    }

}
