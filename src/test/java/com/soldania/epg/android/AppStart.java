/*
 * Walks the app's screens under Robolectric, starting from LoadingActivity. Each screen is built
 * and set up, then the main looper runs for 4 seconds. Its visible texts and named images are
 * printed, and the intent of the next started activity becomes the next screen. The walk stops at
 * the screen limit, when nothing was started, or when the intent names a class that can't be
 * loaded.
 */
package com.soldania.epg.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.activity.LoadingActivity;
import com.soldania.epg.stub.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a launcher does, with Robolectric as the host: the application from the
 * manifest, then LoadingActivity, then every activity that is started in turn, printing what each
 * screen shows. Left out of the normal test run; README names the command.
 * -Dscreens=N follows at most N screens (default 4).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Prints the base address that StandInServer.start returns.
        System.out.println("stand-in server: " + StandInServer.start());
        // Integer.getInteger reads the system property screens; an absent or unparsable value
        // gives 4.
        int screens = Integer.getInteger("screens", 4);
        Intent next = new Intent(EpgApplication.getAppContext(), LoadingActivity.class);
        for (int i = 0; i < screens && next != null; i++) {
            Class<? extends Activity> type = activityClass(next);
            if (type == null) {
                System.out.println("-> " + next + " (not an activity of this app)");
                break;
            }
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Four seconds lets timed posts on the main looper, such as the splash delay, run
            // before printing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            // Null when the screen started nothing, which ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Any failure, including an intent with no component or a class name that can't be
            // loaded, yields null.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (Exception e) {
            return null;
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
            System.out.println(indent + "ImageView " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the output is flat.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
