/*
 * Plays the first question of the shadow lesson as a child would on a phone-sized screen: the one
 * card in the drop holder is dragged onto the grid cell the adapter names as the answer. The main
 * looper is then run forward in two steps, first so the drop can land and then so the lesson can
 * score and move on.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import static com.evlelor.tech.kids_brain_trainer.lib.Views.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evlelor.edu.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShadowLessonTest {

    @Test
    public void theCardDroppedOnItsShadowSavesTheStarsAndMovesOn() throws Exception {
        CShadowLesson lesson = Lessons.openQuestion(CShadowLesson.class);
        assertEquals(1, lesson.game.currentQuestion);
        assertEquals(4, lesson.gridView.getChildCount());
        assertNull(lesson.game.timerView);

        CDragableImageView card = (CDragableImageView) lesson.dropHolder.getChildAt(0);
        // The target is the grid child at the adapter's answer position, so this drop is always
        // the correct one.
        CDragableImageView shadow =
                (CDragableImageView) lesson.gridView.getChildAt(lesson.adapter.getAnswerPosition());
        MatchLessonTest.drag(card, shadow);
        idle(100);
        assertEquals(0, lesson.dropHolder.getChildCount());
        assertEquals(R.drawable.card_red_4, Views.resourceOf(shadow.getBackground()));

        // Five seconds of looper time lets the scoring and the move to the next question run;
        // after that, three stars are stored under SHADOW with arguments 1 and 1.
        idle(5000);
        assertEquals(3, LessonPreferences.getInstance(lesson).getStars(LessonPreferences.GameType.SHADOW, 1, 1));
        assertEquals(2, lesson.game.currentQuestion);
    }
}
