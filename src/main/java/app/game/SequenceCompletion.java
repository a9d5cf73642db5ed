/*
 * Completion listener that links the steps of a sound sequence. When one sound ends, it frees that
 * player and, after the sequence's delay, hands the remaining sounds to DelayedSequenceStep.
 */
package app.game;

import android.media.MediaPlayer;
import android.os.Handler;

public class SequenceCompletion implements MediaPlayer.OnCompletionListener {


     public final SequencePlayer sequencePlayer;
     public final Integer rest[];

     public SequenceCompletion(SequencePlayer sequencePlayer, Integer [] rest) {
            this.sequencePlayer = sequencePlayer;
            this.rest = rest;
        }

        @Override
        public void onCompletion(MediaPlayer player) {
           if (player == null)return;   //since we cant play more, just quit


            // Released before the next step creates its own player.
            player.release();

            new Handler().postDelayed(new DelayedSequenceStep(this), sequencePlayer.delay);

        }

}
