package com.evlelor.tech.kids_brain_trainer.lib;

import android.app.Activity;

import org.robolectric.Robolectric;

import app.ads.AdConfigCache;
import app.game.SoundPlayer;

/**
 * Starts lessons the way the app does: the menu first, which sets up the shared controller, then
 * the lesson activity. The app's static state is cleared first, as at a fresh start.
 */
public class Lessons {

    /**
     * Resets the statics the app keeps so that getInstance and the menu build them anew. It also
     * drops the cached ad configuration and unmutes sound.
     */
    public static void freshStart() {
        LessonPreferences.instance = null;
        ads.AdManager.instance = null;
        CBrilliantSari.controller = null;
        AdConfigCache.clearCache();
        SoundPlayer.unmute();
    }

    public static CBrilliantSari menu() throws Exception {
        freshStart();
        return (CBrilliantSari) StartApp.launch().get();
    }

    public static <T extends Activity> T open(Class<T> lesson) throws Exception {
        menu();
        // setup runs the activity through create, start and resume; the idle lets its delayed work
        // finish before the test looks at it.
        T activity = Robolectric.buildActivity(lesson).setup().get();
        Views.idle(2500);
        return activity;
    }

    /** The lesson opened as above, with its first question tapped on the level screen. */
    public static <T extends Activity> T openQuestion(Class<T> lesson) throws Exception {
        T activity = open(lesson);
        // Cell ids are level * 100 + question, so 101 is level 1, question 1.
        Views.touch(activity.findViewById(101));
        Views.idle(500);
        return activity;
    }
}
