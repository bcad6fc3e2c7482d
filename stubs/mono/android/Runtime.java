// Stand-in for the Xamarin.Android runtime's mono.android.Runtime: binds a peer class's native
// methods, through the JNI library stubs/monodroid.c, to the handlers of the managed peer (see
// TypeManager) of the object they are called on.
package mono.android;

public class Runtime
{
	static final java.util.Map<String, String> handlers = new java.util.concurrent.ConcurrentHashMap<> ();

	static
	{
		System.loadLibrary ("monodroid");
	}

	/** Binds each native method of nativeClass that a line "name:signature:handler" of methods names. */
	public static void register (String managedType, java.lang.Class nativeClass, String methods)
	{
		// This stub ignores managedType; in Xamarin.Android it names the managed type whose
		// methods get bound.
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] parts = line.split (":");
			// Every parameter is an object: one ';' each. JNI fails the line if no native method matches it.
			bind (nativeClass, parts [0], parts [1], (int) parts [1].chars ().limit (parts [1].indexOf (')')).filter (c -> c == ';').count ());
			handlers.put (nativeClass.getName () + "." + parts [0] + parts [1], parts [2]);
		}
	}

	private static native void bind (java.lang.Class type, String name, String signature, int count);

	/** Called by the library for a bound native method, the frame just below this one. */
	static Object dispatch (Object self, Object[] arguments)
	{
		StackWalker.StackFrame frame = StackWalker.getInstance ().walk (frames -> frames.skip (1).findFirst ()).get ();
		String handler = handlers.get (frame.getClassName () + "." + frame.getMethodName () + frame.getDescriptor ());
		return TypeManager.peers.get (self).get (handler).call (self, arguments);
	}
}
