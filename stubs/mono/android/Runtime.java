// Stand-in for the Xamarin.Android runtime's mono.android.Runtime: binds the native methods of a
// peer class, through the JNI library built from stubs/monodroid.c, to the handlers that the
// managed peer of the object they are called on (see TypeManager) holds.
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
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] parts = line.split (":");
			java.lang.reflect.Method method = java.util.Arrays.stream (nativeClass.getDeclaredMethods ())
				.filter (m -> java.lang.reflect.Modifier.isNative (m.getModifiers ()) && m.getName ().equals (parts [0])
					&& java.lang.invoke.MethodType.methodType (m.getReturnType (), m.getParameterTypes ()).toMethodDescriptorString ().equals (parts [1]))
				.findFirst ()
				.orElseThrow (() -> new IllegalArgumentException ("No native method " + line + " in " + nativeClass));
			bind (nativeClass, parts [0], parts [1], method.getParameterCount ());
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
