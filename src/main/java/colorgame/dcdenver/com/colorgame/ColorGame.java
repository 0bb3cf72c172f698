/*
 * Runs the game's main menu screen. On creation it loads saved counters and settings into shared
 * static maps, finds and sizes the menu views, loads sounds and animations, starts
 * ColorGameGui.main, and shows a dialog whose button opens a store listing. Other classes reach
 * the views, sounds, animations and counters through these public static maps, keyed by number or
 * name, so they can only be read once onCreate has filled them. On resume the loop for the current
 * game type restarts. On pause and stop the counters go back to the same preferences file, and
 * pause also returns the smart menu to its first state.
 */
package colorgame.dcdenver.com.colorgame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

public class ColorGame extends Activity {
    /**
     * Application context, set in onCreate, for code that holds no Activity reference.
     */
    public static Context context;
    /**
     * MAC address reported by the Wi-Fi connection info, read once in onCreate.
     */
    public static String address;
    /**
     * This activity, set in onCreate so that static code and listeners can start activities
     * through it.
     */
    public static Activity a;
    /**
     * Image views keyed by name; this class puts only "QRCode" here.
     */
    public static HashMap<String, ImageView> backGround = new HashMap<>();
    /**
     * Text views keyed by name; this class puts "ColorsText", "Games" and "GameType".
     */
    public static HashMap<String, TextView> info = new HashMap<>();
    /**
     * Buttons keyed by menu number: 1 is layout id button, and from 2 to 18 key n holds layout id
     * button(n-1), so key 8 is button7; key 1000 holds button18.
     */
    public static HashMap<Integer, Button> button = new HashMap<>();
    /**
     * Image buttons: keys 1 to 4 hold imageButton to imageButton4, and key 10 holds
     * within_the_lines.
     */
    public static HashMap<Integer, ImageButton> ibutton = new HashMap<>();
    /**
     * Players created once in mainItems and reused for every play of the sound.
     */
    public static HashMap<String, MediaPlayer> sound = new HashMap<>();

