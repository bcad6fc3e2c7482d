// Stand-in for the Xamarin.Android runtime's mono.android.TypeManager. Managed code can't run
// here, so the managed side puts its types into the registry below, keyed by the
// assembly-qualified names that the peers pass; a managed peer is the map of its handlers.
package mono.android;

public class TypeManager
{
	public interface Type
	{
		java.util.Map<String, Handler> activate (Object instance, String signature, Object[] arguments);
	}

	public interface Handler
	{
		Object call (Object self, Object[] arguments);
	}

	public static final java.util.Map<String, Type> types = new java.util.concurrent.ConcurrentHashMap<> ();

	static final java.util.Map<Object, java.util.Map<String, Handler>> peers = java.util.Collections.synchronizedMap (new java.util.WeakHashMap<> ());

	public static void Activate (String typeName, String sig, java.lang.Object instance, java.lang.Object[] parameterList)
	{
		// Unlike Xamarin.Android's native Activate, which constructs the managed object, this stub
		// only runs a registered Type.
		Type type = types.get (typeName);
		if (type == null)
			throw new IllegalArgumentException ("Unknown managed type " + typeName);
		peers.put (instance, type.activate (instance, sig, parameterList));
	}
}
