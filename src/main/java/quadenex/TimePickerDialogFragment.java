/*
 * Java peer for a managed time picker dialog. Like the date-time variant it adds no callbacks and
 * relies on DateTimePickerBase to forward onCreateDialog to managed code. Registration happens
 * once when the class loads. Each constructor activates the managed object only for an exact
 * TimePickerDialogFragment, leaving subclasses to do their own activation.
 */
package quadenex;

public class TimePickerDialogFragment
	extends quadenex.DateTimePickerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("UL.App.Droid.Fragments.Common.TimePickerDialogFragment, UL.App.Droid", TimePickerDialogFragment.class, __md_methods);
	}


	public TimePickerDialogFragment ()
	{
		super ();
		if (getClass () == TimePickerDialogFragment.class)
			mono.android.TypeManager.Activate ("UL.App.Droid.Fragments.Common.TimePickerDialogFragment, UL.App.Droid", "", this, new java.lang.Object[] {  });
	}

	public TimePickerDialogFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// contentLayoutId goes both to the Java superclass and, boxed, to the managed constructor.
		if (getClass () == TimePickerDialogFragment.class)
			mono.android.TypeManager.Activate ("UL.App.Droid.Fragments.Common.TimePickerDialogFragment, UL.App.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
