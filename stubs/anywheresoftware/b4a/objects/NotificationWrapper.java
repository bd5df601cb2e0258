// Stand-in for the B4A runtime's NotificationWrapper: a status-bar notification that opens an
// activity of the app.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/**
 * Initialize must run before the setters, as it creates the builder they fill; Light, Sound and
 * Vibrate wait in fields until Notify turns them into builder defaults and posts the notification.
 */
public class NotificationWrapper {
    private static final String CHANNEL = "default";
    private Notification.Builder builder;
    private boolean light, sound, vibrate;

    public void Initialize() {
        NotificationManager nm = manager();
        nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        builder = new Notification.Builder(BA.applicationContext, CHANNEL);
    }

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The icon is a drawable resource of the app, by name. */
    public void setIcon(String name) {
        Context c = BA.applicationContext;
        builder.setSmallIcon(c.getResources().getIdentifier(name, "drawable", c.getPackageName()));
    }

    public void setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /** Title and body; a tap opens the given activity class, or the app's launcher activity for "". */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Context c = BA.applicationContext;
        Intent in = activity instanceof Class ? new Intent(c, (Class<?>) activity)
                : c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        builder.setContentTitle(title).setContentText(body)
                .setContentIntent(PendingIntent.getActivity(c, 0, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public void Notify(int id) {
        builder.setDefaults((light ? Notification.DEFAULT_LIGHTS : 0) | (sound ? Notification.DEFAULT_SOUND : 0)
                | (vibrate ? Notification.DEFAULT_VIBRATE : 0));
        manager().notify(id, builder.build());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }
}
