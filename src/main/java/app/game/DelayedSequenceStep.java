/*
 * Posted once a sound has finished and the gap has passed; starts a new sequence of the remaining
 * sounds through the same SoundPlayer with the same gap.
 */
package app.game;

public class DelayedSequenceStep implements Runnable{
        public final SequenceCompletion sequenceCompletion;
    public DelayedSequenceStep(SequenceCompletion sequenceCompletion){
        this.sequenceCompletion = sequenceCompletion;
    }
        @Override
        public void run() {
            sequenceCompletion.sequencePlayer.soundPlayer.playSequence(sequenceCompletion.rest, sequenceCompletion.sequencePlayer.delay);
        }
    }
