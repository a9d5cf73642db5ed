/*
 * Checks the small rules that lessons and helpers depend on, at their edge values: timer frames,
 * star thresholds, counting a finished lesson once, digit images, clamping, same-day tests and
 * dropping empty request parameters. Each test reaches the code through an opened lesson or the
 * menu, so resources and preferences are in place.
 */
package com.evlelor.tech.kids_brain_trainer.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlelor.edu.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import app.ads.AppUtils;
import app.ads.NetworkHelper;
import app.game.ViewFactory;

/** The rules that the jobs rest on, each checked at its edges. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RulesTest {

    @Test
    public void theCountdownCyclesThroughItsThirteenFrames() throws Exception {
        CMatchLesson lesson = Lessons.open(CMatchLesson.class);
        LessonScreen game = lesson.game;
        // Starting from timer0, thirteen calls to nextTimerIcon step through timer1 to timer12 and
        // wrap back to timer0, each result feeding the next call.
        game.timerIcon = R.drawable.timer0;
        List<Integer> frames = new ArrayList<>();
        for (int tick = 0; tick < 13; tick++) {
            game.timerIcon = game.nextTimerIcon();
            frames.add(game.timerIcon);
        }
        assertEquals(R.drawable.timer1, (int) frames.get(0));
        assertEquals(R.drawable.timer12, (int) frames.get(11));
        assertEquals(R.drawable.timer0, (int) frames.get(12));
        // With 30 seconds set, pickAlarmIcon answers timer11.
        game.timerSeconds = 30;
        assertEquals(R.drawable.timer11, (int) game.pickAlarmIcon());
    }

    @Test
    public void starsFollowMistakesAndMoves() throws Exception {
        CMatchLesson match = Lessons.open(CMatchLesson.class);
        // Match stars: 0 or 1 mistakes give 3, 2 or 3 give 2, and 4 gives 1.
        int[] matchStars = {3, 3, 2, 2, 1};
        for (int mistakes = 0; mistakes < matchStars.length; mistakes++) {
            match.mistakes = mistakes;
            assertEquals(matchStars[mistakes], match.getStars());
        }
        CShadowLesson shadow = Lessons.open(CShadowLesson.class);
        // Shadow stars drop by one for each mistake, from 3 with none to 1 with two.
        int[] shadowStars = {3, 2, 1};
        for (int mistakes = 0; mistakes < shadowStars.length; mistakes++) {
            shadow.mistakes = mistakes;
            assertEquals(shadowStars[mistakes], shadow.getStars());
        }
        CMemoryLesson memory = Lessons.open(CMemoryLesson.class);
        // The question is started before its adapter is read.
        Views.touch(memory.findViewById(101));
        CardGridAdapter cards = memory.adapter;
        // Memory stars by move count: up to 21 moves give 3, 22 to 26 give 2, and 27 give 1.
        int[][] movesToStars = {{21, 3}, {22, 2}, {26, 2}, {27, 1}};
        for (int[] row : movesToStars) {
            cards.moveCount = row[0];
            assertEquals(row[1], cards.getStars());
        }
    }

    @Test
    public void aLessonCountsAsFinishedOnce() throws Exception {
        LessonPreferences progress = LessonPreferences.getInstance(Lessons.menu());
        progress.markLessonFinished(LessonPreferences.GameType.MATCH);
        // A second mark for the same lesson leaves the finished count at 1.
        progress.markLessonFinished(LessonPreferences.GameType.MATCH);
        assertEquals(1, progress.getFinishedLessonCount());
        assertTrue(progress.isLessonFinished(LessonPreferences.GameType.MATCH));
        assertFalse(progress.isLessonFinished(LessonPreferences.GameType.DIFF));
    }

    @Test
    public void helperEdges() throws Exception {
        CBrilliantSari menu = Lessons.menu();
        // Only 0 to 9 map to a digit image. 10 and -1 both give -1, while 9 gives nmb_9.
        assertEquals(-1, (int) ViewFactory.getNumberDrawable(menu, 10));
        assertEquals(-1, (int) ViewFactory.getNumberDrawable(menu, -1));
        assertEquals(menu.getResources().getIdentifier("nmb_9", "drawable", menu.getPackageName()),
                (int) ViewFactory.getNumberDrawable(menu, 9));
        // clamp keeps results inside [0, 1080), so 1080 comes back as 1079 and -5 as 0.
        assertEquals(1079, DragController.clamp(1080, 0, 1080));
        assertEquals(0, DragController.clamp(-5, 0, 1080));

        TimeZone utc = TimeZone.getTimeZone("UTC");
        long day = 24L * 60 * 60 * 1000;
        // Days are taken in the given zone. One millisecond after the first UTC midnight and one
        // before the next fall on the same day. The last millisecond of day 0 and the start of day
        // 1 do not, and neither do 0 and exactly one day.
        assertTrue(AppUtils.isSameDay(day + 1, day + day - 1, utc));
        assertFalse(AppUtils.isSameDay(day - 1, day, utc));
        assertFalse(AppUtils.isSameDay(0, day, utc));

        Map<String, Object> params = new HashMap<>();
        params.put("", "value");
        params.put("list", new ArrayList<>());
        params.put("number", 0);
        params.put("text", "kept");
        // removeEmptyEntries works in place. Of the empty key, the empty list, the zero and the
        // text, two entries remain, and the text is one of them.
        NetworkHelper.removeEmptyEntries(params);
        assertEquals(2, params.size());
        assertEquals("kept", params.get("text"));
    }
}
