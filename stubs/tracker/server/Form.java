// Stand-in part: the form reader of the replacement for the app's server (see TrackerServer).
package tracker.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The fields of one form-encoded request, with the list fields the app writes as
 * {@code name[N][key]} read back as groups in their order.
 */
final class Form {
    final Map<String, String> fields = new LinkedHashMap<>();
    /** The file part of a multipart request, or null. */
    Multipart upload;

    Form(String body) {
        if (body == null || body.isEmpty()) {
            return;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    String text(String name) {
        return fields.get(name);
    }

    boolean has(String name) {
        return fields.containsKey(name);
    }

    int integer(String name, int otherwise) {
        String value = fields.get(name);
        try {
            return value == null ? otherwise : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    long number(String name, long otherwise) {
        String value = fields.get(name);
        try {
            return value == null ? otherwise : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    double decimal(String name, double otherwise) {
        String value = fields.get(name);
        try {
            return value == null ? otherwise : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The groups {@code prefix[N][key]=value}, ordered by N as a number. */
    Map<Integer, Form> groups(String prefix) {
        Map<Integer, Form> groups = new TreeMap<>();
        String start = prefix + "[";
        for (Map.Entry<String, String> field : fields.entrySet()) {
            String key = field.getKey();
            int close = key.indexOf("][");
            if (!key.startsWith(start) || close < 0 || !key.endsWith("]")) {
                continue;
            }
            try {
                int index = Integer.parseInt(key.substring(start.length(), close));
                String inner = key.substring(close + 2, key.length() - 1);
                groups.computeIfAbsent(index, i -> new Form(null)).fields.put(inner, field.getValue());
            } catch (NumberFormatException ignored) {
                // not one of the numbered groups
            }
        }
        return groups;
    }
}
