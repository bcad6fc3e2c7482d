/*
 * Java peer for a managed date-and-time picker dialog built on DateTimePickerBase. It overrides
 * nothing itself, so its register list is empty and dialog creation comes from the base class's
 * native onCreateDialog. Each constructor runs the base constructor, then activates this managed
 * type only when the instance is exactly this class. refList stores references the runtime adds
 * until cleared.
 */
package quadenex;

public class DateTimePickerDialogFragment
	extends quadenex.DateTimePickerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("UL.App.Droid.Fragments.Common.DateTimePickerDialogFragment, UL.App.Droid", DateTimePickerDialogFragment.class, __md_methods);
	}


	public DateTimePickerDialogFragment ()
	{
		super ();
		// An empty signature string selects the managed parameterless constructor.
		if (getClass () == DateTimePickerDialogFragment.class)
			mono.android.TypeManager.Activate ("UL.App.Droid.Fragments.Common.DateTimePickerDialogFragment, UL.App.Droid", "", this, new java.lang.Object[] {  });
	}

	public DateTimePickerDialogFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == DateTimePickerDialogFragment.class)
			mono.android.TypeManager.Activate ("UL.App.Droid.Fragments.Common.DateTimePickerDialogFragment, UL.App.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
