/*
 * Shared helpers for sound, analytics and row counts. playSoundEffect keeps one pool in a static
 * field and a static map from raw resource to sample id, so every screen shares the same loaded
 * samples for as long as the process lives. logEvent turns EventParam pairs into a Bundle for
 * Firebase, and countRows wraps DatabaseUtils.
 */
package app.riddles;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.SparseIntArray;

import com.google.firebase.analytics.FirebaseAnalytics;

import events.EventParam;

import net.prirenia.riddleswordquiz.R;

public class AppUtils {
    // Sound ids: 1 click, 2 right answer, 3 wrong answer, 4 coins, 5 game over.
    public static final int[] soundResources = new int[]{R.raw.click, R.raw.right_answer, R.raw.wrong_answer, R.raw.coins, R.raw.game_over};
    /**
     * Built on the first playSoundEffect call, with room for four streams at once.
     */
    public static SoundPool soundPool = null;
    // Raw resource id -> loaded sample id
    public static final SparseIntArray loadedSounds = new SparseIntArray();

    /**
     * Plays a loaded sample at once; a sample not loaded yet is loaded and played when its load
     * completes. Unknown ids play nothing.
     */
    public static void playSoundEffect(int id, Context context) {
        // Ids are 1-based into soundResources: id 2 maps to index 1, the right-answer clip. An id
        // of 0, a negative id or 6 returns at once, so a soundId of 0 plays nothing.
        if (id < 1 || id > soundResources.length) return;
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(4).build();
            // The listener plays every sample as soon as it loads, so the first request for a
            // sound is still heard, only later.
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
                if (status == 0) pool.play(sampleId, 1f, 1f, 0, 0, 1f);
            });
        }
        int resId = soundResources[id - 1];
        // SparseIntArray returns 0 for a missing key, which here means the sample has not been
        // loaded.
        int sampleId = loadedSounds.get(resId);
        if (sampleId != 0) {
            soundPool.play(sampleId, 1f, 1f, 0, 0, 1f);
        } else {
            loadedSounds.put(resId, soundPool.load(context.getApplicationContext(), resId, 1));
        }
    }

    public static void logEvent(FirebaseAnalytics analytics, String event, EventParam... params) {
        Bundle bundle = new Bundle();
        for (EventParam param : params) {
            // An Integer value goes in as an int. Any other value, null included, goes in as its
            // String.valueOf text, so null becomes "null".
            if (param.value instanceof Integer) {
                bundle.putInt(param.name, (Integer) param.value);
            } else {
                bundle.putString(param.name, String.valueOf(param.value));
            }
        }
        analytics.logEvent(event, bundle);
    }

    public static int countRows(SQLiteDatabase database, String table) {
        // queryNumEntries returns a long, which is narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(database, table);
    }
}
