/*
 * Checks that a DaemonThread is a daemon, a flag Java lets a thread set only before start.
 */
package com.mivotro.vbroker.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class DaemonThreadTest
{
  @Test
  public void startsAsDaemon() throws Exception {
    DaemonThread thread = new DaemonThread(() -> { }, "d");
    thread.start();
    assertTrue(thread.isDaemon());
    thread.join();
  }
}
