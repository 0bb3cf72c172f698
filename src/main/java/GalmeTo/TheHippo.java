/*
 * Runs a random board event in which, on one call in ten, a hippo image drops onto the column
 * holding the first visible button of the target color, and that column is then knocked out. Hippo
 * picks the column, sizes and aligns the image, disables every button and starts the fall.
 * DelayHippo then runs a background timeline: it calls HippoAnimation after one second and
 * HippoButton two seconds later, and both post their view changes to the UI thread. State is
 * shared through static fields of ColorGameGalmeTo and the button map of GalmeTo_2, with intStart
 * at 3 while the event runs and back at 1 when it ends.
 */
package GalmeTo;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.GalmeTo_2;
import colorgame.dcdenver.com.colorgame.R;

import java.util.Random;

public class TheHippo {
    /**
     * Both players are looked up once, when the class is first loaded, so the ColorGame sound map
     * must already hold these keys by then; players put into the map later under the same keys are
     * not seen here.
     */
    public static MediaPlayer sound = ColorGame.sound.get("HippoFall");
    public static MediaPlayer sound1 = ColorGame.sound.get("HippoSplat");
    public static void Hippo(){
        // The flag is cleared before the roll, so it is cleared on every call, whether or not the
        // hippo appears.
        ColorGameGalmeTo.hippo = false;

        Random desision = new Random();
        // The loop body runs exactly once.
        for (int counter = 1; counter <= 1; counter++) {
            // choice is uniform over 1 to 10, so only choice 1 starts the event; any of 2 through
            // 10 returns without touching the board.
            int choice = desision.nextInt(10) + 1;

            if (choice == 1) {
                ImageView h = ColorGame.backGround.get("Hippo");

                // Buttons 1 to 29 are held as b to b28. Going by the alignment rules below, 1 to 4
                // form the two-column grid, 5 to 13 the three-column grid and 14 to 29 the
                // four-column grid, with buttons in the same column spaced by the grid width, e.g.
                // b4, b7, b10.
                ImageButton b = GalmeTo_2.button.get(1);
                ImageButton b1 = GalmeTo_2.button.get(2);
                ImageButton b2 = GalmeTo_2.button.get(3);
                ImageButton b3 = GalmeTo_2.button.get(4);
                ImageButton b4 = GalmeTo_2.button.get(5);
                ImageButton b5 = GalmeTo_2.button.get(6);
                ImageButton b6 = GalmeTo_2.button.get(7);
                ImageButton b7 = GalmeTo_2.button.get(8);
                ImageButton b8 = GalmeTo_2.button.get(9);
                ImageButton b9 = GalmeTo_2.button.get(10);
                ImageButton b10 = GalmeTo_2.button.get(11);
                ImageButton b11 = GalmeTo_2.button.get(12);
                ImageButton b12 = GalmeTo_2.button.get(13);
                ImageButton b13 = GalmeTo_2.button.get(14);
                ImageButton b14 = GalmeTo_2.button.get(15);
                ImageButton b15 = GalmeTo_2.button.get(16);
                ImageButton b16 = GalmeTo_2.button.get(17);
                ImageButton b17 = GalmeTo_2.button.get(18);
                ImageButton b18 = GalmeTo_2.button.get(19);
                ImageButton b19 = GalmeTo_2.button.get(20);
                ImageButton b20 = GalmeTo_2.button.get(21);
                ImageButton b21 = GalmeTo_2.button.get(22);
                ImageButton b22 = GalmeTo_2.button.get(23);
                ImageButton b23 = GalmeTo_2.button.get(24);
                ImageButton b24 = GalmeTo_2.button.get(25);
                ImageButton b25 = GalmeTo_2.button.get(26);
                ImageButton b26 = GalmeTo_2.button.get(27);
                ImageButton b27 = GalmeTo_2.button.get(28);
                ImageButton b28 = GalmeTo_2.button.get(29);
                // The visible grid is told apart by the first button of each grid, checked in the
                // order 1, 5, 14. Setting max and min to the same value pins the hippo width to
                // that grid's cell size; if none of the three is visible the width is left as it
                // was.
                if (b.getVisibility() == View.VISIBLE){
                    h.setMaxWidth(GalmeTo_2.ss2);
                    h.setMinimumWidth(GalmeTo_2.ss2);
                }else if (b4.getVisibility() == View.VISIBLE){
                    h.setMaxWidth(GalmeTo_2.ss3);
                    h.setMinimumWidth(GalmeTo_2.ss3);
                }else if (b13.getVisibility() == View.VISIBLE){
                    h.setMaxWidth(GalmeTo_2.ss4);
                    h.setMinimumWidth(GalmeTo_2.ss4);
                }
                // Every button is disabled before the scan so nothing can be tapped while the
                // hippo falls; HippoButton re-enables them.
                for(int i = 1; i < 30; i++){
                    ImageButton bu = GalmeTo_2.button.get(i);
                    bu.setEnabled(false);
                }
                // The scan runs in index order, so the first visible button whose color equals
                // COLOR picks the column.
                for (int i = 1; i < 30; i++) {
                    ImageButton bu = GalmeTo_2.button.get(i);
                    if (bu.getVisibility() == View.VISIBLE) {
                        // params is the hippo's own layout params object; addRule with ALIGN_LEFT
                        // replaces any anchor left by an earlier event, so the image moves to the
                        // new column.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) h.getLayoutParams();
                        if (ColorGameGalmeTo.buttonColor.get(bu) == ColorGameGalmeTo.COLOR) {
                            // intStart stays 3 while the event runs, until HippoButton sets it
                            // back to 1.
                            ColorGameGalmeTo.intStart = 3;
                            h.setVisibility(View.VISIBLE);

                            // Each branch maps the matching button to the top button of its
                            // column, which anchors the image and is handed to DelayHippo; e.g. a
                            // match on button 11 (b10) is in the b4, b7, b10 group, so the image
                            // aligns to s3Button and DelayHippo gets b4.
                            if (bu == b || bu == b2) {
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button);
                                h.setLayoutParams(params);
                                DelayHippo(b);
                            }
                            if (bu == b1 || bu == b3) {
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s2Button1);
                                h.setLayoutParams(params);
                                DelayHippo(b1);
                            }
                            if (bu == b4 || bu == b7 || bu == b10) {
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button);
                                h.setLayoutParams(params);
                                DelayHippo(b4);
                            }
                            if (bu == b5 || bu == b8 || bu == b11) {
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button1);
                                h.setLayoutParams(params);
                                DelayHippo(b5);
                            }
                            if (bu == b6 || bu == b9 || bu == b12) {
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s3Button2);
                                h.setLayoutParams(params);
                                DelayHippo(b6);
                            }
                            if (bu == b13 || bu == b17 || bu == b21 || bu == b25) {
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button);
                                h.setLayoutParams(params);
                                DelayHippo(b13);
                            }
                            if (bu == b14 || bu == b18 || bu == b22 || bu == b26) {
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button1);
                                h.setLayoutParams(params);
                                DelayHippo(b14);
                            }
                            if (bu == b15 || bu == b19 || bu == b23 || bu == b27) {
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button2);
                                h.setLayoutParams(params);
                                DelayHippo(b15);
                            }
                            if (bu == b16 || bu == b20 || bu == b24 || bu == b28) {
                                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.s4Button3);
                                h.setLayoutParams(params);
                                DelayHippo(b16);
                            }
                            // The fall sound plays only when the sounds setting is 0.
                            if (ColorGameGui.sounds == 0) {
                                sound.start();
                            }
                            // The shared falling animation gets a 1000 ms duration here, the same
                            // length as DelayHippo's first sleep before the column drops.
                            Animation a = ColorGame.anim.get("falling");
                            a.setDuration(1000);
                            h.startAnimation(a);
                            if (b.getVisibility() == View.VISIBLE){
                                h.setMaxWidth(GalmeTo_2.ss2);
                                h.setMinimumWidth(GalmeTo_2.ss2);
                            }else if (b4.getVisibility() == View.VISIBLE){
                                h.setMaxWidth(GalmeTo_2.ss3);
                                h.setMinimumWidth(GalmeTo_2.ss3);
                            }else if (b13.getVisibility() == View.VISIBLE){
                                h.setMaxWidth(GalmeTo_2.ss4);
                                h.setMinimumWidth(GalmeTo_2.ss4);
                            }
                            // Only the first match is used; without this break, each later match
                            // would realign the image and start another DelayHippo thread.
                            break;
                        }
                    }
                }
            }
        }
    }
    /**
     * Runs the rest of the event on a new thread so the sleeps don't block the UI. The splat sound
     * plays at once, the column falls after one second, and the board is restored two seconds
     * after that, about three seconds in all. An interrupted sleep is ignored, so the next step
     * just runs early.
     */
    public static void DelayHippo(final ImageButton b) {
        new Thread(new Runnable() {
            @Override
            public void run()
            {
                if (ColorGameGui.sounds == 0) {
                    sound1.start();
                }
                try{Thread.sleep(1000);}catch(Exception e){}
                HippoAnimation(b);
                try{Thread.sleep(2000);}catch(Exception e){}
                HippoButton();
            }
        }).start();
    }
    /**
     * Posts to the hippo view's queue because it is called from DelayHippo's thread and views must
     * be changed on the UI thread. bu must be the top button of a column, as Hippo passes it; any
     * other button matches no branch, and then only the hippo is hidden. The fall sound is paused,
     * each button in the chosen column plays falling1 and turns invisible, and then the hippo does
     * the same. One Animation instance is started on every one of these views.
     */
    public static void HippoAnimation(final ImageButton bu){
        final ImageView h = ColorGame.backGround.get("Hippo");
        h.post(new Runnable(){
            @Override
            public void run(){
                ImageButton b = GalmeTo_2.button.get(1);
                ImageButton b1 = GalmeTo_2.button.get(2);
                ImageButton b2 = GalmeTo_2.button.get(3);
                ImageButton b3 = GalmeTo_2.button.get(4);
                ImageButton b4 = GalmeTo_2.button.get(5);
                ImageButton b5 = GalmeTo_2.button.get(6);
                ImageButton b6 = GalmeTo_2.button.get(7);
                ImageButton b7 = GalmeTo_2.button.get(8);
                ImageButton b8 = GalmeTo_2.button.get(9);
                ImageButton b9 = GalmeTo_2.button.get(10);
                ImageButton b10 = GalmeTo_2.button.get(11);
                ImageButton b11 = GalmeTo_2.button.get(12);
                ImageButton b12 = GalmeTo_2.button.get(13);
                ImageButton b13 = GalmeTo_2.button.get(14);
                ImageButton b14 = GalmeTo_2.button.get(15);
                ImageButton b15 = GalmeTo_2.button.get(16);
                ImageButton b16 = GalmeTo_2.button.get(17);
                ImageButton b17 = GalmeTo_2.button.get(18);
                ImageButton b18 = GalmeTo_2.button.get(19);
                ImageButton b19 = GalmeTo_2.button.get(20);
                ImageButton b20 = GalmeTo_2.button.get(21);
                ImageButton b21 = GalmeTo_2.button.get(22);
                ImageButton b22 = GalmeTo_2.button.get(23);
                ImageButton b23 = GalmeTo_2.button.get(24);
                ImageButton b24 = GalmeTo_2.button.get(25);
                ImageButton b25 = GalmeTo_2.button.get(26);
                ImageButton b26 = GalmeTo_2.button.get(27);
                ImageButton b27 = GalmeTo_2.button.get(28);
                ImageButton b28 = GalmeTo_2.button.get(29);
                Animation a = ColorGame.anim.get("falling1");
                a.setDuration(1000);
                sound.pause();
                if (bu == b) {
                    b.startAnimation(a);
                    b.setVisibility(View.INVISIBLE);
                    b2.startAnimation(a);
                    b2.setVisibility(View.INVISIBLE);
                }
                if(bu == b1) {
                    b1.startAnimation(a);
                    b1.setVisibility(View.INVISIBLE);
                    b3.startAnimation(a);
                    b3.setVisibility(View.INVISIBLE);
                }
                if(bu == b4) {
                    b4.startAnimation(a);
                    b4.setVisibility(View.INVISIBLE);
                    b7.startAnimation(a);
                    b7.setVisibility(View.INVISIBLE);
                    b10.startAnimation(a);
                    b10.setVisibility(View.INVISIBLE);
                }
                if(bu == b5) {
                    b5.startAnimation(a);
                    b5.setVisibility(View.INVISIBLE);
                    b8.startAnimation(a);
                    b8.setVisibility(View.INVISIBLE);
                    b11.startAnimation(a);
                    b11.setVisibility(View.INVISIBLE);
                }
                if(bu == b6) {
                    b6.startAnimation(a);
                    b6.setVisibility(View.INVISIBLE);
                    b9.startAnimation(a);
                    b9.setVisibility(View.INVISIBLE);
                    b12.startAnimation(a);
                    b12.setVisibility(View.INVISIBLE);
                }
                if (bu == b13) {
                    b13.startAnimation(a);
                    b13.setVisibility(View.INVISIBLE);
                    b17.startAnimation(a);
                    b17.setVisibility(View.INVISIBLE);
                    b21.startAnimation(a);
                    b21.setVisibility(View.INVISIBLE);
                    b25.startAnimation(a);
                    b25.setVisibility(View.INVISIBLE);
                }
                if (bu == b14) {
                    b14.startAnimation(a);
                    b14.setVisibility(View.INVISIBLE);
                    b18.startAnimation(a);
                    b18.setVisibility(View.INVISIBLE);
                    b22.startAnimation(a);
                    b22.setVisibility(View.INVISIBLE);
                    b26.startAnimation(a);
                    b26.setVisibility(View.INVISIBLE);
                }
                if (bu == b15) {
                    b15.startAnimation(a);
                    b15.setVisibility(View.INVISIBLE);
                    b19.startAnimation(a);
                    b19.setVisibility(View.INVISIBLE);
                    b23.startAnimation(a);
                    b23.setVisibility(View.INVISIBLE);
                    b27.startAnimation(a);
                    b27.setVisibility(View.INVISIBLE);
                }
                if (bu == b16) {
                    b16.startAnimation(a);
                    b16.setVisibility(View.INVISIBLE);
                    b20.startAnimation(a);
                    b20.setVisibility(View.INVISIBLE);
                    b24.startAnimation(a);
                    b24.setVisibility(View.INVISIBLE);
                    b28.startAnimation(a);
                    b28.setVisibility(View.INVISIBLE);
                }
                h.startAnimation(a);
                h.setVisibility(View.INVISIBLE);
            }
        });
    }
    /**
     * Posts to the counter view's queue for the same UI-thread reason. It adds 2 to roundsMade and
     * shows the new value (e.g. 7 becomes 9), resets intStart to 1 and then calls sizeChosen.
     */
    public static void HippoButton(){
        final TextView c = ColorGame.info.get("Counter");
        c.post(new Runnable(){
            @Override
            public void run(){
                ColorGameGalmeTo.roundsMade += 2;
                c.setText(""+ColorGameGalmeTo.roundsMade);
                // All 29 buttons are re-enabled here, undoing the lock set in Hippo; this includes
                // the ones hidden in the fallen column.
                for(int i = 1; i < 30; i++){
                    ImageButton bu = GalmeTo_2.button.get(i);
                    bu.setEnabled(true);
                }
                ColorGameGalmeTo.intStart = 1;
                ColorGameGalmeTo.sizeChosen();
            }
        });
    }
}
