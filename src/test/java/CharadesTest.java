import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Plays Charades the way a phone user does: each test starts the MIDlet
 * afresh in MicroEmulator, with an empty record store, and fires the
 * commands that the phone's menu offers on the screen showing.
 */
public class CharadesTest {
    private Charades game;
    private MIDletAccess access;
    private DisplayAccess phone;

    /**
     * Starts Charades in a headless MicroEmulator, with the application
     * properties of its descriptor.
     */
    @Before
    public void startGame() {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Charades", "--propertiesjad", "target/Charades.jad"});
        game = (Charades)MIDletBridge.getCurrentMIDlet();
        access = MIDletBridge.getMIDletAccess(game);
        phone = access.getDisplayAccess();
    }

    /**
     * The splash screens time out into the category list and its menu.
     */
    @Test
    public void splashLeadsToCategoryListByItself() throws Exception {
        await(SplashCanvas.class, null);
        List categories = (List)await(List.class, "Charades");
        assertEquals(3, categories.size());
        assertEquals("Famous People", categories.getString(0));
        assertEquals("[Select, Scores, Help, About, Exit]", commandLabels().toString());
    }

    /**
     * Job 1: a category lists its numbered topics; Back returns.
     */
    @Test
    public void categoryShowsItsTopicsAndBackReturns() throws Exception {
        List categories = categoryList();
        select(categories, 1);
        List topics = (List)await(List.class, "Topics");
        assertEquals(2, topics.size());
        assertEquals("Diseases 1", topics.getString(0));
        assertEquals("Diseases 2", topics.getString(1));
        fire("Back");
        assertSame(categories, await(List.class, "Charades"));
    }

    /**
     * Job 2: a topic shows the progress alert, then the first question.
     */
    @Test
    public void topicShowsProgressThenQuestionWithPictureAndChoices() throws Exception {
        startTopic(2, 1);
        Alert progress = (Alert)await(Alert.class, null);
        assertEquals("Question 1 of 5\nWorth 10000 points", progress.getString());
        Form form = (Form)await(Form.class, "Places 2");
        assertTrue(form.get(0) instanceof ImageItem);
        assertEquals("Which made-up village has no roads?", ((StringItem)form.get(1)).getText());
        ChoiceGroup choices = (ChoiceGroup)form.get(2);
        assertEquals(3, choices.size());
        assertEquals("Pathless", choices.getString(0));
        assertEquals("[Answer, Skip, Quit]", commandLabels().toString());
    }

    /**
     * Job 3: Skip moves on, and is gone on the last question.
     */
    @Test
    public void skipMovesOnAndIsGoneOnTheLastQuestion() throws Exception {
        startTopic(0, 0);
        for (int i = 2; i <= 5; i++) {
            dismissProgress();
            fire("Skip");
            assertTrue(((Alert)await(Alert.class, null)).getString().startsWith("Question " + i + " of 5"));
        }
        dismissProgress();
        assertEquals("Who won the Harbour Marathon ten times?", ((StringItem)((Form)phone.getCurrent()).get(1)).getText());
        assertEquals("[Answer, Quit]", commandLabels().toString());
    }

    /**
     * Job 4: a correct answer after one skip scores 7500 and places.
     */
    @Test
    public void correctAnswerAfterOneSkipScoresLessAndAsksForAName() throws Exception {
        startTopic(0, 0);
        dismissProgress();
        fire("Skip");
        dismissProgress();
        answer("Lena Grey");
        Alert over = (Alert)await(Alert.class, "Game Over");
        assertEquals("Correct!\nYour score: 7500", over.getString());
        phone.commandAction(Alert.DISMISS_COMMAND, over);
        Form nameForm = (Form)await(Form.class, "High Scores");
        assertEquals("You placed number 1. Enter your name:", ((StringItem)nameForm.get(0)).getText());
    }

