import javax.microedition.lcdui.Canvas;

/**
 * Static helpers for locale lookup and message formatting.
 */
public class TextFormat {
    /**
     * Returns the locale of the device that shows the given canvas, as
     * given by the <code>microedition.locale</code> property.
     */
    public static String localeFor(Canvas canvas) {
        return System.getProperty("microedition.locale");
    }

    /**
     * Returns the text with every occurrence of pattern replaced by value.
     */
    public static String replace(String text, String pattern, String value) {
        StringBuffer buf = new StringBuffer();
        int start = 0;
        int found;
        while ((found = text.indexOf(pattern, start)) > -1) {
            buf.append(text.substring(start, found)).append(value);
            start = found + pattern.length();
        }
        return buf.append(text.substring(start)).toString();
    }
}
