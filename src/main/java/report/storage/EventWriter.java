/*
 * Writes event reports as JSON files under per-session directories of a ReportStore and lists
 * stored report files in a fixed order. writeEvent serializes an event, names its file from a
 * per-instance counter and writes it. It then deletes the session's event files from the front of
 * their sorted order until the count fits the current settings. The listing methods read the
 * store's directories and treat a missing listing as empty.
 */
package report.storage;

import app.ads.Dispatcher;

import app.exception.StringUtils;

import com.facebook.internal.v0_2;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import config.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import provider.SettingsProvider;

public final class EventWriter {

  public static final Charset UTF8 = Charset.forName("UTF-8");
  public static final int maxFiles = 15;
  public static final CrashlyticsReportJsonTransform jsonTransform =
      new CrashlyticsReportJsonTransform();
  public final ReportStore fileStore;
  public final SettingsProvider settings;
  public final Dispatcher dispatcher;
  public final AtomicInteger eventCounter = new AtomicInteger(0);

  public EventWriter(ReportStore fileStore, SettingsProvider settings, Dispatcher dispatcher) {
    this.fileStore = fileStore;
    this.settings = settings;
    this.dispatcher = dispatcher;
  }

  public static final androidx.constraintlayout.core.utils.a_2 fileNameComparator =
      new androidx.constraintlayout.core.utils.a_2(7);

  /**
   * File.delete results are ignored, so a file that can't be deleted is skipped silently.
   */
  public static void deleteFiles(List oldestFirstFiles) {
    for (File file : (List<File>) oldestFirstFiles) {
      file.delete();
    }
  }

  /**
   * Overwrites any existing file; try-with-resources closes and flushes the writer even if write
   * throws.
   */
  public static void writeFile(File file, String text) throws IOException {
    try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
      writer.write(text);
    }
  }

  /**
   * Reads the whole file in 8192-byte chunks and decodes it as UTF-8: a 20000-byte file takes
   * reads of 8192, 8192 and 3616 before read returns -1.
   */
  public static String readFile(File file) throws IOException {
    final byte[] buffer = new byte[8192];
    final ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try (FileInputStream fis = new FileInputStream(file)) {
      int count;
      while ((count = fis.read(buffer)) > 0) {
        bos.write(buffer, 0, count);
      }
    }
    return new String(bos.toByteArray(), UTF8);
  }

  /**
   * Returns the sorted files of the two priority directories, followed by the sorted files of the
   * remaining report directory.
   */
  public final ArrayList listPendingFiles() {
    // The two priority listings are merged before sorting, so their files interleave by the
    // comparator rather than by directory.
    final ArrayList sortedPriority = new ArrayList<>();
    final ReportStore store = fileStore;
    // The store's fields must hold File objects here; a null listFiles result becomes an empty
    // list through toFileList.
    sortedPriority.addAll(ReportStore.toFileList(((File) store.installationsProvider).listFiles()));
    sortedPriority.addAll(ReportStore.toFileList(((File) store.autoMetadata).listFiles()));

    final androidx.constraintlayout.core.utils.a_2 comparator = fileNameComparator;
    Collections.sort(sortedPriority, comparator);

    final List reportFiles = ReportStore.toFileList(((File) store.heartbeatProvider).listFiles());
    Collections.sort(reportFiles, comparator);
    sortedPriority.addAll(reportFiles);

    return sortedPriority;
  }

  /**
   * Returns the names found in the store's root directory in descending order.
   */
  public final NavigableSet listSessionNamesDesc() {
    // The TreeSet drops duplicate names and orders by String natural order, so names a, c, b come
    // back as c, b, a; a missing directory gives an empty set.
    TreeSet sortedIds = new TreeSet<>(ReportStore.toFileList(((File) fileStore.rpc).list()));
    return sortedIds.descendingSet();
  }

  public static final v0_2 eventFileFilter = new v0_2(3);

  public final void writeEvent(
      CrashlyticsReport.Session.Event event, String sessionId, boolean includeAppQualitySession) {

    final ReportStore store = fileStore;
    final Settings currentSettings = settings.getSettings().sessionSettings;
    final String eventJson = jsonTransform.eventToJson(event);
    // getAndIncrement gives each call from this writer a distinct number, starting at 0, even
    // across threads.
    final int eventNumber = eventCounter.getAndIncrement();
    // The number is formatted as ten zero-padded digits, e.g. 42 as 0000000042, and the flag
    // chooses between a "_" and an empty suffix.
    final String fileName =
        includeAppQualitySession
            ? StringUtils.concatThreeStrings(
                "event", String.format(Locale.US, "%010d", eventNumber), "_")
            : StringUtils.concatThreeStrings(
                "event", String.format(Locale.US, "%010d", eventNumber), "");

    // A failed write loses the event silently, but the pruning below still runs.
    try {
      writeFile(store.getSessionFile(sessionId, fileName), eventJson);
    } catch (IOException ignored) {

    }

    final v0_2 eventsPerSessionFileFilter =
        new v0_2(4);

    // This is the same directory getSessionFile used; mkdirs does nothing if it already exists.
    final File sessionDirectory = new File((File) store.rpc, sessionId);
    sessionDirectory.mkdirs();
    final List existingSessionEvents =
        ReportStore.toFileList(sessionDirectory.listFiles(eventsPerSessionFileFilter));

    Collections.sort(
        existingSessionEvents,
        new androidx.constraintlayout.core.utils.a_2(8));

    // Delete files from the front of the sorted list until the configured limit is met
    int nEventFiles = existingSessionEvents.size();
    for (File eventFile : (List<File>) existingSessionEvents) {
      // With 12 files and a limit of 8, the first four in sorted order are deleted and the loop
      // stops when the count reaches 8.
      if (nEventFiles <= currentSettings.maxEventFiles) {
        break;
      }

      // deleteRecursively also removes an entry that is a directory.
      ReportStore.deleteRecursively(eventFile);
      nEventFiles--;
    }
  }
}
