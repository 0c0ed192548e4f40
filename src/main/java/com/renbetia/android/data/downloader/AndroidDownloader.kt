/*
 * Queues a file download through the system DownloadManager, saving it in the public Downloads
 * folder with a notification that stays visible after it finishes.
 */
package com.renbetia.android.data.downloader

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import java.io.File

class AndroidDownloader(context: Context) {
    private val downloadManager = context.getSystemService(DownloadManager::class.java)

    fun downloadFile(url: String, fileName: String): Long {
        val request = DownloadManager
            .Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        // From Q on, the destination is given as a directory type plus a file name; older versions
        // build the full path in the public Downloads directory and pass it as a file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName
            )
        } else {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )
            request.setDestinationUri(Uri.fromFile(File(downloadsDir, fileName)))
        }

        // Returns the ID that the system assigns to the queued download, which can later be used
        // to query or cancel it.
        return downloadManager.enqueue(request)
    }
}
