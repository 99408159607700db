/*
 * Runs a multiple-choice quiz on a phone. On first start, startApp shows one or two timed splash
 * canvases, while a background thread (run, then initUi) loads strings, images, commands and
 * categories and finally sets ready so the splash can hand over to categoryList. commandAction
 * then drives each game: picking a category fills topicList, picking a topic loads a question
 * resource through loadQuestions and shows the first question, Skip steps forward, and Answer ends
 * the game through showGameOver. The score is the points of the first question whose isCorrect
 * holds; HighScores calls submitScore back from its name form, and scoreSaved stops one game from
 * being saved twice.
 */
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

/**
 * A charades quiz MIDlet.  The player picks a category and a topic,
 * then answers multiple-choice questions or skips ahead to the next
 * one; answering a question ends the game.
 */
public class Charades extends MIDlet implements CommandListener, Runnable {
    /**
     * Static bundle assigned by initUi; every later strings.get call depends on initUi having run
     * first.
     */
    private static StringBundle strings;

    /**
     * Screen captured by pauseApp; startApp restores it once on resume and then clears it.
     */
    private Displayable previousScreen;
    /**
     * Separates the first startApp call, which builds splashes and starts the loader thread, from
     * later resumes.
     */
    private boolean started = false;

    // Top-level commands...
    private Command answerCommand;
    private Command skipCommand;
    private Command backCommand;
    private Command quitCommand;
    private Command selectCommand;
    private Command scoresCommand;
    private Command helpCommand;
    private Command aboutCommand;
    private Command exitCommand;

    // Cached images...
    private Image iconImage;
    private Image jayImage;
    private Image questionImage;
    private Image diseasesImage;
    private Image peopleImage;

    // User interface widgets...
    private List categoryList = new List("", Choice.IMPLICIT);
    private List topicList;
    private Form questionForm;
    private ImageItem pictureItem;
    private StringItem questionText;
    private ChoiceGroup answerChoices;

    // State variables...
    private Hashtable categories = new Hashtable(7);
    /**
     * Index into questions of the question on screen; -1 until a topic is chosen, then reset to 0
     * for each game.
     */
    private int currentIndex = -1;
    /**
     * Emptied and refilled by loadQuestions for every chosen topic.
     */
    private Vector questions = new Vector(5);
    /**
     * Cleared when a new question set loads and set by submitScore, so each game's score goes to
     * the store at most once.
     */
    private boolean scoreSaved = false;
    /**
     * Set only as the last step of initUi; SplashCanvas.dismiss polls it every 250 ms before
     * switching to the next screen, so categoryList is never shown before its commands and items
     * exist.
     */
    public boolean ready = false;

    /**
     * Background thread to initialize the application asynchronously
     * from the UI thread.
     */
    public void run() {
        // Runs on the thread started in startApp, so loading resources doesn't block the UI thread
        // while the splash is visible.
        initUi();
    }
    
