/*
 * Abstract Java peer shared by the date, time and date-time picker fragments. onCreateDialog is
 * handed to managed code through the native n_onCreateDialog, so the managed side decides which
 * Dialog to show. Subclass constructors call these constructors first, and the getClass test stops
 * this class from activating a managed object for them. refList keeps runtime-added objects
 * reachable from the Java instance.
 */
package quadenex;

public abstract class DateTimePickerBase
	extends androidx.fragment.app.DialogFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// The single entry ties n_onCreateDialog to its JNI signature and managed handler. Without
		// it, the native call could not be bound.
		__md_methods = 
			"n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("UL.App.Droid.Fragments.Common.DateTimePickerBase, UL.App.Droid", DateTimePickerBase.class, __md_methods);
	}


	public DateTimePickerBase ()
	{
		super ();
		if (getClass () == DateTimePickerBase.class)
			mono.android.TypeManager.Activate ("UL.App.Droid.Fragments.Common.DateTimePickerBase, UL.App.Droid", "", this, new java.lang.Object[] {  });
	}

	public DateTimePickerBase (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == DateTimePickerBase.class)
			mono.android.TypeManager.Activate ("UL.App.Droid.Fragments.Common.DateTimePickerBase, UL.App.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public android.app.Dialog onCreateDialog (android.os.Bundle savedInstanceState)
	{
		// savedInstanceState is passed through unchanged, whether it is null on first creation or
		// holds state after recreation.
		return n_onCreateDialog (savedInstanceState);
	}

	private native android.app.Dialog n_onCreateDialog (android.os.Bundle savedInstanceState);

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
