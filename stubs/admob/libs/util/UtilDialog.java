// Stand-in for the maker's admob.libs library: a small working replacement, not the real one.
package admob.libs.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class UtilDialog {

	/**
	 * Removes the dialog's title and makes its window background transparent. Call it before
	 * setContentView.
	 */
	public static void setBackGroundTras(Dialog dialog) {
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