    /**
     * Called by the run() method to initialize the user interface.
     */
    private void initUi() {
        // Load the locale-specific strings...
        Canvas canvas = new SplashCanvas(null, null, null, null, -1, -1, null);
        // This canvas is never displayed; it only supplies a locale to TextFormat.localeFor here
        // and the screen height tested further down.
        strings = StringBundle.load("CharadesStrings", TextFormat.localeFor(canvas));

        // Load all of our images...
        try {
            // Each image loads in its own try block, so a missing or bad resource leaves only that
            // field null and the remaining images still load.
            iconImage = Image.createImage("/icon.png");
        }
        catch (Exception exception) {
            iconImage = null;
        }
        try {
            jayImage = Image.createImage("/jay.png");
        }
        catch (Exception exception) {
            jayImage = null;
        }
        try {
            questionImage = Image.createImage("/question.png");
        }
        catch (Exception exception) {
            questionImage = null;
        }
        try {
            diseasesImage = Image.createImage("/diseases.png");
        }
        catch (Exception exception) {
            diseasesImage = null;
        }
        try {
            peopleImage = Image.createImage("/people.png");
        }
        catch (Exception exception) {
            peopleImage = null;
        }

        // Create all of the commands...
        answerCommand = new Command(strings.get("menu.answer"), Command.SCREEN, 1);
        // Priorities 1 to 9 order the commands within each screen's menu; in MIDP a lower number
        // marks a more important command.
        skipCommand = new Command(strings.get("menu.skip"), Command.SCREEN, 2);
        backCommand = new Command(strings.get("menu.back"), Command.BACK, 3);
        quitCommand = new Command(strings.get("menu.quit"), Command.BACK, 4);
        selectCommand = new Command(strings.get("menu.select"), Command.SCREEN, 5);
        scoresCommand = new Command(strings.get("menu.scores"), Command.SCREEN, 6);
        helpCommand = new Command(strings.get("menu.help"), Command.SCREEN, 7);
        aboutCommand = new Command(strings.get("menu.about"), Command.HELP, 8);
        exitCommand = new Command(strings.get("menu.exit"), Command.EXIT, 9);

        // Prepare the list of game categories...
        categoryList.setTitle(strings.get("title"));
        categoryList.setCommandListener(this);
        categoryList.addCommand(selectCommand);
        categoryList.addCommand(scoresCommand);
        categoryList.addCommand(helpCommand);
        categoryList.addCommand(aboutCommand);
        categoryList.addCommand(exitCommand);

        Tokenizer tokenizer = new Tokenizer();
        String line;
        String name;
        String prefix;
        int count;
        // Reads keys category1, category2, … until the first missing key; e.g. a value
        // "People|p|3" adds category People whose three topics load the resources /p1, /p2 and
        // /p3. A repeated name appends a second list entry, but the Hashtable keeps only the later
        // Category for both.
        for (int i = 1; ; i++) {
            // Read the next line from the resource bundle...
            line = strings.get("category" + i);
            if (line == null) { // No more categories...
                break;
            }

            // Break up the line into its constituent parts...
            tokenizer.reset(line, "|");
            name = tokenizer.nextToken();
            prefix = tokenizer.nextToken();
            // A non-numeric count throws NumberFormatException out of initUi before ready is set.
            count = Integer.parseInt(tokenizer.nextToken());

            // Add this category to the list...
            categories.put(name, new Category(prefix, count));
            categoryList.append(name, iconImage);
        }

        // Prepare the list of topics for the chosen category...
        topicList = new List(strings.get("subList.title"), Choice.IMPLICIT);
        topicList.setCommandListener(this);
        topicList.addCommand(selectCommand);
        topicList.addCommand(backCommand);

        // Prepare the form for displaying questions...
        questionForm = new Form(null);
        questionForm.setCommandListener(this);
        questionForm.addCommand(answerCommand);
        questionForm.addCommand(skipCommand);
        questionForm.addCommand(quitCommand);

        // The picture appears only on screens taller than 140 pixels; otherwise pictureItem stays
        // null, and later code checks for null before using it.
        if (canvas.getHeight() > 140) {
            pictureItem = new ImageItem(null, questionImage, ImageItem.LAYOUT_LEFT | ImageItem.LAYOUT_NEWLINE_BEFORE | ImageItem.LAYOUT_NEWLINE_AFTER, null);
            questionForm.append(pictureItem);
        }

        questionText = new StringItem(null, null);
        questionForm.append(questionText);

        // Created with a single empty entry; showQuestion resizes it to each question's choices
        // before it is shown.
        answerChoices = new ChoiceGroup(null, ChoiceGroup.EXCLUSIVE, new String[] { "" }, null);
        questionForm.append(answerChoices);
        // Must stay last so the splash can't switch to categoryList while initialization is still
        // running.
        ready = true;
    }
    
