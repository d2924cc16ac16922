/*
 * Checks that loading NMSUtils on v1_7_R4, a version with no implementation, logs exactly one
 * SEVERE record with a fixed message and leaves NMSUtils.internals null.
 */
package com.torvilix.eternalore.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class UnknownVersionTest {

    @Test
    void serverVersionWithoutImplementationLogsSevere() throws Exception {
        Server.start("v1_7_R4");
        List<LogRecord> records = new ArrayList<>();
        // The handler must be attached before NMSUtils loads, because the record is logged while
        // the class initialises.
        Bukkit.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });

        // Static initialisation runs once per class loader, so the record appears only if NMSUtils
        // has not already been loaded in this JVM.
        Class.forName("com.torvilix.eternalore.lib.NMSUtils");

        assertEquals(1, records.size());
        assertEquals(Level.SEVERE, records.get(0).getLevel());
        assertEquals("BananaLib could not find a valid implementation for this server version!", records.get(0).getMessage());
        assertNull(NMSUtils.internals);
    }
}
