/*
 * Java peer for a managed Firebase messaging service. The Firebase library calls onNewToken and
 * onMessageReceived, and each forwards its argument straight to a native method bound to managed
 * handlers at registration. Android creates the service through the no-argument constructor, which
 * activates the managed object. refList keeps runtime-added objects reachable from the Java
 * instance.
 */
package zennelio;

public class DataSyncFirebaseMessagingService
	extends com.google.firebase.messaging.FirebaseMessagingService
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// There are two entries, one per native method, each pairing the JNI signature with its
		// managed handler.
		__md_methods = 
			"n_onNewToken:(Ljava/lang/String;)V:GetOnNewToken_Ljava_lang_String_Handler\n" +
			"n_onMessageReceived:(Lcom/google/firebase/messaging/RemoteMessage;)V:GetOnMessageReceived_Lcom_google_firebase_messaging_RemoteMessage_Handler\n" +
			"";
		mono.android.Runtime.register ("UL.App.Droid.Business.PushNotifications.DataSyncFirebaseMessagingService, UL.App.Droid", DataSyncFirebaseMessagingService.class, __md_methods);
	}


	public DataSyncFirebaseMessagingService ()
	{
		super ();
		if (getClass () == DataSyncFirebaseMessagingService.class)
			mono.android.TypeManager.Activate ("UL.App.Droid.Business.PushNotifications.DataSyncFirebaseMessagingService, UL.App.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onNewToken (java.lang.String token)
	{
		// The token string goes to managed code as is, and nothing is stored on the Java side.
		n_onNewToken (token);
	}

	private native void n_onNewToken (java.lang.String token);


	public void onMessageReceived (com.google.firebase.messaging.RemoteMessage message)
	{
		n_onMessageReceived (message);
	}

	private native void n_onMessageReceived (com.google.firebase.messaging.RemoteMessage message);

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