    /**
     * Starts the MIDlet application.  When started the first time, this
     * method shows a splash screen, and moves to the main menu screen
     * after a timeout period or a key press.  To shorten loading times,
     * this method also loads most of the application resources asynchronously
     * from the main UI thread.
     */
    public void startApp() {
        // First launch only: shows the splash screens and starts initialization on a separate
        // thread.
        if (!started) {
            started = true;
            
            // Load the first splash screen image...
            Image splash1 = null;
            Image splash2 = null;
            try {
                // Picks the color or monochrome splash image from Display.isColor; a failed load
                // leaves the image null and the canvas paints only its background.
                splash1 = Image.createImage(Display.getDisplay(this).isColor() ? "/splash_color.png" : "/splash_bw.png");
            }
            catch (Exception exception) {}
            try {
                splash2 = Image.createImage("/splash2.png");
            }
            catch (Exception exception) {}

            // Show a quick splash screen while the rest of the MIDlet loads...
            Canvas initialSplash = null;
            // Background colors come from application properties parsed as hexadecimal, with
            // built-in defaults when a property is absent; a malformed value throws
            // NumberFormatException.
            int splash1Color = Integer.parseInt(getAppProperty("Splash1-BG-Color") != null ? getAppProperty("Splash1-BG-Color") : "ff9900", 16);
            int splash1BW = Integer.parseInt(getAppProperty("Splash1-BG-BW") != null ? getAppProperty("Splash1-BG-BW") : "0", 16);
            int splash2Color = Integer.parseInt(getAppProperty("Splash2-BG") != null ? getAppProperty("Splash2-BG") : "ffffff", 16);
            // With splash2 present the canvases chain: splash1 shows first and hands over to the
            // splash2 canvas, which hands over to categoryList, each after 2500 ms or on a key or
            // pointer press.
            if (splash2 == null) {
                initialSplash = new SplashCanvas(Display.getDisplay(this), categoryList, splash1, null, 2500, Display.getDisplay(this).isColor() ? splash1Color : splash1BW, this);
            }
            else {
                initialSplash = new SplashCanvas(Display.getDisplay(this), categoryList, splash2, null, 2500, splash2Color, this);
                initialSplash = new SplashCanvas(Display.getDisplay(this), initialSplash, splash1, null, 2500, Display.getDisplay(this).isColor() ? splash1Color : splash1BW, this);
            }
            Display.getDisplay(this).setCurrent(initialSplash);
    
            // Start a thread to do the rest of the initialization...
            new Thread(this).start();
        }
        else if (previousScreen != null) {
            // Resume after pauseApp: returns to the screen that was showing and clears it so it is
            // restored only once.
            Display.getDisplay(this).setCurrent(previousScreen);
            previousScreen = null;
        }
        else {
            Display.getDisplay(this).setCurrent(categoryList);
        }
    }

    /**
     * Pauses the MIDlet application.
     * Remembers the current screen so that it can be restored when
     * the <code>Charades</code> MIDlet is started again.
     */
    public void pauseApp() {
        // Saves whatever is on screen, which may be an alert, so startApp can bring it back.
        previousScreen = Display.getDisplay(this).getCurrent();
    }

    /**
     * Destroys the MIDlet application.
     * This method is called with the <code>unconditional</code> argument
     * set to <code>false</code>. In this example, the
     * <code>Charades</code> MIDlet is always willing to be destroyed, so the
     * code does not throw <code>MIDletStateChangeException</code>.
     *
     * @param unconditional whether or not the MIDlet must be destroyed
     */
    public void destroyApp(boolean unconditional) {
    }

