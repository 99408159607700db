import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Locale-specific strings read from a resource of "key=value" lines.
 */
public class StringBundle {
    private Hashtable entries = new Hashtable();

    /**
     * Loads the bundle with the given name for the given locale: the
     * resource "/name_locale.properties" when there is one, else
     * "/name.properties".  Blank lines and lines starting with '#' are
     * skipped.
     */
    public static StringBundle load(String name, String locale) {
        StringBundle bundle = new StringBundle();
        InputStream in = null;
        if (locale != null) {
            in = StringBundle.class.getResourceAsStream("/" + name + "_" + locale + ".properties");
        }
        if (in == null) {
            in = StringBundle.class.getResourceAsStream("/" + name + ".properties");
        }
        try {
            LineReader reader = new LineReader(new InputStreamReader(in, "UTF-8"));
            String line;
            int equals;
            while ((line = reader.readLine()) != null) {
                equals = line.indexOf('=');
                if (!line.startsWith("#") && equals > 0) {
                    bundle.entries.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                }
            }
            reader.close();
        }
        catch (Exception exception) {
        }
        return bundle;
    }

    /**
     * Returns the text for the given key, or null when the bundle has none.
     */
    public String get(String key) {
        return (String)entries.get(key);
    }
}
