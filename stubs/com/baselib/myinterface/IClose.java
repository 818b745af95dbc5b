// Stand-in for the maker's com.baselib library: a small working replacement, not the real one.
package com.baselib.myinterface;

/**
 * Called when something has closed or finished.
 */
public interface IClose {

	void onClose();
}
