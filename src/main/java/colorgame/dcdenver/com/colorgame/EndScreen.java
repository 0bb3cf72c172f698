/*
 * Builds the game-over screen: it saves the shared high-score table, shows the finished mode,
 * score and best score, and paints a square score picture that the player can share. onCreate
 * looks up the views and registers them in ColorGame's static maps. The static methods main() and
 * Colors() then work only through those maps and through the static fields below, which another
 * screen must fill before this activity starts. sharePic() draws into the static bitmap, and a tap
 * on the picture sends that bitmap to a share chooser. The button stays disabled for one second,
 * re-enabled through shareTimer and shareStop.
 */
package colorgame.dcdenver.com.colorgame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps all of its round state in public static fields, so the values set for one finished game
 * stay in place until someone writes them again, even across new instances of this activity.
 */
public class EndScreen extends Activity {

    /**
     * Best score shown in the Best text view; it is printed as is and never compared or updated
     * here.
     */
    public static int Best = 0;
    /**
     * Rounds completed in the finished game. main() doubles it for the two Advanced modes, and
     * sharePic() halves it again before drawing. onCreate calls main() first, so that order must
     * be kept or the picture shows the wrong number.
     */
    public static int roundsMade = 0;
    /**
     * Mode label such as "Sizer: Hard", compared with == against literals throughout. A match
     * therefore depends on the caller storing the same string instance as the literal here, which
     * Java gives for interned literals.
     */
    public static String Style;
    /**
     * Describes the first slot. In memory modes it holds a shape name like "RedStar" or "null". In
     * Shades it holds text that contains a grey level, and in other modes text that contains a
     * colour word. main() uses it to choose the background.
     */
    public static String COLOR;
    public static String COLOR1;
    public static String COLOR2;
    public static String COLOR3;
    public static String COLOR4;
    /**
     * Static reference to the most recently created EndScreen, set in onCreate so code without a
     * Context can reach this activity.
     */
    public static Activity a;
    /**
     * Fixed 404×404 canvas for the share picture, created once when the class loads and reused by
     * every EndScreen. The Rotator image fills a 400×400 centre with a 2 px border on each side (2
     * + 400 + 2 = 404).
     */
    public static Bitmap bitmap = Bitmap.createBitmap(404,404, Bitmap.Config.ARGB_8888);

