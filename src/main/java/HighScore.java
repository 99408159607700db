/**
 * One stored high score: its record id, the player name and the score.
 */
public class HighScore {
    public int recordId;
    public String name;
    public int score;

    /**
     * Creates a new high score entry.
     */
    public HighScore(int recordId, String name, int score) {
        this.recordId = recordId;
        this.name = name;
        this.score = score;
    }
}
