// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.audio.music;

/** The music is kept by the MusicFactory calls that make it; nothing is mixed here. */
public class MusicManager {
}
