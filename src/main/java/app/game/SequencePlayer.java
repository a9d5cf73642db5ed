/*
 * Plays the first of its sounds and, if more remain, attaches a SequenceCompletion that plays the
 * rest after the delay; for example, [a, b, c] plays a, waits, then runs again with [b, c].
 */
package app.game;

public class SequencePlayer implements Runnable{
    public final Integer [] sounds;
    public final long delay;
    public final SoundPlayer soundPlayer;


    public SequencePlayer(SoundPlayer soundPlayer, Integer []sounds, long delay) {


        this.soundPlayer = soundPlayer;
        this.sounds = sounds;
        this.delay = delay;
    }

              @Override
              public void run() {
                    // Checked on every step, so muting in the middle of a sequence stops the
                    // sounds not yet started.
                    if (sounds.length == 0 || !SoundPlayer.isSoundEnabled()) return;
                   soundPlayer.playSound(sounds[0]);
                   if (sounds.length == 1) return;
                   Integer rest[] = new Integer[sounds.length - 1];
                   for (int i = 1; i < sounds.length; i++)
                         rest[i - 1] = sounds[i];
                   // Reads the static player that playSound has just set and replaces its
                   // release-on-finish listener; SequenceCompletion releases the player instead.
                   SoundPlayer.currentPlayer.setOnCompletionListener(new SequenceCompletion(this, rest));

        }

}
