package com.ixmelia.limusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixmelia.limusic.service.PlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): Robolectric starts the launcher as Android would, prints what its
 * screen and the dialogs on it show, and saves screenshots to target/start-*.png. With
 * -Dstart.agree=true it taps "同意" in the consent dialog first; with -Dstart.tap=ID (a row's id, such
 * as entry_about, or a dialog button's, such as btn_update_now) it then taps that view and shows the
 * screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The emulated device is online (Robolectric's default network lacks the internet capability).
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm.getNetworkCapabilities(cm.getActiveNetwork()))
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // A screen that binds PlayerService gets the real service's binder, as Android gives it.
        Application app = RuntimeEnvironment.getApplication();
        Intent playerIntent = new Intent(app, PlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                Robolectric.buildService(PlayerService.class, playerIntent).create().get().onBind(playerIntent));
        Activity activity = Robolectric.buildActivity(SettingsMainActivity.class).setup().visible().get();
        waitForBackground();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && Boolean.getBoolean("start.agree")) {
            View agree = dialog.findViewById(R.id.btn_agree);
            if (agree != null) {
                agree.performClick();
                waitForBackground();
            }
        }
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing()) {
                dialogs.add(shown);
            }
        }
        String tap = System.getProperty("start.tap", "");
        if (!tap.isEmpty()) {
            // A row of the screen, or a button of a dialog on it.
            int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
            View target = activity.findViewById(id);
            for (Dialog shown : dialogs) {
                target = shown.findViewById(id) != null ? shown.findViewById(id) : target;
            }
            target.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible().get();
            waitForBackground();
            dialogs.clear();
        }
        System.out.println("== " + activity.getTitle() + " ==");
        print(activity.getWindow().getDecorView(), "");
        save(activity.getWindow().getDecorView(), "target/start-screen.png");
        for (int i = 0; i < dialogs.size(); i++) {
            System.out.println("== dialog ==");
            print(dialogs.get(i).getWindow().getDecorView(), "");
            save(dialogs.get(i).getWindow().getDecorView(), "target/start-dialog" + (i > 0 ? "-" + (i + 1) : "") + ".png");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
        System.out.println(activity.isFinishing() ? "(the app has closed)" : "(the app is open)");
    }

    /** Lets the startup notification and update checks answer (they run on worker threads). */
    private static void waitForBackground() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String state = view instanceof CompoundButton
                    ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]") : "";
            System.out.println(indent + ((TextView) view).getText() + state);
        } else if (view instanceof CompoundButton) {
            System.out.println(indent + (((CompoundButton) view).isChecked() ? "[on]" : "[off]"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), view.isClickable() ? indent + "  " : indent);
            }
        }
    }

    private static void save(View view, String path) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
