/*
 * HashMap of strings that also records keys by insertion position 0, 1, 2, and so on, so a value
 * can be fetched by position.
 */
package app.media.model;

import java.util.HashMap;
import java.util.TreeMap;

public class IndexedHashMap<K, V>
        extends HashMap<String, String> {
    public TreeMap<Integer, String> keyOrder;

    public IndexedHashMap() {
        keyOrder = new TreeMap<Integer, String>();
    }

    public String getValueAt(int pos) {
        // A position never stored gives a null key, and HashMap.get(null) then returns the value
        // under the null key, or null.
        return super.get(keyOrder.get(pos));
    }

    @Override
    public String put(String key, String value) {
        // Each put adds a slot keyed by the current count, so the third put lands at 2. Putting an
        // existing key again still adds a new slot.
        keyOrder.put(keyOrder.size(), key);
        return super.put(key, value);
    }
}