    /**
     * Job 4: a wrong answer names the correct one and scores 0; Quit returns.
     */
    @Test
    public void wrongAnswerNamesTheCorrectOneAndQuitReturns() throws Exception {
        List categories = categoryList();
        startTopic(0, 0);
        dismissProgress();
        answer("Ada Stone");
        Alert over = (Alert)await(Alert.class, "Game Over");
        assertEquals("Wrong! The answer was Milo Fenn.\nYour score: 0", over.getString());
        phone.commandAction(Alert.DISMISS_COMMAND, over);
        assertSame(categories, await(List.class, "Charades"));

        startTopic(0, 0);
        dismissProgress();
        fire("Quit");
        assertSame(categories, await(List.class, "Charades"));
    }

    /**
     * Job 5: a blank name is saved once as the anonymous name, in order.
     */
    @Test
    public void highScoreIsSavedOnceUnderTheAnonymousNameAndListed() throws Exception {
        HighScores.saveScore(1, "Kim", 8000);
        startTopic(1, 0);
        dismissProgress();
        answer("Greenear");
        phone.commandAction(Alert.DISMISS_COMMAND, await(Alert.class, "Game Over"));
        Form nameForm = (Form)await(Form.class, "High Scores");
        ((TextField)nameForm.get(1)).setString("   ");
        Command done = command("Done");
        phone.commandAction(done, nameForm);
        phone.commandAction(done, nameForm);
        Alert scores = (Alert)await(Alert.class, "High Scores");
        assertEquals("1) Anonymous - 10000\n2) Kim - 8000\n", scores.getString());
    }

    /**
     * Job 6: Scores lists the stored scores, or says there are none.
     */
    @Test
    public void scoresFromTheCategoryList() throws Exception {
        categoryList();
        fire("Scores");
        assertEquals("No scores yet.", ((Alert)await(Alert.class, "High Scores")).getString());
        HighScores.saveScore(1, "Ann", 500);
        HighScores.saveScore(1, "Bob", 900);
        phone.commandAction(Alert.DISMISS_COMMAND, phone.getCurrent());
        categoryList();
        fire("Scores");
        assertEquals("1) Bob - 900\n2) Ann - 500\n", ((Alert)await(Alert.class, "High Scores")).getString());
    }

    /**
     * Job 7: Help and About show their alerts, About with the descriptor's version.
     */
    @Test
    public void helpAndAbout() throws Exception {
        List categories = categoryList();
        fire("Help");
        assertTrue(((Alert)await(Alert.class, "Help")).getString().startsWith("Pick a category and a topic."));
        phone.commandAction(Alert.DISMISS_COMMAND, phone.getCurrent());
        assertSame(categories, await(List.class, "Charades"));
        fire("About");
        String about = ((Alert)await(Alert.class, "About")).getString();
        assertTrue(about, about.startsWith("Charades\n"));
        assertTrue(about, about.indexOf("\nversion 1.0.0\nlocale ") > 0);
    }

    /**
     * Job 8: starting again after a pause restores the screen once.
     */
    @Test
    public void pauseAndStartAgainRestoreTheScreenOnce() throws Exception {
        select(categoryList(), 0);
        List topics = (List)await(List.class, "Topics");
        access.pauseApp();
        access.startApp();
        assertSame(topics, await(List.class, "Topics"));
        access.startApp();
        await(List.class, "Charades");
    }

    /**
     * Job 8: Exit ends the MIDlet, and the phone moves on.
     */
    @Test
    public void exitEndsTheMidlet() throws Exception {
        categoryList();
        fire("Exit");
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
    }

    /**
     * findRank places a tie below the stored score, and nothing below a full table.
     */
    @Test
    public void rankPlacesTiesBelowAndNoneInAFullTable() throws Exception {
        assertEquals(0, HighScores.findRank(1, 100));
        HighScores.saveScore(1, "Ann", 900);
        HighScores.saveScore(1, "Bob", 500);
        assertEquals(2, HighScores.findRank(1, 500));
        assertEquals(1, HighScores.findRank(1, 501));
        HighScores.saveScore(1, "Cy", 300);
        HighScores.saveScore(1, "Di", 200);
        HighScores.saveScore(1, "Ed", 100);
        assertEquals(-1, HighScores.findRank(1, 100));
        assertEquals(4, HighScores.findRank(1, 101));
    }

