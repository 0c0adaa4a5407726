package com.galnolor.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mallserver.MallServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric as Android would: starts the server replacement and points the
 * app at it (mall.server), delivers the system's sticky connectivity broadcast, starts each
 * activity that the app starts, finishes and destroys the ones that finish, and hands results back
 * to the activity that asked for them. The main looper runs while the app's requests travel.
 */
public final class AppDriver {

	public final MallServer server;
	public final Application app;
	/** intents that leave the app (dialer, settings, camera, ...) */
	public final List<Intent> external = new ArrayList<>();
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final List<Integer> requestCodes = new ArrayList<>();

	public AppDriver() throws Exception {
		this(MallServer.start(0));
	}

	/** With a null server, the app uses the one that mall.server already names (the launcher's). */
	AppDriver(MallServer server) {
		this.server = server;
		if (server != null) {
			System.setProperty("mall.server", server.base());
		}
		app = RuntimeEnvironment.getApplication();
		com.galnolor.mall.request.BaseRequest.context = app;
		app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/** Starts the launcher activity as the system does, and runs the app until it rests. */
	public Activity launch() {
		return start(new Intent(app, com.galnolor.mall.activity.StartActivity.class));
	}

	public Activity start(Intent intent) {
		push(intent, -1);
		settle();
		return top();
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** The topmost activity of the given class, or null. */
	public <T extends Activity> T find(Class<T> cls) {
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (cls.isInstance(stack.get(i).get())) {
				return cls.cast(stack.get(i).get());
			}
		}
		return null;
	}

	/**
	 * Launches the app as a returning user: the first-run guide is done and the delivery community
	 * (the seed's 翡翠花园) is saved; with a user name, that member's account is saved too, so the
	 * start logs in silently. Runs until the main screen is up and returns it.
	 */
	public Activity launchToMain(String userName, String password) {
		app.getSharedPreferences("app_environment", 0).edit().putBoolean("isFirstRun", false).commit();
		app.getSharedPreferences("position", 0).edit().putString("area", "1").putString("street", "11")
				.putString("zone", "101").putString("zoneName", "翡翠花园").commit();
		if (userName != null) {
			com.galnolor.mall.account.UserAccount account = com.galnolor.mall.account.UserPrefs.getInstance(app).getUserInfo();
			account.userName = userName;
			account.password = password;
			com.galnolor.mall.account.UserPrefs.getInstance(app).saveUserInfo(account);
		}
		launch();
		for (int i = 0; i < 40 && find(com.galnolor.mall.activity.MainActivity.class) == null; i++) {
			advance(500);
			until(() -> false, 100);
		}
		settle();
		return top();
	}

	/** Runs the main looper, the network and the activity changes until nothing moves. */
	public void settle() {
		if (server == null) {
			until(() -> false, 400);
			return;
		}
		// at least 300 ms, then until the server has been quiet for 250 ms (or 10 s pass)
		long start = System.currentTimeMillis();
		until(() -> System.currentTimeMillis() - start >= 300 && server.quietFor(250), 10000);
	}

	/** Runs the app until the condition holds; false if it still doesn't after the time limit. */
	public boolean until(BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			step();
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		step();
		return condition.getAsBoolean();
	}

	/** Lets the app's clock run on by the given time (timers, delayed messages). */
	public void advance(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		step();
	}

	/** Runs what the main looper holds, then follows the activities that started or finished. */
	public void step() {
		boolean changed = true;
		while (changed) {
			ShadowLooper.idleMainLooper();
			changed = false;
			ShadowActivity.IntentForResult started;
			while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
				push(started.intent, started.requestCode);
				changed = true;
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				Activity activity = stack.get(i).get();
				if (activity.isFinishing()) {
					finish(i);
					changed = true;
				}
			}
		}
	}