    /**
     * Order matters here: the window features are set, the layout is inflated, the views are
     * registered in ColorGame's maps, and only then are main(), EndScreenGui.main() and sharePic()
     * run. Those three read the views through the maps, not through findViewById.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView adds content, or Android
        // throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_over);

        // Makes the hardware volume keys change the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        a = this;
        // Private preferences file that persists the high-score table across launches.
        SharedPreferences gameSave = getSharedPreferences("HighScores", MODE_PRIVATE);

        // Copies every tracked counter from ColorGame.hs into preferences, one key per mode and
        // difficulty, plus the "Colors" and "Games" totals. The same key names are used on both
        // sides, so a new mode needs a line here with a matching key.
        SharedPreferences.Editor editor = gameSave.edit();
        editor.putInt("Colors", ColorGame.hs.get("Colors"));
        editor.putInt("Games", ColorGame.hs.get("Games"));
        editor.putInt("eOriginal", ColorGame.hs.get("eOriginal"));
        editor.putInt("mOriginal", ColorGame.hs.get("mOriginal"));
        editor.putInt("hOriginal", ColorGame.hs.get("hOriginal"));
        editor.putInt("eShapes", ColorGame.hs.get("eShapes"));
        editor.putInt("mShapes", ColorGame.hs.get("mShapes"));
        editor.putInt("hShapes", ColorGame.hs.get("hShapes"));
        editor.putInt("eSizer", ColorGame.hs.get("eSizer"));
        editor.putInt("mSizer", ColorGame.hs.get("mSizer"));
        editor.putInt("hSizer", ColorGame.hs.get("hSizer"));
        editor.putInt("eMemory", ColorGame.hs.get("eMemory"));
        editor.putInt("hMemory", ColorGame.hs.get("hMemory"));
        editor.putInt("rAdvanced", ColorGame.hs.get("rAdvanced"));
        editor.putInt("sAdvanced", ColorGame.hs.get("sAdvanced"));
        // apply() commits to memory at once and writes to disk in the background, so onCreate does
        // not wait on storage.
        editor.apply();

        final ImageView backGround = (ImageView) findViewById(R.id.BackGround);
        // Registered under "BackGround" so the static main() can recolour the whole screen without
        // an Activity reference.
        ColorGame.backGround.put("BackGround", backGround);

        final ImageView Block1 = (ImageView) findViewById(R.id.imageView);
        final ImageView Block2 = (ImageView) findViewById(R.id.imageView2);
        final ImageView Block3 = (ImageView) findViewById(R.id.imageView3);
        final ImageView Block4 = (ImageView) findViewById(R.id.imageView4);
        final ImageView Block5 = (ImageView) findViewById(R.id.imageView5);
        // The five slot images are stored under "i" to "i4". main() and Colors() look them up by
        // these exact keys.
        ColorGame.backGround.put("i", Block1);
        ColorGame.backGround.put("i1", Block2);
        ColorGame.backGround.put("i2", Block3);
        ColorGame.backGround.put("i3", Block4);
        ColorGame.backGround.put("i4", Block5);

        // Reads the screen size so that the five blocks can share the width evenly.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int Width = size.x;

        // Integer division: a 1080 px wide screen gives 216 px per block, and 5 × 216 fills the
        // row. Any remainder, such as 1 px of 1081, is left unused.
        int blockWidth = Width/5;
        // Min and max are both pinned to blockWidth for each block, so each image is held at a
        // fixed square size whatever its drawable's own size.
        Block1.setMinimumHeight(blockWidth);
        Block1.setMinimumWidth(blockWidth);
        Block1.setMaxHeight(blockWidth);
        Block1.setMaxWidth(blockWidth);
        Block2.setMinimumHeight(blockWidth);
        Block2.setMinimumWidth(blockWidth);
        Block2.setMaxHeight(blockWidth);
        Block2.setMaxWidth(blockWidth);
        Block3.setMinimumHeight(blockWidth);
        Block3.setMinimumWidth(blockWidth);
        Block3.setMaxHeight(blockWidth);
        Block3.setMaxWidth(blockWidth);
        Block4.setMinimumHeight(blockWidth);
        Block4.setMinimumWidth(blockWidth);
        Block4.setMaxHeight(blockWidth);
        Block4.setMaxWidth(blockWidth);
        Block5.setMinimumHeight(blockWidth);
        Block5.setMinimumWidth(blockWidth);
        Block5.setMaxHeight(blockWidth);
        Block5.setMaxWidth(blockWidth);

        final Button Back = (Button) findViewById(R.id.Back);
        final Button PlayAgain = (Button) findViewById(R.id.PlayAgain);

        // Buttons are registered under the numeric keys 102 and 103; other code fetches them from
        // ColorGame.button by those numbers.
        ColorGame.button.put(102, Back);
        ColorGame.button.put(103, PlayAgain);

        final TextView Style = (TextView) findViewById(R.id.Style);
        final TextView Points = (TextView) findViewById(R.id.Points);
        final TextView HighScore = (TextView) findViewById(R.id.HighScore);
        final TextView Best = (TextView) findViewById(R.id.Best);
        final TextView Colors = (TextView) findViewById(R.id.Colors);

        // Text views go into ColorGame.info by name so main() can fill them. The local names
        // shadow the static Style and Best fields inside onCreate only.
        ColorGame.info.put("Style", Style);
        ColorGame.info.put("Points", Points);
        ColorGame.info.put("HighScore", HighScore);
        ColorGame.info.put("Best", Best);
        ColorGame.info.put("Colors", Colors);

        // Made visible before main() runs, because main() starts its rise animation on this view.
        Colors.setVisibility(View.VISIBLE);

        // Shades mode gets red buttons; every other mode gets grey ones.
        if(EndScreen.Style == "Advanced: Shades") {
            Back.setBackgroundColor(Color.rgb(173, 5, 5));
            PlayAgain.setBackgroundColor(Color.rgb(173, 5, 5));
        } else {
            int grey = Color.rgb(95, 95, 95);
            Back.setBackgroundColor(grey);
            PlayAgain.setBackgroundColor(grey);
        }

        // main() must run before sharePic(), because it doubles roundsMade for the Advanced modes
        // and sharePic() halves it back.
        main();
        // Sets a field of ColorGame to 20 after the screen has been filled in.
        ColorGame.mainLoop = 20;

        // Further screen setup from EndScreenGui runs after main() has filled in the texts and
        // background.
        EndScreenGui.main();
        // Draws the share picture last, once roundsMade has been adjusted by main().
        sharePic();
    }

    /**
     * Fills in the result screen from the static fields and the view maps only, so onCreate must
     * have registered the views first. It chooses one of three layouts: memory modes on a black
     * background with the five slot images, Shades with a grey taken from COLOR, and all other
     * modes with a colour word taken from COLOR.
     */
    public static void main() {

        final ImageView backGround = ColorGame.backGround.get("BackGround");

        //Set text for TextView's
        final TextView Style = ColorGame.info.get("Style");
        final TextView Points = ColorGame.info.get("Points");
        final TextView HighScore = ColorGame.info.get("HighScore");
        final TextView Best = ColorGame.info.get("Best");
        final TextView Colors = ColorGame.info.get("Colors");

        // Every label starts black. The branches below switch to white only when the background
        // they pick is dark.
        int black = Color.rgb(0, 0, 0);
        Style.setTextColor(black);
        Points.setTextColor(black);
        HighScore.setTextColor(black);
        Best.setTextColor(black);
        Colors.setTextColor(black);

        // HighScore only gets a text colour here; its text comes from the layout or from other
        // code.
        Style.setText(EndScreen.Style);
        Points.setText(EndScreen.roundsMade + "");
        Best.setText(EndScreen.Best + "");
        // Shows the gain, for example "+7回". In Rotator and Shades the next block doubles
        // roundsMade first, so 7 rounds show as "+14回".
        Colors.setText("+"+EndScreen.roundsMade+"回");

        // This doubles the shared field itself, not a copy, so the value stays doubled until
        // sharePic() divides by 2. For any int n, 2n / 2 gives n back exactly, as long as 2n does
        // not overflow.
        if(EndScreen.Style == "Advanced: Rotator" || EndScreen.Style == "Advanced: Shades") {
            roundsMade = roundsMade*2;
            Colors.setText("+"+roundsMade+"回");
        }
        // The shared "raising" animation from ColorGame is stretched to 2 seconds and played on
        // the gain label.
        Animation Raising = ColorGame.anim.get("raising");
        Raising.setDuration(2000);
        Colors.startAnimation(Raising);
        // The label is hidden just after its animation starts. Android still draws a view while it
        // has a running animation, so the text rises once and is then gone.
        Colors.setVisibility(View.INVISIBLE);

        // Memory modes keep the five slot images and show them on black, so all text is switched
        // to white to stay readable.
        if(EndScreen.Style == "Memory: Regular" || EndScreen.Style == "Memory: Reverse") {
            backGround.setBackgroundColor(Color.rgb(0, 0, 0));

            Style.setTextColor(Color.rgb(255, 255, 255));
            Points.setTextColor(Color.rgb(255, 255, 255));
            HighScore.setTextColor(Color.rgb(255, 255, 255));
            Best.setTextColor(Color.rgb(255, 255, 255));
            Colors.setTextColor(Color.rgb(255, 255, 255));

            // Sets the images of the five slots from COLOR to COLOR4.
            Colors();

        } else if(EndScreen.Style == "Advanced: Shades") {
            // Shades shows no slot images; the finished grey fills the whole background instead.
            final ImageView Block1 = ColorGame.backGround.get("i");
            final ImageView Block2 = ColorGame.backGround.get("i1");
            final ImageView Block3 = ColorGame.backGround.get("i2");
            final ImageView Block4 = ColorGame.backGround.get("i3");
            final ImageView Block5 = ColorGame.backGround.get("i4");
            Block1.setVisibility(View.INVISIBLE);
            Block2.setVisibility(View.INVISIBLE);
            Block3.setVisibility(View.INVISIBLE);
            Block4.setVisibility(View.INVISIBLE);
            Block5.setVisibility(View.INVISIBLE);

            // The checks use substring matching, so their order matters: "255" comes before "55",
            // "235" before "35", "215" and "115" before "15", and "155" before "55". For example,
            // text containing "155" stops at the 155 branch and never reaches the 55 test. If no
            // level matches, the background is left as it was.
            if (COLOR.contains("255")) {
                backGround.setBackgroundColor(Color.rgb(255, 255, 255));
            } else if (COLOR.contains("235")) {
                backGround.setBackgroundColor(Color.rgb(235, 235, 235));
            } else if (COLOR.contains("215")) {
                backGround.setBackgroundColor(Color.rgb(215, 215, 215));
            } else if (COLOR.contains("195")) {
                backGround.setBackgroundColor(Color.rgb(195, 195, 195));
            } else if (COLOR.contains("175")) {
                backGround.setBackgroundColor(Color.rgb(175, 175, 175));
            } else if (COLOR.contains("155")) {
                backGround.setBackgroundColor(Color.rgb(155, 155, 155));
            } else if (COLOR.contains("135")) {
                backGround.setBackgroundColor(Color.rgb(135, 135, 135));
            } else if (COLOR.contains("115")) {
                backGround.setBackgroundColor(Color.rgb(115, 115, 115));
            } else if (COLOR.contains("95")) {
                backGround.setBackgroundColor(Color.rgb(95, 95, 95));
            } else if (COLOR.contains("75")) {
                backGround.setBackgroundColor(Color.rgb(75, 75, 75));
            } else if (COLOR.contains("55")) {
                // From 55 down, the grey is dark enough that the labels switch from black to
                // white.
                backGround.setBackgroundColor(Color.rgb(55, 55, 55));
                int white = Color.rgb(255, 255, 255);
                Style.setTextColor(white);
                Points.setTextColor(white);
                HighScore.setTextColor(white);
                Best.setTextColor(white);
                Colors.setTextColor(white);
            } else if (COLOR.contains("35")) {
                backGround.setBackgroundColor(Color.rgb(35, 35, 35));
                int white = Color.rgb(255, 255, 255);
                Style.setTextColor(white);
                Points.setTextColor(white);
                HighScore.setTextColor(white);
                Best.setTextColor(white);
                Colors.setTextColor(white);
            } else if (COLOR.contains("15")) {
                backGround.setBackgroundColor(Color.rgb(15, 15, 15));
                int white = Color.rgb(255, 255, 255);
                Style.setTextColor(white);
                Points.setTextColor(white);
                HighScore.setTextColor(white);
                Best.setTextColor(white);
                Colors.setTextColor(white);
            }
        } else {
            // Colour modes also hide the slot images and paint the screen in the colour named by
            // COLOR. The first word found wins, and with no match the background is left
            // unchanged.
            final ImageView Block1 = ColorGame.backGround.get("i");
            final ImageView Block2 = ColorGame.backGround.get("i1");
            final ImageView Block3 = ColorGame.backGround.get("i2");
            final ImageView Block4 = ColorGame.backGround.get("i3");
            final ImageView Block5 = ColorGame.backGround.get("i4");
            Block1.setVisibility(View.INVISIBLE);
            Block2.setVisibility(View.INVISIBLE);
            Block3.setVisibility(View.INVISIBLE);
            Block4.setVisibility(View.INVISIBLE);
            Block5.setVisibility(View.INVISIBLE);

            if (COLOR.contains("White")) {
                backGround.setBackgroundColor(Color.rgb(255, 255, 255));
            } else if (COLOR.contains("Black")) {
                // Only the black background needs white labels; the other colours keep the black
                // text set above.
                backGround.setBackgroundColor(Color.rgb(0, 0, 0));
                int white = Color.rgb(255, 255, 255);
                Style.setTextColor(white);
                Points.setTextColor(white);
                HighScore.setTextColor(white);
                Best.setTextColor(white);
                Colors.setTextColor(white);
            } else if (COLOR.contains("Red")) {
                backGround.setBackgroundColor(Color.rgb(173, 5, 5));
            } else if (COLOR.contains("Orange")) {
                backGround.setBackgroundColor(Color.rgb(255, 120, 0));
            } else if (COLOR.contains("Yellow")) {
                backGround.setBackgroundColor(Color.rgb(255, 222, 0));
            } else if (COLOR.contains("Green")) {
                backGround.setBackgroundColor(Color.rgb(53, 203, 6));
            } else if (COLOR.contains("Cyan")) {
                backGround.setBackgroundColor(Color.rgb(6, 104, 203));
            } else if (COLOR.contains("Blue")) {
                backGround.setBackgroundColor(Color.rgb(0, 174, 255));
            } else if (COLOR.contains("Magenta")) {
                backGround.setBackgroundColor(Color.rgb(255, 0, 228));
            }
        }
    }

