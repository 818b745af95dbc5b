// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** A scene shown above the game's scene, fixed to the camera; it gets each touch first. */
public class HUD extends Scene {
}
