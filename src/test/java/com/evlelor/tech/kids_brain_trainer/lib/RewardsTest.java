/*
 * Checks the reward screens that lessons show: the sticker dialog's frame animation and the
 * balloons and rockets added to a reward dialog's top layer. It also checks the one-time win
 * dialog after every difference question is answered, and the countdown that ends a question.
 * addonsOf and added read and watch the layer the reward views go into. timedQuestion and
 * countDown run a question with a short timer on both the looper and the wall clock. Progress
 * lives in LessonPreferences, so tests that depend on it set it through the menu's instance before
 * opening a lesson.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import static com.evlelor.tech.kids_brain_trainer.lib.Views.find;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.idle;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.resourceOf;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.showing;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.tap;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlelor.edu.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import app.game.SoundPlayer;
import rewards.RewardDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RewardsTest {

    public static ViewGroup addonsOf(Dialog dialog) {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The last child of the dialog's content view is taken as the layer holding the reward's
        // added views, so that layer must be added last.
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void theStickerDialogPlaysItsFramesAndClosingHandsOn() throws Exception {
        CDifferenceLesson lesson = Lessons.openQuestion(CDifferenceLesson.class);
        // Tapping the sticker icon opens the reward dialog with its 60-frame animation already
        // running.
        tap(lesson.getWindow().getDecorView(), R.drawable.stk_icn_4);
        RewardDialog stickers = (RewardDialog) ShadowDialog.getLatestDialog();
        assertTrue(stickers.isShowing());
        assertEquals(60, stickers.animation.getNumberOfFrames());
        assertTrue(stickers.animation.isRunning());

        // With retrying set, closing the dialog through back moves the lesson on to question 2.
        lesson.retrying = true;
        tap(stickers.getWindow().getDecorView(), R.drawable.back);
        assertFalse(stickers.isShowing());
        assertEquals(2, lesson.game.currentQuestion);
    }

    /** The views that the reward adds to its layer, kept as they come. */
    public static List<View> added(Dialog reward) {
        // The listener records only additions, in the order they arrive. It must be installed
        // right after the dialog is shown and before any idle, so it sees every view the reward
        // adds. The returned list keeps filling as later views arrive.
        List<View> views = new ArrayList<>();
        addonsOf(reward).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                views.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return views;
    }

    @Test
    public void poppingTheBalloonWithAStickerUnlocksIt() throws Exception {
        CDifferenceLesson lesson = Lessons.openQuestion(CDifferenceLesson.class);
        LessonPreferences progress = LessonPreferences.getInstance(lesson);
        lesson.game.showBalloonReward(false);
        List<View> balloons = added(ShadowDialog.getLatestDialog());
        // Ten seconds lets every balloon be added, one for each entry in balloonImages.
        idle(10000);
        assertEquals(LessonScreen.balloonImages.length, balloons.size());
        // The balloon at selectedIndex carries the gift picture. Clicking it unlocks one surprise
        // for the difference lesson and hides that balloon.
        View carrier = balloons.get(lesson.game.selectedIndex);
        find(carrier, R.drawable.gift1_color);
        carrier.performClick();
        assertEquals(1, progress.getSurpriseCount(LessonPreferences.GameType.DIFF));
        assertEquals(View.INVISIBLE, carrier.getVisibility());
    }

    @Test
    public void tappedRocketsFlyOff() throws Exception {
        CDifferenceLesson lesson = Lessons.openQuestion(CDifferenceLesson.class);
        lesson.game.showRocketReward(false);
        List<View> rockets = added(ShadowDialog.getLatestDialog());
        idle(600);
        ImageView rocket = (ImageView) rockets.get(0);
        // After 600 ms the first rocket's frame animation is running, and a tap plays one of the
        // lesson's rocket sounds.
        assertTrue(((AnimationDrawable) rocket.getBackground()).isRunning());
        rocket.performClick();
        assertTrue(Arrays.asList(lesson.game.rocketSounds).contains(shadowOf(SoundPlayer.currentPlayer).getSourceResId()));
        idle(1500);
        // After 1500 ms the rocket sits 11/10 of the screen height above its start, fully off the
        // top. For example, a 1280-pixel height gives -1408 by integer division, and the check
        // allows a difference of 1.
        assertEquals(-lesson.game.layoutHelper.getScreenHeight() * 11 / 10, rocket.getTranslationY(), 1);
    }

    @Test
    public void theWinDialogShowsOnceWhenEveryQuestionIsAnswered() throws Exception {
        LessonPreferences progress = LessonPreferences.getInstance(Lessons.menu());
        for (int level = 1; level <= 4; level++) {
            for (int question = 1; question <= 12; question++) {
                // level + question > 2 leaves out only level 1 question 1. So 47 of the 48
                // difference questions hold three stars, and answering that one completes the
                // lesson.
                if (level + question > 2) {
                    progress.saveStars(LessonPreferences.GameType.DIFF, level, question, 3);
                }
            }
        }
        for (int round = 0; round < 2; round++) {
            // Each round builds a fresh difference lesson, waits 2500 ms before touching view 101
            // to begin, and then answers with the cell at correctIndex.
            CDifferenceLesson lesson = org.robolectric.Robolectric.buildActivity(CDifferenceLesson.class).setup().get();
            idle(2500);
            touch(lesson.findViewById(101));
            idle(500);
            int dialogs = ShadowDialog.getShownDialogs().size();
            touch(lesson.grid.getChildAt(lesson.round.correctIndex));
            idle(3000);
            // The first round shows exactly one new dialog with the win picture, marks the lesson
            // finished and finishes the activity within 6 seconds. The second round comes after
            // the lesson is already finished and shows no new dialog.
            if (round == 0) {
                assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
                find(addonsOf(ShadowDialog.getLatestDialog()), R.drawable.win1);
                assertTrue(progress.isLessonFinished(LessonPreferences.GameType.DIFF));
                idle(6000);
                assertTrue(lesson.isFinishing());
            } else {
                assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            }
        }
    }

    /** The lesson's first question, its countdown set to the given seconds. */
    public static <T extends Activity> T timedQuestion(Class<T> type, int seconds) throws Exception {
        // The 2500 ms wait comes before timerSeconds is set, and the setting comes before the
        // touch that begins the question, so the countdown starts from the given seconds.
        T lesson = org.robolectric.Robolectric.buildActivity(type).setup().get();
        idle(2500);
        LevelScreenTest.screenOf(lesson).timerSeconds = seconds;
        touch(lesson.findViewById(101));
        return lesson;
    }

    /** Runs the question's countdown: its frames advance, and its end changes what the question shows. */
    public static void countDown(LessonScreen game, Supplier<Object> shown) throws Exception {
        ImageView clock = game.timerView;
        // before is compared by identity, so the question's end must replace the shown object, not
        // just change its contents.
        Object before = shown.get();
        // Real time is slept as well as looper time idled, so steps timed on the wall clock also
        // move on. After about half a second the clock must have left the timer0 frame.
        Thread.sleep(400);
        idle(100);
        assertTrue(resourceOf(clock.getBackground()) != R.drawable.timer0);
        // Waits at most 40 rounds of a 100 ms sleep plus a 100 ms idle for the shown object to
        // change.
        for (int wait = 0; wait < 40 && before == shown.get(); wait++) {
            Thread.sleep(100);
            idle(100);
        }
        assertNotSame(before, shown.get());
        game.cancelTimer(); // so that it ticks into no later test
    }

    @Test
    public void withTheTimerOnTheCountdownRunsAndEndsTheQuestion() throws Exception {
        LessonPreferences.getInstance(Lessons.menu()).setTimerEnabled(true);
        CMatchLesson lesson = timedQuestion(CMatchLesson.class, 3);
        // For a 3-second match question the end replaces cardStack, while the question number
        // stays at 1 and firstRun is cleared.
        countDown(lesson.game, () -> lesson.cardStack);
        assertEquals(1, lesson.game.currentQuestion);
        assertFalse(lesson.firstRun);
    }

    @Test
    public void theCountdownEndsShadowAndDifferenceQuestionsToo() throws Exception {
        LessonPreferences.getInstance(Lessons.menu()).setTimerEnabled(true);
        CShadowLesson shadow = timedQuestion(CShadowLesson.class, 2);
        // The timer view sits directly in each lesson's own layout.
        assertEquals(shadow.findViewById(R.id.shadow_layout), shadow.game.timerView.getParent());
        // A shadow question's end replaces the grid's adapter. A difference question's end
        // replaces its grid and keeps it on question 1.
        countDown(shadow.game, () -> shadow.gridView.getAdapter());

        CDifferenceLesson difference = timedQuestion(CDifferenceLesson.class, 2);
        assertEquals(difference.findViewById(R.id.diff_layout), difference.game.timerView.getParent());
        countDown(difference.game, () -> difference.grid);
        assertEquals(1, difference.game.currentQuestion);
    }
}
