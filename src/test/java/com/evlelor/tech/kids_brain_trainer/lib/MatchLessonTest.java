/*
 * Drives the match lesson under Robolectric the way a child would, dragging or tapping the top
 * card of the stack onto grid cells, and checks what the lesson shows, plays and saves. topCard
 * and cell read the live views to pick their targets, and drag replays one touch gesture through
 * the window root. Both tests open a fresh question through Lessons before acting. Timing rests on
 * Views.idle advancing the main looper, so the waits below decide how far the lesson's delayed
 * steps have run.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import static com.evlelor.tech.kids_brain_trainer.lib.Views.find;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.idle;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.middleOf;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.resourceOf;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.evlelor.edu.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.game.SoundPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchLessonTest {

    /**
     * The last child of cardStack is the card drawn on top, the one the child places next.
     */
    public static CDragableImageView topCard(CMatchLesson lesson) {
        return (CDragableImageView) lesson.cardStack.getChildAt(lesson.cardStack.getChildCount() - 1);
    }

    /**
     * Scans the grid, looked up by its numeric id, for a highlighted cell. The cell's id must
     * equal the top card's drop id when pair is true, or differ from it when pair is false, and
     * cells that are not highlighted are never returned. With no such cell it fails the test with
     * an AssertionError instead of returning null.
     */
    public static CDragableImageView cell(CMatchLesson lesson, boolean pair) {
        GridView grid = lesson.findViewById(34);
        int wanted = topCard(lesson).getDropId();
        for (int i = 0; i < grid.getChildCount(); i++) {
            CDragableImageView cell = (CDragableImageView) grid.getChildAt(i);
            if (cell.highlighted && (cell.getId() == wanted) == pair) {
                return cell;
            }
        }
        throw new AssertionError("no such cell");
    }

    /** A finger pressed on one view, moved onto another and lifted there. */
    public static void drag(View from, View to) {
        // Events go to the root view so the hierarchy routes them as the framework would, letting
        // the drag handling see the finger leave the source view.
        View root = from.getRootView();
        float[] start = middleOf(from);
        float[] end = middleOf(to);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, start[0], start[1], 0));
        // Three moves 20 ms apart, all at the target point, then the lift at 100 ms. The down time
        // stays at now for every event, so they form one gesture.
        for (int step = 1; step <= 3; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * step, MotionEvent.ACTION_MOVE, end[0], end[1], 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, end[0], end[1], 0));
    }

    @Test
    public void matchingEveryCardSavesTheStarsAndShowsTheFeedback() throws Exception {
        CMatchLesson lesson = Lessons.openQuestion(CMatchLesson.class);
        // A new question starts with nine cards stacked.
        assertEquals(9, lesson.cardStack.getChildCount());

        CDragableImageView card = topCard(lesson);
        CDragableImageView pair = cell(lesson, true);
        drag(card, pair);
        idle(100);
        // One correct drop removes one card, so 9 becomes 8, and the cell takes the red card
        // background and the card's result picture.
        assertEquals(8, lesson.cardStack.getChildCount());
        assertEquals(R.drawable.card_red_4, resourceOf(pair.getBackground()));
        assertEquals(card.getResultThumbIdResource(), resourceOf(pair.getDrawable()));

        // The rest are placed by tapping the matching cell. Each tap waits 1500 ms first, so the
        // previous placement's delayed steps finish before the next card is taken.
        while (lesson.cardStack.getChildCount() > 0) {
            idle(1500);
            touch(cell(lesson, true));
            idle(100);
        }
        LessonPreferences progress = LessonPreferences.getInstance(lesson);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Saving happens after a delay, so this polls up to 20 times at 500 ms, ten seconds at
        // most, until question 1 of level 1 counts as answered.
        for (int wait = 0; wait < 20 && !progress.isQuestionAnswered(LessonPreferences.GameType.MATCH, 1, 1); wait++) {
            idle(500);
        }
        idle(600);
        // No mistakes were made, so the full three stars are stored.
        assertEquals(3, progress.getStars(LessonPreferences.GameType.MATCH, 1, 1));
        View panel = lesson.findViewById(R.id.match_layout);
        find(panel, R.drawable.home);
        find(panel, R.drawable.reply);
        find(panel, R.drawable.fwd);
        // the balloon reward
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        // The reward dialog's content holds more than one child, the reward's own views beside the
        // plain layout.
        assertTrue(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
                .getChildCount() > 1);

        // Forward moves the lesson on from question 1 to question 2.
        Views.tap(panel, R.drawable.fwd);
        idle(500);
        assertEquals(2, lesson.game.currentQuestion);
    }

    @Test
    public void aWrongCellFlashesAndBongs() throws Exception {
        CMatchLesson lesson = Lessons.openQuestion(CMatchLesson.class);
        CDragableImageView wrong = cell(lesson, false);
        // A wrong tap flashes the incorrect background, plays the bong sound and leaves all nine
        // cards in the stack.
        touch(wrong);
        idle(50);
        assertEquals(R.drawable.incorrect_answer_bg, resourceOf(wrong.getBackground()));
        assertEquals(R.raw.cartoon_sounds_bong_spring_01, shadowOf(SoundPlayer.currentPlayer).getSourceResId());
        assertEquals(9, lesson.cardStack.getChildCount());
        // After 1200 ms the flash is gone, and the single wrong tap has been counted once in
        // mistakes.
        idle(1200);
        assertNotEquals(R.drawable.incorrect_answer_bg, resourceOf(wrong.getBackground()));
        assertEquals(1, lesson.mistakes);
    }
}