    /**
     * Respond to a command issued on any <code>Screen</code>.
     *
     * @param command  the command activated by the user
     * @param screen   the screen
     */
    public void commandAction(Command command, Displayable screen) {
        String title;

        // IMPLICIT lists fire List.SELECT_COMMAND when an item is picked, so picking an item and
        // the Select menu command both lead here.
        if (command == List.SELECT_COMMAND || command == selectCommand) {
            if (screen == categoryList) {
                // topicList is shared across categories, so earlier topics are removed before the
                // new ones are added.
                while (topicList.size() > 0) {
                    topicList.delete(0);
                }

                title = categoryList.getString(categoryList.getSelectedIndex());
                Category category = (Category)categories.get(title);
                // Topic labels are the category name plus a 1-based number; count 3 for People
                // gives "People 1", "People 2", "People 3".
                for (int i = 0; i < category.count; i++) {
                    topicList.append(title + " " + (i + 1), iconImage);
                }

                Display.getDisplay(this).setCurrent(topicList);
            }
            else if (screen == topicList) {
                // The category is looked up again from categoryList, whose selection still holds
                // the category chosen earlier.
                title = categoryList.getString(categoryList.getSelectedIndex());
                Category category = (Category)categories.get(title);

                if (pictureItem != null) {
                    // The picture is chosen by a substring of the category title; a title that
                    // matches none of the three keeps the image from the previous game.
                    if (title.indexOf("Diseases") > -1) {
                        pictureItem.setImage(diseasesImage);
                    }
                    else if (title.indexOf("People") > -1) {
                        pictureItem.setImage(peopleImage);
                    }
                    else if (title.indexOf("Places") > -1) {
                        pictureItem.setImage(questionImage);
                    }
                }

                // Resource name is "/" + prefix + 1-based topic number; prefix p with the second
                // topic selected gives "/p2".
                loadQuestions("/" + category.prefix + (topicList.getSelectedIndex() + 1));
                questionForm.setTitle(topicList.getString(topicList.getSelectedIndex()));
                // Skip may have been removed near the end of a previous game; MIDP ignores
                // addCommand for a command already on the screen.
                questionForm.addCommand(skipCommand);
                currentIndex = 0;
                showQuestion(currentIndex, null);
            }
        }
        else if (command == answerCommand) {
            // Stores the chosen choice text on the current question; isCorrect then decides which
            // game-over message is built.
            Question q = (Question)questions.elementAt(currentIndex);
            q.chosen = answerChoices.getString(answerChoices.getSelectedIndex());
            if (q.isCorrect()) {
                showGameOver(categoryList, strings.get("correctAlert.text"));
            }
            else {
                showGameOver(categoryList, TextFormat.replace(strings.get("incorrectAlert.text"), "{0}", q.correctAnswer));
            }
        }
        else if (command == skipCommand) {
            // With 5 questions, skipping from index 3 moves to index 4, the last one, so Skip is
            // removed there and can't step past the end.
            if (currentIndex == questions.size() - 2) {
                questionForm.removeCommand(skipCommand);
            }
            showQuestion(++currentIndex, null);
        }
        else if (command == backCommand || command == quitCommand) {
            // Back on the topic list and Quit on the question form both return to the category
            // list without scoring.
            Display.getDisplay(this).setCurrent(categoryList);
        }
        else if (command == helpCommand) {
            showHelp();
        }
        else if (command == aboutCommand) {
            showAbout();
        }
        else if (command == scoresCommand) {
            showScores();
        }
        else if (command == exitCommand) {
            // destroyApp does no cleanup, then notifyDestroyed tells the platform the MIDlet has
            // ended.
            destroyApp(false);
            notifyDestroyed();
        }
    }

    /**
     * Loads the questions from the given resource file.
     */
    private void loadQuestions(String resourceName) {
        // Starts a fresh game: the score may be saved again and earlier questions are dropped.
        scoreSaved = false;
        questions.removeAllElements();
        LineReader reader = null;
        try {
            // Any Throwable raised while opening or parsing the resource is shown as an error
            // alert; questions parsed before the failure stay in the vector.
            reader = new LineReader(new InputStreamReader(getClass().getResourceAsStream(resourceName)));
            Tokenizer tokenizer = new Tokenizer();
            String nextLine;
            String nextChoice;
            Question nextQuestion;
            while ((nextLine = reader.readLine()) != null) {
                nextQuestion = new Question();
                questions.addElement(nextQuestion);
                // Points depend on line position: 10000, 7500, 5000, 2500, 1000 for lines one to
                // five; lines after the fifth get no assignment here.
                if (questions.size() == 1) {
                    nextQuestion.points = 10000;
                }
                else if (questions.size() == 2) {
                    nextQuestion.points = 7500;
                }
                else if (questions.size() == 3) {
                    nextQuestion.points = 5000;
                }
                else if (questions.size() == 4) {
                    nextQuestion.points = 2500;
                }
                else if (questions.size() == 5) {
                    nextQuestion.points = 1000;
                }

                // Parse out the question and answers...
                tokenizer.reset(nextLine, "|");
                nextQuestion.text = tokenizer.nextToken();
                // Sized after the question text has been taken, so the array holds exactly the
                // remaining fields.
                nextQuestion.choices = new String[tokenizer.countTokens()];
                for (int i = 0; i < nextQuestion.choices.length; i++) {
                    nextChoice = tokenizer.nextToken();
                    if (nextChoice.startsWith("T=")) {
                        nextChoice = nextChoice.substring(2);
                        nextQuestion.correctAnswer = nextChoice;
                    }
                    nextQuestion.choices[i] = nextChoice;
                }
            }
        }
        catch (Throwable error) {
            showAlert(strings.get("error.title"), strings.get("error.text") + ": " + error);
        }
        finally {
            try {
                // reader is null if construction failed; the NullPointerException from close is
                // caught by the empty handler.
                reader.close();
                reader = null;
            }
            catch (Exception exception) {}
        }
    }

