/*
 * Uses reflection to check the invariants of the generated R resource classes. The first test
 * reads every public static int in each nested class except styleable and checks each id's package
 * byte, type byte and uniqueness. The second test checks that styleable arrays are strictly
 * ascending and that each index constant selects the attribute its name encodes.
 */
package com.dortevik.timeclock3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void resourceIdsAreAppIdsWithOneTypeBytePerClassAndNoneShared() throws Exception {
        Map<Integer, String> owners = new HashMap<>();
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            // styleable holds int[] arrays and index constants rather than resource ids, so getInt
            // would throw on its array fields.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " is not in the app's package", 0x7f, id >>> 24);
                // Bits 16 to 23 are the type byte, so 0x7f030001 gives 0x03; putIfAbsent returns
                // the class that first claimed that byte, or null.
                String typeOwner = typeOwners.putIfAbsent((id >>> 16) & 0xff, type.getSimpleName());
                assertTrue(name + " has the type byte of " + typeOwner,
                        typeOwner == null || typeOwner.equals(type.getSimpleName()));
                String other = owners.put(id, name);
                assertTrue(name + " has the id of " + other, other == null);
            }
        }
    }

    @Test
    public void styleableIndexesPointAtTheirAttributesInAscendingArrays() throws Exception {
        Map<String, int[]> arrays = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() == int[].class) {
                int[] attrs = (int[]) field.get(null);
                for (int i = 1; i < attrs.length; i++) {
                    assertTrue(field.getName() + " is not ascending at " + i, attrs[i - 1] < attrs[i]);
                }
                arrays.put(field.getName(), attrs);
            }
        }
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String array = null;
            // The longest matching array name wins, so a shorter array name that also prefixes
            // this field's name with an underscore is not chosen.
            for (String candidate : arrays.keySet()) {
                if (field.getName().startsWith(candidate + "_")
                        && (array == null || candidate.length() > array.length())) {
                    array = candidate;
                }
            }
            assertNotNull(field.getName() + " names no styleable array", array);
            String attr = field.getName().substring(array.length() + 1);
            // For FontFamilyFont_android_fontWeight the suffix is android_fontWeight, so the
            // expected value is read from android.R.attr.fontWeight.
            int expected = attr.startsWith("android_")
                    ? android.R.attr.class.getField(attr.substring("android_".length())).getInt(null)
                    : R.attr.class.getField(attr).getInt(null);
            assertEquals(field.getName(), expected, arrays.get(array)[field.getInt(null)]);
        }
    }
}