	private void push(Intent intent, int requestCode) {
		ComponentName component = intent.getComponent();
		if (component == null || !component.getPackageName().equals(app.getPackageName())) {
			external.add(intent);
			return;
		}
		Class<? extends Activity> cls;
		try {
			cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		if (bringToFront(cls, intent)) {
			return;
		}
		if (!stack.isEmpty()) {
			ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
			if (!below.get().isFinishing()) {
				below.pause().stop();
			}
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
		stack.add(controller);
		requestCodes.add(requestCode);
		controller.setup();
	}

	/** A singleTask activity that runs already gets the intent, and those above it finish (as Android does). */
	private boolean bringToFront(Class<? extends Activity> cls, Intent intent) {
		int mode;
		try {
			mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
			return false;
		}
		for (int i = stack.size() - 1; i >= 0 && mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK; i--) {
			ActivityController<? extends Activity> controller = stack.get(i);
			if (controller.get().getClass() == cls && !controller.get().isFinishing()) {
				for (int j = stack.size() - 1; j > i; j--) {
					stack.get(j).get().finish();
				}
				if (i == stack.size() - 1) {
					controller.pause().newIntent(intent).resume();
				} else {
					controller.newIntent(intent);
				}
				return true;
			}
		}
		return false;
	}

	private void finish(int index) {
		ActivityController<? extends Activity> controller = stack.remove(index);
		int requestCode = requestCodes.remove(index);
		Activity activity = controller.get();
		ShadowActivity shadow = shadowOf(activity);
		controller.pause().stop().destroy();
		if (index == stack.size() && !stack.isEmpty()) {
			ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
			boolean returning = !below.get().isFinishing();
			if (returning) {
				below.restart().start();
			}
			// as on Android, the result comes after the start and before the resume
			if (requestCode >= 0) {
				shadowOf(below.get()).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
			}
			if (returning) {
				below.resume();
			}
		}
	}

	/** Rebuilds the top activity from its saved state, as Android does when the screen turns. */
	public Activity recreate() {
		stack.get(stack.size() - 1).recreate();
		settle();
		return top();
	}

	/** Presses back on the top activity. */
	public void back() {
		top().onBackPressed();
		settle();
	}

	public void click(int id) {
		View view = top().findViewById(id);
		if (view == null) {
			throw new AssertionError("no view " + top().getResources().getResourceEntryName(id) + " on " + top());
		}
		view.performClick();
		settle();
	}

	public void type(int id, String text) {
		((EditText) top().findViewById(id)).setText(text);
	}

	public String text(int id) {
		return ((TextView) top().findViewById(id)).getText().toString();
	}

	/** The first visible view on the top screen that shows exactly this text, or null. */
	public View viewWithText(String text) {
		return withText(top().getWindow().getDecorView(), text);
	}

	private static View withText(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = withText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the view that shows this text (or its nearest clickable parent). */
	public void clickText(String text) {
		View view = viewWithText(text);
		if (view == null) {
			throw new AssertionError("no \"" + text + "\" on " + top() + ": " + texts(top().getWindow().getDecorView()));
		}
		while (!view.isClickable() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
		settle();
	}

	/** Clicks a row of a list or grid, as a tap on it would. */
	public void clickItem(int listId, int position) {
		android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) top().findViewById(listId);
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
		settle();
	}

	/** Drags a finger by (dx, dy) pixels across the middle of the view, as a swipe or a pull does. */
	public void drag(View view, float dx, float dy) {
		float x = (view.getWidth() - dx) / 2;
		float y = (view.getHeight() - dy) / 2;
		long t = android.os.SystemClock.uptimeMillis();
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
		}
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		advance(500);
	}

	/** The dialog that the app showed last, or null. */
	public static android.app.AlertDialog lastDialog() {
		return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Clicks a button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog that the app showed last. */
	public void clickDialogButton(int which) {
		lastDialog().getButton(which).performClick();
		settle();
	}

	/** Starts the service that the app asked for last, as the system would (create, then its start command); null if none. */
	public android.app.Service startService() throws ClassNotFoundException {
		Intent intent = shadowOf(app).getNextStartedService();
		if (intent == null) {
			return null;
		}
		Class<? extends android.app.Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
		return Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
	}

	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Every text that a visible view of the tree shows, in order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	/** Destroys the activities, stops the server and clears the app's process-wide state. */
	public void close() throws Exception {
		while (!stack.isEmpty()) {
			ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
			try {
				controller.pause().stop().destroy();
			} catch (RuntimeException ignored) {
				// an activity that is already destroyed
			}
		}
		if (server != null) {
			server.stop();
		}
		resetStatics();
	}

	/** The app keeps singletons and statics for the process; a new test is a new process. */
	static void resetStatics() throws Exception {
		Field queue = com.galnolor.mall.request.RequestManager.class.getDeclaredField("queue");
		queue.setAccessible(true);
		((com.android.volley.RequestQueue) queue.get(com.galnolor.mall.request.RequestManager.getInstance())).stop();
		String[] singletons = {"request.RequestManager", "request.CategoryRequest", "request.OrderRequest",
				"request.PresentRequest", "request.LocationRequest", "request.AdvsRequest", "pay.PayManager",
				"account.UserPrefs", "content.prefs.PrefsHolder", "device.DeviceInfo", "utils.BitmapCache",
				"model.DeliverManager"};
		for (String name : singletons) {
			Field field = Class.forName("com.galnolor.mall." + name).getDeclaredField("instance");
			field.setAccessible(true);
			field.set(null, null);
		}
		com.galnolor.mall.request.BaseRequest.sessionId = "";
		com.galnolor.mall.model.LogisticsInfo.priceRules = null;
		com.galnolor.mall.activity.BaseActivity.lastTouchTime = 0;
		com.galnolor.mall.account.MainApplication.activities.clear();
		Field listeners = com.galnolor.mall.account.MainApplication.class.getDeclaredField("listeners");
		listeners.setAccessible(true);
		((List<?>) listeners.get(null)).clear();
		for (Field field : com.galnolor.mall.account.MainApplication.class.getDeclaredFields()) {
			if (field.getName().equals("receiverRegistered") && Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				field.set(null, false);
			}
		}
	}
}
