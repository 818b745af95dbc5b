// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.audio.sound;

/** A short sound from the assets; nothing is decoded or heard. */
public class Sound {
	public void play() {
	}
}
