/*
 * Starts the app the way a home-screen launcher would and saves a picture of its first screen.
 * launch and hostPlaysSounds are public and static, so other tests can reuse the same start-up.
 * launch installs the media provider first, then resolves the launcher intent to a concrete
 * activity class and drives it to resumed. It then idles the main looper for two seconds, so
 * delayed start-up work has run before anything is checked or drawn.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: the host's part only. It launches the manifest's launcher activity on a phone-sized
 * screen, lets the menu settle and writes what the screen shows to target/start-screen.png.
 * Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** The host plays sounds: every sound resource reports one second of audio. */
    public static void hostPlaysSounds() {
        // MediaInfo takes a duration and a preparation delay, so every data source plays for 1000
        // ms and prepares at once; completion callbacks fire after one second of idle time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The manifest's launcher activity, created, started and resumed as the launcher does. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        hostPlaysSounds();
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the next line then
        // throws NullPointerException.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views are attached and laid out before the idle.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, launcher).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return controller;
    }

    public static void screenshot(View view, String name) throws Exception {
        // The bitmap takes the view's laid-out size, so the view must already be measured; a zero
        // width or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which under Maven is the module root; an
        // earlier file of the same name is overwritten.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        Activity menu = launch().get();
        assertNotNull(menu.findViewById(com.evlelor.edu.lib.R.id.main_layout));
        screenshot(menu.getWindow().getDecorView(), "start-screen");
    }
}
