/*
 * Builds the channel and the notification in a single call, so callers need no separate setup
 * step.
 */
package lib.core.notify;

import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Posts a message as a notification on the app's own channel, replacing the previous one.
 */
public class Notifier {

    /**
     * LoginFlowTest looks up the channel by this id.
     */
    static final String CHANNEL_ID = "messages";
    static final int NOTIFICATION_ID = 1;

    private final Context context;

    public Notifier(Context context) {
        this.context = context;
    }

    public void showMessage(String title, String text) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Creating a channel that already exists with the same id does not add a second one, so
        // calling this for every message leaves a single channel.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(
                CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Messages").build());
        // The fixed id 1 makes each message replace the one before it. Auto-cancel removes it once
        // tapped.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build());
    }
}
