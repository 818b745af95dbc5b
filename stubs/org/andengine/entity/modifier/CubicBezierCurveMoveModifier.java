// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Moves along the cubic Bezier curve of its four points. */
public class CubicBezierCurveMoveModifier extends EntityModifier {
	private final float[] mPoints;

	public CubicBezierCurveMoveModifier(float pDuration, float pX1, float pY1, float pX2,
			float pY2, float pX3, float pY3, float pX4, float pY4, IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		mPoints = new float[] { pX1, pY1, pX2, pY2, pX3, pY3, pX4, pY4 };
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float t = getPercentage(), u = 1 - t;
		float a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
		float[] p = mPoints;
		pItem.setPosition(a * p[0] + b * p[2] + c * p[4] + d * p[6],
				a * p[1] + b * p[3] + c * p[5] + d * p[7]);
	}

	@Override
	public CubicBezierCurveMoveModifier deepCopy() {
		float[] p = mPoints;
		return new CubicBezierCurveMoveModifier(mDuration, p[0], p[1], p[2], p[3], p[4], p[5],
				p[6], p[7], mEaseFunction);
	}
}
