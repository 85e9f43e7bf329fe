/*
 * Lists the files in the directory from e.b() through the filter v0_2(6) and converts each one
 * with g0_2.t. It keeps the entries whose a() is true and sorts them with the comparator a_2(10).
 * At most the first five go into a JSON array, which is passed to e.f under the key "anr_reports"
 * along with a ReportCallback. The method returns early when r6.a_2.b is true for this class or
 * x0_2.B() is true, and any throwable goes to r6.a_2.a instead of reaching the caller.
 */
package diagnostics.anr;

import app.codec.g0_2;

import com.facebook.internal.v0_2;
import com.facebook.internal.x0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import o6.d_2;
import o6.e;

import org.json.JSONArray;

import zh.u_2;
import zh.z_2;

public abstract class AnrReportUploader {
    public static final AtomicBoolean isUploading = new AtomicBoolean(false);

    public static final void uploadAnrReports() {
        File[] files;
        if (r6.a_2.b(AnrReportUploader.class)) {
            return;
        }
        try {
            if (x0_2.B()) {
                return;
            }
            File file = e.b();
            // A null directory or a null listing both become an empty array, so with no files an
            // empty JSONArray is still passed to e.f.
            if (file == null) {
                files = new File[0];
            } else {
                files = file.listFiles(new v0_2(6));
                if (files == null) {
                    files = new File[0];
                }
            }
            ArrayList arrayList = new ArrayList(files.length);
            int length = files.length;
            for (int i = 0; i < length; i++) {
                File report = files[i];
                arrayList.add(g0_2.t(report));
            }
            ArrayList filteredReports = new ArrayList();
            Iterator it = arrayList.iterator();
            while (true) {
                boolean valid = true;
                // Only entries whose a() returns true survive. Their order going into the sort is
                // the listing order.
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (!((d_2) next).a()) {
                    valid = false;
                }
                if (valid) {
                    filteredReports.add(next);
                }
            }
            List sortedReports = u_2.I(filteredReports, new androidx.constraintlayout.core.utils.a_2(10));
            JSONArray jSONArray = new JSONArray();
            // at most five reports are sent
            Iterator it2 = kotlin.ranges.a_2.d(0, Math.min(sortedReports.size(), 5)).iterator();
            while (((oi.c) it2).v) {
                jSONArray.put(sortedReports.get(((z_2) it2).nextInt()));
            }
            // The callback gets the whole sorted list, not just the entries put in the array.
            e.f("anr_reports", jSONArray, new ReportCallback(sortedReports, 0));
        } catch (Throwable throwable) {
            r6.a_2.a(AnrReportUploader.class, throwable);
        }
    }
}
