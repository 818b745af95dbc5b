// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.entity.modifier;

/** Changes nothing; it only takes its time. */
public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, null);
	}

	@Override
	public DelayModifier deepCopy() {
		return new DelayModifier(mDuration);
	}
}
