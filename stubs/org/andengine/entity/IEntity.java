// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.entity;

public interface IEntity {
	IEntity getParent();

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	void detachChildren();

	IEntity getChildByIndex(int pIndex);

	int getZIndex();

	void onUpdate(float pSecondsElapsed);

	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	void setScale(float pScale);

	void setRotation(float pRotation);

	float getAlpha();

	void setAlpha(float pAlpha);
}
