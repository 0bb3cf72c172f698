/*
 * Turns a held press on a button whose buttonColor entry is "Sponge" into points for that button
 * and for its grid neighbours whose colour matches COLOR. SpongeListener puts one touch handler on
 * each of buttons 1 to 29. A press on a sponge starts neighbour animations, the sponge sound and a
 * background countdown of about two seconds, and releasing the button first cancels that
 * countdown. When the countdown ends it calls Sponge, which adds the points, shows the new
 * roundsMade on the counter view and calls sizeChosen on the UI thread. The level picks the grid:
 * 2x2 on buttons 1 to 4, 3x3 on 5 to 13, or 4x4 on 14 to 29.
 */
package GalmeTo;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.GalmeTo_2;

/**
 * Every member is static, so the countdown thread, the timer and the sound player are shared by
 * all buttons, and only the most recent countdown is held in a field.
 */
public class TheSponge {

    /**
     * The countdown thread from the latest qualifying press. Each new press overwrites this
     * reference, and a release interrupts whichever thread it holds at that moment.
     */
    public static Thread thread;
    /**
     * Read once, when this class is first initialised, so ColorGame.sound must already hold a
     * "Sponge" entry by then. The same player is started on press and paused on release or when
     * the countdown completes.
     */
    public static MediaPlayer sound = ColorGame.sound.get("Sponge");

