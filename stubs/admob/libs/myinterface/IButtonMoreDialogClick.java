// Stand-in for the maker's admob.libs library: a small working replacement, not the real one.
package admob.libs.myinterface;

import android.view.View;

/**
 * Button callbacks of the more-apps dialog.
 */
public interface IButtonMoreDialogClick {

	void onclickYes(View v);

	void onclickNo(View v);

	void onclickRate(View v);
}
