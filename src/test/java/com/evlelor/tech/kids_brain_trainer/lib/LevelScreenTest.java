/*
 * Robolectric tests of the level screen the lessons open on. They cover the paged grids of
 * questions, the star backgrounds of cells, opening a question and coming back, the hint and back
 * buttons, page swiping, and the memory lesson's difficulty picker. Most views are looked up by
 * the drawable resource they show.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import static com.evlelor.tech.kids_brain_trainer.lib.Views.find;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.idle;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.showing;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.evlelor.edu.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LevelScreenTest {

    public static LessonScreen screenOf(Activity lesson) throws Exception {
        // Read by reflection so that one helper serves every lesson class.
        return (LessonScreen) lesson.getClass().getField("game").get(lesson);
    }

    public static View rootOf(Activity lesson) {
        return lesson.getWindow().getDecorView();
    }

    public static int bottomOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The window y of the top edge plus the height, giving the view's bottom in window pixels.
        return at[1] + view.getHeight();
    }

    @Test
    public void eachLessonOpensOnAPagedGridOfItsQuestions() throws Exception {
        Class<?>[] lessons = {CMatchLesson.class, CShadowLesson.class, CMemoryLesson.class, CDifferenceLesson.class};
        // Expected level pages per lesson, in the same order as the lessons; each page holds 12
        // questions.
        int[] levels = {2, 4, 2, 4};
        for (int i = 0; i < lessons.length; i++) {
            Activity lesson = Lessons.open(lessons[i].asSubclass(Activity.class));
            LessonScreen game = screenOf(lesson);
            assertEquals(levels[i], game.questionGrid.getChildCount());
            GridView firstLevel = (GridView) game.questionGrid.getChildAt(0);
            assertEquals(12, firstLevel.getAdapter().getCount());
            // A child count above zero shows that the first page's grid was laid out, not only
            // given its adapter.
            assertTrue(firstLevel.getChildCount() > 0);
            lesson.finish();
        }
    }

    @Test
    public void cellsShowTheSavedStarsAndOpenTheirQuestion() throws Exception {
        // Saves two stars for match level 1, question 2. The activity is then built directly,
        // because Lessons.open would run freshStart again.
        LessonPreferences.getInstance(Lessons.menu()).saveStars(LessonPreferences.GameType.MATCH, 1, 2, 2);
        CMatchLesson lesson = org.robolectric.Robolectric.buildActivity(CMatchLesson.class).setup().get();
        idle(2500);
        LessonScreen game = lesson.game;
        LessonScreen.LevelGridAdapter cells =
                (LessonScreen.LevelGridAdapter) ((GridView) game.questionGrid.getChildAt(0)).getAdapter();
        assertEquals(R.drawable.match_2_stars, (int) cells.backgroundFor(2));
        assertEquals(R.drawable.match_0_stars, (int) cells.backgroundFor(3));

        // Id 103 is level 1, question 3, which has no saved stars.
        lesson.findViewById(1 * 100 + 3).performClick();
        idle(500);
        assertEquals(3, game.currentQuestion);
        assertTrue(lesson.cardStack.getChildCount() > 0);

        // the question's back button, top left, returns to the level screen
        View back = showing(rootOf(lesson), R.drawable.back).get(0);
        back.performClick();
        idle(500);
        // Back shows the level screen again with its two pages, and the lesson stays open.
        assertEquals(2, game.questionGrid.getChildCount());
        assertFalse(lesson.isFinishing());
    }

    @Test
    public void backClosesTheLessonAndTheHintShowsTheStickers() throws Exception {
        CMatchLesson lesson = Lessons.open(CMatchLesson.class);
        tap(rootOf(lesson), R.drawable.awd_icn_2);
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        View panel = find(board.getWindow().getDecorView(), R.drawable.feedback_template_2);
        for (Integer sticker : LessonScreen.giftImages) {
            // Each sticker must end at or above the panel's bottom edge, so that none spills out
            // of it.
            assertTrue(bottomOf(find(panel, sticker)) <= bottomOf(panel));
        }
        board.dismiss();

        tap(rootOf(lesson), R.drawable.back);
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void aSwipeTurnsOneLevelPageAndALaterTapNone() throws Exception {
        CShadowLesson lesson = Lessons.open(CShadowLesson.class);
        CHorizontalPageScrollView pages = Views.first(rootOf(lesson), CHorizontalPageScrollView.class);
        // Pointer x is in pixels: a drag from 600 to 300 is a leftward swipe, then a down and up
        // at 300 is a tap with no movement.
        int[][] swipeThenTap = {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300},
                {MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_UP, 300}};
        for (int[] step : swipeThenTap) {
            // Each event goes straight to the touch listener, with y fixed at 100.
            pages.onTouch(pages, MotionEvent.obtain(0, 0, step[0], step[1], 100, 0));
        }
        // The swipe moves from page 0 to page 1, and the tap leaves it there.
        assertEquals(1, pages.currentPage);
    }

    @Test
    public void memoryLevelsButtonPicksTheDifficulty() throws Exception {
        CMemoryLesson lesson = Lessons.open(CMemoryLesson.class);
        tap(rootOf(lesson), R.drawable.levels);
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(picker.getWindow().getDecorView(), R.drawable.hard);
        // Picking hard closes the picker and sets level override 3, which gives five columns.
        assertFalse(picker.isShowing());
        assertEquals(3, lesson.levelOverride);
        assertEquals(5, lesson.getColumnCount());
    }
}
