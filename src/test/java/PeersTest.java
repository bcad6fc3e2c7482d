/*
 * Checks each peer against handlers that append to got instead of printing. The tests cover
 * several things: calls reach their own type's handler with the right arguments, and activation
 * happens once per object, for its most derived class, with the constructor's signature and
 * arguments. They also check that monodroidAddReference keeps an object reachable until
 * monodroidClearReferences.
 */
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.firebase.messaging.RemoteMessage;
import java.lang.ref.WeakReference;
import java.util.*;
import mono.android.IGCUserPeer;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pridevia.BaseCardFragment;
import quadenex.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith (RobolectricTestRunner.class)
public class PeersTest
{
	// JUnit makes a new instance for each test, so got starts empty. Handlers append in call
	// order, and the assertions compare that order.
	final List<Object> got = new ArrayList<> ();

	Object dialog (Object self, Object[] arguments)
	{
		Dialog dialog = new Dialog (((Fragment) self).requireContext ());
		got.add (dialog);
		return dialog;
	}

	/** Puts each managed type that the peers name, noting each activation. */
	void activations ()
	{
		// Each Type records how it was activated. For new DatePickerDialogFragment(7) it records
		// "Fragments.Common.DatePickerDialogFragment(System.Int32, mscorlib)[7]". It returns an
		// empty handler map, so these peers must not dispatch anything.
		for (String type : List.of ("Business.PushNotifications.DataSyncFirebaseMessagingService", "Fragments.Common.DateTimePickerBase", "Fragments.Common.DatePickerDialogFragment",
				"Fragments.Common.TimePickerDialogFragment", "Fragments.Common.DateTimePickerDialogFragment", "Framework.Cards.BaseCardFragment", "Framework.Cards.AbstractWebCardFragment", "Example.WebCard"))
			TypeManager.types.put ("UL.App.Droid." + type + ", UL.App.Droid", (instance, signature, arguments) -> {
				// List.of spreads the array into its elements and throws on a null one.
				got.add (type + "(" + signature + ")" + List.of (arguments));
				return Map.of ();
			});
	}

	@Test
	public void pushHandsTheManagedPeerTheTokenAndTheData () throws Exception
	{
		Example.managed ("Business.PushNotifications.DataSyncFirebaseMessagingService", Map.of (
			Example.ON_NEW_TOKEN, (self, arguments) -> got.add (arguments [0]),
			Example.ON_MESSAGE_RECEIVED, (self, arguments) -> got.add (((RemoteMessage) arguments [0]).getData ())));
		Example.push ("a token", Map.of ("key", "value"));
		assertEquals (List.of ("a token", Map.of ("key", "value")), got);
	}

	@Test
	public void datePickerShowsTheManagedDialogAndDismissesItThroughTheManagedPeer ()
	{
		Example.managed ("Fragments.Common.DatePickerDialogFragment", Map.of (Example.ON_CREATE_DIALOG, this::dialog,
			Example.ON_DISMISS, (self, arguments) -> got.add (arguments [0])));
		Dialog dialog = Example.show (Example.fragments (), new DatePickerDialogFragment ());
		// onCreateDialog ran exactly once, for the dialog that show returns.
		assertEquals (List.of (dialog), got);
		assertTrue (dialog.isShowing ());
		dialog.dismiss ();
		shadowOf (android.os.Looper.getMainLooper ()).idle ();
		// The second entry is the dialog that ON_DISMISS received after the looper ran.
		assertEquals (List.of (dialog, dialog), got);
	}

	@Test
	public void timeAndDateTimePickersGetTheDialogOfTheirOwnPeer ()
	{
		Example.managed ("Fragments.Common.TimePickerDialogFragment", Map.of (Example.ON_CREATE_DIALOG, this::dialog));
		Example.managed ("Fragments.Common.DateTimePickerDialogFragment", Map.of (Example.ON_CREATE_DIALOG, this::dialog));
		FragmentManager fragments = Example.fragments ();
		Dialog time = Example.show (fragments, new TimePickerDialogFragment ());
		// Arguments are evaluated left to right, so the second show runs before got is read, and
		// each picker's dialog comes from its own type's handler.
		assertEquals (List.of (time, Example.show (fragments, new DateTimePickerDialogFragment ())), got);
	}

	@Test
	public void baseCardActivatesWithItsLayoutIdAndInflatesIt ()
	{
		activations ();
		BaseCardFragment card = new BaseCardFragment (android.R.layout.simple_list_item_1);
		Example.fragments ().beginTransaction ().add (android.R.id.content, card).commitNow ();
		assertEquals (List.of ("Framework.Cards.BaseCardFragment(System.Int32, mscorlib)[" + android.R.layout.simple_list_item_1 + "]"), got);
		// simple_list_item_1's root is a TextView with id text1, which shows the card inflated
		// that layout.
		assertEquals (android.R.id.text1, card.requireView ().getId ());
	}

	@Test
	public void webCardShowsTheManagedView ()
	{
		Example.managed ("Example.WebCard", Map.of (Example.ON_CREATE_VIEW, (self, arguments) -> {
			got.add (new View (((LayoutInflater) arguments [0]).getContext ()));
			// Returns the view it just added, so the test can compare identities.
			return got.get (0);
		}));
		Example.WebCard card = new Example.WebCard ();
		Example.fragments ().beginTransaction ().add (android.R.id.content, card).commitNow ();
		assertSame (got.get (0), card.requireView ());
	}

	@Test
	public void aPeerIsActivatedOnceForTheMostDerivedClass ()
	{
		activations ();
		new TimePickerDialogFragment ();
		new DatePickerDialogFragment (7);
		new Example.WebCard ();
		assertEquals (List.of ("Fragments.Common.TimePickerDialogFragment()[]", "Fragments.Common.DatePickerDialogFragment(System.Int32, mscorlib)[7]", "Example.WebCard()[]"), got);
	}

	@Test
	public void referencesStayReachableUntilCleared ()
	{
		activations ();
		for (IGCUserPeer peer : List.of (new zennelio.DataSyncFirebaseMessagingService (), new DatePickerDialogFragment (), new TimePickerDialogFragment (),
				new DateTimePickerDialogFragment (), new BaseCardFragment (), new Example.WebCard ())) {
			// Clearing first means only the reference added below is checked.
			peer.monodroidClearReferences ();
			WeakReference<Object> reference = add (peer);
			System.gc ();
			assertNotNull (reference.get ());
			peer.monodroidClearReferences ();
			System.gc ();
			// Once cleared, nothing holds the object strongly, so the requested collection frees
			// it.
			assertNull (reference.get ());
		}
	}

	static WeakReference<Object> add (IGCUserPeer peer)
	{
		// The object is local here, so after return only the peer holds it strongly.
		Object object = new Object ();
		peer.monodroidAddReference (object);
		return new WeakReference<> (object);
	}
}
