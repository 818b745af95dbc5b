// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public interface IEntity {
	IEntity getParent();

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	void detachChildren();

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	void sortChildren();

	int getZIndex();

	void setZIndex(int pZIndex);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	int getEntityModifierCount();

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	void setIgnoreUpdate(boolean pIgnoreUpdate);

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

	void setColor(Color pColor);
}
