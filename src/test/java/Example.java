/*
 * Runs the app's Java peers under Robolectric, with Java handler maps playing the managed side,
 * and prints what each handler receives. managed registers a type in TypeManager.types. A peer
 * takes that type's handler map when it activates, and its bound native methods then reach the
 * matching handler through Runtime.dispatch. So each managed call has to come before the peers it
 * serves are constructed. run goes through push messaging, then the three picker fragments in one
 * FragmentManager, then two card fragments added to that same manager.
 */
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Map;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The start (mvn test -Dtest=Example): plays the host's part, with a managed side that prints what it gets. */
@RunWith (RobolectricTestRunner.class)
public class Example
{
	static final String TOKEN = "token-1234";
	static final Map<String, String> DATA = Map.of ("sync", "contacts", "since", "2026-12-01");
	static final String HTML = "<h1>Today</h1>";

	// These are the handler-map keys. Runtime.dispatch looks a call up by the third field of its
	// register line, so a key must match that field exactly or the call finds no handler.
	static final String ON_NEW_TOKEN = "GetOnNewToken_Ljava_lang_String_Handler";
	static final String ON_MESSAGE_RECEIVED = "GetOnMessageReceived_Lcom_google_firebase_messaging_RemoteMessage_Handler";
	static final String ON_CREATE_DIALOG = "GetOnCreateDialog_Landroid_os_Bundle_Handler";
	static final String ON_DISMISS = "GetOnDismiss_Landroid_content_DialogInterface_Handler";
	static final String ON_CREATE_VIEW = "GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler";