    /**
     * Counters and settings keyed by their preference name; sharedPrefs gives every key a default
     * of 1, so the unboxing get calls in onPause and onStop find a value.
     */
    public static HashMap<String, Integer> hs = new HashMap<>();
    /**
     * Animations loaded once in mainItems; each entry is a single shared instance.
     */
    public static HashMap<String, Animation> anim = new HashMap<>();
    public static int mainLoop;
    public static volatile int loopGen; // each game loop runs while it is the newest one
    /**
     * Layout unit of one sixth of the display height; sy is one third of the width, e.g. 1920 by
     * 1080 gives sx 320 and sy 360.
     */
    public static int sx;
    public static int sy;
    /**
     * Name of the preferences file that every read and write in this class uses.
     */
    public static final String HighScore = "HighScores";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_game);

        // The statics are set before the loading calls below so that any code they start can
        // already use them.
        a = this;
        context = getApplicationContext();

        //*** Define sharedPref Stuff and main Items
        sharedPrefs();
        // Runs after setContentView because it looks views up by id; ColorGameGui.main runs last,
        // once the maps are filled.
        mainItems();
        ColorGameGui.main();

        WifiManager manager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        address = info.getMacAddress();

        // A fresh untitled dialog with a transparent background is shown on top of the menu on
        // every onCreate.
        Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        d.setContentView(R.layout.cg2);
        Button get = (Button) d.findViewById(R.id.get);
        // The button opens the address in an ACTION_VIEW intent, started through the static
        // activity a.
        get.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=colorgame.exampledev.com.colorgame");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                a.startActivity(it);
            }
        });
        d.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each branch restarts the loop of one game type; a type with no branch here, such as
        // eMemory or hMemory, starts no loop on resume.
        if (ColorGameGui.gameType == "eOriginal") LansaTec_2.Loop();
        if (ColorGameGui.gameType == "mOriginal") RalneVo_2.Loop();
        if (ColorGameGui.gameType == "hOriginal") PrileTra_2.Loop();
        if (ColorGameGui.gameType == "eShapes") JalviRex_2.Loop();
        if (ColorGameGui.gameType == "mShapes") AlviVio_2.Loop();
        if (ColorGameGui.gameType == "hShapes") GalnoNor_2.Loop();
        if (ColorGameGui.gameType == "eSizer") GalmeTo_2.Loop();
        if (ColorGameGui.gameType == "mSizer") VelreLix_2.Loop();
        if (ColorGameGui.gameType == "hSizer") TalvaNo_2.Loop();
        if (ColorGameGui.gameType == "rAdvanced") BraveRen_2.Loop();
        if (ColorGameGui.gameType == "sAdvanced") JalvoTra_2.Loop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes the fifteen score keys; apply commits in memory at once and writes to disk in the
        // background.
        SharedPreferences sharedPref = getSharedPreferences(HighScore, MODE_PRIVATE);
        SharedPreferences.Editor e = sharedPref.edit();
        e.putInt("Colors", hs.get("Colors"));
        e.putInt("Games", hs.get("Games"));
        e.putInt("eOriginal", hs.get("eOriginal"));
        e.putInt("mOriginal", hs.get("mOriginal"));
        e.putInt("hOriginal", hs.get("hOriginal"));
        e.putInt("eShapes", hs.get("eShapes"));
        e.putInt("mShapes", hs.get("mShapes"));
        e.putInt("hShapes", hs.get("hShapes"));
        e.putInt("eSizer", hs.get("eSizer"));
        e.putInt("mSizer", hs.get("mSizer"));
        e.putInt("hSizer", hs.get("hSizer"));
        e.putInt("eMemory", hs.get("eMemory"));
        e.putInt("hMemory", hs.get("hMemory"));
        e.putInt("rAdvanced",hs.get("rAdvanced"));
        e.putInt("sAdvanced", hs.get("sAdvanced"));
        e.apply();

        // Keys 1 to 5 are the five main colour buttons and keys 8 to 15 the smart menu buttons;
        // they get their starting colours back and the menu is hidden.
        Button b = button.get(1);
        Button b1 = button.get(2);
        Button b2 = button.get(3);
        Button b3 = button.get(4);
        Button b4 = button.get(5);
        Button b7 = button.get(8);
        Button b8 = button.get(9);
        Button b9 = button.get(10);
        Button b10 = button.get(11);
        Button b11 = button.get(12);
        Button b12 = button.get(13);
        Button b13 = button.get(14);
        Button b14 = button.get(15);
        b.setBackgroundColor(Color.rgb(173, 5, 5));
        b1.setBackgroundColor(Color.rgb(255, 120, 0));
        b2.setBackgroundColor(Color.rgb(255, 222, 0));
        b3.setBackgroundColor(Color.rgb(53, 203, 6));
        b4.setBackgroundColor(Color.rgb(6, 104, 203));
        TextView t = info.get("GameType");
        b7.setVisibility(View.INVISIBLE);
        b8.setVisibility(View.INVISIBLE);
        b9.setVisibility(View.INVISIBLE);
        b10.setVisibility(View.INVISIBLE);
        b11.setVisibility(View.INVISIBLE);
        b12.setVisibility(View.INVISIBLE);
        b13.setVisibility(View.INVISIBLE);
        b14.setVisibility(View.INVISIBLE);
        t.setVisibility(View.INVISIBLE);
        t.setBackgroundColor(Color.rgb(173, 5, 5));
        t.setText("Original");

        // Button keys 8 to 10 and the label were moved down by (mode - 1) * sx, and this moves
        // them back, e.g. mode 3 with sx 320 gives an offset of -640; mode is then set to 1 so a
        // second pause does not move them again.
        if (ColorGameGui.mode == 2) {
            t.offsetTopAndBottom(-sx);
            b7.offsetTopAndBottom(-sx);
            b8.offsetTopAndBottom(-sx);
            b9.offsetTopAndBottom(-sx);
        }
        if (ColorGameGui.mode == 3) {
            t.offsetTopAndBottom(-sx * 2);
            b7.offsetTopAndBottom(-sx * 2);
            b8.offsetTopAndBottom(-sx * 2);
            b9.offsetTopAndBottom(-sx * 2);
        }
        if (ColorGameGui.mode == 4) {
            t.offsetTopAndBottom(-sx*3);
            b7.offsetTopAndBottom(-sx * 3);
            b8.offsetTopAndBottom(-sx * 3);
            b9.offsetTopAndBottom(-sx * 3);
        }
        if (ColorGameGui.mode == 5) {
            t.offsetTopAndBottom(-sx * 4);
            b7.offsetTopAndBottom(-sx * 4);
            b8.offsetTopAndBottom(-sx * 4);
            b9.offsetTopAndBottom(-sx * 4);
        }
        ColorGameGui.mode = 1;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Writes the same keys as onPause, so any change made between pause and stop is stored as
        // well.
        SharedPreferences sharedPref = getSharedPreferences(HighScore, MODE_PRIVATE);
        SharedPreferences.Editor e = sharedPref.edit();
        e.putInt("Colors", hs.get("Colors"));
        e.putInt("Games", hs.get("Games"));
        e.putInt("eOriginal", hs.get("eOriginal"));
        e.putInt("mOriginal", hs.get("mOriginal"));
        e.putInt("hOriginal", hs.get("hOriginal"));
        e.putInt("eShapes", hs.get("eShapes"));
        e.putInt("mShapes", hs.get("mShapes"));
        e.putInt("hShapes", hs.get("hShapes"));
        e.putInt("eSizer", hs.get("eSizer"));
        e.putInt("mSizer", hs.get("mSizer"));
        e.putInt("hSizer", hs.get("hSizer"));
        e.putInt("eMemory", hs.get("eMemory"));
        e.putInt("hMemory", hs.get("hMemory"));
        e.putInt("rAdvanced",hs.get("rAdvanced"));
        e.putInt("sAdvanced", hs.get("sAdvanced"));
        e.apply();
    }

    //*** Reads the shared preferences for level stats and settings
    public void sharedPrefs() {

        // A key that has never been written reads as 1, which gives a first run its starting
        // values.
        SharedPreferences sharedPref = getSharedPreferences(HighScore, MODE_PRIVATE);
        hs.put("Colors", sharedPref.getInt("Colors", 1));
        hs.put("Games", sharedPref.getInt("Games", 1));
        hs.put("eOriginal", sharedPref.getInt("eOriginal", 1));
        hs.put("mOriginal", sharedPref.getInt("mOriginal", 1));
        hs.put("hOriginal", sharedPref.getInt("hOriginal", 1));
        hs.put("eShapes", sharedPref.getInt("eShapes", 1));
        hs.put("mShapes", sharedPref.getInt("mShapes", 1));
        hs.put("hShapes", sharedPref.getInt("hShapes", 1));
        hs.put("eSizer", sharedPref.getInt("eSizer", 1));
        hs.put("mSizer", sharedPref.getInt("mSizer", 1));
        hs.put("hSizer", sharedPref.getInt("hSizer", 1));
        hs.put("eMemory", sharedPref.getInt("eMemory", 1));
        hs.put("hMemory", sharedPref.getInt("hMemory", 1));
        hs.put("rAdvanced",sharedPref.getInt("rAdvanced",1));
        hs.put("sAdvanced", sharedPref.getInt("sAdvanced",1));
        // The Sounds, Grid, Claw, Hippo and Sponge settings are read here, but onPause and onStop
        // do not write them.
        hs.put("Sounds",sharedPref.getInt("Sounds",1));
        hs.put("Grid", sharedPref.getInt("Grid",1));
        hs.put("Claw", sharedPref.getInt("Claw", 1));
        hs.put("Hippo", sharedPref.getInt("Hippo",1));
        hs.put("Sponge", sharedPref.getInt("Sponge",1));

        // Needs the layout set first; the views are also stored in info so other classes can
        // update them.
        TextView ct = (TextView) findViewById(R.id.ColorsText);
        info.put("ColorsText", ct);
        final int p = hs.get("Colors");
        // The Colors counter is shown followed by a fixed character.
        ct.setText(p + "回");

        TextView gt = (TextView) findViewById(R.id.Games);
        info.put("Games", gt);
        int g = hs.get("Games");
        // For example a Games value of 1 shows "1 Games".
        gt.setText(g + " Games");
    }

    //*** Falling animation for main buttons. Loop to function below.
    public void mainAnimation() {
        // Runs on a worker thread so that the sleeps do not block the UI thread; each view change
        // is posted back to it.
        new Thread(new Runnable() {
            public void run() {
                // Counts from 7 down to 1, so key 7 falls first and key 1 last, 300 ms apart; with
                // the final 900 ms wait, the buttons are enabled about 3000 ms after the start.
                for (int i = 7; i > 0;) {
                    startAnimation(i);
                    i--;
                    // An interrupted sleep is ignored and the loop goes on to the next button.
                    try {
                        Thread.sleep(300);
                    } catch (Exception e) {
                    }
                }
                try {
                    Thread.sleep(900);
                } catch (Exception e) {
                }
                endAnimation();
            }
        }).start();
    }

    //*** Starts animation for each button. Loop to function above.
    public void startAnimation(final int i) {
        // Each call loads its own Animation instance, so buttons falling at the same time do not
        // share one.
        final Animation af = AnimationUtils.loadAnimation(this, R.anim.falling);
        final Button b = button.get(i);
        // View changes must run on the UI thread, so visibility and the animation start are posted
        // to the button.
        b.post(new Runnable() {
            public void run() {
                b.setVisibility(View.VISIBLE);
                b.startAnimation(af);
            }
        });
    }

    //*** Enables buttons 5 and 6 once the falling animation is done
    public void endAnimation() {
        // The two buttons are looked up on the worker thread, but only the enabling is posted to
        // the UI thread.
        final Button b5 = (Button) findViewById(R.id.button5);
        final Button b6 = (Button) findViewById(R.id.button6);
        b5.post(new Runnable() {
            public void run() {
            b5.setEnabled(true);
            b6.setEnabled(true);
            }
        });
    }

    //*** Defines sounds, button layout and animations.
    public void mainItems() {

        // While this activity is in front, the volume keys change the music stream that these
        // players use.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // MediaPlayer.create returns an already prepared player, or null if creation fails.
        MediaPlayer success = MediaPlayer.create(this, R.raw.button_click);
        sound.put("ButtonClick", success);

        MediaPlayer fail = MediaPlayer.create(this, R.raw.button_fail);
        sound.put("ButtonFail", fail);

        MediaPlayer sponge = MediaPlayer.create(this, R.raw.sponge_abil);
        sound.put("Sponge",sponge);

        MediaPlayer claw = MediaPlayer.create(this,R.raw.claw_abil);
        sound.put("Claw",claw);

        MediaPlayer hippoFall = MediaPlayer.create(this,R.raw.hippo_falling_abil);
        sound.put("HippoFall",hippoFall);

        MediaPlayer hippoSplat = MediaPlayer.create(this,R.raw.hippo_splat_abil);
        sound.put("HippoSplat",hippoSplat);

        // sx and sy must be set before the sizes below and before the buttons in onPause are
        // moved.
        sx = getWindowManager().getDefaultDisplay().getHeight() / 6;
        sy = getWindowManager().getDefaultDisplay().getWidth() / 3;
        Button b = (Button) findViewById(R.id.button);
        Button b1 = (Button) findViewById(R.id.button1);
        Button b2 = (Button) findViewById(R.id.button2);
        Button b3 = (Button) findViewById(R.id.button3);
        Button b4 = (Button) findViewById(R.id.button4);
        Button b5 = (Button) findViewById(R.id.button5);
        Button b6 = (Button) findViewById(R.id.button6);

        // Button keys 6 and 7 stay disabled until endAnimation, so they cannot be pressed while
        // falling.
        b5.setEnabled(false);
        b6.setEnabled(false);

        button.put(1, b);
        button.put(2, b1);
        button.put(3, b2);
        button.put(4, b3);
        button.put(5, b4);
        button.put(6, b5);
        button.put(7, b6);
        // All seven stay hidden until startAnimation makes each one visible as it falls.
        b.setVisibility(View.INVISIBLE);
        b1.setVisibility(View.INVISIBLE);
        b2.setVisibility(View.INVISIBLE);
        b3.setVisibility(View.INVISIBLE);
        b4.setVisibility(View.INVISIBLE);
        b5.setVisibility(View.INVISIBLE);
        b6.setVisibility(View.INVISIBLE);
        b.setMaxHeight(sx);
        b.setMinimumHeight(sx);
        b1.setMaxHeight(sx);
        b1.setMinimumHeight(sx);
        b2.setMaxHeight(sx);
        b2.setMinimumHeight(sx);
        b3.setMaxHeight(sx);
        b3.setMinimumHeight(sx);
        b4.setMaxHeight(sx);
        b4.setMinimumHeight(sx);
        b5.setMaxHeight(sx);
        b5.setMinimumHeight(sx);
        // Half the screen width, e.g. sy 360 gives 540.
        b5.setMaxWidth(sy * 3 / 2);
        b5.setMinimumWidth(sy * 3 / 2);
        b6.setMaxHeight(sx);
        b6.setMinimumHeight(sx);
        b6.setMaxWidth(sy * 3 / 2);
        b6.setMinimumWidth(sy * 3 / 2);

        //*** Main falling animation
        mainAnimation();

        //*** Smart menu buttons
        Button b7 = (Button) findViewById(R.id.button7);
        Button b8 = (Button) findViewById(R.id.button8);
        Button b9 = (Button) findViewById(R.id.button9);
        Button b10 = (Button) findViewById(R.id.button10);
        Button b11 = (Button) findViewById(R.id.button11);
        Button b12 = (Button) findViewById(R.id.button12);
        Button b13 = (Button) findViewById(R.id.button13);
        Button b14 = (Button) findViewById(R.id.button14);

        button.put(8, b7);
        button.put(9, b8);
        button.put(10, b9);
        button.put(11, b10);
        button.put(12, b11);
        button.put(13, b12);
        button.put(14, b13);
        button.put(15, b14);
        // The division is done first in integers: sx 320 gives 80 * 3 = 240, and sx 321 also gives
        // 240.
        b7.setMaxHeight(sx / 4 * 3);
        b7.setMinimumHeight(sx / 4 * 3);
        b7.setMaxWidth(sy);
        b7.setMinimumWidth(sy);
        b8.setMaxHeight(sx / 4 * 3);
        b8.setMinimumHeight(sx / 4 * 3);
        b8.setMaxWidth(sy);
        b8.setMinimumWidth(sy);
        b9.setMaxHeight(sx / 4 * 3);
        b9.setMinimumHeight(sx / 4 * 3);
        b9.setMaxWidth(sy);
        b9.setMinimumWidth(sy);
        b10.setMaxHeight(sx / 4 * 3);
        b10.setMinimumHeight(sx / 4 * 3);
        // Keys 11 and 12 are half the screen width, while the other smart menu buttons are one
        // third.
        b10.setMaxWidth(sy * 3 / 2);
        b10.setMinimumWidth(sy * 3 / 2);
        b11.setMaxHeight(sx / 4 * 3);
        b11.setMinimumHeight(sx / 4 * 3);
        b11.setMaxWidth(sy * 3 / 2);
        b11.setMinimumWidth(sy * 3 / 2);
        b12.setMaxHeight(sx / 4 * 3);
        b12.setMinimumHeight(sx / 4 * 3);
        b12.setMaxWidth(sy);
        b12.setMinimumWidth(sy);
        b13.setMaxHeight(sx / 4 * 3);
        b13.setMinimumHeight(sx / 4 * 3);
        b13.setMaxWidth(sy);
        b13.setMinimumWidth(sy);
        b14.setMaxHeight(sx / 4 * 3);
        b14.setMinimumHeight(sx / 4 * 3);
        b14.setMaxWidth(sy);
        b14.setMinimumWidth(sy);

        //*** Game type text in smart menu
        TextView t = (TextView) findViewById(R.id.GameType);
        info.put("GameType", t);
        // The label is a quarter of a unit tall, e.g. 80 when sx is 320.
        t.setMaxHeight(sx / 4);
        t.setMinimumHeight(sx / 4);
        t.setMaxWidth(sy);
        t.setMinimumWidth(sy);

        //*** Extra buttons
        Button b15 = (Button) findViewById(R.id.button15);
        Button b16 = (Button) findViewById(R.id.button16);
        Button b17 = (Button) findViewById(R.id.button17);
        button.put(16, b15);
        button.put(17, b16);
        button.put(18, b17);
        b15.setMaxHeight(sx);
        b15.setMinimumHeight(sx);
        b16.setMaxHeight(sx);
        b16.setMinimumHeight(sx);
        b17.setMaxHeight(sx);
        b17.setMinimumHeight(sx);

        //Add QRCode Stuff
        ImageView qr = (ImageView) findViewById(R.id.QRCode);
        backGround.put("QRCode", qr);
        qr.setMaxHeight(sx);
        qr.setMinimumHeight(sx * 2);
        qr.setVisibility(View.INVISIBLE);

        // Hidden button stored under id 1000
        final Button dev = (Button) findViewById(R.id.button18);
        // Key 1000 lies outside the 1 to 18 range of the menu buttons, so loops over those keys do
        // not reach it.
        button.put(1000,dev);
        dev.setMaxHeight(sx);
        dev.setMinimumHeight(sx);
        dev.setVisibility(View.INVISIBLE);

        ImageButton wtl = (ImageButton)findViewById(R.id.within_the_lines);
        wtl.setVisibility(View.INVISIBLE);
        // Key 10 is kept apart from the grid image buttons at keys 1 to 4.
        ibutton.put(10, wtl);

        //*** Animation processing
        anim.put("fading", AnimationUtils.loadAnimation(this, R.anim.abc_fade_out));
        // Setting the duration after loading replaces the one from the resource, and because the
        // instance is shared it applies to every view that uses "fading".
        anim.get("fading").setDuration(1000);
        anim.put("slideOut", AnimationUtils.loadAnimation(this, R.anim.slider));
        anim.put("slideOut1", AnimationUtils.loadAnimation(this, R.anim.slider2));
        anim.put("slideIn", AnimationUtils.loadAnimation(this, R.anim.slider1));
        anim.put("slideIn1", AnimationUtils.loadAnimation(this, R.anim.slider3));
        // This shared "falling" entry is separate from the instances startAnimation loads for the
        // menu buttons.
        anim.put("falling",AnimationUtils.loadAnimation(this,R.anim.falling));
        anim.put("falling1",AnimationUtils.loadAnimation(this,R.anim.falling3));
        anim.put("raising",AnimationUtils.loadAnimation(this,R.anim.falling1));
        anim.put("raising1",AnimationUtils.loadAnimation(this,R.anim.falling2));

        anim.put("SpongeU", AnimationUtils.loadAnimation(this, R.anim.sponge_up));
        anim.put("SpongeUL", AnimationUtils.loadAnimation(this, R.anim.sponge_up_left));
        anim.put("SpongeUR", AnimationUtils.loadAnimation(this,R.anim.sponge_up_right));
        anim.put("SpongeR", AnimationUtils.loadAnimation(this,R.anim.sponge_right));
        anim.put("SpongeL", AnimationUtils.loadAnimation(this,R.anim.sponge_left));
        anim.put("SpongeD", AnimationUtils.loadAnimation(this,R.anim.sponge_down));
        anim.put("SpongeDL", AnimationUtils.loadAnimation(this,R.anim.sponge_down_left));
        anim.put("SpongeDR", AnimationUtils.loadAnimation(this,R.anim.sponge_down_right));


        //Image buttons
        ImageButton ib = (ImageButton)findViewById(R.id.imageButton);
        ImageButton ib1 = (ImageButton)findViewById(R.id.imageButton2);
        ImageButton ib2 = (ImageButton)findViewById(R.id.imageButton3);
        ImageButton ib3 = (ImageButton)findViewById(R.id.imageButton4);

        // Keys 1 to 4 follow the layout order of imageButton to imageButton4.
        ibutton.put(1,ib);
        ibutton.put(2, ib1);
        ibutton.put(3, ib2);
        ibutton.put(4, ib3);

        ib.setVisibility(View.INVISIBLE);
        ib1.setVisibility(View.INVISIBLE);
        ib2.setVisibility(View.INVISIBLE);
        ib3.setVisibility(View.INVISIBLE);

    }

    /** Whether one of the grid's buttons x to y-1 is dealt the colour. */
    public static boolean hasColor(HashMap<Integer, ImageButton> grid, HashMap<ImageButton, String> colors, int x, int y, String color) {
        // x is inclusive and y exclusive, so x >= y returns false; a key with no button gives a
        // null lookup that never equals the colour, and color itself must not be null.
        for (int i = x; i < y; i++) {
            if (color.equals(colors.get(grid.get(i)))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the grid's buttons x to y-1 are dealt all nine colours. */
    public static boolean allColorsDealt(HashMap<Integer, ImageButton> grid, HashMap<ImageButton, String> colors, int x, int y) {
        // Nine lookups over the range, stopping at the first missing name; a range with fewer than
        // nine buttons can never hold all nine, so it returns false.
        String[] names = {"White", "Black", "Red", "Orange", "Yellow", "Green", "Cyan", "Blue", "Magenta"};
        for (String n : names) {
            if (!hasColor(grid, colors, x, y, n)) {
                return false;
            }
        }
        return true;
    }
}
