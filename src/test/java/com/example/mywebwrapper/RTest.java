/*
 * Checks through reflection that every id in each nested class of R has 0x7f as its top byte, that
 * all ids in one class share a second byte that no other class uses, and that no id repeats.
 */
package com.example.mywebwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/**
 * Checks that R holds a well-formed resource id table.
 */
public class RTest {
    @Test
    public void idsAreUniqueAndShareOneTypeBytePerClass() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        assertTrue(types.length > 0);
        for (Class<?> type : types) {
            Field[] fields = type.getDeclaredFields();
            // The first field sets the expected type byte, so a nested class with no fields fails
            // here with an index error; for example, 0x7f030005 >>> 16 gives 0x7f03, and masking
            // with 0xff leaves 0x03.
            int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue("type byte used twice: " + type.getSimpleName(), typeBytes.add(typeByte));
            for (Field field : fields) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >>> 16 & 0xff);
                // The set is shared across all classes, so a repeat is caught even between
                // different types.
                assertTrue("id used twice: " + name, ids.add(id));
            }
        }
    }
}
