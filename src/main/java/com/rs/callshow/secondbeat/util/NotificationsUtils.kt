package com.rs.callshow.secondbeat.util

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationsUtils {
    /**
     * This reads the app-wide switch only; a single channel is checked by
     * checkNotificationsChannelEnabled.
     */
    fun areNotificationsEnabled(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** A channel not created yet counts as on; it is off when its importance is NONE. */
    fun checkNotificationsChannelEnabled(context: Context, channelId: String) =
        context.getSystemService(NotificationManager::class.java).getNotificationChannel(channelId)?.importance !=
            NotificationManager.IMPORTANCE_NONE
}
