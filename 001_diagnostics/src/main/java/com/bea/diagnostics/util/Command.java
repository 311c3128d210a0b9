/*
 * Defines a single-method command and one process-wide queue that runs scheduled commands one at a
 * time, in scheduling order, on one background thread. schedule can be called from any thread. The
 * worker sleeps while the queue is empty and then drains it, holding the lock only while removing
 * each command, so callers can keep adding while a command runs.
 */
package com.bea.diagnostics.util;

import java.util.ArrayList;

/**
 *
 * Command pattern interface
 *
 */
public interface Command {

    void execute();

    /**
     *
     * Class for asynchronous execution of commands
     *
     */
    public static final class Queue implements Runnable {

        private static Queue singleton;
        private ArrayList queue = new ArrayList();
        /**
         * Created during field initialization, but started only at the end of the constructor,
         * after its priority is set.
         */
        private Thread thread = new Thread(this);

        private Queue() {
            try {
                // One below the creating thread's priority, clamped to MIN_PRIORITY, e.g. a
                // creator at 5 gives 4.
                int pri = thread.getPriority() - 1;
                if (pri < Thread.MIN_PRIORITY) pri = Thread.MIN_PRIORITY;
                thread.setPriority(pri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            thread.start();
        }

        /**
         * Synchronized so concurrent first callers share one queue and one worker thread.
         */
        public static synchronized Queue getInstance() {
            if (singleton == null) {
                singleton = new Queue();
            }
            return singleton;
        }

        public void schedule(Command command) {
            synchronized (queue) {
                queue.add(command);
                // Wakes the single worker if it is waiting on the queue.
                queue.notify();
            }
        }

        public void run() {
            while (true) {
                // wait until we have elements in the queue
                synchronized (queue) {
                    // The loop re-checks the size, so spurious wakeups and interrupts just go back
                    // to waiting.
                    while (queue.size() == 0) {
                        try {
                            queue.wait();
                        } catch (InterruptedException e) {
                            // do nothing
                        }
                    }
                }
                // So, now we have elements in the queue, take them one by one
                Command cmd;
                while ((cmd = getCommand()) != null) {
                    // execute runs outside the lock; an exception escaping it ends run and with it
                    // the only worker thread.
                    cmd.execute();
                }
            }
        }

        /**
         * Returns null once the queue is empty, which ends the drain loop and sends the worker
         * back to waiting.
         */
        private Command getCommand() {
            Command cmd = null;
            synchronized (queue) {
                if (queue.size() > 0) {
                    cmd = (Command)queue.remove(0);
                }
            }
            return cmd;
        }
    }
}
