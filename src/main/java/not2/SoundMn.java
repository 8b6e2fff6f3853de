/*
 * Wraps a SoundPool holding three fixed sounds, picked by their index into NAMES through the named
 * methods. The constructor loads all of them. play skips a sound when sound is off, the pool was
 * not built, or the load failed and left id 0. streamIds remembers the last stream of each sound
 * so that stopAll can stop it.
 */
package not2;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.blue.dragonball.MainActivity;

import main.GameCanvas;

/**
 * Plays the game's short sounds from assets/sound/{name}.wav through a SoundPool, only while
 * GameCanvas.isPlaySound. A sound whose file is missing stays silent.
 */
public class SoundMn {

	static final String[] NAMES = { "openmenu", "buttonclose", "hpmpup" };
	static final int OPEN_MENU = 0;
	static final int BUTTON_CLOSE = 1;
	static final int HP_MP_UP = 2;

	private static SoundMn instance;

	SoundPool pool;
	int[] soundIds = new int[NAMES.length];
	int[] streamIds = new int[NAMES.length];

	public static SoundMn gI() {
		if (instance == null) {
			instance = new SoundMn();
		}
		return instance;
	}

	/**
	 * Loading is asynchronous, so every sound is loaded here, long before it is first played.
	 */
	SoundMn() {
		try {
			// At most four sounds play at once.
			pool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_GAME).build()).build();
		} catch (Exception e) {
			pool = null;
			return;
		}
		for (int i = 0; i < NAMES.length; i++) {
			try {
				AssetFileDescriptor fd = MainActivity.asset.openFd("sound/" + NAMES[i] + ".wav");
				// Priority 1. A failure to open the asset leaves id 0, which play treats as no
				// sound.
				soundIds[i] = pool.load(fd, 1);
				fd.close();
			} catch (Exception e) {
				soundIds[i] = 0;
			}
		}
	}

	void play(int i) {
		if (!GameCanvas.isPlaySound || pool == null || soundIds[i] == 0) {
			return;
		}
		// Full volume on both sides, priority 1, no loop and normal rate. A new play of the same
		// sound overwrites the stored stream, so stopAll stops only the latest one.
		streamIds[i] = pool.play(soundIds[i], 1f, 1f, 1, 0, 1f);
	}

	/** Sound switched off stops what is still playing. */
	public void update() {
		if (!GameCanvas.isPlaySound) {
			stopAll();
		}
	}

	public void stopAll() {
		if (pool == null) {
			return;
		}
		for (int i = 0; i < streamIds.length; i++) {
			// 0 marks a slot with nothing to stop, and stopped slots are set back to it.
			if (streamIds[i] != 0) {
				pool.stop(streamIds[i]);
				streamIds[i] = 0;
			}
		}
	}

	public void openMenu() {
		play(OPEN_MENU);
	}

	public void buttonClose() {
		play(BUTTON_CLOSE);
	}

	public void HP_MPup() {
		play(HP_MP_UP);
	}
}
