/*
 * Java peer for a managed date picker dialog. Loading the class registers it, construction
 * activates the managed object, and dismissal is forwarded to managed code through n_onDismiss.
 * Dialog creation is inherited from DateTimePickerBase, so the dialog shown comes from that
 * class's native onCreateDialog path. refList holds references the runtime adds so they stay
 * reachable.
 */
package quadenex;

public class DatePickerDialogFragment
	extends quadenex.DateTimePickerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onDismiss:(Landroid/content/DialogInterface;)V:GetOnDismiss_Landroid_content_DialogInterface_Handler\n" +
			"";
		mono.android.Runtime.register ("UL.App.Droid.Fragments.Common.DatePickerDialogFragment, UL.App.Droid", DatePickerDialogFragment.class, __md_methods);
	}


	public DatePickerDialogFragment ()
	{
		super ();
		if (getClass () == DatePickerDialogFragment.class)
			mono.android.TypeManager.Activate ("UL.App.Droid.Fragments.Common.DatePickerDialogFragment, UL.App.Droid", "", this, new java.lang.Object[] {  });
	}

	public DatePickerDialogFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == DatePickerDialogFragment.class)
			mono.android.TypeManager.Activate ("UL.App.Droid.Fragments.Common.DatePickerDialogFragment, UL.App.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onDismiss (android.content.DialogInterface dialog)
	{
		// All dismissal handling happens in managed code, and nothing runs on the Java side after
		// the native call returns.
		n_onDismiss (dialog);
	}

	private native void n_onDismiss (android.content.DialogInterface dialog);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing keeps the list allocated, so a later add reuses it.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
