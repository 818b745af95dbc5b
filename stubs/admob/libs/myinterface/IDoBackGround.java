// Stand-in for the maker's admob.libs library: a small working replacement, not the real one.
package admob.libs.myinterface;

/**
 * A task run by MyLibUtil.doBackGround: onDoBackGround first, then onComplelted (spelled so by
 * its callers).
 */
public interface IDoBackGround {

	void onDoBackGround(boolean isCancelled);

	void onComplelted();
}
