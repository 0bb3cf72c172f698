/*
 * Turns a held press on a "Sponge" button into a delayed bonus for the current grid. On press, the
 * touch listener plays a sound, animates the neighbours and starts a thread that counts 10 ms
 * ticks. On tick 201, Sponge posts a score update to the Counter view. Release before that clears
 * the animations, pushes the shared Timer past the limit and interrupts the thread, so nothing is
 * scored.
 */
package TalvaNo;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.TalvaNo_2;

/**
 * The sponge power-up of the hard sizer, as GalmeTo's TheSponge does it for the easy one, on grids of 2x2 to 5x5.
 * Holding a sponge block for about 2 s soaks it and its up to 8 neighbours of the colour; releasing earlier cancels it.
 */
public class TheSponge {

    /**
     * Holds only the counting thread of the latest press, which the release handler interrupts.
     */
    public static Thread thread;
    public static MediaPlayer sound = ColorGame.sound.get("Sponge");
    /**
     * Timer is written by both the UI listener and the counting thread, and a value above 201
     * stops the count loop.
     */
    public static int theSpongeInt, Timer;

    // First button index of each level (2x2 = 1-4, 3x3 = 5-13, 4x4 = 14-29, 5x5 = 30-54)
    public static int[] first = {0, 0, 1, 5, 14, 30};
    // Animation of the neighbour one row up (+1) or down (-1) and one column left (-1) or right (+1)
    public static String[][] direction = {{"SpongeDL", "SpongeD", "SpongeDR"}, {"SpongeL", "", "SpongeR"}, {"SpongeUL", "SpongeU", "SpongeUR"}};

    // Calls each neighbour of the sponge in the current level with its direction; returns the neighbours of the colour
    public static int neighbours(View sponge, boolean animate) {
        int level = ColorGameTalvaNo.levels;
        int found = 0;
        // Scans only the current level's block of indices to find the pressed button's position.
        for (int i = first[level]; i < first[level] + level * level; i++) {
            if (TalvaNo_2.button.get(i) == sponge) {
                // For example, at level 3, button 9 has offset 4, so it is at row 1, column 1, and
                // its neighbours are indices 5 to 13 other than 9.
                int row = (i - first[level]) / level;
                int col = (i - first[level]) % level;
                for (int r = row - 1; r <= row + 1; r++) {
                    for (int c = col - 1; c <= col + 1; c++) {
                        // Skips the centre and any cell off the grid, so a corner cell has 3
                        // neighbours and an edge cell has 5.
                        if ((r != row || c != col) && r >= 0 && r < level && c >= 0 && c < level) {
                            ImageButton b = TalvaNo_2.button.get(first[level] + r * level + c);
                            if (animate) {
                                // Adding 1 shifts the offsets of -1 to 1 into array indices 0 to
                                // 2.
                                b.startAnimation(ColorGame.anim.get(direction[r - row + 1][c - col + 1]));
                            }
                            if (ColorGameTalvaNo.buttonColor.get(b) == ColorGameTalvaNo.COLOR) {
                                found++;
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * This runs on the counting thread, so the UI changes are posted to the Counter view to run on
     * the main thread.
     */
    public static void Sponge(final ImageButton sponge) {
        ColorGameTalvaNo.sponge = false;
        final TextView c = ColorGame.info.get("Counter");
        c.post(new Runnable() {
            @Override
            public void run() {
                // The neighbour count is taken again when the sponge fires, and the sponge itself
                // adds 1. Three matching neighbours add 4 to roundsMade.
                ColorGameTalvaNo.roundsMade = ColorGameTalvaNo.roundsMade + 1 + neighbours(sponge, false);
                theSpongeInt = 1; // The Sponge is done
                c.setText("" + ColorGameTalvaNo.roundsMade);
                ColorGameTalvaNo.sizeChosen();
            }
        });
    }

    public static void SpongeListener() {
        // Indices 1 to 54 cover the buttons of all four levels.
        for (int i = 1; i < 55; i++) {
            final ImageButton bu = TalvaNo_2.button.get(i);
            bu.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (ColorGameTalvaNo.buttonColor.get(v) == "Sponge") {
                            if (ColorGameGui.sounds == 0) {
                                sound.start();
                            }
                            neighbours(v, true);
                            ColorGameTalvaNo.sponge = true;
                            final ImageButton vb = (ImageButton) v;
                            thread = new Thread(new Runnable() {
                                public void run() {
                                    // An interrupt from a release breaks out of the sleep into the
                                    // catch, which ends the count without calling Sponge.
                                    try {
                                        Timer = 0;
                                        // 201 ticks of 10 ms make about 2 s, and Sponge fires on
                                        // the last tick just before the loop exits.
                                        while (Timer < 201) {
                                            Thread.sleep(10);
                                            Timer++;
                                            if (Timer == 201) {
                                                Sponge(vb);
                                                sound.pause();
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            thread.start();
                        }
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (ColorGameTalvaNo.buttonColor.get(v) == "Sponge") {
                            for (int i = 1; i < 55; i++) {
                                TalvaNo_2.button.get(i).clearAnimation();
                            }
                            // Setting Timer to 203 stops the loop between sleeps, while the
                            // interrupt wakes a sleeping thread.
                            Timer = 203;
                            thread.interrupt();
                            sound.pause();
                        }
                    }
                    // Returning false leaves the event unconsumed.
                    return false;
                }
            });
        }
    }
}
