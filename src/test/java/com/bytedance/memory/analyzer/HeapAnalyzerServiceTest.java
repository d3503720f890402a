/*
 * Writes a tiny heap dump with shark's HprofWriter, runs the analysis service on it through an
 * intent, and reads the result it broadcasts. In the dump, the Holder class is a sticky-class GC
 * root. Its static field leaked points at instance 50 of app.LeakedActivity, whose mDestroyed is
 * true and whose buffer points at a 100 000-byte array. The test expects one activity leak whose
 * trace begins at the activity and mentions leaked, one byte[] big object whose trace mentions
 * buffer, and no bitmaps. Without the config extra, nothing is broadcast.
 */
package com.bytedance.memory.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.bytedance.memory.heap.HeapDump;
import com.bytedance.memory.model.MemoryWidgetConfig;
import com.bytedance.memory.model.MemoryWidgetResult;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shark.GcRoot;
import shark.HprofHeader;
import shark.HprofRecord.HeapDumpRecord.GcRootRecord;
import shark.HprofRecord.HeapDumpRecord.ObjectRecord.ClassDumpRecord;
import shark.HprofRecord.HeapDumpRecord.ObjectRecord.ClassDumpRecord.FieldRecord;
import shark.HprofRecord.HeapDumpRecord.ObjectRecord.ClassDumpRecord.StaticFieldRecord;
import shark.HprofRecord.HeapDumpRecord.ObjectRecord.InstanceDumpRecord;
import shark.HprofRecord.HeapDumpRecord.ObjectRecord.PrimitiveArrayDumpRecord.ByteArrayDump;
import shark.HprofRecord.LoadClassRecord;
import shark.HprofRecord.StringRecord;
import shark.HprofWriter;
import shark.PrimitiveType;
import shark.ValueHolder;

/** The analysis service finds, in a heap dump, a destroyed activity that a static field keeps and the big array it holds. */
@RunWith(RobolectricTestRunner.class)
public class HeapAnalyzerServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The type code for an object reference field in HPROF records.
     */
    private static final int REF = PrimitiveType.REFERENCE_HPROF_TYPE;

    /** Object; Activity (mDestroyed); app.LeakedActivity (buffer); app.Holder (static leaked); one instance and a 100 kB array. */
    private File writeDump() throws Exception {
        File file = folder.newFile("small.hprof");
        try (HprofWriter writer = HprofWriter.Companion.openWriterFor(file, new HprofHeader())) {
            // String ids are 100 plus the index, so 100 is java.lang.Object and 106 is leaked; the
            // class and field records below refer to these ids.
            String[] names = {"java.lang.Object", "android.app.Activity", "app.LeakedActivity", "app.Holder", "mDestroyed", "buffer", "leaked"};
            for (int i = 0; i < names.length; i++) {
                writer.write(new StringRecord(100 + i, names[i]));
            }
            for (int id = 1; id <= 4; id++) {
                // Class serial and object id are both id, and the name is string 99 + id: class 1
                // is named by string 100, java.lang.Object, and class 4 by string 103, app.Holder.
                writer.write(new LoadClassRecord(id, id, 1, 99 + id));
            }
            List<StaticFieldRecord> noStatics = Collections.emptyList();
            List<FieldRecord> noFields = Collections.emptyList();
            // The arguments are class id, stack trace serial, superclass id, the class loader,
            // signers and protection domain ids, and the instance size in bytes; Object has
            // superclass 0 and no fields.
            writer.write(new ClassDumpRecord(1, 1, 0, 0, 0, 0, 0, noStatics, noFields));
            writer.write(new ClassDumpRecord(2, 1, 1, 0, 0, 0, 1, noStatics,
                    Collections.singletonList(new FieldRecord(104, PrimitiveType.BOOLEAN.getHprofType()))));
            // LeakedActivity extends Activity; its size of 5 is its own 4-byte reference buffer
            // plus the 1-byte boolean it inherits, with 4-byte ids from the default header.
            writer.write(new ClassDumpRecord(3, 1, 2, 0, 0, 0, 5, noStatics,
                    Collections.singletonList(new FieldRecord(105, REF))));
            // Holder's static field leaked references instance 50, which gives the path from the
            // root to the activity.
            writer.write(new ClassDumpRecord(4, 1, 1, 0, 0, 0, 0,
                    Collections.singletonList(new StaticFieldRecord(106, REF, new ValueHolder.ReferenceHolder(50))), noFields));
            // Instance values list the class's own fields before its superclass's, so buffer is
            // array 60 and then mDestroyed is true, which marks the activity destroyed.
            writer.write(new InstanceDumpRecord(50, 1, 3, writer.valuesToBytes(Arrays.asList(
                    new ValueHolder.ReferenceHolder(60), new ValueHolder.BooleanHolder(true)))));
            writer.write(new ByteArrayDump(60, 1, new byte[100_000]));
            // Making Holder a sticky-class root gives the path root, Holder.leaked, instance 50,
            // buffer, array 60.
            writer.write(new GcRootRecord(new GcRoot.StickyClass(4)));
        }
        return file;
    }

    private MemoryWidgetResult analyze(Intent intent) {
        // A one-element array, so that the anonymous receiver can set the result.
        MemoryWidgetResult[] result = new MemoryWidgetResult[1];
        Context app = RuntimeEnvironment.getApplication();
        // The receiver is registered before the service runs, so its broadcast is not missed.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent broadcast) {
                result[0] = (MemoryWidgetResult) broadcast.getSerializableExtra("MemoryAnalyseResult");
            }
        }, new IntentFilter("Result_MemoryWidget"));
        HeapAnalyzerService service = Robolectric.buildService(HeapAnalyzerService.class, intent).create().get();
        // onHandleIntent is called directly on the test thread; idling the main looper then
        // delivers the broadcast, and the result stays null if none was sent.
        service.onHandleIntent(intent);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void destroyedActivityAndBigArrayFoundWithTheirPaths() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeapAnalyzerService.class)
                .putExtra("heapdump_extra", new HeapDump(writeDump(), Collections.emptyList(), Collections.emptyList(), true))
                .putExtra("init_config", new MemoryWidgetConfig(false, 5, 50_000));

        MemoryWidgetResult result = analyze(intent);

        assertEquals(4, result.getClassNumbers());
        assertEquals(1, result.getActivityLeakNodes().size());
        MemoryWidgetResult.ResultLeakNode activity = result.getActivityLeakNodes().get(0);
        assertEquals("app.LeakedActivity", activity.getLeakClass());
        // The retained size is compared in units of 1024 bytes: the array alone is 100 000 / 1024,
        // about 97.7.
        assertTrue(activity.getRetainedHeapSize() >= 100_000 / 1024.0);
        assertTrue(activity.getLeakTrace(), activity.getLeakTrace().startsWith("app.LeakedActivity\n"));
        assertTrue(activity.getLeakTrace(), activity.getLeakTrace().contains("leaked"));
        assertEquals(1, result.getBigObjLeakNodes().size());
        assertEquals("byte[]", result.getBigObjLeakNodes().get(0).getLeakClass());
        assertTrue(result.getBigObjLeakNodes().get(0).getLeakTrace().contains("buffer"));
        assertEquals(0, result.getBitmapLeakNodes().size());
    }

    @Test
    public void withoutItsConfigNothingIsAnalysed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeapAnalyzerService.class)
                .putExtra("heapdump_extra", new HeapDump(writeDump(), Collections.emptyList(), Collections.emptyList(), false));

        assertNull(analyze(intent));
    }
}