    /**
     * Shows the nth question.
     */
    private void showQuestion(int n, String message) {
        Question q = (Question)questions.elementAt(n);

        // The form is rebuilt on every call so the picture, the text and the choices always appear
        // in that order.
        while (questionForm.size() > 0) {
            questionForm.delete(0);
        }

        if (pictureItem != null) {
            questionForm.append(pictureItem);
        }
        questionForm.append(questionText);
        questionForm.append(answerChoices);

        questionText.setText(q.text);

        int i;
        // Reuses existing entries, appends any extras, then trims the rest; 3 entries and 4
        // choices sets 3 and appends 1, while 5 entries and 4 choices sets 4 and deletes 1.
        for (i = 0; i < q.choices.length; i++) {
            if (i < answerChoices.size()) {
                answerChoices.set(i, q.choices[i], null);
            }
            else {
                answerChoices.append(q.choices[i], null);
            }
        }
        while (answerChoices.size() > q.choices.length) {
            answerChoices.delete(answerChoices.size() - 1);
        }

        StringBuffer buf = new StringBuffer();
        if (message != null) {
            buf.append(message).append("\n\n");
        }
        String progressMessage = strings.get("progress.message");
        // {0} is the 1-based question number and {1} the total; n = 1 with 5 questions fills in 2
        // and 5.
        buf.append(TextFormat.replace(TextFormat.replace(progressMessage, "{0}", Integer.toString(n + 1)), "{1}", Integer.toString(questions.size())));
        buf.append('\n').append(TextFormat.replace(strings.get("question.points"), "{0}", Integer.toString(q.points)));

        // The progress alert shows for 3 seconds, then the display moves to the rebuilt
        // questionForm.
        Alert alert = new Alert(null, buf.toString(), jayImage, AlertType.INFO);
        alert.setTimeout(3000);
        Display.getDisplay(this).setCurrent(alert, questionForm);
        alert = null;
    }

