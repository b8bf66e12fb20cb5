/*
 * Checks that hasLoaded answers false while the load's run is blocked, and true once run returns
 * and the thread has ended. Two latches hold the load open until the answer is in.
 */
package talroVel.basic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LoadThreadTest {
	@Test
	public void hasLoadedAnswersWhileTheLoadRuns() throws Exception {
		final CountDownLatch started = new CountDownLatch(1), release = new CountDownLatch(1);
		final LoadThread thread = new LoadThread(new LoadThread.ILoad() {
			public void run() {
				started.countDown();
				try {
					release.await();
				} catch (InterruptedException e) {
				}
			}

			public float progress() {
				return 0;
			}
		});
		thread.start();
		started.await();
		// Polled from another thread with a two-second limit, so a hasLoaded that waited for the
		// load would fail by timeout instead of hanging the test.
		FutureTask<Boolean> poll = new FutureTask<Boolean>(thread::hasLoaded);
		new Thread(poll).start();
		try {
			assertFalse(poll.get(2, TimeUnit.SECONDS));
		} finally {
			// Released in finally, so run returns and join ends even when the assertion fails.
			release.countDown();
		}
		thread.join();
		assertTrue(thread.hasLoaded());
	}
}
