/*
 * Part of the console stand-in (see ConsoleStandIn), which stands in for the application
 * server's console and its runtime: the management interface of one of the server's diagnostic
 * archives.
 */
package console.standin;

import java.util.List;

public interface DiagnosticArchiveMBean
{
  String getName();

  /**
   * The records (Object[], one entry per column) that match the query (see ArchiveQuery) and
   * whose TIMESTAMP lies in [startTime, endTime), at most maxCount of them, oldest first.
   */
  List query(String query, String[] params, long startTime, long endTime, long maxCount);
}
