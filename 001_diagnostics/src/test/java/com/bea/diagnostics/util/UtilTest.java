/*
 * Checks that Command.Queue runs scheduled commands in scheduling order on a thread other than the
 * caller. Also checks that DataUtil.normalizeDataInterval resamples points onto an even time grid
 * by linear interpolation.
 */
package com.bea.diagnostics.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.bea.diagnostics.common.MetricValue;

public class UtilTest
{
  @Test
  public void queueRunsScheduledCommandsInOrderOnItsWorker() throws Exception {
    final List<String> ran = Collections.synchronizedList(new ArrayList<String>());
    final CountDownLatch done = new CountDownLatch(3);
    final Thread caller = Thread.currentThread();
    for (final String name : new String[] { "a", "b", "c" }) {
      Command.Queue.getInstance().schedule(new Command() {
        public void execute() {
          // A command run on the test thread records "caller", so the list no longer matches.
          ran.add(Thread.currentThread() == caller ? "caller" : name);
          done.countDown();
        }
      });
    }
    // The await result is ignored; after a timeout the list comparison below fails instead.
    done.await(5, TimeUnit.SECONDS);
    assertEquals(Arrays.asList("a", "b", "c"), ran);
  }

  @Test
  public void normalizeDataIntervalInterpolatesOnTheGrid() {
    List<MetricValue> points = new ArrayList<MetricValue>();
    for (int t = 0; t <= 60; t += 10)
      points.add(new MetricValue(t, new Integer(t)));
    // Points at 0, 10, …, 60 have values equal to their timestamps. A step of 5 gives 13 grid
    // points from 0 to 60, e.g. 25 interpolates to 25.0 between 20 and 30.
    List normalized = DataUtil.normalizeDataInterval(points, 5);
    assertEquals(13, normalized.size());
    for (int i = 0; i < 13; i++) {
      MetricValue v = (MetricValue) normalized.get(i);
      assertEquals(5L * i, v.getTimestamp());
      assertEquals(5.0 * i, v.getDoubleValue(), 1e-9);
    }
    // points on the grid are the original ones
    assertEquals(points.get(1), normalized.get(2));
  }
}
