// Stand-in for the maker's admob.libs library: a small working replacement, not the real one.
package admob.libs.myinterface;

/**
 * Work to run on the main thread (see MyLibUtil.handlerDoWork).
 */
public interface IHandler {

	void doWork();
}
