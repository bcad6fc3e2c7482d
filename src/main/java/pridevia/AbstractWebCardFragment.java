/*
 * Java peer of a managed card fragment. Loading the class registers it with the Mono runtime, and
 * the constructors create the managed counterpart. onCreateView forwards to native code, so the
 * managed side builds the view. BaseCardFragment's constructors run first, and the getClass check
 * in each constructor means only the most-derived class activates a managed object. refList keeps
 * objects reachable from this Java instance until it is cleared.
 */
package pridevia;

public abstract class AbstractWebCardFragment
	extends pridevia.BaseCardFragment
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Newline-separated entries that pair each native method with its JNI signature and managed
	 * handler. Passing them to register is what lets n_onCreateView resolve.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("UL.App.Droid.Framework.Cards.AbstractWebCardFragment, UL.App.Droid", AbstractWebCardFragment.class, __md_methods);
	}


	public AbstractWebCardFragment ()
	{
		super ();
		// A subclass fails this check and activates its own managed type instead, so one managed
		// object is created per instance.
		if (getClass () == AbstractWebCardFragment.class)
			mono.android.TypeManager.Activate ("UL.App.Droid.Framework.Cards.AbstractWebCardFragment, UL.App.Droid", "", this, new java.lang.Object[] {  });
	}

	public AbstractWebCardFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == AbstractWebCardFragment.class)
			mono.android.TypeManager.Activate ("UL.App.Droid.Framework.Cards.AbstractWebCardFragment, UL.App.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		// Whatever the managed override returns, including null, becomes the fragment's view.
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so an instance that is never given a reference carries no
		// list.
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
