/*
 * Static sound-effect player backed by one SoundPool with a single stream. enableSoundPool has to
 * run before loadSound or playSoundWithKey, because it builds the pool with the constructor suited
 * to the API level and creates the empty type-to-id map. The map is filled only through getMap(),
 * e.g. with ids returned by loadSound. playSound looks up a type's id there and hands it to
 * playSoundWithKey.
 */
package com.dalrelio.howtodrawprincess.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.view.SoundEffectConstants;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class Sound {
    private static SoundPool mSoundPool;
    /**
     * Stream id from the most recent play call.
     */
    private static int mStreamID;
    private static Map<SoundType, Integer> map;
    private static boolean soundEnabled = true;

    @SuppressLint("NewApi")
    public static void enableSoundPool() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            createOldSoundPool();
        } else {
            createNewSoundPool();
        }
        // Calling this again replaces the map and drops any ids stored in it.
        map = new HashMap<>();
    }

    @SuppressLint("NewApi")
    private static void createNewSoundPool() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        mSoundPool = new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .setMaxStreams(1)
                .build();
    }

    @SuppressWarnings("deprecation")
    private static void createOldSoundPool() {
        mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    }


    public static int playSoundWithKey(int key) {
        // Returns 0 while disabled, the same value SoundPool.play gives on failure.
        if (!soundEnabled) {
            return 0;
        } else {
            // Only positive keys are played, at full volume on both channels, priority 0, no loop
            // and normal rate.
            if(key > 0)
                mStreamID = mSoundPool.play(key, 1, 1, 0, 0, 1);
            return mStreamID;
        }
    }

    public static void playSound(Sound.SoundType type) {
        // The null check covers calls before enableSoundPool, and containsKey avoids unboxing a
        // null Integer for a type with no stored id.
        if (map != null && map.containsKey(type))
            playSoundWithKey(map.get(type));
    }

    public static int loadSound(Integer resId, Context context) {
        // Returns the pool's sound id for the raw resource, which is the key playSoundWithKey
        // expects.
        return mSoundPool.load(context, resId, 1);
    }

    public static Map<SoundType, Integer> getMap() {
        return map;
    }

    public enum SoundType {
        CLICK,
        TWEET
    }


    /**
     * Plays the system click through the view, apart from the pool and from soundEnabled.
     */
    public static void playDefaultClickEffect(View view) {
        view.playSoundEffect(SoundEffectConstants.CLICK);
    }
}
