/*
 * Runs a random hippo event on the LansaTec grid of 16 buttons, keys 1 to 16 in LansaTec_2.button.
 * Hippo rolls 1 to 10; on a 1 it disables the grid and finds the first button whose buttonColor
 * entry is == ColorGameLansaTec.COLOR. It then aligns the Hippo image over that button's column
 * and starts its falling animation. DelayHippo times the rest on a background thread. About one
 * second later HippoAnimation drops and hides that column's four buttons. Two seconds after that,
 * HippoButton adds 2 to roundsMade, re-enables the grid and calls buttonChoice. Both of these
 * steps post their view work to the UI thread.
 */
package LansaTec;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import colorgame.dcdenver.com.colorgame.ColorGame;
import colorgame.dcdenver.com.colorgame.ColorGameGui;
import colorgame.dcdenver.com.colorgame.LansaTec_2;
import colorgame.dcdenver.com.colorgame.R;

import java.util.Random;

public class TheHippo {

    /**
     * Both players are fetched once, when the class is first used, so ColorGame.sound must already
     * hold "HippoFall" and "HippoSplat" by then.
     */
    public static MediaPlayer sound = ColorGame.sound.get("HippoFall");
    public static MediaPlayer sound1 = ColorGame.sound.get("HippoSplat");

    /**
     * Sets ColorGameLansaTec.hippo to false on every call, whether or not the event fires.
     */
    public static void Hippo(){
        ColorGameLansaTec.hippo = false;
        Random desision = new Random();
        // This loop runs exactly once; the break further down leaves only the inner button scan.
        for(int counter = 1; counter<=1; counter++){
            // A 1-in-10 chance; any other roll returns with the grid untouched.
            int choice = desision.nextInt(10)+1;
            if(choice == 1){
                ImageView h = ColorGame.backGround.get("Hippo");
                h.setMaxWidth(LansaTec_2.ss);
                h.setMinimumWidth(LansaTec_2.ss);
                // The grid is disabled before the scan, and HippoButton later re-enables it.
                for(int i = 1; i<17; i++) {
                    ImageButton bu = LansaTec_2.button.get(i);
                    bu.setEnabled(false);
                }
                // Buttons are checked in key order, so the first match wins. Example: if keys 7
                // and 12 both hold COLOR, key 7 is chosen.
                for(int i = 1; i<17; i++){
                    final ImageButton bu = LansaTec_2.button.get(i);
                    final ImageButton b = LansaTec_2.button.get(1);
                    final ImageButton b1 = LansaTec_2.button.get(2);
                    final ImageButton b2 = LansaTec_2.button.get(3);
                    final ImageButton b3 = LansaTec_2.button.get(4);
                    final ImageButton b4 = LansaTec_2.button.get(5);
                    final ImageButton b5 = LansaTec_2.button.get(6);
                    final ImageButton b6 = LansaTec_2.button.get(7);
                    final ImageButton b7 = LansaTec_2.button.get(8);
                    final ImageButton b8 = LansaTec_2.button.get(9);
                    final ImageButton b9 = LansaTec_2.button.get(10);
                    final ImageButton b10 = LansaTec_2.button.get(11);
                    final ImageButton b11 = LansaTec_2.button.get(12);
                    final ImageButton b12 = LansaTec_2.button.get(13);
                    final ImageButton b13 = LansaTec_2.button.get(14);
                    final ImageButton b14 = LansaTec_2.button.get(15);
                    final ImageButton b15 = LansaTec_2.button.get(16);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) h.getLayoutParams();
                    if(ColorGameLansaTec.buttonColor.get(bu) == ColorGameLansaTec.COLOR) {
                        // intStart is 3 while the event runs, and HippoButton sets it back to 1.
                        ColorGameLansaTec.intStart=3;
                        h.setVisibility(View.VISIBLE);
                        // Keys 1, 5, 9 and 13 share a column, and so do each of the next three
                        // sets. Each column aligns with one of eButton to eButton3. DelayHippo
                        // gets that column's key 1 to 4 button, and HippoAnimation uses it to pick
                        // the column. Example: key 7 matches the eButton2 branch and passes key 3.
                        // addRule keeps one anchor per verb, so a new ALIGN_LEFT replaces any
                        // earlier one.
                        if(bu == b || bu == b4 || bu == b8 || bu == b12) {
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton);
                            h.setLayoutParams(params);
                            DelayHippo(b);
                        }
                        if(bu == b1 || bu == b5 || bu == b9 || bu == b13) {
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton1);
                            h.setLayoutParams(params);
                            DelayHippo(b1);
                        }
                        if(bu == b2 || bu == b6 || bu == b10 || bu == b14) {
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton2);
                            h.setLayoutParams(params);
                            DelayHippo(b2);
                        }
                        if(bu == b3 || bu == b7 || bu == b11 || bu == b15) {
                            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.eButton3);
                            h.setLayoutParams(params);
                            DelayHippo(b3);
                        }
                        // Sound plays only while ColorGameGui.sounds is 0; the splat in DelayHippo
                        // uses the same test.
                        if(ColorGameGui.sounds == 0){
                            sound.start();
                        }
                        // The fall lasts 1000 ms, the same as the first sleep in DelayHippo, so
                        // the column drops as this animation ends.
                        Animation a = ColorGame.anim.get("falling");
                        a.setDuration(1000);
                        h.startAnimation(a);
                        h.setMaxWidth(LansaTec_2.ss);
                        h.setMinimumWidth(LansaTec_2.ss);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Runs on a new thread so the two sleeps don't block the UI thread. Interruptions are caught
     * and ignored, which only shortens a wait. The splat sound starts at once, at the start of the
     * fall.
     */
    public static void DelayHippo(final ImageButton b) {
        new Thread(new Runnable(){
            public void run(){
                if(ColorGameGui.sounds == 0){
                    sound1.start();
                }
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                HippoAnimation(b);
                try {
                    Thread.sleep(2000);
                } catch (Exception e) {
                }
                HippoButton();
            }
        }).start();
    }

