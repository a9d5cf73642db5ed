/*
 * Starts the main menu through Lessons.menu and checks its buttons: the first-run privacy prompt
 * and the library setup it holds back, the sound, timer and music toggles, the policy dialogs, the
 * double back press that exits, and the sections screen that opens each lesson. Several checks
 * read static counters and flags on UMConfigure, InterstitialAdImpl and SoundPlayer, so the test
 * that relies on the counters resets them first. Toggle buttons are found by the drawable they
 * show, which names the current state, so the icon tapped next is the one the previous tap put in
 * place.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import static com.evlelor.tech.kids_brain_trainer.lib.Views.find;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.idle;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.showing;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evlelor.edu.lib.R;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import adunit.InterstitialAdImpl;
import app.ads.AppUtils;
import app.game.SoundPlayer;
import dialog.SplashDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuTest {

    /**
     * Every test starts the menu the same way through this one call.
     */
    public static CBrilliantSari startMenu() throws Exception {
        return Lessons.menu();
    }

    @Test
    public void firstStartAsksForPrivacyConsentOnce() throws Exception {
        // The counters are static and outlive earlier tests, so they are cleared before the menu
        // starts.
        UMConfigure.preInitKey = null;
        UMConfigure.initCount = InterstitialAdImpl.initCount = 0;
        CBrilliantSari menu = startMenu();
        // Starting the menu pre-initialises with the key from the app's string resources and the
        // expected channel string. Full initialisation waits for consent, so the count is still 0.
        assertEquals(menu.getString(R.string.umKey), UMConfigure.preInitKey);
        assertEquals("google", UMConfigure.preInitChannel);
        assertEquals(0, UMConfigure.initCount);
        View root = menu.findViewById(R.id.main_layout);
        assertNotNull(find(root, R.drawable.app_title));
        // The play button carries an animation from the start.
        assertNotNull(find(root, R.drawable.play).getAnimation());

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(AppUtils.isPrivacyAccepted(menu));
        // The prompt's first Button accepts. Clicking it closes the prompt, records consent and
        // initialises both libraries once.
        Views.first(prompt.getWindow().getDecorView(), android.widget.Button.class).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(AppUtils.isPrivacyAccepted(menu));
        assertEquals(1, UMConfigure.initCount);
        assertEquals(1, InterstitialAdImpl.initCount);

        // Clearing the dialog record and the preferences singleton lets a second launch read
        // consent from storage. That launch shows no prompt and initialises both libraries again,
        // taking each count to 2.
        ShadowDialog.reset();
        LessonPreferences.instance = null;
        StartApp.launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, UMConfigure.initCount);
        assertEquals(2, InterstitialAdImpl.initCount);
    }

    @Test
    public void soundTimerAndMusicButtonsChangeTheSettings() throws Exception {
        CBrilliantSari menu = startMenu();
        View root = menu.findViewById(R.id.main_layout);

        // The sound icon shows the current state, so tapping sound_on turns sound off, and
        // playSound then returns null instead of a player.
        tap(root, R.drawable.sound_on);
        assertFalse(SoundPlayer.isSoundEnabled());
        assertNull(new SoundPlayer(menu).playSound(R.raw.beep_04));
        tap(root, R.drawable.sound_off);
        assertTrue(SoundPlayer.isSoundEnabled());
        assertTrue(new SoundPlayer(menu).playSound(R.raw.beep_04).isPlaying());

        // The timer starts off; the first tap turns it on and the second turns it off again.
        tap(root, R.drawable.timer_off);
        assertTrue(LessonPreferences.getInstance(menu).isTimerEnabled());
        tap(root, R.drawable.timer_on);
        assertFalse(LessonPreferences.getInstance(menu).isTimerEnabled());

        // Recorded services are cleared first, so the next stopped and started entries belong to
        // these taps.
        shadowOf(menu.getApplication()).clearStartedServices();
        tap(root, R.drawable.music_on);
        assertFalse(menu.isMusicOn());
        Intent stopped = shadowOf(menu.getApplication()).getNextStoppedService();
        assertEquals(KBTBackgroundMusicServiceAds.class.getName(), stopped.getComponent().getClassName());

        tap(root, R.drawable.music_off);
        assertTrue(menu.isMusicOn());
        Intent started = shadowOf(menu.getApplication()).getNextStartedService();
        assertEquals(KBTBackgroundMusicServiceAds.class.getName(), started.getComponent().getClassName());
        // The service is built from the intent the menu sent and given a start command, after
        // which its player loops the background music resource.
        KBTBackgroundMusicServiceAds service = org.robolectric.Robolectric
                .buildService(KBTBackgroundMusicServiceAds.class, started).create().startCommand(0, 1).get();
        assertTrue(service.player.isPlaying());
        assertTrue(service.player.isLooping());
        assertEquals(R.raw.bg_music, shadowOf(service.player).getSourceResId());
    }

    @Test
    public void privacyAndUserButtonsOpenThePolicyDialog() throws Exception {
        CBrilliantSari menu = startMenu();
        View root = menu.findViewById(R.id.main_layout);
        // Both buttons open the same kind of dialog with a WebView, closed by its exit image, so
        // each goes through the same checks.
        for (int button : new int[] {R.drawable.btn_privacy, R.drawable.btn_user}) {
            tap(root, button);
            Dialog policy = ShadowDialog.getLatestDialog();
            assertTrue(policy instanceof SplashDialog);
            assertTrue(policy.isShowing());
            assertNotNull(((SplashDialog) policy).webView);
            tap(policy.getWindow().getDecorView(), R.drawable.exit);
            assertFalse(policy.isShowing());
        }
    }

    @Test
    public void backShowsTheToastThenASecondPressExits() throws Exception {
        CBrilliantSari menu = startMenu();
        // The first back press shows a custom toast instead of leaving: its text view holds the
        // expected message over a nine-patch background.
        menu.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        assertNotNull(toast);
        android.widget.TextView text = toast.getView().findViewById(R.id.toast_text);
        assertEquals("再滑一次退出", text.getText().toString());
        assertTrue(toast.getView().getBackground() instanceof android.graphics.drawable.NinePatchDrawable);

        // A second press leaves with exit status 0, as Views.exitStatusOf reports it.
        assertEquals(0, Views.exitStatusOf(() -> menu.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null)));
    }

    @Test
    public void playShowsTheSectionsAndATileOpensItsLesson() throws Exception {
        CBrilliantSari menu = startMenu();
        View root = menu.findViewById(R.id.main_layout);
        tap(root, R.drawable.play);
        assertNotNull(menu.sectionsRoot);
        // The sections screen builds four entries in the level row and four icons, each icon
        // showing either the mds or the icup2 image.
        assertEquals(4, menu.levelRow.getChildCount());
        assertEquals(4, menu.iconLayout.getChildCount());
        assertEquals(4, showing(root, R.drawable.mds).size() + showing(root, R.drawable.icup2).size());

        // Tiles and lesson classes are paired by index, so clicking tile i must start an activity
        // of lessons[i].
        int[] tiles = {R.drawable.sec_match_example, R.drawable.sec_puzzles_example,
                R.drawable.sec_memory_example, R.drawable.sec_diff_example};
        Class<?>[] lessons = {CMatchLesson.class, CShadowLesson.class, CMemoryLesson.class, CDifferenceLesson.class};
        for (int i = 0; i < tiles.length; i++) {
            find(root, tiles[i]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(lessons[i].getName(), next.getComponent().getClassName());
        }

        // Back discards the sections view, leaving sectionsRoot null, and the play button can be
        // found again.
        tap(menu.sectionsRoot, R.drawable.back);
        assertNull(menu.sectionsRoot);
        assertNotNull(find(root, R.drawable.play));
    }
}
