/*
 * Each run drops one entry from the head of Toaster.queue.
 */
package mod.menu;

final class ToastRemover implements Runnable {
  @Override
  public final void run() {
    Toaster.queue.poll();
  }
}
