/*
 * Robolectric tests of the difference lesson on its first question. The grid has nine cells, one
 * of them the odd one at round.correctIndex, and the round starts with three attempts. The tests
 * check cell backgrounds after hits and misses, the stars saved, and what shows once the attempts
 * run out.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import static com.evlelor.tech.kids_brain_trainer.lib.Views.idle;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.resourceOf;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;

import com.evlelor.edu.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * xhdpi has density 2, so the screen is 720 by 1280 px.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DifferenceLessonTest {

    public static View wrongCell(CDifferenceLesson lesson, int nth) {
        // Skips the odd cell: with correctIndex 4, nth 0 to 3 map to cells 0 to 3, and nth 4 maps
        // to cell 5.
        int index = nth < lesson.round.correctIndex ? nth : nth + 1;
        return lesson.grid.getChildAt(index);
    }

    @Test
    public void aHitOnTheOddOneSavesTheStars() throws Exception {
        CDifferenceLesson lesson = Lessons.openQuestion(CDifferenceLesson.class);
        assertEquals(9, lesson.grid.getChildCount());
        assertNull(lesson.game.timerView);

        View miss = wrongCell(lesson, 0);
        touch(miss);
        assertEquals(2, lesson.round.attemptsLeft);
        assertEquals(R.drawable.incorrect_answer_bg, resourceOf(miss.getBackground()));
        // After the delay the miss mark is cleared and the plain cell background returns.
        idle(1500);
        assertEquals(R.drawable.btn_white_no_border_2, resourceOf(miss.getBackground()));

        View hit = lesson.grid.getChildAt(lesson.round.correctIndex);
        touch(hit);
        assertEquals(R.drawable.correct_answer_bg, resourceOf(hit.getBackground()));
        // One miss before the hit leaves two stars, saved for level 1, question 1.
        idle(3500);
        assertEquals(2, LessonPreferences.getInstance(lesson).getStars(LessonPreferences.GameType.DIFF, 1, 1));
    }

    @Test
    public void levelOneShowsTheAnswerAfterThreeMisses() throws Exception {
        CDifferenceLesson lesson = Lessons.openQuestion(CDifferenceLesson.class);
        ImageView answer = (ImageView) lesson.grid.getChildAt(lesson.round.correctIndex);
        for (int miss = 0; miss < 3; miss++) {
            touch(wrongCell(lesson, miss));
            idle(1200);
        }
        assertEquals(0, lesson.round.attemptsLeft);
        assertEquals(R.drawable.incorrect_answer_bg, resourceOf(answer.getBackground()));
        assertEquals(lesson.round.correctDrawable, resourceOf(answer.getDrawable()));
        // With no attempts left, a tap on the answer changes nothing and the question is not saved
        // as answered.
        touch(answer);
        assertEquals(0, lesson.round.attemptsLeft);
        assertEquals(false, LessonPreferences.getInstance(lesson).isQuestionAnswered(LessonPreferences.GameType.DIFF, 1, 1));

        // a cell that the grid hands back for the odd one's position shows the odd picture
        ImageView recycled = (ImageView) wrongCell(lesson, 0);
        // A cell from another position is passed as convertView, so getView must reset its picture
        // for the new position.
        lesson.grid.getAdapter().getView(lesson.round.correctIndex, recycled, lesson.grid);
        assertEquals(lesson.round.wrongDrawable, resourceOf(recycled.getDrawable()));
    }
}
