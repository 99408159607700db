import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * A set of static methods for managing high scores.
 */
public class HighScores implements RecordComparator, CommandListener {
    /**
     * Used as the comparator for enumerateRecords; compare reads none of its fields.
     */
    private static HighScores instance = new HighScores();
    private Charades game;
    private String defaultName;
    private TextField nameField;

    /**
     * Returns the position for a score of the given level, relative
     * to the top five scores.
     *
     * @return the zero-based position, or -1 if this score does not place.
     */
    public static int findRank(int level, int score) throws Exception {
        // The rank is the first slot that is empty or holds a lower score, so ties place below.
        // With 900 and 500 stored, a new 500 gets rank 2.
        HighScore[] scores = loadScores(level);
        for (int i = 0; i < scores.length; i++) {
            if (scores[i] == null || score > scores[i].score) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Saves the given player name and score for the game level.
     * When five scores are already stored, the lowest one is removed first.
     */
    public static void saveScore(int level, String name, int score) throws Exception {
        RecordStore recordStore = null;
        try {
            // Loaded before opening: loadScores closes the store, and a phone that does not
            // count opens would close this handle too.
            HighScore[] scores = loadScores(level);
            // There is one record store per level, named "scores" plus the level, created if
            // absent.
            recordStore = RecordStore.openRecordStore("scores" + level, true);
            // With five scores already stored, the lowest (the last in sorted order) is deleted
            // before adding, so the store keeps at most five.
            if (scores[4] != null) {
                recordStore.deleteRecord(scores[4].recordId);
            }

            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(byteOut);
            // The record layout is a UTF name followed by an int score; compare and loadScores
            // read it in this order.
            out.writeUTF(name);
            out.writeInt(score);
            out.close();

            byte[] record = byteOut.toByteArray();
            recordStore.addRecord(record, 0, record.length);
        }
        finally {
            try {
                recordStore.closeRecordStore();
            }
            catch (Throwable exception) {}
        }
    }

    /**
     * Returns an array of the top five high scores for the given level.
     */
    public static HighScore[] loadScores(int level) throws Exception {
        RecordStore recordStore = null;
        // Slots past the last stored score stay null, which is what findRank and showScores test
        // for.
        HighScore[] scores = new HighScore[5];

        try {
            recordStore = RecordStore.openRecordStore("scores" + level, true);

            RecordEnumeration recordEnum = null;
            try {
                // Sorts the highest score first. If enumeration fails, all five slots stay null.
                recordEnum = recordStore.enumerateRecords(null, instance, false);
            }
            catch (Throwable exception) {
                recordEnum = null;
            }

            if (recordEnum != null) {
                byte[] buffer;
                ByteArrayInputStream byteIn;
                DataInputStream in;
                int recordId;
                int scoreIndex = 0;

                while (recordEnum.hasNextElement()) {
                    recordId = recordEnum.nextRecordId();

                    byteIn = new ByteArrayInputStream(recordStore.getRecord(recordId));
                    in = new DataInputStream(byteIn);
                    scores[scoreIndex++] = new HighScore(recordId, in.readUTF(), in.readInt());
                    in.close();
                }
                recordEnum.destroy();
            }
        }
        finally {
            try {
                recordStore.closeRecordStore();
            }
            catch (Throwable exception) {}
        }

        return scores;
    }

    /**
     * Creates the high score name entry form.
     */
    public Form createNameForm(Charades game, String title, String message, String action, String defaultName) {
        this.game = game;
        this.defaultName = defaultName;
        Form nameForm = new Form(title);
        nameForm.append(message);
        nameField = new TextField(null, null, 25, TextField.ANY);
        nameForm.append(nameField);

        Command submitCommand = new Command(action, Command.SCREEN, 1);
        nameForm.addCommand(submitCommand);
        nameForm.setCommandListener(this);
        return nameForm;
    }

    /**
     * Handles the submit command.
     */
    public void commandAction(Command command, Displayable screen) {
        // A blank or whitespace-only name is replaced by the default name.
        String name = nameField.getString();
        if (name.trim().length() == 0) {
            name = defaultName;
        }
        game.submitScore(name);
    }

    /**
     * Compares two byte arrays (records) based on score.
     */
    public int compare(byte[] record1, byte[] record2) {
        try {
            int score;
            int otherScore;
            ByteArrayInputStream byteIn;
            DataInputStream in;

            byteIn = new ByteArrayInputStream(record1);
            in = new DataInputStream(byteIn);
            in.readUTF();
            score = in.readInt();
            in.close();
            byteIn = null;
            in = null;

            byteIn = new ByteArrayInputStream(record2);
            in = new DataInputStream(byteIn);
            in.readUTF();
            otherScore = in.readInt();
            in.close();
            byteIn = null;
            in = null;

            // Compare the scores as non-increasing integers...
            if (score > otherScore) {
                return PRECEDES;
            }
            else if (score < otherScore) {
                return FOLLOWS;
            }
            return EQUIVALENT;
        }
        catch (Throwable exception) {
            return EQUIVALENT;
        }
    }
}
