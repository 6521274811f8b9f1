// Stand-in for the remote management card: its variables (the MIB of mib.txt, the values of the
// data file) and what writes do to them. Every value served comes from here; every SET lands here.
package card;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.function.Supplier;

import org.snmp4j.PDU;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

final class CardState {

    /** One MIB variable: name, OID of the scalar or column, type I, S or IP. */
    record Var(String name, OID oid, String type) {}

    /** A trap that a write raised: its specific number and varbinds. */
    record Trap(int number, List<VariableBinding> varbinds) {}

    /** Outcome of a SET: SNMP error status and index (0 when it worked) and the traps it raised. */
    record SetResult(int status, int index, List<Trap> traps) {}

    private final Map<String, Var> vars = new HashMap<>();
    private final TreeMap<OID, Variable> values = new TreeMap<>();
    private final Map<String, Integer> actionEvents = new HashMap<>();
    /** The user logged in over the open session, or null when none is. */
    private final Supplier<String> sessionUser;

    CardState(Reader mib, Reader data, Supplier<String> sessionUser) throws IOException {
        this.sessionUser = sessionUser;
        BufferedReader lines = new BufferedReader(mib);
        for (String line; (line = lines.readLine()) != null; ) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) {
                String[] f = line.split("\\s+");
                vars.put(f[0], new Var(f[0], new OID(f[1]), f[2]));
            }
        }
        Properties p = new Properties();
        p.load(data);
        for (String key : p.stringPropertyNames()) {
            String text = p.getProperty(key);
            if (key.startsWith("event.")) {
                actionEvents.put(key.substring(6), Integer.decode(text.trim()));
                continue;
            }
            int dot = key.indexOf('.');
            Var v = dot < 0 ? null : vars.get(key.substring(0, dot));
            if (v == null) {
                throw new IOException("data file: no such variable: " + key);
            }
            try {
                values.put(new OID(v.oid()).append(key.substring(dot + 1)), parse(v.type(), text));
            } catch (RuntimeException e) {
                throw new IOException("data file: bad value for " + key + ": " + e.getMessage());
            }
        }
    }

    // ---- reads

    synchronized Variable get(OID oid) {
        return served(oid, values.get(oid));
    }

    /** The first instance after oid, or null past the last one. */
    synchronized VariableBinding next(OID oid) {
        Map.Entry<OID, Variable> e = values.higherEntry(oid);
        return e == null ? null : new VariableBinding(e.getKey(), served(e.getKey(), e.getValue()));
    }

    /** A card keeps 8 characters of a password: a longer login password of the data file reads cut to 8. */
    private Variable served(OID oid, Variable value) {
        return value instanceof OctetString s && s.length() > 8 && varOf(oid) == vars.get("rscUserPassword")
                ? new OctetString(s.substring(0, 8)) : value;
    }

    /** A value as the client reads it (decimal, text, dotted quad), or null if there is none. */
    synchronized String value(String name, String instance) {
        Var v = vars.get(name);
        Variable value = v == null ? null : values.get(new OID(v.oid()).append(instance));
        return value == null ? null : text(value);
    }

    /** The password of a user in the user table, or null if there is no such user. */
    synchronized String passwordOf(String user) {
        for (int n : rows("rscUserName")) {
            if (user.equals(value("rscUserName", "" + n))) {
                return value("rscUserPassword", "" + n);
            }
        }
        return null;
    }

    /** Trap 1 or 2 carry the newest event-log row; other traps nothing. */
    synchronized Trap trap(int number) {
        List<Integer> events = rows("rscEventLogIndex");
        if ((number == 1 || number == 2) && !events.isEmpty()) {
            return new Trap(number, eventVarbinds(events.get(events.size() - 1)));
        }
        return new Trap(number, List.of());
    }

    // ---- writes

    /** The card's own change of a value (not an SNMP write): no checks, no traps. */
    synchronized void set(String name, String instance, String text) {
        Var v = vars.get(name);
        values.put(new OID(v.oid()).append(instance), parse(v.type(), text));
    }

    synchronized SetResult set(List<? extends VariableBinding> bindings) {
        for (int i = 0; i < bindings.size(); i++) {   // check all first: a v1 SET is all or nothing
            VariableBinding b = bindings.get(i);
            Var v = varOf(b.getOid());
            if (v == null || !values.containsKey(b.getOid()) && !isNewUserRow(v, b.getOid())) {
                return new SetResult(PDU.noSuchName, i + 1, List.of());
            }
            if (!hasType(v.type(), b.getVariable())
                    || v.name().equals("rscUserCurrentPasswordCheck") && !isSessionPassword(text(b.getVariable()))) {
                return new SetResult(PDU.badValue, i + 1, List.of());
            }
        }
        List<Trap> traps = new ArrayList<>();
        for (VariableBinding b : bindings) {
            Var v = varOf(b.getOid());
            int row = b.getOid().last();
            if (!values.containsKey(b.getOid())) {
                addUserRow(row);
            }
            values.put(b.getOid(), b.getVariable());
            switch (v.name()) {
                case "rscUserIndex" -> { if (b.getVariable().toInt() == -1) removeRow(v, row); }
                case "rscButtonOff" -> put("rscFrontPanelPowerLED", "0", new Integer32(2));
                case "rscButtonOn" -> put("rscFrontPanelPowerLED", "0", new Integer32(1));
                case "rscConsoleReset" -> resetConsoleLogs();
                case "rscRscReset" -> traps.add(new Trap(4, List.of()));
                default -> { }
            }
            Integer event = actionEvents.get(v.name());
            if (event != null) {
                traps.add(new Trap(1, eventVarbinds(addEvent(event, ""))));
            }
        }
        return new SetResult(0, 0, traps);
    }

    // ---- helpers

    private Var varOf(OID instance) {
        for (Var v : vars.values()) {
            if (instance.size() > v.oid().size() && instance.startsWith(v.oid())) {
                return v;
            }
        }
        return null;
    }

    private void put(String name, String instance, Variable value) {
        values.put(new OID(vars.get(name).oid()).append(instance), value);
    }

    /** The single-arc row indexes present in a column, in order. */
    private List<Integer> rows(String column) {
        OID c = vars.get(column).oid();
        List<Integer> rows = new ArrayList<>();
        for (OID oid : values.tailMap(c).keySet()) {
            if (!oid.startsWith(c)) {
                break;
            }
            rows.add(oid.last());
        }
        return rows;
    }

    private boolean isNewUserRow(Var v, OID oid) {
        int max = Integer.parseInt(value("rscUserCountMax", "0"));
        return v.name().startsWith("rscUser") && oid.size() == v.oid().size() + 1
                && oid.last() >= 1 && oid.last() <= max && !v.name().equals("rscUserCurrentPasswordCheck");
    }

    private void addUserRow(int n) {
        put("rscUserIndex", "" + n, new Integer32(n));
        put("rscUserName", "" + n, new OctetString(""));
        put("rscUserPassword", "" + n, new OctetString(""));
        for (String p : List.of("Console", "Attr", "Config", "Button")) {
            put("rscUser" + p + "Priviledge", "" + n, new Integer32(2));
        }
    }

    /** Removes row n from every column of the table that column belongs to. */
    private void removeRow(Var column, int n) {
        OID entry = new OID(column.oid());
        entry.trim(1);
        for (Var v : vars.values()) {
            if (v.oid().size() == entry.size() + 1 && v.oid().startsWith(entry)) {
                values.remove(new OID(v.oid()).append(n));
            }
        }
    }

    /** The client truncates what it checks to 8 characters. */
    private boolean isSessionPassword(String given) {
        List<String> users = new ArrayList<>();
        String user = sessionUser.get();
        if (user != null) {
            users.add(user);
        } else {                       // no session (SNMP-only use): any user's password will do
            for (int n : rows("rscUserName")) {
                users.add(value("rscUserName", "" + n));
            }
        }
        for (String u : users) {
            String password = passwordOf(u);
            if (password != null && (password.equals(given) || given.length() == 8 && password.startsWith(given))) {
                return true;
            }
        }
        return false;
    }

    private int addEvent(int id, String message) {
        List<Integer> rows = rows("rscEventLogIndex");
        int n = rows.isEmpty() ? 1 : rows.get(rows.size() - 1) + 1;
        put("rscEventLogIndex", "" + n, new Integer32(n));
        put("rscEventLogTimeStamp", "" + n, date(LocalDateTime.now()));
        put("rscEventLogID", "" + n, new Integer32(id));
        put("rscEventLogMessage", "" + n, new OctetString(message));
        put("rscEventLogCount", "0", new Integer32(rows.size() + 1));
        if (rows.isEmpty()) {
            put("rscEventLogStart", "0", new Integer32(n));
        }
        return n;
    }

    private List<VariableBinding> eventVarbinds(int n) {
        List<VariableBinding> list = new ArrayList<>();
        for (String column : List.of("rscEventLogTimeStamp", "rscEventLogID", "rscEventLogMessage")) {
            OID oid = new OID(vars.get(column).oid()).append(n);
            list.add(new VariableBinding(oid, values.get(oid)));
        }
        return list;
    }

    /** Console restart: the original boot and run logs (types 1, 2) take the current ones (3, 4), which start empty. */
    private void resetConsoleLogs() {
        for (int type = 1; type <= 2; type++) {
            for (String column : List.of("rscConsoleLogType", "rscConsoleLogIndex", "rscConsoleLogOffset", "rscConsoleLogBuffer")) {
                OID original = new OID(vars.get(column).oid()).append(type);
                OID current = new OID(vars.get(column).oid()).append(type + 2);
                values.keySet().removeIf(oid -> oid.startsWith(original));
                for (OID oid : new ArrayList<>(values.keySet())) {
                    if (oid.startsWith(current)) {
                        Variable value = values.remove(oid);
                        int[] arcs = oid.getValue();
                        arcs[original.size() - 1] = type;
                        values.put(new OID(arcs), column.equals("rscConsoleLogType") ? new Integer32(type) : value);
                    }
                }
            }
            for (String info : List.of("rscConsoleLogInfoCount", "rscConsoleLogInfoStart")) {
                put(info, "" + type, values.get(new OID(vars.get(info).oid()).append(type + 2)));
            }
            put("rscConsoleLogInfoCount", "" + (type + 2), new Integer32(0));
        }
    }

    private static boolean hasType(String type, Variable value) {
        return switch (type) {
            case "I" -> value instanceof Integer32;
            case "IP" -> value instanceof IpAddress;
            default -> value instanceof OctetString;
        };
    }

    static Variable parse(String type, String text) {
        switch (type) {
            case "I":
                return new Integer32(Integer.parseInt(text.trim()));
            case "IP":
                if (!text.trim().matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
                    throw new IllegalArgumentException("not a dotted quad");
                }
                return new IpAddress(text.trim());
            default:
                if (text.startsWith("hex:")) {
                    String[] hex = text.substring(4).trim().split(":");
                    byte[] bytes = new byte[hex.length];
                    for (int i = 0; i < hex.length; i++) {
                        bytes[i] = (byte) Integer.parseInt(hex[i], 16);
                    }
                    return new OctetString(bytes);
                }
                if (text.startsWith("date:")) {
                    return date(LocalDateTime.parse(text.substring(5).trim().replace(' ', 'T')));
                }
                return new OctetString(text.getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    /** The card's date: year high byte, year low byte, month, day, hour, minute, second, tenths. */
    static OctetString date(LocalDateTime t) {
        return new OctetString(new byte[] {(byte) (t.getYear() / 256), (byte) (t.getYear() % 256),
            (byte) t.getMonthValue(), (byte) t.getDayOfMonth(), (byte) t.getHour(), (byte) t.getMinute(),
            (byte) t.getSecond(), (byte) (t.getNano() / 100_000_000)});
    }

    static String text(Variable value) {
        if (value instanceof OctetString s) {
            return new String(s.getValue(), StandardCharsets.ISO_8859_1);
        }
        return value.toString();
    }
}
