package com.handmark.pulltorefresh.library;

/**
 * Stand-in for the pull-to-refresh library's refresh listener, which no registry serves, under the
 * obfuscated name the app implements: a() is called when the user pulls to refresh.
 */
public interface j {
	void a();
}
