/*
 * Java peer for the managed base card fragment. It registers with the Mono runtime when the class
 * loads and, when constructed directly, activates its managed counterpart with the matching
 * constructor arguments. It overrides no callbacks, so its register list is empty. refList pins
 * objects added by the runtime until monodroidClearReferences empties it.
 */
package pridevia;

public class BaseCardFragment
	extends androidx.fragment.app.Fragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("UL.App.Droid.Framework.Cards.BaseCardFragment, UL.App.Droid", BaseCardFragment.class, __md_methods);
	}


	public BaseCardFragment ()
	{
		super ();
		if (getClass () == BaseCardFragment.class)
			mono.android.TypeManager.Activate ("UL.App.Droid.Framework.Cards.BaseCardFragment, UL.App.Droid", "", this, new java.lang.Object[] {  });
	}

	public BaseCardFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The type string tells the managed side which constructor overload matches the single int
		// argument.
		if (getClass () == BaseCardFragment.class)
			mono.android.TypeManager.Activate ("UL.App.Droid.Framework.Cards.BaseCardFragment, UL.App.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
