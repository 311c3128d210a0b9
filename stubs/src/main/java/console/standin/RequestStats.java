/*
 * Part of the console stand-in (see ConsoleStandIn), which stands in for the application
 * server's console and its runtime: the counters it keeps of the requests it serves, read by its
 * runtime MBeans.
 */
package console.standin;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

class RequestStats
{
  private final AtomicLong completed = new AtomicLong();

  // request id (Long) -> its start time in ms, for the requests being served
  private final Map running = new ConcurrentHashMap();

  void begin(long requestId, long startMillis) {
    running.put(new Long(requestId), new Long(startMillis));
  }

  void end(long requestId) {
    running.remove(new Long(requestId));
    completed.incrementAndGet();
  }

  long getCompletedCount() {
    return completed.get();
  }

  /**
   * The number of requests being served for longer than the given time.
   */
  int getRunningLongerThan(long millis) {
    long since = System.currentTimeMillis() - millis;
    int count = 0;
    for (Iterator it = running.values().iterator(); it.hasNext();) {
      if (((Long) it.next()).longValue() < since)
        count++;
    }
    return count;
  }
}
