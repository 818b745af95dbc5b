// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.audio.sound;

/** A short sound from the assets; nothing is decoded or heard, playing is counted. */
public class Sound {
	private final String mAssetPath;
	private volatile int mPlayCount;

	Sound(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return mAssetPath;
	}

	public int getPlayCount() {
		return mPlayCount;
	}

	public synchronized void play() {
		mPlayCount++;
	}
}