    /**
     * A sixth saved score drops the lowest of the five.
     */
    @Test
    public void sixthScoreDropsTheLowest() throws Exception {
        int[] points = {300, 100, 500, 200, 400, 250};
        for (int i = 0; i < points.length; i++) {
            HighScores.saveScore(1, "P" + i, points[i]);
        }
        HighScore[] scores = HighScores.loadScores(1);
        assertEquals(5, scores.length);
        assertEquals(500, scores[0].score);
        assertEquals(400, scores[1].score);
        assertEquals(300, scores[2].score);
        assertEquals(250, scores[3].score);
        assertEquals(200, scores[4].score);
    }

    /**
     * Dismisses the splash screens with a key press, as a hurried user
     * does, and returns the category list.
     */
    private List categoryList() throws Exception {
        for (int i = 0; i < 200 && !(phone.getCurrent() instanceof List); i++) {
            if (phone.getCurrent() instanceof SplashCanvas) {
                phone.keyPressed(Canvas.KEY_NUM5);
            }
            Thread.sleep(50);
        }
        return (List)await(List.class, "Charades");
    }

    /**
     * Picks the given topic of the given category from the category list.
     */
    private void startTopic(int category, int topic) throws Exception {
        select(categoryList(), category);
        select((List)await(List.class, "Topics"), topic);
    }

    /**
     * Selects an entry of an implicit list, as the phone's select key does.
     */
    private void select(List list, int index) {
        list.setSelectedIndex(index, true);
        phone.commandAction(List.SELECT_COMMAND, list);
    }

    /**
     * Dismisses the progress alert and waits for the question form.
     */
    private void dismissProgress() throws Exception {
        phone.commandAction(Alert.DISMISS_COMMAND, await(Alert.class, null));
        await(Form.class, null);
    }

    /**
     * Chooses the given answer on the question form and fires Answer.
     */
    private void answer(String choice) {
        ChoiceGroup choices = (ChoiceGroup)((Form)phone.getCurrent()).get(2);
        for (int i = 0; i < choices.size(); i++) {
            if (choices.getString(i).equals(choice)) {
                choices.setSelectedIndex(i, true);
            }
        }
        fire("Answer");
    }

    /**
     * Fires the command with the given label on the screen showing.
     */
    private void fire(String label) {
        phone.commandAction(command(label), phone.getCurrent());
    }

    /**
     * Returns the command with the given label on the screen showing.
     */
    private Command command(String label) {
        Vector commands = phone.getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command command = ((CommandUI)commands.elementAt(i)).getCommand();
            if (command.getLabel().equals(label)) {
                return command;
            }
        }
        fail("no " + label + " in " + commandLabels());
        return null;
    }

    /**
     * Returns the labels of the commands on the screen showing, in order.
     */
    private Vector commandLabels() {
        Vector commands = phone.getCurrentUI().getCommandsUI();
        Vector labels = new Vector();
        for (int i = 0; i < commands.size(); i++) {
            labels.addElement(((CommandUI)commands.elementAt(i)).getCommand().getLabel());
        }
        return labels;
    }

    /**
     * Waits up to ten seconds for a screen of the given type, and with the
     * given title unless that is null, and returns it.
     */
    private Displayable await(Class type, String title) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Displayable screen = phone.getCurrent();
            if (type.isInstance(screen) && (title == null || title.equals(screen.getTitle()))) {
                return screen;
            }
            Thread.sleep(50);
        }
        fail("no " + type.getName() + " " + title + " but " + phone.getCurrent());
        return null;
    }
}
