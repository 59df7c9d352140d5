/*
 * Process-wide integer id set and counter; getCounter reads the counter under the class lock.
 */
package app.target.settings;

import java.util.HashSet;
import java.util.Set;

public class IdRegistry {
    public static Set<Integer> ids = new HashSet<>();
    public static int counter = 0;

    public static synchronized int getCounter() {
        return counter;
    }
}
