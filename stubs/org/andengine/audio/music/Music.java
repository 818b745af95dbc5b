// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.audio.music;

/** A piece of music from the assets; nothing is decoded or heard, so only playing is kept. */
public class Music {
	private volatile boolean mPlaying;

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void setLooping(boolean pLooping) {
	}

	public void setVolume(float pVolume) {
	}
}