    /**
     * Makes all five slot images visible and maps each of COLOR to COLOR4 onto the slot at the
     * same position. Each value combines a colour (White, Black, Red, Orange, Yellow, Green, Cyan,
     * Blue, Magenta) with a shape (Block, Star, Circle, Heart), for example "CyanHeart" →
     * heart_cyan. A value that matches no name leaves that slot's current image in place.
     */
    public static void Colors() {

        final ImageView Block1 = ColorGame.backGround.get("i");
        final ImageView Block2 = ColorGame.backGround.get("i1");
        final ImageView Block3 = ColorGame.backGround.get("i2");
        final ImageView Block4 = ColorGame.backGround.get("i3");
        final ImageView Block5 = ColorGame.backGround.get("i4");

        Block1.setVisibility(View.VISIBLE);
        Block2.setVisibility(View.VISIBLE);
        Block3.setVisibility(View.VISIBLE);
        Block4.setVisibility(View.VISIBLE);
        Block5.setVisibility(View.VISIBLE);

        // A slot whose value is the text "null" gets the plain black block in place of a shape.
        if(COLOR == "null")
            Block1.setImageResource(R.drawable.block_black);
        if(COLOR1 == "null")
            Block2.setImageResource(R.drawable.block_black);
        if(COLOR3 == "null")
            Block4.setImageResource(R.drawable.block_black);
        if(COLOR4 == "null")
            Block5.setImageResource(R.drawable.block_black);

        // The blocks below all use the same table of 36 names; only the field read and the target
        // view change. A new shape or colour must be added to all five blocks.
        if(COLOR != "null") {
            if(COLOR == "WhiteBlock")
                Block1.setImageResource(R.drawable.block_white_grid);
            else if(COLOR == "BlackBlock")
                Block1.setImageResource(R.drawable.block_black_grid);
            else if(COLOR =="RedBlock")
                Block1.setImageResource(R.drawable.block_red_grid);
            else if(COLOR =="OrangeBlock")
                Block1.setImageResource(R.drawable.block_orange_grid);
            else if(COLOR =="YellowBlock")
                Block1.setImageResource(R.drawable.block_yellow_grid);
            else if(COLOR =="GreenBlock")
                Block1.setImageResource(R.drawable.block_green_grid);
            else if(COLOR =="CyanBlock")
                Block1.setImageResource(R.drawable.block_cyan_grid);
            else if(COLOR =="BlueBlock")
                Block1.setImageResource(R.drawable.block_blue_grid);
            else if(COLOR =="MagentaBlock")
                Block1.setImageResource(R.drawable.block_magenta_grid);
            else if(COLOR =="WhiteStar")
                Block1.setImageResource(R.drawable.star_white);
            else if(COLOR =="BlackStar")
                Block1.setImageResource(R.drawable.star_black);
            else if(COLOR =="RedStar")
                Block1.setImageResource(R.drawable.star_red);
            else if(COLOR =="OrangeStar")
                Block1.setImageResource(R.drawable.star_orange);
            else if(COLOR =="YellowStar")
                Block1.setImageResource(R.drawable.star_yellow);
            else if(COLOR =="GreenStar")
                Block1.setImageResource(R.drawable.star_green);
            else if(COLOR =="CyanStar")
                Block1.setImageResource(R.drawable.star_cyan);
            else if(COLOR =="BlueStar")
                Block1.setImageResource(R.drawable.star_blue);
            else if(COLOR =="MagentaStar")
                Block1.setImageResource(R.drawable.star_magenta);
            else if(COLOR =="WhiteCircle")
                Block1.setImageResource(R.drawable.circle_white);
            else if(COLOR =="BlackCircle")
                Block1.setImageResource(R.drawable.circle_black);
            else if(COLOR =="RedCircle")
                Block1.setImageResource(R.drawable.circle_red);
            else if(COLOR =="OrangeCircle")
                Block1.setImageResource(R.drawable.circle_orange);
            else if(COLOR =="YellowCircle")
                Block1.setImageResource(R.drawable.circle_yellow);
            else if(COLOR =="GreenCircle")
                Block1.setImageResource(R.drawable.circle_green);
            else if(COLOR =="CyanCircle")
                Block1.setImageResource(R.drawable.circle_cyan);
            else if(COLOR =="BlueCircle")
                Block1.setImageResource(R.drawable.circle_blue);
            else if(COLOR =="MagentaCircle")
                Block1.setImageResource(R.drawable.circle_magenta);
            else if(COLOR =="WhiteHeart")
                Block1.setImageResource(R.drawable.heart_white);
            else if(COLOR =="BlackHeart")
                Block1.setImageResource(R.drawable.heart_black);
            else if(COLOR =="RedHeart")
                Block1.setImageResource(R.drawable.heart_red);
            else if(COLOR =="OrangeHeart")
                Block1.setImageResource(R.drawable.heart_orange);
            else if(COLOR =="YellowHeart")
                Block1.setImageResource(R.drawable.heart_yellow);
            else if(COLOR =="GreenHeart")
                Block1.setImageResource(R.drawable.heart_green);
            else if(COLOR =="CyanHeart")
                Block1.setImageResource(R.drawable.heart_cyan);
            else if(COLOR =="BlueHeart")
                Block1.setImageResource(R.drawable.heart_blue);
            else if(COLOR =="MagentaHeart")
                Block1.setImageResource(R.drawable.heart_magenta);
        }
        // Second slot, driven by COLOR1 and shown in Block2.
        if(COLOR1 != "null") {
            if(COLOR1 == "WhiteBlock")
                Block2.setImageResource(R.drawable.block_white_grid);
            else if(COLOR1 == "BlackBlock")
                Block2.setImageResource(R.drawable.block_black_grid);
            else if(COLOR1 =="RedBlock")
                Block2.setImageResource(R.drawable.block_red_grid);
            else if(COLOR1 =="OrangeBlock")
                Block2.setImageResource(R.drawable.block_orange_grid);
            else if(COLOR1 =="YellowBlock")
                Block2.setImageResource(R.drawable.block_yellow_grid);
            else if(COLOR1 =="GreenBlock")
                Block2.setImageResource(R.drawable.block_green_grid);
            else if(COLOR1 =="CyanBlock")
                Block2.setImageResource(R.drawable.block_cyan_grid);
            else if(COLOR1 =="BlueBlock")
                Block2.setImageResource(R.drawable.block_blue_grid);
            else if(COLOR1 =="MagentaBlock")
                Block2.setImageResource(R.drawable.block_magenta_grid);
            else if(COLOR1 =="WhiteStar")
                Block2.setImageResource(R.drawable.star_white);
            else if(COLOR1 =="BlackStar")
                Block2.setImageResource(R.drawable.star_black);
            else if(COLOR1 =="RedStar")
                Block2.setImageResource(R.drawable.star_red);
            else if(COLOR1 =="OrangeStar")
                Block2.setImageResource(R.drawable.star_orange);
            else if(COLOR1 =="YellowStar")
                Block2.setImageResource(R.drawable.star_yellow);
            else if(COLOR1 =="GreenStar")
                Block2.setImageResource(R.drawable.star_green);
            else if(COLOR1 =="CyanStar")
                Block2.setImageResource(R.drawable.star_cyan);
            else if(COLOR1 =="BlueStar")
                Block2.setImageResource(R.drawable.star_blue);
            else if(COLOR1 =="MagentaStar")
                Block2.setImageResource(R.drawable.star_magenta);
            else if(COLOR1 =="WhiteCircle")
                Block2.setImageResource(R.drawable.circle_white);
            else if(COLOR1 =="BlackCircle")
                Block2.setImageResource(R.drawable.circle_black);
            else if(COLOR1 =="RedCircle")
                Block2.setImageResource(R.drawable.circle_red);
            else if(COLOR1 =="OrangeCircle")
                Block2.setImageResource(R.drawable.circle_orange);
            else if(COLOR1 =="YellowCircle")
                Block2.setImageResource(R.drawable.circle_yellow);
            else if(COLOR1 =="GreenCircle")
                Block2.setImageResource(R.drawable.circle_green);
            else if(COLOR1 =="CyanCircle")
                Block2.setImageResource(R.drawable.circle_cyan);
            else if(COLOR1 =="BlueCircle")
                Block2.setImageResource(R.drawable.circle_blue);
            else if(COLOR1 =="MagentaCircle")
                Block2.setImageResource(R.drawable.circle_magenta);
            else if(COLOR1 =="WhiteHeart")
                Block2.setImageResource(R.drawable.heart_white);
            else if(COLOR1 =="BlackHeart")
                Block2.setImageResource(R.drawable.heart_black);
            else if(COLOR1 =="RedHeart")
                Block2.setImageResource(R.drawable.heart_red);
            else if(COLOR1 =="OrangeHeart")
                Block2.setImageResource(R.drawable.heart_orange);
            else if(COLOR1 =="YellowHeart")
                Block2.setImageResource(R.drawable.heart_yellow);
            else if(COLOR1 =="GreenHeart")
                Block2.setImageResource(R.drawable.heart_green);
            else if(COLOR1 =="CyanHeart")
                Block2.setImageResource(R.drawable.heart_cyan);
            else if(COLOR1 =="BlueHeart")
                Block2.setImageResource(R.drawable.heart_blue);
            else if(COLOR1 =="MagentaHeart")
                Block2.setImageResource(R.drawable.heart_magenta);
        }
        // Third slot, driven by COLOR2 and shown in Block3.
        if(COLOR2 != "null") {
            if(COLOR2 == "WhiteBlock")
                Block3.setImageResource(R.drawable.block_white_grid);
            else if(COLOR2 == "BlackBlock")
                Block3.setImageResource(R.drawable.block_black_grid);
            else if(COLOR2 =="RedBlock")
                Block3.setImageResource(R.drawable.block_red_grid);
            else if(COLOR2 =="OrangeBlock")
                Block3.setImageResource(R.drawable.block_orange_grid);
            else if(COLOR2 =="YellowBlock")
                Block3.setImageResource(R.drawable.block_yellow_grid);
            else if(COLOR2 =="GreenBlock")
                Block3.setImageResource(R.drawable.block_green_grid);
            else if(COLOR2 =="CyanBlock")
                Block3.setImageResource(R.drawable.block_cyan_grid);
            else if(COLOR2 =="BlueBlock")
                Block3.setImageResource(R.drawable.block_blue_grid);
            else if(COLOR2 =="MagentaBlock")
                Block3.setImageResource(R.drawable.block_magenta_grid);
            else if(COLOR2 =="WhiteStar")
                Block3.setImageResource(R.drawable.star_white);
            else if(COLOR2 =="BlackStar")
                Block3.setImageResource(R.drawable.star_black);
            else if(COLOR2 =="RedStar")
                Block3.setImageResource(R.drawable.star_red);
            else if(COLOR2 =="OrangeStar")
                Block3.setImageResource(R.drawable.star_orange);
            else if(COLOR2 =="YellowStar")
                Block3.setImageResource(R.drawable.star_yellow);
            else if(COLOR2 =="GreenStar")
                Block3.setImageResource(R.drawable.star_green);
            else if(COLOR2 =="CyanStar")
                Block3.setImageResource(R.drawable.star_cyan);
            else if(COLOR2 =="BlueStar")
                Block3.setImageResource(R.drawable.star_blue);
            else if(COLOR2 =="MagentaStar")
                Block3.setImageResource(R.drawable.star_magenta);
            else if(COLOR2 =="WhiteCircle")
                Block3.setImageResource(R.drawable.circle_white);
            else if(COLOR2 =="BlackCircle")
                Block3.setImageResource(R.drawable.circle_black);
            else if(COLOR2 =="RedCircle")
                Block3.setImageResource(R.drawable.circle_red);
            else if(COLOR2 =="OrangeCircle")
                Block3.setImageResource(R.drawable.circle_orange);
            else if(COLOR2 =="YellowCircle")
                Block3.setImageResource(R.drawable.circle_yellow);
            else if(COLOR2 =="GreenCircle")
                Block3.setImageResource(R.drawable.circle_green);
            else if(COLOR2 =="CyanCircle")
                Block3.setImageResource(R.drawable.circle_cyan);
            else if(COLOR2 =="BlueCircle")
                Block3.setImageResource(R.drawable.circle_blue);
            else if(COLOR2 =="MagentaCircle")
                Block3.setImageResource(R.drawable.circle_magenta);
            else if(COLOR2 =="WhiteHeart")
                Block3.setImageResource(R.drawable.heart_white);
            else if(COLOR2 =="BlackHeart")
                Block3.setImageResource(R.drawable.heart_black);
            else if(COLOR2 =="RedHeart")
                Block3.setImageResource(R.drawable.heart_red);
            else if(COLOR2 =="OrangeHeart")
                Block3.setImageResource(R.drawable.heart_orange);
            else if(COLOR2 =="YellowHeart")
                Block3.setImageResource(R.drawable.heart_yellow);
            else if(COLOR2 =="GreenHeart")
                Block3.setImageResource(R.drawable.heart_green);
            else if(COLOR2 =="CyanHeart")
                Block3.setImageResource(R.drawable.heart_cyan);
            else if(COLOR2 =="BlueHeart")
                Block3.setImageResource(R.drawable.heart_blue);
            else if(COLOR2 =="MagentaHeart")
                Block3.setImageResource(R.drawable.heart_magenta);
        }
        // Fourth slot, driven by COLOR3 and shown in Block4.
        if(COLOR3 != "null") {
            if(COLOR3 == "WhiteBlock")
                Block4.setImageResource(R.drawable.block_white_grid);
            else if(COLOR3 == "BlackBlock")
                Block4.setImageResource(R.drawable.block_black_grid);
            else if(COLOR3 =="RedBlock")
                Block4.setImageResource(R.drawable.block_red_grid);
            else if(COLOR3 =="OrangeBlock")
                Block4.setImageResource(R.drawable.block_orange_grid);
            else if(COLOR3 =="YellowBlock")
                Block4.setImageResource(R.drawable.block_yellow_grid);
            else if(COLOR3 =="GreenBlock")
                Block4.setImageResource(R.drawable.block_green_grid);
            else if(COLOR3 =="CyanBlock")
                Block4.setImageResource(R.drawable.block_cyan_grid);
            else if(COLOR3 =="BlueBlock")
                Block4.setImageResource(R.drawable.block_blue_grid);
            else if(COLOR3 =="MagentaBlock")
                Block4.setImageResource(R.drawable.block_magenta_grid);
            else if(COLOR3 =="WhiteStar")
                Block4.setImageResource(R.drawable.star_white);
            else if(COLOR3 =="BlackStar")
                Block4.setImageResource(R.drawable.star_black);
            else if(COLOR3 =="RedStar")
                Block4.setImageResource(R.drawable.star_red);
            else if(COLOR3 =="OrangeStar")
                Block4.setImageResource(R.drawable.star_orange);
            else if(COLOR3 =="YellowStar")
                Block4.setImageResource(R.drawable.star_yellow);
            else if(COLOR3 =="GreenStar")
                Block4.setImageResource(R.drawable.star_green);
            else if(COLOR3 =="CyanStar")
                Block4.setImageResource(R.drawable.star_cyan);
            else if(COLOR3 =="BlueStar")
                Block4.setImageResource(R.drawable.star_blue);
            else if(COLOR3 =="MagentaStar")
                Block4.setImageResource(R.drawable.star_magenta);
            else if(COLOR3 =="WhiteCircle")
                Block4.setImageResource(R.drawable.circle_white);
            else if(COLOR3 =="BlackCircle")
                Block4.setImageResource(R.drawable.circle_black);
            else if(COLOR3 =="RedCircle")
                Block4.setImageResource(R.drawable.circle_red);
            else if(COLOR3 =="OrangeCircle")
                Block4.setImageResource(R.drawable.circle_orange);
            else if(COLOR3 =="YellowCircle")
                Block4.setImageResource(R.drawable.circle_yellow);
            else if(COLOR3 =="GreenCircle")
                Block4.setImageResource(R.drawable.circle_green);
            else if(COLOR3 =="CyanCircle")
                Block4.setImageResource(R.drawable.circle_cyan);
            else if(COLOR3 =="BlueCircle")
                Block4.setImageResource(R.drawable.circle_blue);
            else if(COLOR3 =="MagentaCircle")
                Block4.setImageResource(R.drawable.circle_magenta);
            else if(COLOR3 =="WhiteHeart")
                Block4.setImageResource(R.drawable.heart_white);
            else if(COLOR3 =="BlackHeart")
                Block4.setImageResource(R.drawable.heart_black);
            else if(COLOR3 =="RedHeart")
                Block4.setImageResource(R.drawable.heart_red);
            else if(COLOR3 =="OrangeHeart")
                Block4.setImageResource(R.drawable.heart_orange);
            else if(COLOR3 =="YellowHeart")
                Block4.setImageResource(R.drawable.heart_yellow);
            else if(COLOR3 =="GreenHeart")
                Block4.setImageResource(R.drawable.heart_green);
            else if(COLOR3 =="CyanHeart")
                Block4.setImageResource(R.drawable.heart_cyan);
            else if(COLOR3 =="BlueHeart")
                Block4.setImageResource(R.drawable.heart_blue);
            else if(COLOR3 =="MagentaHeart")
                Block4.setImageResource(R.drawable.heart_magenta);
        }
        // Fifth slot, driven by COLOR4 and shown in Block5.
        if(COLOR4 != "null") {
            if(COLOR4 == "WhiteBlock")
                Block5.setImageResource(R.drawable.block_white_grid);
            else if(COLOR4 == "BlackBlock")
                Block5.setImageResource(R.drawable.block_black_grid);
            else if(COLOR4 =="RedBlock")
                Block5.setImageResource(R.drawable.block_red_grid);
            else if(COLOR4 =="OrangeBlock")
                Block5.setImageResource(R.drawable.block_orange_grid);
            else if(COLOR4 =="YellowBlock")
                Block5.setImageResource(R.drawable.block_yellow_grid);
            else if(COLOR4 =="GreenBlock")
                Block5.setImageResource(R.drawable.block_green_grid);
            else if(COLOR4 =="CyanBlock")
                Block5.setImageResource(R.drawable.block_cyan_grid);
            else if(COLOR4 =="BlueBlock")
                Block5.setImageResource(R.drawable.block_blue_grid);
            else if(COLOR4 =="MagentaBlock")
                Block5.setImageResource(R.drawable.block_magenta_grid);
            else if(COLOR4 =="WhiteStar")
                Block5.setImageResource(R.drawable.star_white);
            else if(COLOR4 =="BlackStar")
                Block5.setImageResource(R.drawable.star_black);
            else if(COLOR4 =="RedStar")
                Block5.setImageResource(R.drawable.star_red);
            else if(COLOR4 =="OrangeStar")
                Block5.setImageResource(R.drawable.star_orange);
            else if(COLOR4 =="YellowStar")
                Block5.setImageResource(R.drawable.star_yellow);
            else if(COLOR4 =="GreenStar")
                Block5.setImageResource(R.drawable.star_green);
            else if(COLOR4 =="CyanStar")
                Block5.setImageResource(R.drawable.star_cyan);
            else if(COLOR4 =="BlueStar")
                Block5.setImageResource(R.drawable.star_blue);
            else if(COLOR4 =="MagentaStar")
                Block5.setImageResource(R.drawable.star_magenta);
            else if(COLOR4 =="WhiteCircle")
                Block5.setImageResource(R.drawable.circle_white);
            else if(COLOR4 =="BlackCircle")
                Block5.setImageResource(R.drawable.circle_black);
            else if(COLOR4 =="RedCircle")
                Block5.setImageResource(R.drawable.circle_red);
            else if(COLOR4 =="OrangeCircle")
                Block5.setImageResource(R.drawable.circle_orange);
            else if(COLOR4 =="YellowCircle")
                Block5.setImageResource(R.drawable.circle_yellow);
            else if(COLOR4 =="GreenCircle")
                Block5.setImageResource(R.drawable.circle_green);
            else if(COLOR4 =="CyanCircle")
                Block5.setImageResource(R.drawable.circle_cyan);
            else if(COLOR4 =="BlueCircle")
                Block5.setImageResource(R.drawable.circle_blue);
            else if(COLOR4 =="MagentaCircle")
                Block5.setImageResource(R.drawable.circle_magenta);
            else if(COLOR4 =="WhiteHeart")
                Block5.setImageResource(R.drawable.heart_white);
            else if(COLOR4 =="BlackHeart")
                Block5.setImageResource(R.drawable.heart_black);
            else if(COLOR4 =="RedHeart")
                Block5.setImageResource(R.drawable.heart_red);
            else if(COLOR4 =="OrangeHeart")
                Block5.setImageResource(R.drawable.heart_orange);
            else if(COLOR4 =="YellowHeart")
                Block5.setImageResource(R.drawable.heart_yellow);
            else if(COLOR4 =="GreenHeart")
                Block5.setImageResource(R.drawable.heart_green);
            else if(COLOR4 =="CyanHeart")
                Block5.setImageResource(R.drawable.heart_cyan);
            else if(COLOR4 =="BlueHeart")
                Block5.setImageResource(R.drawable.heart_blue);
            else if(COLOR4 =="MagentaHeart")
                Block5.setImageResource(R.drawable.heart_magenta);
        }
    }

