package app.game;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

import com.evlelor.edu.lib.R;

//connect sound file to different events
public class SoundPlayer {
    public Context context;
    public boolean busy;
    /**
     * Static, so it is shared by every SoundPlayer and always holds the most recently created
     * player.
     */
    public static MediaPlayer currentPlayer;
    public MediaPlayer applausePlayer = null;
    /**
     * Static, so muting one player mutes every instance.
     */
    public static boolean muted = false;


    public Integer [] praiseSounds=  {
            R.raw.well_done,
            R.raw.awesome,
            R.raw.excellent,
            R.raw.great,
            R.raw.fantastic,
            R.raw.super_v,
            R.raw.just_like_so,
            R.raw.correct,
            R.raw.remarkable,
            R.raw.marvelous,
    };

    public static RandomUtil helper = new RandomUtil();
    // random praise
    public final Integer randomPraiseSound(){
        // The range is inclusive, so any index from 0 to length - 1 can be returned.
        return praiseSounds[Math.abs(RandomUtil.randomInRange(0, praiseSounds.length - 1))];
    }

    public Integer []failSounds=  {
        R.raw.not_like_this,
        R.raw.no_no_no,
        R.raw.try_again,
        R.raw.try_once_more
    };
    public final Integer randomFailure(){
        return failSounds[Math.abs(RandomUtil.randomInRange(0, failSounds.length - 1))];
    }

    public static void mute(){
        muted = true;

    }
    public static void unmute(){
        muted = false;
    }
    public static boolean isSoundEnabled(){
        return !muted;
    }
    public SoundPlayer(Context context) {

        this.context = context;
        busy = false;
    }

    public MediaPlayer playClick(){
       return playAndRelease(R.raw.button_click_5);
    }
    /**
     * Unlike playSound, this ignores the muted flag; the player releases itself once playback
     * ends.
     */
    public final MediaPlayer playAndRelease(Integer resourceId){
        MediaPlayer player = MediaPlayer.create(context, resourceId);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        return player;
    }

    /**
     * Get the duration of a sound
     *
     * @param resourceId resource id of the sound
     * @return long  the duration in milliseconds, or 0 if muted or the sound cannot be loaded
     *
     */
    public long getDuration(Integer resourceId){
        if (resourceId == 0 || muted){
            //no sound or muted, so sound has zero length
            return 0;
        }
        // A player is created only to read its length and is released straight away. This
        // overwrites the shared currentPlayer.
        currentPlayer = MediaPlayer.create(context, resourceId);
        if (currentPlayer == null){
            return 0;
        }
        long duration = currentPlayer.getDuration();
        currentPlayer.release();
        return duration;

    }
    /**
     * Sums the lengths one by one; while muted, or for id 0, each entry adds 0.
     */
    public long getTotalDuration(Integer []resources){
        long duration = 0;

        for (Integer resource : resources){
            duration += getDuration(resource);
        }
        return duration;

    }

    //play sound sequence async
    public void playSequence(Integer []resources, long timeBetween){
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one.
        new Handler().post(new SequencePlayer(this, resources, timeBetween));
    }

    /**
     * Play a sound asynchronously
     *
     * @param soundResource resource id of the sound
     *
     */
    public void playSoundAsync(final Integer soundResource){
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                playSound(soundResource);
            }
        });
    }

    public MediaPlayer playSound(Integer soundResource){
        return playSoundWithListener(soundResource, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                if (player != null){
                    player.release();
                }
            }
        });

    }
    /**
     * Returns null when muted or when the player cannot be created. Otherwise the new player also
     * becomes currentPlayer, and the given listener decides when it is released.
     */
    public MediaPlayer playSoundWithListener(Integer soundResource, MediaPlayer.OnCompletionListener listener
                                             ){


        if (muted){
            return null;
        }
        currentPlayer = MediaPlayer.create(context, soundResource);
        if (currentPlayer == null){
            return null;
        }
        // MediaPlayer.create has already prepared the player, so playback starts right here.
        currentPlayer.start();
        currentPlayer.setOnCompletionListener(listener);

        return currentPlayer;
    }


    /**
     * Play a praising sound randomly selected from several praising sounds
     *
     * @return sound   sound resource id of the selected sound, or 0 if no sound was selected
     *
     */
    public Integer randomPraise(){
        // Returns 0 without playing when muted, so callers can tell that nothing was chosen.
        if (!isSoundEnabled()){
            return 0;
        }

        Integer sound = randomPraiseSound();
        playSound(sound);
        return sound;
    }

    /**
     * Play a random failure
     *
     * @return sound    int representing random sound id that was selected by the
     * random generator
     */
    public Integer playRandomFailure(){
        // Only one failure sound plays at a time; further calls return 0 until the current one
        // completes.
        if (!isSoundEnabled() || busy){
            return 0;
        }
        busy = true;
         Integer sound = randomFailure();
        playSoundWithListener(sound, new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (mediaPlayer != null){
                    mediaPlayer.release();}
                // busy is cleared only here, after the failure sound has finished.
                busy = false;
                }

        });
         return sound;


    }
    /**
     * Play the correct drop sound
     *
     */
    public void playCorrectDrop(){
        playSoundAsync(R.raw.correct_drop);
    }
    public void playTimeOut(){
        playSoundAsync(R.raw.time_out_alarm);
    }

    /**
    * Play the correct  sound
     * @return Integer correct sound
     */
    public Integer playCorrectEffect(){
        if (!isSoundEnabled()){
            return 0;
        }
        Integer sound =  R.raw.correct_effect;
        playSound(sound);
        return sound;
    }
    /**
     * Play the wrong sound
     *
     * @return Integer wrong sound
     */
    public Integer playWrongEffect(){
        if (!isSoundEnabled()){
            return 0;
        }
        Integer sound = R.raw.wrong_effect;
        playSound(sound);
        return sound;
    }
    public void playShutter(){
         playSoundAsync(R.raw.camera_shutter_take_picture_03);
    }
    public void playClick1(){
        playSoundAsync(R.raw.button_click_1);
    }
    public void playClick2(){
        playSoundAsync(R.raw.button_click_2);
    }
    public void playCongrats(){
        playSoundAsync(R.raw.congrats);
    }

    public void playClick5(){
        playSoundAsync(R.raw.button_click_5);
    }
    public void playClickFeedback(){
        playSoundAsync(R.raw.button_click_1);
    }

    /**
     * Play a bell sound
     *
     */
    public void playBell(){
        playSoundAsync(R.raw.bell_01);
    }
    /**
     * Play a quiet beep
     *
     */

    public void playQuietBeep(){
        new Handler().post(new Runnable(){
            @Override
            public void run() {
                MediaPlayer player = playSound(R.raw.beep_04);
                // About 5% of full volume, applied to both channels once the player exists.
                float volume = 0.05f;
                if (player != null){
                    player.setVolume(volume, volume);
                }

            }
        });

    }
    public void playBongSpring(){
        playSoundAsync(R.raw.cartoon_sounds_bong_spring_01);
    }
    /**
     * Stops the sound that is playing; a player that has already finished and been released is
     * left as it is.
     */
    public void stopSounds(){
        if (currentPlayer == null){
            return;
        }
        try {
            currentPlayer.stop();
        } catch (IllegalStateException released) {
            // Released after its completion: nothing is playing.
        }
    }
    public MediaPlayer playApplause(){
        // Keeps the player so it can be reached later; this is null while muted.
        applausePlayer =  playSound(R.raw.applause1);
        return applausePlayer;
    }
}
