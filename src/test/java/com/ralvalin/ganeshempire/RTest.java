/*
 * Reads every static int field of each nested class of R by reflection, requiring top byte 0x7f,
 * one second byte per nested class, distinct bytes across classes, and no id repeated.
 */
package com.ralvalin.ganeshempire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackedByPackageAndTypeAndUnique() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> kindTypes = new HashSet<>();
            for (Field field : kind.getDeclaredFields()) {
                // getInt(null) reads a static field; an instance field would throw.
                int id = field.getInt(null);
                assertEquals(kind.getSimpleName() + "." + field.getName(), 0x7f, id >>> 24);
                // Shift binds tighter than the mask, so 0x7f030001 gives 0x03.
                kindTypes.add(id >>> 16 & 0xff);
                assertTrue("repeated id " + field.getName(), ids.add(id));
            }
            // A nested class with no fields also fails here.
            assertEquals("type bytes of " + kind.getSimpleName(), 1, kindTypes.size());
            // kindTypes holds one byte, so addAll is false only when another class already used
            // it.
            assertTrue("shared type byte " + kind.getSimpleName(), types.addAll(kindTypes));
        }
        assertEquals(8, types.size());
    }
}