    /**
     * Paints the share picture into the static 404×404 bitmap: an optional background, the mode
     * title in the mode's colour, then the round count in large text. It then spins the picture
     * once and sets up the share action. roundsMade is halved here for the Advanced modes, undoing
     * the doubling in main().
     */
    public void sharePic() {
        final ImageButton image = (ImageButton)findViewById(R.id.picScore);

        // Only Rotator gets a background image. For every other mode the bitmap keeps whatever
        // pixels it already holds, because the same static bitmap is reused.
        if(Style == "Advanced: Rotator") {
            image.setImageResource(R.drawable.advanced_rotator);
            // Takes the bitmap behind the drawable just set and scales it to 400×400, filtered, so
            // it fits inside the 2 px frame.
            Bitmap bitmap2 = ((BitmapDrawable)image.getDrawable()).getBitmap();
            bitmap2 = Bitmap.createScaledBitmap(bitmap2,400,400,true);

            // First pass paints all 404×404 pixels black. The second pass then covers the inner
            // area, leaving a black border 2 px wide.
            for(int x = 0; x < 404; x++) {
                for(int y = 0; y < 404; y++) {
                    bitmap.setPixel(x,y,Color.rgb(0,0,0));
                }
            }
            // Copies with an offset of 2: destination pixel (2,2) takes source (0,0) and (401,401)
            // takes (399,399), so the whole 400×400 image fits inside the border.
            for(int x = 2; x < 402; x++) {
                for(int y = 2; y < 402; y++) {
                    bitmap.setPixel(x,y,bitmap2.getPixel(x-2,y-2));
                }
            }
        }
        // The button shows the same bitmap object the canvas draws on next; nothing here
        // invalidates the view after drawing.
        image.setImageBitmap(bitmap);

        // The canvas draws straight into the shared static bitmap, so the title and number are
        // painted over its current contents.
        Canvas canvas = new Canvas(bitmap);

        // Each title is centred at x = 200 with its baseline at y = 75. The Original titles use
        // red, Shapes orange, Sizer yellow, Memory green and Advanced grey.
        if(Style == "Original: Easy") {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(173, 5, 5));
            paint.setTextSize(50);
            paint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Original: Easy", 200, 75, paint);
        }
        if(Style == "Original: Medium") {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(173, 5, 5));
            paint.setTextSize(50);
            paint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Original: Medium", 200, 75, paint);
        }
        // At most one title is drawn, because Style holds one value and each branch tests a
        // different literal.
        if(Style == "Original: Hard") {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(173, 5, 5));
            paint.setTextSize(50);
            paint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Original: Hard", 200, 75, paint);
        } else if(Style == "Shapes: Easy") {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(255, 120, 0));
            paint.setTextSize(50);
            paint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Shapes: Easy", 200, 75, paint);
        } else if(Style == "Shapes: Medium") {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(255, 120, 0));
            paint.setTextSize(50);
            paint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Shapes: Medium", 200, 75, paint);
        } else if(Style == "Shapes: Hard") {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(255, 120, 0));
            paint.setTextSize(50);
            paint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Shapes: Hard", 200, 75, paint);
        } else if(Style == "Sizer: Easy") {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(255, 222, 0));
            paint.setTextSize(50);
            paint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Sizer: Easy", 200, 75, paint);
        } else if(Style == "Sizer: Medium") {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(255, 222, 0));
            paint.setTextSize(50);
            paint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Sizer: Medium", 200, 75, paint);
        } else if(Style == "Sizer: Hard") {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(255, 222, 0));
            paint.setTextSize(50);
            paint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Sizer: Hard", 200, 75, paint);
        } else if(Style == "Memory: Regular") {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(53, 203, 6));
            paint.setTextSize(50);
            paint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Memory: Regular", 200, 75, paint);
        } else if(Style == "Memory: Reverse") {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(53, 203, 6));
            paint.setTextSize(50);
            paint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Memory: Reverse", 200, 75, paint);
        } else if(Style == "Advanced: Rotator") {
            // Advanced titles use size 40 instead of 50, as their labels are longer than the
            // others.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(95, 95, 95));
            paint.setTextSize(40);
            paint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Advanced: Rotator", 200, 75, paint);
        } else if(Style == "Advanced: Shades") {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(95, 95, 95));
            paint.setTextSize(40);
            paint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Advanced: Shades", 200, 75, paint);
        }

        // The number takes the same colour as the mode family's title.
        Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if(Style == "Original: Easy" || Style == "Original: Medium" || Style == "Original: Hard") {
            blockPaint.setColor(Color.rgb(173, 5, 5));
        } else if(Style == "Shapes: Easy" || Style == "Shapes: Medium" || Style == "Shapes: Hard") {
            blockPaint.setColor(Color.rgb(255, 120, 0));
        } else if(Style == "Sizer: Easy" || Style == "Sizer: Medium" || Style == "Sizer: Hard") {
            blockPaint.setColor(Color.rgb(255, 222, 0));
        } else if(Style == "Memory: Regular" || Style == "Memory: Reverse") {
            blockPaint.setColor(Color.rgb(53, 203, 6));
        } else if(Style == "Advanced: Rotator" || Style == "Advanced: Shades") {
            blockPaint.setColor(Color.rgb(95,95,95));
            // Undoes the doubling from main(): 14 stored after main() becomes 7 here, so the
            // picture shows the rounds actually played. This is an integer division on the shared
            // field.
            roundsMade = roundsMade/2;
        }

        // At size 200 and baseline y = 275, the score sits under the title in the middle of the
        // picture.
        blockPaint.setTextSize(200);
        blockPaint.setShadowLayer(4f, 2.0f, 4.0f, Color.BLACK);
        blockPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(roundsMade + "", 200, 275, blockPaint);

        // A 0°→355° turn over 100 ms. With fillAfter set, the view stays at 355° after the
        // animation ends, 5° short of a full turn.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 355);
        rotateAnimation.setDuration(100);
        rotateAnimation.setFillAfter(true);
        image.startAnimation(rotateAnimation);

        // Tapping the picture shares the current bitmap as an image.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so that repeated taps cannot insert and share several copies;
                // shareTimer turns it back on after a second.
                v.setEnabled(false);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Saves the bitmap to the device's image store under the title "Color Game" and
                // parses the returned content address as the stream URI. String.valueOf turns a
                // null return into the text "null" rather than throwing.
                Uri uri = Uri.parse(String.valueOf(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Color Game", null)));
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, "Share Your Score!"));
                // The timer starts right after the chooser is launched, not when sharing ends.
                shareTimer(v);
            }
        });
    }

    /**
     * Re-enables the share picture about one second after a tap. It sleeps on a new background
     * thread so the UI thread is not blocked.
     */
    public void shareTimer(final View v) {

        Thread timerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt is ignored, so the wait can be shorter than one second and the
                    // view is re-enabled anyway.
                    Thread.sleep(1000); //1 second
                } catch (Exception e) {

                }
                // Called from the background thread; shareStop hands the work back to the view's
                // thread.
                shareStop(v);
            }
        });
        timerThread.start();
    }

    /**
     * Re-enables the view by posting to its message queue, because Android views may only be
     * changed on the thread that owns them.
     */
    public void shareStop(final View v) {
        v.post(new Runnable() {
            public void run() {
                v.setEnabled(true);
            }
        });
    }
}
