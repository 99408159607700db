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
        while (position < text.length() && delimiters.indexOf(text.charAt(position)) >= 0) {
            position++;
        }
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
        int saved = position;
        int count = 0;
        while (nextToken() != null) {
            count++;
        }
        position = saved;
        return count;
    }
}