    /**
     * Scores a completed hold on the given button and is called from the countdown thread. It
     * changes the shared flag and roundsMade directly, then posts the neighbour checks and the
     * counter update to the UI thread, because Android views must be updated from that thread.
     */
    public static void Sponge(final ImageButton sponge){
        // Clears the flag that the press handler set to true just before it started the countdown.
        ColorGameGalmeTo.sponge = false;
        // One point for the sponge button itself. It is added before the level checks, so a level
        // other than 2, 3 or 4 still gains this point even though no neighbour branch runs.
        ColorGameGalmeTo.roundsMade++;
        // The counter view both shows the result and provides the UI-thread queue through its post
        // method. A null lookup for "Counter" would throw here, before any scoring is queued.
        final TextView c = ColorGame.info.get("Counter");
        // post only queues the Runnable and returns at once, so the countdown thread goes on to
        // pause the sound while the neighbour scoring below may not have run yet.
        c.post(new Runnable() {
            @Override
            public void run() {
                // Level 2 uses buttons 1 to 4 in row-by-row order: b and b1 form the first row, b2
                // and b3 the second. In a 2x2 grid each button touches the other three, so each
                // branch checks the three buttons that are not the sponge. Example: a sponge on b2
                // with b and b3 at COLOR and b1 not gives 2 here, plus the 1 already added, so 3
                // in total.
                if (ColorGameGalmeTo.levels == 2) {
                    // Corners
                    ImageButton b = GalmeTo_2.button.get(1);
                    // These four lookups repeat in SpongeListener with the same indices. The grid
                    // order must stay the same in both places, or the scoring and the animations
                    // will disagree about which buttons are neighbours.
                    ImageButton b1 = GalmeTo_2.button.get(2);
                    ImageButton b2 = GalmeTo_2.button.get(3);
                    ImageButton b3 = GalmeTo_2.button.get(4);
                    // Each neighbour whose buttonColor entry equals COLOR adds exactly one point.
                    // The checks are separate ifs rather than an else chain, so every matching
                    // neighbour counts.
                    if (sponge == b) {
                        if (ColorGameGalmeTo.buttonColor.get(b1) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b2) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b3) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                    // Same three-way check for b1, leaving out b1 itself.
                    if (sponge == b1) {
                        if (ColorGameGalmeTo.buttonColor.get(b) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b2) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b3) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                    if (sponge == b2) {
                        if (ColorGameGalmeTo.buttonColor.get(b) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b1) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b3) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                    if (sponge == b3) {
                        if (ColorGameGalmeTo.buttonColor.get(b) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b1) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b2) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                }
                // Level 3 uses buttons 5 to 13 row by row: b, b1 and b2 are the first row, b3, b4
                // and b5 the middle row, and b6, b7 and b8 the last row. Each branch checks the
                // eight-way neighbours of the pressed button, which is 3 for a corner, 5 for an
                // edge and 8 for the centre.
                if (ColorGameGalmeTo.levels == 3) {
                    // Corners
                    ImageButton b = GalmeTo_2.button.get(5);
                    ImageButton b1 = GalmeTo_2.button.get(6);
                    ImageButton b2 = GalmeTo_2.button.get(7);
                    ImageButton b3 = GalmeTo_2.button.get(8);
                    ImageButton b4 = GalmeTo_2.button.get(9);
                    ImageButton b5 = GalmeTo_2.button.get(10);
                    ImageButton b6 = GalmeTo_2.button.get(11);
                    ImageButton b7 = GalmeTo_2.button.get(12);
                    ImageButton b8 = GalmeTo_2.button.get(13);
                    // Corner b touches b1 beside it, b3 in the middle row, and b4 on the diagonal.
                    if (sponge == b) {
                        if (ColorGameGalmeTo.buttonColor.get(b1) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b3) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b4) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                    // Top
                    if (sponge == b1) {
                        if (ColorGameGalmeTo.buttonColor.get(b) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b2) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b3) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b4) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b5) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                    // b2 ends the first row and mirrors b. Its neighbours are b1 in its own row,
                    // b5 in the middle row, and b4 on the diagonal.
                    if (sponge == b2) {
                        if (ColorGameGalmeTo.buttonColor.get(b1) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b4) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b5) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                    // b3 starts the middle row. It touches b and b1 in the first row, b4 beside
                    // it, and b6 and b7 in the last row, which makes five checks.
                    if (sponge == b3) {
                        if (ColorGameGalmeTo.buttonColor.get(b) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b1) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b4) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b6) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b7) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                    // The centre b4 is the only button whose neighbours are all eight others.
                    // Example: if all eight match COLOR, one hold adds 8 here plus the 1 already
                    // added, so 9.
                    if (sponge == b4) {
                        if (ColorGameGalmeTo.buttonColor.get(b) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b1) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b2) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b3) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b5) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b6) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b7) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b8) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                    // b5 ends the middle row and mirrors b3. It checks b1 and b2 above its row, b4
                    // beside it, and b7 and b8 in the last row.
                    if (sponge == b5) {
                        if (ColorGameGalmeTo.buttonColor.get(b1) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b2) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b4) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b7) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b8) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                    // Bottom
                    if (sponge == b6) {
                        if (ColorGameGalmeTo.buttonColor.get(b3) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b4) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b7) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                    // b7 sits in the middle of the last row. It checks b3, b4 and b5 in the middle
                    // row and b6 and b8 on either side.
                    if (sponge == b7) {
                        if (ColorGameGalmeTo.buttonColor.get(b3) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b4) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b5) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b6) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b8) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                    // Corner b8 checks b7 beside it, b5 in the middle row and b4 on the diagonal.
                    if (sponge == b8) {
                        if (ColorGameGalmeTo.buttonColor.get(b4) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b5) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b7) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                }
                // Level 4 uses buttons 14 to 29 as a 4x4 grid, row by row: b to b3, then b4 to b7,
                // then b8 to b11, then b12 to b15. Corners have 3 neighbours, edges 5 and the four
                // inner buttons 8. Unlike levels 2 and 3, this level uses one else-if chain, so
                // only the first branch that matches is tested further.
                if (ColorGameGalmeTo.levels == 4) {
                    // Indices 14 to 29 follow directly after the level 3 block, so
                    // GalmeTo_2.button needs entries for all of them even though only 16 are used
                    // here.
                    ImageButton b = GalmeTo_2.button.get(14);
                    ImageButton b1 = GalmeTo_2.button.get(15);
                    ImageButton b2 = GalmeTo_2.button.get(16);
                    ImageButton b3 = GalmeTo_2.button.get(17);
                    ImageButton b4 = GalmeTo_2.button.get(18);
                    ImageButton b5 = GalmeTo_2.button.get(19);
                    ImageButton b6 = GalmeTo_2.button.get(20);
                    ImageButton b7 = GalmeTo_2.button.get(21);
                    ImageButton b8 = GalmeTo_2.button.get(22);
                    ImageButton b9 = GalmeTo_2.button.get(23);
                    ImageButton b10 = GalmeTo_2.button.get(24);
                    ImageButton b11 = GalmeTo_2.button.get(25);
                    ImageButton b12 = GalmeTo_2.button.get(26);
                    ImageButton b13 = GalmeTo_2.button.get(27);
                    ImageButton b14 = GalmeTo_2.button.get(28);
                    ImageButton b15 = GalmeTo_2.button.get(29);
                    // Corners
                    if (sponge == b) {
                        // Corner b checks b1 in its row and b4 and b5 in the second row.
                        if (ColorGameGalmeTo.buttonColor.get(b1) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b4) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b5) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b1) {
                        // b1 is an edge button in the first row. It checks b and b2 on either side
                        // and b4, b5 and b6 in the second row.
                        if (ColorGameGalmeTo.buttonColor.get(b) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b2) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b4) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b5) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b6) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b2) {
                        if (ColorGameGalmeTo.buttonColor.get(b1) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b3) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b5) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b6) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b7) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b3) {
                        // Corner b3 ends the first row and checks b2, plus b6 and b7 in the second
                        // row.
                        if (ColorGameGalmeTo.buttonColor.get(b2) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b6) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b7) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b4) {
                        // b4 starts the second row. It checks b and b1 in the row before it, b5
                        // beside it, and b8 and b9 in the row after it.
                        if (ColorGameGalmeTo.buttonColor.get(b) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b1) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b5) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b8) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b9) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b5) {
                        // b5 is one of the four inner buttons and has all eight neighbours: b, b1
                        // and b2 in the first row, b4 and b6 beside it, and b8, b9 and b10 in the
                        // third row.
                        if (ColorGameGalmeTo.buttonColor.get(b) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b1) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b2) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b4) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b6) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b8) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b9) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b10) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b6) {
                        // b6 is the other inner button of the second row. Its window is b5's
                        // shifted one column right: b1 to b3, then b5 and b7, then b9 to b11.
                        if (ColorGameGalmeTo.buttonColor.get(b1) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b2) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b3) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b5) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b7) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b9) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b10) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b11) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b7) {
                        // b7 ends the second row. It checks b2 and b3 in the first row, b6 beside
                        // it, and b10 and b11 in the third row.
                        if (ColorGameGalmeTo.buttonColor.get(b2) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b3) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b6) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b10) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b11) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b8) {
                        // b8 starts the third row. It checks b4 and b5 in the second row, b9
                        // beside it, and b12 and b13 in the last row.
                        if (ColorGameGalmeTo.buttonColor.get(b4) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b5) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b9) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b12) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b13) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b9) {
                        // b9 is an inner button of the third row. It checks b4 to b6, b8 and b10,
                        // and b12 to b14.
                        if (ColorGameGalmeTo.buttonColor.get(b4) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b5) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b6) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b8) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b10) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b12) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b13) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b14) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b10) {
                        // b10 is b9's window shifted one column right: b5 to b7, b9 and b11, and
                        // b13 to b15.
                        if (ColorGameGalmeTo.buttonColor.get(b5) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b6) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b7) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b9) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b11) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b13) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b14) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b15) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b11) {
                        // b11 ends the third row. It checks b6 and b7, b10 beside it, and b14 and
                        // b15.
                        if (ColorGameGalmeTo.buttonColor.get(b6) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b7) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b10) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b14) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b15) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b12) {
                        // Corner b12 starts the last row. It checks b13 beside it and b8 and b9 in
                        // the third row.
                        if (ColorGameGalmeTo.buttonColor.get(b8) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b9) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b13) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b13) {
                        // b13 is an edge button in the last row. It checks b8, b9 and b10 in the
                        // third row and b12 and b14 beside it.
                        if (ColorGameGalmeTo.buttonColor.get(b8) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b9) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b10) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b12) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b14) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b14) {
                        // b14 checks b9, b10 and b11 in the third row and b13 and b15 beside it.
                        if (ColorGameGalmeTo.buttonColor.get(b9) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b10) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b11) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b13) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b15) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    } else if (sponge == b15) {
                        // Corner b15 checks b14 beside it and b10 and b11 in the third row. It is
                        // the last branch, so a sponge outside buttons 14 to 29 adds nothing at
                        // this level.
                        if (ColorGameGalmeTo.buttonColor.get(b10) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b11) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                        if (ColorGameGalmeTo.buttonColor.get(b14) == ColorGameGalmeTo.COLOR) {
                            ColorGameGalmeTo.roundsMade++;
                        }
                    }
                }
                theSpongeInt = 1; // The Sponge is done
                // Concatenating with an empty string turns the int total into text for the
                // counter.
                c.setText("" + ColorGameGalmeTo.roundsMade);
                // Runs only after roundsMade holds the final total for this hold and the counter
                // already shows it.
                ColorGameGalmeTo.sizeChosen();
            }
        });
    }

    /**
     * Timer counts 10 ms ticks of the current countdown, and the release handler sets it to 203 to
     * stop the countdown. theSpongeInt is set to 1 once scoring finishes and is never set to any
     * other value in this class. Both are written from the UI thread and from the countdown
     * thread.
     */
    public static int theSpongeInt, Timer;

    /**
     * Sets one touch listener on each of buttons 1 to 29, so those buttons must already be in
     * GalmeTo_2.button when this runs. A view keeps only one OnTouchListener, so calling this
     * again replaces the earlier handlers.
     */
    public static void SpongeListener() {
        // The s2, s3 and s4 locals belong to the level 2, 3 and 4 grids. They use the same
        // row-by-row order as Sponge and are final so the anonymous listeners can capture them.
        final ImageButton bs2 = GalmeTo_2.button.get(1);
        final ImageButton b1s2 = GalmeTo_2.button.get(2);
        final ImageButton b2s2 = GalmeTo_2.button.get(3);
        final ImageButton b3s2 = GalmeTo_2.button.get(4);
        final ImageButton bs3 = GalmeTo_2.button.get(5);
        final ImageButton b1s3 = GalmeTo_2.button.get(6);
        final ImageButton b2s3 = GalmeTo_2.button.get(7);
        final ImageButton b3s3 = GalmeTo_2.button.get(8);
        final ImageButton b4s3 = GalmeTo_2.button.get(9);
        final ImageButton b5s3 = GalmeTo_2.button.get(10);
        final ImageButton b6s3 = GalmeTo_2.button.get(11);
        final ImageButton b7s3 = GalmeTo_2.button.get(12);
        final ImageButton b8s3 = GalmeTo_2.button.get(13);
        final ImageButton bs4 = GalmeTo_2.button.get(14);
        final ImageButton b1s4 = GalmeTo_2.button.get(15);
        final ImageButton b2s4 = GalmeTo_2.button.get(16);
        final ImageButton b3s4 = GalmeTo_2.button.get(17);
        final ImageButton b4s4 = GalmeTo_2.button.get(18);
        final ImageButton b5s4 = GalmeTo_2.button.get(19);
        final ImageButton b6s4 = GalmeTo_2.button.get(20);
        final ImageButton b7s4 = GalmeTo_2.button.get(21);
        final ImageButton b8s4 = GalmeTo_2.button.get(22);
        final ImageButton b9s4 = GalmeTo_2.button.get(23);
        final ImageButton b10s4 = GalmeTo_2.button.get(24);
        final ImageButton b11s4 = GalmeTo_2.button.get(25);
        final ImageButton b12s4 = GalmeTo_2.button.get(26);
        final ImageButton b13s4 = GalmeTo_2.button.get(27);
        final ImageButton b14s4 = GalmeTo_2.button.get(28);
        final ImageButton b15s4 = GalmeTo_2.button.get(29);

        // Every button gets the same handler, which looks up the touched view's colour when the
        // event arrives. A button therefore starts acting as a sponge as soon as its buttonColor
        // entry becomes "Sponge", with no need to re-register.
        for (int i = 1; i < 30; i++){ // We only want the main buttons to work so no listeners on 30 or 31
            final ImageButton bu = GalmeTo_2.button.get(i);
            bu.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only press and release are handled. Moves and other actions skip both blocks
                    // and reach the final return.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Presses on other colours are ignored here, but the event is still passed
                        // on by the return false at the end.
                        if (ColorGameGalmeTo.buttonColor.get(v) == "Sponge") {
                            // The sound plays only when ColorGameGui.sounds is 0. With any other
                            // value the countdown and scoring still run, just silently.
                            if (ColorGameGui.sounds == 0) {
                                sound.start();
                            }
                            // The visibility of each grid's first button decides which grid's
                            // animation block runs, and v then picks the neighbour pattern. Each
                            // neighbour gets the animation whose suffix names its place relative
                            // to v: U for the next row in index order, D for the previous row, R
                            // for a higher index in the same row, L for a lower one, and two
                            // letters for diagonals. Example: pressing bs2 gives b1s2 R, b2s2 U
                            // and b3s2 UR.
                            if (bs2.getVisibility() == View.VISIBLE) {
                                if (v == bs2) {
                                    b2s2.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b3s2.startAnimation(ColorGame.anim.get("SpongeUR"));
                                    b1s2.startAnimation(ColorGame.anim.get("SpongeR"));
                                }
                                if (v == b1s2) {
                                    bs2.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b2s2.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b3s2.startAnimation(ColorGame.anim.get("SpongeU"));
                                }
                                // b2s2 starts the second row, so b2s2's own row-mate b3s2 gets R
                                // and the first row below it in index order gets D and DR.
                                if (v == b2s2) {
                                    bs2.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b1s2.startAnimation(ColorGame.anim.get("SpongeDR"));
                                    b3s2.startAnimation(ColorGame.anim.get("SpongeR"));
                                }
                                if (v == b3s2) {
                                    b2s2.startAnimation(ColorGame.anim.get("SpongeL"));
                                    bs2.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b1s2.startAnimation(ColorGame.anim.get("SpongeD"));
                                }
                            }
                            // The 3x3 grid uses three if/else-if chains, one for each row, and the
                            // touched view matches in at most one of them. The same neighbours are
                            // animated here as are counted in Sponge's level 3 branch.
                            if (bs3.getVisibility() == View.VISIBLE) {
                                if (v == bs3) {
                                    b3s3.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b4s3.startAnimation(ColorGame.anim.get("SpongeUR"));
                                    b1s3.startAnimation(ColorGame.anim.get("SpongeR"));
                                } else if (v == b1s3) {
                                    bs3.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b3s3.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b4s3.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b5s3.startAnimation(ColorGame.anim.get("SpongeUR"));
                                    b2s3.startAnimation(ColorGame.anim.get("SpongeR"));
                                } else if (v == b2s3) {
                                    b1s3.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b4s3.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b5s3.startAnimation(ColorGame.anim.get("SpongeU"));
                                }
                                if (v == b3s3) {
                                    b6s3.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b7s3.startAnimation(ColorGame.anim.get("SpongeUR"));
                                    b4s3.startAnimation(ColorGame.anim.get("SpongeR"));
                                    b1s3.startAnimation(ColorGame.anim.get("SpongeDR"));
                                    bs3.startAnimation(ColorGame.anim.get("SpongeD"));
                                } else if (v == b4s3) {
                                    // The centre press animates all eight others: b3s3 L and b5s3
                                    // R in its row, b6s3, b7s3 and b8s3 as UL, U and UR in the
                                    // next row, and bs3, b1s3 and b2s3 as DL, D and DR in the
                                    // previous row.
                                    b3s3.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b6s3.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b7s3.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b8s3.startAnimation(ColorGame.anim.get("SpongeUR"));
                                    b5s3.startAnimation(ColorGame.anim.get("SpongeR"));
                                    bs3.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b1s3.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b2s3.startAnimation(ColorGame.anim.get("SpongeDR"));
                                } else if (v == b5s3) {
                                    b4s3.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b7s3.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b8s3.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b1s3.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b2s3.startAnimation(ColorGame.anim.get("SpongeD"));
                                }
                                if (v == b6s3) {
                                    b3s3.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b4s3.startAnimation(ColorGame.anim.get("SpongeDR"));
                                    b7s3.startAnimation(ColorGame.anim.get("SpongeR"));
                                } else if (v == b7s3) {
                                    b6s3.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b3s3.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b4s3.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b5s3.startAnimation(ColorGame.anim.get("SpongeDR"));
                                    b8s3.startAnimation(ColorGame.anim.get("SpongeR"));
                                } else if (v == b8s3) {
                                    b7s3.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b4s3.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b5s3.startAnimation(ColorGame.anim.get("SpongeD"));
                                }
                            }
                            // The 4x4 grid uses a single else-if chain, matching the neighbour
                            // sets that Sponge's level 4 branch checks. Corners animate 3 buttons,
                            // edges 5 and the four inner buttons 8.
                            if (bs4.getVisibility() == View.VISIBLE) {
                                if (v == bs4) {
                                    b4s4.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b5s4.startAnimation(ColorGame.anim.get("SpongeUR"));
                                    b1s4.startAnimation(ColorGame.anim.get("SpongeR"));
                                } else if (v == b1s4) {
                                    bs4.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b4s4.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b5s4.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b6s4.startAnimation(ColorGame.anim.get("SpongeUR"));
                                    b2s4.startAnimation(ColorGame.anim.get("SpongeR"));
                                } else if (v == b2s4) {
                                    b1s4.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b5s4.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b6s4.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b7s4.startAnimation(ColorGame.anim.get("SpongeUR"));
                                    b3s4.startAnimation(ColorGame.anim.get("SpongeR"));
                                } else if (v == b3s4) {
                                    b2s4.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b6s4.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b7s4.startAnimation(ColorGame.anim.get("SpongeU"));
                                } else if (v == b4s4) {
                                    bs4.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b1s4.startAnimation(ColorGame.anim.get("SpongeDR"));
                                    b5s4.startAnimation(ColorGame.anim.get("SpongeR"));
                                    b8s4.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b9s4.startAnimation(ColorGame.anim.get("SpongeUR"));
                                } else if (v == b5s4) {
                                    // b5s4 is inner, so all eight surrounding buttons move, each
                                    // with the direction of its place relative to b5s4.
                                    bs4.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b1s4.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b2s4.startAnimation(ColorGame.anim.get("SpongeDR"));
                                    b4s4.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b6s4.startAnimation(ColorGame.anim.get("SpongeR"));
                                    b8s4.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b9s4.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b10s4.startAnimation(ColorGame.anim.get("SpongeUR"));
                                } else if (v == b6s4) {
                                    b1s4.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b2s4.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b3s4.startAnimation(ColorGame.anim.get("SpongeDR"));
                                    b5s4.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b7s4.startAnimation(ColorGame.anim.get("SpongeR"));
                                    b9s4.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b10s4.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b11s4.startAnimation(ColorGame.anim.get("SpongeUR"));
                                } else if (v == b7s4) {
                                    b2s4.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b3s4.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b6s4.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b10s4.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b11s4.startAnimation(ColorGame.anim.get("SpongeU"));
                                } else if (v == b8s4) {
                                    b4s4.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b5s4.startAnimation(ColorGame.anim.get("SpongeDR"));
                                    b9s4.startAnimation(ColorGame.anim.get("SpongeR"));
                                    b12s4.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b13s4.startAnimation(ColorGame.anim.get("SpongeUR"));
                                } else if (v == b9s4) {
                                    b4s4.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b5s4.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b6s4.startAnimation(ColorGame.anim.get("SpongeDR"));
                                    b8s4.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b10s4.startAnimation(ColorGame.anim.get("SpongeR"));
                                    b12s4.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b13s4.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b14s4.startAnimation(ColorGame.anim.get("SpongeUR"));
                                } else if (v == b10s4) {
                                    b5s4.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b6s4.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b7s4.startAnimation(ColorGame.anim.get("SpongeDR"));
                                    b9s4.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b11s4.startAnimation(ColorGame.anim.get("SpongeR"));
                                    b13s4.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b14s4.startAnimation(ColorGame.anim.get("SpongeU"));
                                    b15s4.startAnimation(ColorGame.anim.get("SpongeUR"));
                                } else if (v == b11s4) {
                                    b6s4.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b7s4.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b10s4.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b14s4.startAnimation(ColorGame.anim.get("SpongeUL"));
                                    b15s4.startAnimation(ColorGame.anim.get("SpongeU"));
                                } else if (v == b12s4) {
                                    b8s4.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b9s4.startAnimation(ColorGame.anim.get("SpongeDR"));
                                    b13s4.startAnimation(ColorGame.anim.get("SpongeR"));
                                } else if (v == b13s4) {
                                    b8s4.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b9s4.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b10s4.startAnimation(ColorGame.anim.get("SpongeDR"));
                                    b12s4.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b14s4.startAnimation(ColorGame.anim.get("SpongeR"));
                                } else if (v == b14s4) {
                                    b9s4.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b10s4.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b11s4.startAnimation(ColorGame.anim.get("SpongeDR"));
                                    b13s4.startAnimation(ColorGame.anim.get("SpongeL"));
                                    b15s4.startAnimation(ColorGame.anim.get("SpongeR"));
                                } else if (v == b15s4) {
                                    b10s4.startAnimation(ColorGame.anim.get("SpongeDL"));
                                    b11s4.startAnimation(ColorGame.anim.get("SpongeD"));
                                    b14s4.startAnimation(ColorGame.anim.get("SpongeL"));
                                }
                            }
                            // Set just before the countdown starts. Sponge sets it back to false
                            // when a hold runs to the end.
                            ColorGameGalmeTo.sponge = true;
                            // The cast holds because listeners are attached only to the
                            // ImageButtons from GalmeTo_2.button. The final local lets the
                            // countdown thread pass this exact button to Sponge.
                            final ImageButton vb = (ImageButton) v;
                            // Each qualifying press builds a new thread and stores it in the
                            // static field, so the release handler can reach it.
                            thread = new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Reset inside the new thread so every hold counts from
                                        // zero, whatever value an earlier hold or release left
                                        // behind.
                                        Timer = 0;
                                        // 201 ticks of about 10 ms each means the button must be
                                        // held for roughly two seconds before scoring. Example: on
                                        // a release after one second, Timer is near 100 when the
                                        // release sets it to 203, so the loop ends without
                                        // reaching 201 and Sponge is never called.
                                        while (Timer < 201) {
                                            Thread.sleep(10);
                                            Timer++;
                                            // On the 201st tick Sponge runs on this background
                                            // thread, and the loop then ends because Timer is no
                                            // longer below 201.
                                            if (Timer == 201) {
                                                Sponge(vb);
                                                // Stops the sound when a full hold completes,
                                                // without waiting for the finger to lift.
                                                sound.pause();
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            // start returns at once, so the touch handler finishes while the
                            // countdown runs in parallel.
                            thread.start();
                        }
                    }
                    // Release ends any hold that is still in progress.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Loops over the 29 buttons to clear any animation the press started. The
                        // colour check uses the released view v, so it gives the same result on
                        // every pass.
                        for (int i = 1; i < 30; i ++){ // We only want the main buttons to work so no listeners on 30 or 31
                            ImageButton sb = GalmeTo_2.button.get(i);
                            if (ColorGameGalmeTo.buttonColor.get(v) == "Sponge" ) {
                                sb.clearAnimation();
                                // Any value above 201 ends the loop. 203 also stays away from the
                                // 201 trigger even if the countdown adds one more tick before it
                                // checks, because 204 does not equal 201.
                                Timer = 203;
                                // Interrupting wakes the countdown from sleep with an
                                // InterruptedException. The empty catch absorbs it, which ends run
                                // without scoring.
                                thread.interrupt();
                                // Pauses rather than stops, so the same player can be started
                                // again on the next press.
                                sound.pause();
                            }
                        }
                    }
                    // Returning false does not consume the event, so the view's own touch handling
                    // also receives it.
                    return false;
                }
            });
        }
    }
}
