/*
 * Listener that an Item notifies on press, on release and on a drag past its edge.
 */
package com.bravalix.jewel.epic.quest.myinterface;

import com.bravalix.jewel.epic.quest.play.Item;

public interface IMoveItem {

	public void onEndMove(int i,int j,int type);
	
	public void onDownItem(Item item);
	
	public void onUpItem(Item item);
}
