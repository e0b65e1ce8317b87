package com.rs.callshow.secondbeat.util

import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/** Downloads url into the app's storage under dir, keeping the address's file name. */
suspend fun downloadFile(context: Context, url: String, dir: String): File = withContext(Dispatchers.IO) {
    // A url with no last path segment is saved as "media", and the same name overwrites an earlier
    // download.
    val file = File(File(context.filesDir, dir).apply { mkdirs() }, Uri.parse(url).lastPathSegment ?: "media")
    // Both streams are closed even when the copy throws, but a failed copy can leave a partial
    // file behind.
    URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    file
}

/**
 * Sets file as the phone's ringtone. Without the write-settings permission it opens the page that
 * grants it and returns false.
 */
fun setPhoneRingtone(context: Context, file: File): Boolean {
    if (!Settings.System.canWrite(context)) {
        // NEW_TASK lets a context that is not an activity start the settings page.
        context.startActivity(
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return false
    }
    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, Uri.fromFile(file))
    return true
}
