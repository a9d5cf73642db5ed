/*
 * Plays a whole memory question through its views: one mismatched pair that turns face down again,
 * then every pair found. Along the way it checks the digit-image move counter and timer, and at
 * the end the stars saved. The grid's child views and the adapter's cards array are read side by
 * side, so position i in the grid is expected to show cards[i].
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import static com.evlelor.tech.kids_brain_trainer.lib.Views.find;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.idle;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.resourceOf;
import static com.evlelor.tech.kids_brain_trainer.lib.Views.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlelor.edu.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MemoryLessonTest {

    /**
     * Each grid cell is a LinearLayout whose first child is the card's ImageView, and the result
     * is the drawable resource that image currently shows.
     */
    public static int face(GridView grid, int position) {
        return resourceOf(((ImageView) ((LinearLayout) grid.getChildAt(position)).getChildAt(0)).getDrawable());
    }

    @Test
    public void findingAllPairsSavesStarsByTheMoves() throws Exception {
        CMemoryLesson lesson = Lessons.openQuestion(CMemoryLesson.class);
        GridView grid = lesson.findViewById(33);
        CardGridAdapter cards = lesson.adapter;
        assertEquals(12, grid.getChildCount());

        // the lesson measures its delays from the question's start on the wall clock
        Thread.sleep(600);

        // two different cards turn back
        int other = 1;
        // Scans forward from position 1 to the first card whose face differs from position 0's, so
        // the two touches below cannot make a pair.
        while (cards.cards[other].equals(cards.cards[0])) {
            other++;
        }
        touch(grid.getChildAt(0));
        touch(grid.getChildAt(other));
        // The second card shows its face at once, but after 1200 ms both turn back to the
        // card-back image.
        assertEquals((int) cards.cards[other], face(grid, other));
        idle(1200);
        assertEquals(R.drawable.new_memory_card_2, face(grid, 0));
        assertEquals(R.drawable.new_memory_card_2, face(grid, other));

        // the move counter and the clock are drawn with digit images
        find(cards.counterLayout, R.drawable.clicks);
        // Two touches so far give a move count of 2, drawn as the nmb_2 digit picture.
        find(cards.counterLayout, lesson.getResources().getIdentifier("nmb_2", "drawable", lesson.getPackageName()));
        Thread.sleep(1500);
        idle(100);
        assertTrue(lesson.seconds > 0);
        find(lesson.timerLayout, R.drawable.dots);
        // The last digit of the seconds count must be among the timer's images, for example nmb_2
        // at 12 seconds.
        find(lesson.timerLayout, lesson.getResources().getIdentifier("nmb_" + lesson.seconds % 10, "drawable",
                lesson.getPackageName()));

        // every pair, a pair staying open
        for (int first = 0; first < cards.cards.length; first++) {
            // Positions already matched are skipped, so each pair is played once from its lower
            // position, and the forward scan from first + 1 finds the partner.
            if (cards.matchedPositions.contains(first)) {
                continue;
            }
            int second = first + 1;
            while (!cards.cards[second].equals(cards.cards[first])) {
                second++;
            }
            touch(grid.getChildAt(first));
            touch(grid.getChildAt(second));
            // After 600 ms both faces still show, since a found pair stays open.
            idle(600);
            assertEquals((int) cards.cards[first], face(grid, first));
            assertEquals((int) cards.cards[second], face(grid, second));
        }
        idle(3000);
        // Every touch counts as a move. The mismatched pair adds 2 and each of the six pairs in
        // twelve cards adds 2, which gives 14, still within the count for three stars.
        assertEquals(14, cards.moveCount);
        assertEquals(3, LessonPreferences.getInstance(lesson).getStars(LessonPreferences.GameType.MEMORY, 1, 1));
        find(lesson.findViewById(R.id.memory_layout), R.drawable.fwd);

        // a cell that the grid hands back for another position shows that position's card
        cards.getView(other, grid.getChildAt(0), grid);
        // Handing getView the cell of position 0 for position other checks that getView rewrites a
        // reused view instead of keeping its old face.
        assertEquals((int) cards.cards[other], face(grid, 0));
    }
}
