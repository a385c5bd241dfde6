/*
 * Dumps the packaged resource table with aapt and checks that each field of every class nested in
 * R appears there with matching id, type and name.
 */
package com.zallevik.theedgeiso;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdInRNamesThePackagedResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/resources.ap_").redirectErrorStream(true).start();
        String table = new String(aapt.getInputStream().readAllBytes());
        // Output is read before waiting so aapt cannot stall on a full pipe.
        assertTrue(table, aapt.waitFor() == 0);
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // For example, 0x7f020001 in drawable/icon becomes "0x7f020001
                // com.zallevik.theedgeiso:drawable/icon:".
                String entry = String.format("0x%08x %s:%s/%s:", field.getInt(null), R.class.getPackageName(), type.getSimpleName(), field.getName());
                assertTrue(entry + " is not packaged", table.contains(entry));
            }
        }
    }
}
