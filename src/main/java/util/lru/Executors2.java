/*
 * Offers two shared executors. One hands each task to the handler from MainThread.handler(), so
 * the task runs later on that handler's thread. The other runs each task on the calling thread
 * before execute returns.
 */
package util.lru;

import java.util.concurrent.Executor;

public final class Executors2 {
  public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
  public static final DirectExecutor directExecutor = new DirectExecutor();

  public static final class MainThreadExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
      MainThread.handler().post(command);
    }
  }

  public static final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
      command.run();
    }
  }
}
