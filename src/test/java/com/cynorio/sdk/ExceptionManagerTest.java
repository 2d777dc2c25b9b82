/*
 * Exercises ExceptionManager under Robolectric through its crash log. One test records an uncaught
 * exception from a worker thread and reads it back. The other reports two exceptions directly and
 * checks which one is kept.
 */
package com.cynorio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExceptionManagerTest {
	private final ExceptionManager manager = new ExceptionManager(RuntimeEnvironment.getApplication());

	/** The README's example. */
	@Test public void recordsACrashReportAndReadsItBack() throws Exception {
		Thread worker = new Thread(() -> { throw new IllegalStateException("upload failed"); });
		// Installed before start, so it is in place when the worker throws. join holds the test
		// until the thread has ended, before the log is read.
		manager.installHandler(worker);
		worker.start();
		worker.join();

		List<ExceptionManager.CrashReport> reports = manager.getCrashLog().getAllReports();
		assertEquals(1, reports.size());
		assertEquals("upload failed", reports.get(0).message);
		assertTrue(reports.get(0).trace.contains("IllegalStateException"));
		manager.getCrashLog().deleteAllReports();
		assertTrue(manager.getCrashLog().getAllReports().isEmpty());
	}

	@Test public void keepsOnlyCrashesWhoseStackOrCauseTouchesTheSdk() {
		StackTraceElement[] appOnly = { new StackTraceElement("com.example.App", "run", "App.java", 1) };
		Throwable outside = new RuntimeException("app failed");
		outside.setStackTrace(appOnly);
		// Both stacks are replaced with the same app-only frame, so the cause is the only
		// difference. The cause's own stack is recorded inside this com.cynorio.sdk test class.
		Throwable wrapped = new RuntimeException("wrapped", new IllegalArgumentException("inner"));
		wrapped.setStackTrace(appOnly);
		manager.report(outside);
		manager.report(wrapped);

		List<ExceptionManager.CrashReport> reports = manager.getCrashLog().getAllReports();
		// Exactly one report assumes the log held nothing before this test.
		assertEquals(1, reports.size());
		assertEquals("wrapped", reports.get(0).message);
		assertEquals("inner", reports.get(0).causeMessage);
	}
}
