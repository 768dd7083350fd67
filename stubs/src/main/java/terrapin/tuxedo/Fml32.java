/*
 * Stand-in for Tuxedo's FML32 field buffer (terrapin.tuxedo), which can't be had: fields by name,
 * each with numbered occurrences, holding any value; only the calls of agent/TuxedoATMIAdapter.
 * Getting an occurrence that is not there fails, as in FML.
 */
package terrapin.tuxedo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class Fml32 {

    private final Map<String, List<Object>> fields = new HashMap<String, List<Object>>();

    public void Fchg(String name, int occ, Object value) {
        List<Object> values = fields.get(name);
        if (values == null) {
            values = new ArrayList<Object>();
            fields.put(name, values);
        }
        while (values.size() <= occ) {
            values.add(null);
        }
        values.set(occ, value);
    }

    public Object Fget(String name, int occ) {
        List<Object> values = fields.get(name);
        if (values == null || occ >= values.size()) {
            throw new NoSuchElementException("Field not present: " + name + "[" + occ + "]");
        }
        return values.get(occ);
    }

    public void Fdel(String name, int occ) {
        Fget(name, occ);
        fields.get(name).remove(occ);
    }
}
