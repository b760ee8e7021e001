/*
 * Starts a new screen and replaces the default transition with the app's own enter and exit
 * animations.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telvenia.livecricket.R;

public class ActivityLauncher {

    /**
     * The context must be an Activity, or the cast throws ClassCastException after the activity
     * has already started.
     */
    public static void launchIntent(Context context, Intent intent) {
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.actin, R.anim.actout);
    }
    /**
     * Builds an explicit Intent for destinationClass, then acts like launchIntent, with the same
     * Activity requirement.
     */
    public static void launchClass(Context context,Class destinationClass ){
        Intent intent = new Intent(context,destinationClass);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.actin, R.anim.actout);

    }
}
