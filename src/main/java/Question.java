/**
 * A multiple-choice question with its choices, the correct answer,
 * the answer the player chose and the points it is worth.
 */
public class Question {
    public String text;
    public String[] choices;
    public String correctAnswer;
    public String chosen;
    public int points;

    /**
     * Returns true when the chosen answer is the correct one.
     */
    public boolean isCorrect() {
        return chosen != null && chosen.equals(correctAnswer);
    }
}
