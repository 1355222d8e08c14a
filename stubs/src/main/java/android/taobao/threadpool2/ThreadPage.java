// Stand-in written from the callers in this tree: a small task page that runs each submitted
// Runnable on a background thread (at most simulTask at once) until destroy() is called.
package android.taobao.threadpool2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPage {
	private ExecutorService executor;

	public ThreadPage(int priority) {
		executor = Executors.newFixedThreadPool(1);
	}

	public void setSimulTask(int count) {
		executor.shutdown();
		executor = Executors.newFixedThreadPool(Math.max(1, count));
	}

	public void execute(Runnable task, int priority) {
		if (!executor.isShutdown()) {
			executor.execute(task);
		}
	}

	public void destroy() {
		executor.shutdownNow();
	}
}
