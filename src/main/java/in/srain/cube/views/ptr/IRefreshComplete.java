/*
 * Single no-argument callback that implementers supply so a caller can notify them.
 */
package in.srain.cube.views.ptr;

public interface IRefreshComplete {
	void onRefreshComplete();
}
