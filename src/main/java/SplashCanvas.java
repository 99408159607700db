import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Simple canvas for showing a splash screen or message.
 */
public final class SplashCanvas extends Canvas implements Runnable {
    private Display display;
    private Displayable nextScreen;
    private Image splashImage;
    private String[] splashText;
    /**
     * -1 marks the canvas as dismissed; dismiss and run check it so that the move to the next
     * screen happens once, whether by timeout or key press.
     */
    private int delay = -1;
    private int backgroundColor;
    private Charades game;

    /**
     * Creates a new splash canvas object.
     */
    public SplashCanvas(Display display, Displayable nextScreen, Image splashImage, String[] splashText, int delayMillis, int backgroundColor, Charades game) {
        this.display = display;
        this.nextScreen = nextScreen;
        this.splashImage = splashImage;
        this.splashText = splashText;
        delay = delayMillis;
        this.backgroundColor = backgroundColor;
        this.game = game;
    }

    /**
     * Paints this canvas to the display.
     */
    protected void paint(Graphics g) {
        g.setColor(backgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (splashImage != null) {
            g.drawImage(splashImage, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
        }
        else if (splashText != null) {
            // The message lines are centered as a block, in the complement of the background color.
            int lineHeight = g.getFont().getHeight();
            g.setColor(backgroundColor ^ 0xffffff);
            for (int i = 0; i < splashText.length; i++) {
                g.drawString(splashText[i], getWidth() / 2, (getHeight() - splashText.length * lineHeight) / 2 + i * lineHeight, Graphics.TOP | Graphics.HCENTER);
            }
        }
    }

    /**
     * Starts the idle timer when the canvas is shown.
     */
    protected void showNotify() {
        // A delay of zero or less shows the canvas with no timer.
        if (delay > 0) {
            new Thread(this).start();
        }
    }
    
    /**
     * Dismisses the splash canvas and moves to the next screen.
     */
    private void dismiss() {
        if (delay == -1) {
            return;
        }
        delay = -1;
        // Waits in 250 ms steps for initUi to set ready, so the next screen is never shown
        // half-built; the calling thread blocks meanwhile.
        while (!game.ready) {
            try {
                Thread.sleep(250);
            }
            catch (Throwable exception) {
            }
        }
        display.setCurrent(nextScreen);
    }

    /**
     * Called on a key press to dismiss the splash screen.
     */
    protected void keyPressed(int keyCode) {
        dismiss();
    }

    /**
     * Called on a pointer press to dismiss the splash screen.
     */
    protected void pointerPressed(int x, int y) {
        dismiss();
    }

    /**
     * Waits for the delay period and then moves to (displays) the
     * next screen.
     */
    public void run() {
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            }
            catch (Exception exception) {
            }
            // Checked again because a key press during the sleep may already have dismissed the
            // canvas.
            if (delay > 0) {
                dismiss();
            }
        }
    }
}
