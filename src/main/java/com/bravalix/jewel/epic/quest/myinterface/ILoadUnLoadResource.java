/*
 * Pairs the loading and unloading of resources as two calls an implementer provides.
 */
package com.bravalix.jewel.epic.quest.myinterface;

public interface ILoadUnLoadResource {

	public void loadResource();
	public void unLoadResource();
}
