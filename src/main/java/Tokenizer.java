/**
 * Splits a string into tokens separated by any of a set of delimiter
 * characters; CLDC has no StringTokenizer.
 */
public class Tokenizer {
    private String text;
    private String delimiters;
    private int position;

    /**
     * Starts tokenizing the given text with the given delimiter characters.
     */
    public void reset(String text, String delimiters) {
        this.text = text;
        this.delimiters = delimiters;
        position = 0;
    }

    /**
     * Returns the next token, or null when none is left.
     */
    public String nextToken() {
        position = skipDelimiters(position);
        if (position >= text.length()) {
            return null;
        }
        int start = position;
        while (position < text.length() && delimiters.indexOf(text.charAt(position)) < 0) {
            position++;
        }
        return text.substring(start, position);
    }

    /**
     * Returns how many tokens are still left.
     */
    public int countTokens() {
        int count = 0;
        int i = skipDelimiters(position);
        while (i < text.length()) {
            count++;
            while (i < text.length() && delimiters.indexOf(text.charAt(i)) < 0) {
                i++;
            }
            i = skipDelimiters(i);
        }
        return count;
    }

    /**
     * Returns the first position from i on that is not a delimiter.
     */
    private int skipDelimiters(int i) {
        while (i < text.length() && delimiters.indexOf(text.charAt(i)) >= 0) {
            i++;
        }
        return i;
    }
}
