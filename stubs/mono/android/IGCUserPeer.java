// Stand-in for the Xamarin.Android runtime's mono.android.IGCUserPeer: the members its Java peers
// implement, so that what their managed peer holds stays reachable.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);

	void monodroidClearReferences ();
}
