/*
 * Empties ClickFilter's static lastClicks map through reflection, so a test starts with no
 * recorded clicks.
 */
package testsupport;

import java.lang.reflect.Field;
import java.util.Map;

import common.ClickFilter;

/**
 * Robolectric keeps static state from one test to the next while its clock starts again, so a
 * click of an earlier test could count as a fast repeat: tests that click start with none.
 */
public final class Clicks {

    private Clicks() {
    }

    public static void reset() {
        try {
            // A rename of the field makes getDeclaredField throw, which reset turns into an
            // AssertionError.
            Field field = ClickFilter.class.getDeclaredField("lastClicks");
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
