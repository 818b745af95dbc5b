/*
 * Two hooks for showing and closing a loading-completed state.
 */
package com.bravalix.jewel.epic.quest.myinterface;

public interface ILoading {

	public abstract void showLoadingCompleted();
	public abstract void closeLoadingCompleted();
}