    /**
     * bu must be one of the buttons under keys 1 to 4; any other button hides only the hippo. The
     * same Animation instance is started on all four buttons and on the hippo.
     */
    public static void HippoAnimation(final ImageButton bu) {
        ImageView h = ColorGame.backGround.get("Hippo");
        h.post(new Runnable() {
            public void run() {
                final ImageButton b = LansaTec_2.button.get(1);
                final ImageButton b1 = LansaTec_2.button.get(2);
                final ImageButton b2 = LansaTec_2.button.get(3);
                final ImageButton b3 = LansaTec_2.button.get(4);
                final ImageButton b4 = LansaTec_2.button.get(5);
                final ImageButton b5 = LansaTec_2.button.get(6);
                final ImageButton b6 = LansaTec_2.button.get(7);
                final ImageButton b7 = LansaTec_2.button.get(8);
                final ImageButton b8 = LansaTec_2.button.get(9);
                final ImageButton b9 = LansaTec_2.button.get(10);
                final ImageButton b10 = LansaTec_2.button.get(11);
                final ImageButton b11 = LansaTec_2.button.get(12);
                final ImageButton b12 = LansaTec_2.button.get(13);
                final ImageButton b13 = LansaTec_2.button.get(14);
                final ImageButton b14 = LansaTec_2.button.get(15);
                final ImageButton b15 = LansaTec_2.button.get(16);
                Animation a = ColorGame.anim.get("falling1");
                a.setDuration(1000);
                // Pauses the HippoFall sound that Hippo started.
                sound.pause();
                if(bu == b) {
                    b.startAnimation(a);
                    b.setVisibility(View.INVISIBLE);
                    b4.startAnimation(a);
                    b4.setVisibility(View.INVISIBLE);
                    b8.startAnimation(a);
                    b8.setVisibility(View.INVISIBLE);
                    b12.startAnimation(a);
                    b12.setVisibility(View.INVISIBLE);
                }
                if(bu == b1) {
                    b1.startAnimation(a);
                    b1.setVisibility(View.INVISIBLE);
                    b5.startAnimation(a);
                    b5.setVisibility(View.INVISIBLE);
                    b9.startAnimation(a);
                    b9.setVisibility(View.INVISIBLE);
                    b13.startAnimation(a);
                    b13.setVisibility(View.INVISIBLE);
                }
                if(bu == b2) {
                    b2.startAnimation(a);
                    b2.setVisibility(View.INVISIBLE);
                    b6.startAnimation(a);
                    b6.setVisibility(View.INVISIBLE);
                    b10.startAnimation(a);
                    b10.setVisibility(View.INVISIBLE);
                    b14.startAnimation(a);
                    b14.setVisibility(View.INVISIBLE);
                }
                if(bu == b3) {
                    b3.startAnimation(a);
                    b3.setVisibility(View.INVISIBLE);
                    b7.startAnimation(a);
                    b7.setVisibility(View.INVISIBLE);
                    b11.startAnimation(a);
                    b11.setVisibility(View.INVISIBLE);
                    b15.startAnimation(a);
                    b15.setVisibility(View.INVISIBLE);
                }
                // The hippo is hidden along with the column.
                h.startAnimation(a);
                h.setVisibility(View.INVISIBLE);
            }
    });
}

    /**
     * Runs after both sleeps, posted to the Counter TextView so the changes happen on the UI
     * thread. Example: roundsMade 7 becomes 9 and the counter shows "9".
     */
    public static void HippoButton(){
        TextView c = ColorGame.info.get("Counter");
        c.post(new Runnable() {
            public void run() {
                ColorGameLansaTec.roundsMade = ColorGameLansaTec.roundsMade + 2;
                c.setText(""+ColorGameLansaTec.roundsMade);
                for(int i = 1; i<17; i++) {
                    ImageButton bu = LansaTec_2.button.get(i);
                    bu.setEnabled(true);
                }
                // Undoes the 3 set in Hippo before buttonChoice is called.
                ColorGameLansaTec.intStart=1;
                ColorGameLansaTec.buttonChoice();
            }
        });
    }
}
