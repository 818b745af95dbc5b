// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.audio.music;

/** A piece of music from the assets; nothing is decoded or heard, its state is kept. */
public class Music {
	private volatile boolean mPlaying, mLooping;
	private volatile float mVolume = 1;

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}
}
