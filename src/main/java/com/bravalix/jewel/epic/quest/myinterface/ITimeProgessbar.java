/*
 * Single callback fired when a timed progress bar runs out.
 */
package com.bravalix.jewel.epic.quest.myinterface;

public interface ITimeProgessbar {

	public void endTimeAttach();
	
}
