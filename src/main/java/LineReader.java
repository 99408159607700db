import java.io.IOException;
import java.io.Reader;

/**
 * Reads text a line at a time; CLDC has no BufferedReader.
 */
public class LineReader {
    private Reader reader;

    /**
     * Creates a line reader on the given reader.
     */
    public LineReader(Reader reader) {
        this.reader = reader;
    }

    /**
     * Returns the next line without its line end ("\n" or "\r\n"), or null
     * at the end of the text.
     */
    public String readLine() throws IOException {
        int c = reader.read();
        if (c == -1) {
            return null;
        }
        StringBuffer line = new StringBuffer();
        while (c != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char)c);
            }
            c = reader.read();
        }
        return line.toString();
    }

    /**
     * Closes the underlying reader.
     */
    public void close() throws IOException {
        reader.close();
    }
}
