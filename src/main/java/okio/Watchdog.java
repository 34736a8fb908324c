/*
 * A daemon thread that, while holding AsyncTimeout.lock, asks Platform.awaitTimeout for the next
 * expired timeout and calls timedOut on it after releasing the lock. It loops until awaitTimeout
 * returns the head node, then clears head and ends the thread.
 */
package okio;

import platform.Platform;

import java.util.concurrent.locks.ReentrantLock;

public final class Watchdog extends Thread {
    public Watchdog() {
        super("Okio Watchdog");
        setDaemon(true);
    }

    @Override
    public final void run() {
        while (true) {
            try {
                AsyncTimeout awaitTimeout;
                ReentrantLock lock = AsyncTimeout.lock;
                lock.lock();
                try {
                    awaitTimeout = Platform.awaitTimeout();
                    // The queue is empty again: stop this watchdog thread.
                    if (awaitTimeout == AsyncTimeout.head) {
                        AsyncTimeout.head = null;
                        return;
                    }
                } finally {
                    lock.unlock();
                }
                // timedOut runs after the lock is released; a null result means nothing expired
                // this round, so the loop waits again.
                if (awaitTimeout != null) {
                    awaitTimeout.timedOut();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