    /**
     * Shows the help screen.
     */
    private void showHelp() {
        Alert alert = new Alert(strings.get("help.title"), strings.get("help.text"), null, AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        Display.getDisplay(this).setCurrent(alert);
    }

    /**
     * Shows the about dialog box on the display.
     */
    private void showAbout() {
        // Text is added later with setString, once the version and locale lines have been built.
        Alert alert = new Alert(strings.get("about.title"), null, null, AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        StringBuffer buf = new StringBuffer(50);
        buf.append(strings.get("title"));
        buf.append("\nCopyright Sample Software, Inc. 2003");
        buf.append("\nwww.sample-software.example");
        buf.append("\ninfo@sample-software.example");
        buf.append("\nversion ").append(getAppProperty("MIDlet-Version"));
        buf.append("\nlocale ").append(System.getProperty("microedition.locale"));
        alert.setString(buf.toString());
        Display.getDisplay(this).setCurrent(alert);
    }

    /**
     * Shows the given informational message on the display.
     */
    private void showAlert(String title, String message) {
        // The alert waits for the user to dismiss it and then returns to the screen that was
        // current before it.
        Alert alert = new Alert(title, message, jayImage, AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        Display.getDisplay(this).setCurrent(alert);
    }

    /**
     * Returns the score for the current game.
     */
    private int currentScore() {
        // Returns the points of the first question, in vector order, whose isCorrect holds, or 0;
        // a correct answer on the third question scores 5000.
        for (int i = 0; i < questions.size(); i++) {
            Question q = (Question)questions.elementAt(i);
            if (q.isCorrect()) {
                return q.points;
            }
        }
        return 0;
    }

    /**
     * Shows the game-over screen.
     */
    private void showGameOver(Displayable nextScreen, String message) {
        // Only the answered question has a choice set in this game, so the score is that
        // question's points or 0.
        int score = currentScore();

        // Check to see if this score is a high score...
        StringBuffer buf = new StringBuffer();
        if (message != null) {
            buf.append(message).append('\n');
        }
        buf.append(TextFormat.replace(strings.get("gameover.text"), "{0}", Integer.toString(score)));

        int ranking = -1;
        // Only positive scores are ranked; findRank gives a zero-based position among the top five
        // or -1, and an error leaves ranking at -1.
        if (score > 0) {
            try {
                ranking = HighScores.findRank(1, score);
            }
            catch (Throwable error) {
                Alert alert = new Alert(strings.get("error.title"), strings.get("error.scoresAccess") + ": " + error, null, AlertType.ERROR);
                alert.setTimeout(Alert.FOREVER);
                Display.getDisplay(this).setCurrent(alert);
            }
        }

        Alert alert = new Alert(strings.get("gameover.title"), buf.toString(), jayImage, AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        // Ranking is shown 1-based, so position 0 appears as 1.
        if (ranking > -1) {
            String ranked = strings.get("gameover.ranked");
            ranked = TextFormat.replace(ranked, "{0}", Integer.toString(ranking + 1));
            // The form's submit command calls back into submitScore with the typed name or the
            // anonymous default.
            Form nameForm = new HighScores().createNameForm(this, strings.get("scores.title"), ranked, strings.get("menu.done"), strings.get("scores.anonymous"));
            Display.getDisplay(this).setCurrent(alert, nameForm);
        }
        else {
            // Scores that don't rank go straight from the alert to nextScreen, the category list.
            Display.getDisplay(this).setCurrent(alert, nextScreen);
        }
        alert = null;
    }

    /**
     * Submits the current score and the given player name to
     * the high scores list.
     */
    public void submitScore(String playerName) {
        // Repeated submits from the name form after the first are ignored.
        if (scoreSaved) {
            return;
        }

        // Set before saving, so a failed save is not retried for this game either.
        scoreSaved = true;
        try {
            HighScores.saveScore(1, playerName, currentScore());
            showScores();
        }
        catch (Throwable error) {
            Alert alert = new Alert(strings.get("error.title"), strings.get("error.scoresAccess") + ": " + error, null, AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
            Display.getDisplay(this).setCurrent(alert);
        }
    }

    /**
     * Show the high scores screen.
     */
    public void showScores() {
        try {
            // loadScores returns five slots sorted by descending score with empty slots null, so
            // the loop stops at the first null.
            HighScore[] scores = HighScores.loadScores(1);
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < scores.length; i++) {
                if (scores[i] == null) {
                    break;
                }
                buf.append(i + 1).append(") ").append(scores[i].name).append(" - ").append(scores[i].score).append('\n');
            }
            // An empty buffer means no stored scores, so the bundle's no-scores message is shown
            // instead.
            if (buf.length() == 0) {
                buf.append(strings.get("scores.noScores"));
            }

            Alert alert = new Alert(strings.get("scores.title"), buf.toString(), jayImage, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            // After the scores alert the display returns to the category list, wherever showScores
            // was called from.
            Display.getDisplay(this).setCurrent(alert, categoryList);
        }
        catch (Throwable error) {
            Alert alert = new Alert(strings.get("error.title"), strings.get("error.scoresAccess") + ": " + error, null, AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
            Display.getDisplay(this).setCurrent(alert, categoryList);
        }
    }
}
