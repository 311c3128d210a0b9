/*
 * Part of the console stand-in (see ConsoleStandIn), which stands in for the application
 * server's console and its runtime: one of the server's diagnostic archives, kept in memory for a
 * retention time. Column 0 of a record is RECORDID, which the archive numbers, and column 1 its
 * TIMESTAMP in milliseconds; records are added in time order.
 */
package console.standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DiagnosticArchive implements DiagnosticArchiveMBean
{
  private final String name;
  private final String[] columnNames;
  private final long retentionMillis;

  private final LinkedList records = new LinkedList();
  private long lastRecordId = 0;

  DiagnosticArchive(String name, String[] columnNames, long retentionMillis) {
    this.name = name;
    this.columnNames = columnNames;
    this.retentionMillis = retentionMillis;
  }

  public String getName() {
    return name;
  }

  /**
   * Numbers the record, adds it and drops the records older than the retention time.
   */
  synchronized void add(Object[] record) {
    record[0] = new Long(++lastRecordId);
    records.add(record);

    long oldest = ((Long) record[1]).longValue() - retentionMillis;
    while (((Long) ((Object[]) records.getFirst())[1]).longValue() < oldest)
      records.removeFirst();
  }

  public synchronized List query(String query, String[] params, long startTime, long endTime, long maxCount) {
    ArchiveQuery archiveQuery = new ArchiveQuery(query, params, columnNames);
    List result = new ArrayList();
    for (Iterator it = records.iterator(); it.hasNext() && result.size() < maxCount;) {
      Object[] record = (Object[]) it.next();
      long timestamp = ((Long) record[1]).longValue();
      if (timestamp >= startTime && timestamp < endTime && archiveQuery.matches(record))
        result.add(record.clone());
    }
    return result;
  }
}
