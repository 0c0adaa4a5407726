package com.galnolor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	@Test
	public void applicationStartsAndStartActivityShowsItsLayout() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
		Activity start = driver.start(new android.content.Intent(driver.app, StartActivity.class));
		assertNotNull(start.findViewById(R.id.splash));
	}
}
