/*
 * The stand-in server's record store: named collections of records (field -> value), in memory.
 * Every record has an "id"; saving a record with the id of a stored one updates that one.
 */
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    private final Map<String, List<Map<String, Object>>> collections = new LinkedHashMap<>();
    private long lastId = 1000;

    public synchronized long nextId() {
        return ++lastId;
    }

    /** Adds a record as it is (seed data keeps its own ids). */
    public synchronized Map<String, Object> add(String coll, Map<String, Object> rec) {
        Object id = rec.get("id");
        if (id == null || id.toString().isEmpty()) rec.put("id", String.valueOf(nextId()));
        else if (id.toString().matches("\\d+")) lastId = Math.max(lastId, Long.parseLong(id.toString()));
        list(coll).add(rec);
        return rec;
    }

    /** Stores a new record (stamped with its creation time, createtime and created), or merges the fields into the stored record of the same id. */
    public synchronized Map<String, Object> save(String coll, Map<String, Object> rec) {
        Map<String, Object> old = find(coll, "id", rec.get("id") == null ? null : rec.get("id").toString());
        if (old == null) {
            rec.putIfAbsent("createtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            rec.putIfAbsent("created", rec.get("createtime"));
            return add(coll, rec);
        }
        old.putAll(rec);
        return old;
    }

    public synchronized boolean remove(String coll, String id) {
        return id != null && list(coll).removeIf(r -> id.equals(String.valueOf(r.get("id"))));
    }

    /** All records of a collection, newest first. */
    public synchronized List<Map<String, Object>> all(String coll) {
        List<Map<String, Object>> all = new ArrayList<>(list(coll));
        java.util.Collections.reverse(all);
        return all;
    }

    public synchronized Map<String, Object> find(String coll, String field, String value) {
        for (Map<String, Object> r : list(coll)) {
            if (value != null && value.equals(String.valueOf(r.get(field)))) return r;
        }
        return null;
    }

    /**
     * The records, newest first, that fit every filter: a record without the field fits, unless the
     * filter names another record by its id (a child list by its parent), for all but the owner
     * (userid: a record nobody owns is everyone's); ids, types, flags and states must be equal
     * (to one of a|b), other fields must contain the value.
     */
    public synchronized List<Map<String, Object>> select(String coll, Map<String, String> filters) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : all(coll)) {
            boolean fits = true;
            for (Map.Entry<String, String> f : filters.entrySet()) {
                Object have = r.get(f.getKey());
                String k = f.getKey().toLowerCase();
                if (have == null) {
                    fits &= !k.endsWith("id") || k.equals("userid");
                    continue;
                }
                boolean exact = k.endsWith("id") || k.endsWith("type") || k.endsWith("flag") || k.endsWith("status");
                fits &= exact ? List.of(f.getValue().split("\\|")).contains(have.toString()) : have.toString().contains(f.getValue());
            }
            if (fits) out.add(r);
        }
        return out;
    }

    private List<Map<String, Object>> list(String coll) {
        return collections.computeIfAbsent(coll, c -> new ArrayList<>());
    }
}
