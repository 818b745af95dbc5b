// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.audio.sound;

/** The sounds are kept by the SoundFactory calls that make them; nothing is mixed here. */
public class SoundManager {
}
