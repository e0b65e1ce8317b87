/*
 * Posts a notification that a call ended, creating its channel first on Android 8 and later. A tap
 * opens the app's launch activity.
 */
package com.rs.callshow.secondbeat.service

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.rs.callshow.secondbeat.R

private const val CHANNEL_ID = "Notifa"

/** Shows that a call ended, on the "Notifa" channel; a tap opens the app. */
fun showNotification(app: Application) {
    val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Channels exist only from API 26; the lookup means the channel is created just once.
    if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "来电秀", NotificationManager.IMPORTANCE_DEFAULT))
    }
    // Falls back to an intent limited to the app's package when no launcher activity exists.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: Intent().setPackage(app.packageName)
    val notification = NotificationCompat.Builder(app, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.sym_call_incoming)
        .setContentTitle(app.getString(R.string.app_name))
        .setContentText("通话已结束")
        .setAutoCancel(true)
        .setContentIntent(PendingIntent.getActivity(app, 0, launch, PendingIntent.FLAG_IMMUTABLE))
        .build()
    // The id is fixed at 1, so a newer notification replaces the old one instead of stacking.
    manager.notify(1, notification)
}
