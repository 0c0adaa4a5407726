package com.galnolor.mall;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app under Robolectric against the server replacement (see LaunchWalk), prints each
 * screen that comes up and saves it under target/screens/. Run: mvn -q test-compile exec:java@start
 */
public final class Launcher {

	private Launcher() {
	}

	public static void main(String[] args) throws Exception {
		// started before the app, so that what the app sends as it starts reaches it too
		mallserver.MallServer server = mallserver.MallServer.start(0);
		System.setProperty("mall.server", server.base());
		System.out.println("server replacement at " + server.base());
		Result result = new JUnitCore().run(LaunchWalk.class);
		System.out.println("devices registered: " + server.deviceTokens);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