	/** The peer of a managed web card, as Xamarin generates it. */
	public static class WebCard
		extends pridevia.AbstractWebCardFragment
	{
		public static final String __md_methods;
		static {
			// Empty, so register binds nothing for WebCard itself. Any handler call must come from
			// native methods its superclass binds; dispatch keys those by the declaring class but
			// still uses the handler map of this object.
			__md_methods = 
				"";
			mono.android.Runtime.register ("UL.App.Droid.Example.WebCard, UL.App.Droid", WebCard.class, __md_methods);
		}

		public WebCard ()
		{
			super ();
			// A subclass of WebCard fails this test and activates itself, so each object is
			// activated once, for its most derived class.
			if (getClass () == WebCard.class)
				mono.android.TypeManager.Activate ("UL.App.Droid.Example.WebCard, UL.App.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	/** Puts a managed type, named below UL.App.Droid, whose peers have the given handlers. */
	static void managed (String type, Map<String, TypeManager.Handler> handlers)
	{
		// The Type ignores instance, signature and arguments and returns one map, so every peer of
		// the type shares it. Registering the same name again affects only peers activated
		// afterwards, since each peer keeps the map it got at activation.
		TypeManager.types.put ("UL.App.Droid." + type + ", UL.App.Droid", (instance, signature, arguments) -> handlers);
	}

	/** Hands Firebase a new token, then a data message, on the manifest's MESSAGING_EVENT service. */
	static void push (String token, Map<String, String> data) throws Exception
	{
		Context context = RuntimeEnvironment.getApplication ();
		Intent event = new Intent ("com.google.firebase.MESSAGING_EVENT").setPackage (context.getPackageName ());
		// Takes the first service that resolves the action in the merged manifest; with none,
		// get(0) throws IndexOutOfBoundsException.
		String name = context.getPackageManager ().queryIntentServices (event, 0).get (0).serviceInfo.name;
		FirebaseMessagingService service = Robolectric.buildService (Class.forName (name).asSubclass (FirebaseMessagingService.class)).create ().get ();
		// The token goes first and the message second; PeersTest asserts that handlers see them in
		// this order.
		service.handleIntent (new Intent ("com.google.firebase.messaging.NEW_TOKEN").putExtra ("token", token));
		Intent message = new Intent ("com.google.android.c2dm.intent.RECEIVE");
		// Each pair becomes a String extra, and plain keys like these come back from
		// RemoteMessage.getData as the message's data.
		data.forEach (message::putExtra);
		service.handleIntent (message);
	}

	static FragmentManager fragments ()
	{
		// Sets up a fresh activity on every call, so run keeps the returned manager to host all
		// its fragments together.
		return Robolectric.buildActivity (FragmentActivity.class).setup ().get ().getSupportFragmentManager ();
	}

	static Dialog show (FragmentManager fragments, DialogFragment picker, int... date)
	{
		Bundle arguments = new Bundle ();
		// picker reads this array back. Two ints mean hour and minute, three mean year, zero-based
		// month and day. An empty array suits only handlers that never read it.
		arguments.putIntArray ("date", date);
		picker.setArguments (arguments);
		picker.show (fragments, null);
		// Runs the show transaction now so onCreateDialog has run; without it, getDialog would
		// still return null.
		fragments.executePendingTransactions ();
		return picker.getDialog ();
	}

	/** The managed onCreateDialog: a time picker for an hour and minute, else a date picker. */
	static Dialog picker (Object self, Object[] arguments)
	{
		Context context = ((Fragment) self).requireContext ();
		int[] date = ((Fragment) self).requireArguments ().getIntArray ("date");
		// {18, 30} gives a 24-hour picker at 18:30. Any other length is read as three ints for
		// DatePickerDialog.
		if (date.length == 2)
			return new TimePickerDialog (context, null, date [0], date [1], true);
		return new DatePickerDialog (context, null, date [0], date [1], date [2]);
	}

	static String describe (Object dialog)
	{
		if (dialog instanceof TimePickerDialog)
			return "time " + shadowOf ((TimePickerDialog) dialog).getHourOfDay () + ":" + shadowOf ((TimePickerDialog) dialog).getMinute ();
		android.widget.DatePicker date = ((DatePickerDialog) dialog).getDatePicker ();
		// The +1 turns the zero-based month back into a calendar month, so month 11 prints as 12.
		return "date " + date.getYear () + "-" + (date.getMonth () + 1) + "-" + date.getDayOfMonth ();
	}

	static Object print (Object line)
	{
		System.out.println (line);
		// Returns null so a handler lambda for a peer method with no result can end with this
		// call.
		return null;
	}

	@Test
	public void run () throws Exception
	{
		// Must precede push, because the service's peer takes its handler map when it is
		// activated.
		managed ("Business.PushNotifications.DataSyncFirebaseMessagingService", Map.of (
			ON_NEW_TOKEN, (self, arguments) -> print ("push: new token " + arguments [0]),
			ON_MESSAGE_RECEIVED, (self, arguments) -> print ("push: data " + ((RemoteMessage) arguments [0]).getData ())));
		push (TOKEN, DATA);

		managed ("Fragments.Common.DatePickerDialogFragment", Map.of (ON_CREATE_DIALOG, Example::picker,
			ON_DISMISS, (self, arguments) -> print ("pickers: dismissed " + describe (arguments [0]))));
		managed ("Fragments.Common.TimePickerDialogFragment", Map.of (ON_CREATE_DIALOG, Example::picker));
		managed ("Fragments.Common.DateTimePickerDialogFragment", Map.of (ON_CREATE_DIALOG, Example::picker));
		FragmentManager fragments = fragments ();
		Dialog date = show (fragments, new quadenex.DatePickerDialogFragment (), 2026, 11, 24);
		print ("pickers: date picker shows " + describe (date));
		print ("pickers: time picker shows " + describe (show (fragments, new quadenex.TimePickerDialogFragment (), 18, 30)));
		print ("pickers: date-time picker shows " + describe (show (fragments, new quadenex.DateTimePickerDialogFragment (), 2027, 0, 1)));
		// The dismissal reaches ON_DISMISS only once the main looper runs its queued messages,
		// hence the idle.
		date.dismiss ();
		shadowOf (android.os.Looper.getMainLooper ()).idle ();

		// An empty map, since nothing is dispatched for this card; it inflates the layout id
		// passed to its constructor itself.
		managed ("Framework.Cards.BaseCardFragment", Map.of ());
		managed ("Example.WebCard", Map.of (ON_CREATE_VIEW, (self, arguments) -> {
			WebView view = new WebView (((LayoutInflater) arguments [0]).getContext ());
			// A null encoding leaves the choice to WebView; the shadow records the data either
			// way.
			view.loadData (HTML, "text/html", null);
			return view;
		}));
		pridevia.BaseCardFragment card = new pridevia.BaseCardFragment (android.R.layout.simple_list_item_1);
		WebCard web = new WebCard ();
		// commitNow creates the views synchronously, so requireView works on the next lines.
		fragments.beginTransaction ().add (android.R.id.content, card).add (android.R.id.content, web).commitNow ();
		print ("cards: base card view " + card.requireView ());
		print ("cards: web card view " + web.requireView () + " with " + shadowOf ((WebView) web.requireView ()).getLastLoadData ().data);
	}
}
