/*
 * Draws an end-of-game picture into the shared EndScreen.bitmap by copying the images shown on the
 * game's buttons into a square grid whose size depends on the level. createPicture reads the
 * static TalvaNo_2.button list and writes EndScreen.bitmap in place, returning nothing, so both
 * must be populated before the call and the caller sees the result only through that shared
 * bitmap. It first paints a 404 by 404 area black, then fetches and scales all 54 button images,
 * and finally copies only the block of tiles that belongs to the requested level, filling rows
 * from the bottom of the picture upward. Source pixels whose value is exactly 0 are drawn as a
 * gray fill instead of being copied.
 */
package TalvaNo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.TalvaNo_2;

/**
 * Keeps no state of its own: everything comes from static fields of other classes. The black fill
 * at the start means each call redraws the whole picture rather than adding to an earlier one.
 * EndScreen.bitmap must be mutable and at least 404 pixels on each side, because Android's
 * setPixel throws on an immutable bitmap or on coordinates outside it.
 */
public class MakeBitmap{

    //Method to make a picture from each channel buttons
    public static void createPicture(int level){
        //Generate variable for bitmaps; for Endscreen
        Bitmap bmp = EndScreen.bitmap;

        //Make the picure black for further image editing
        for (int x = 0; x < 404; x++)
            for (int y = 0; y < 404; y++)
                bmp.setPixel(x, y, Color.rgb(0,0,0));

        //Set bitmaps
        //Creates a bitmap for each image of each button
        Bitmap b1 = ((BitmapDrawable)TalvaNo_2.button.get(1).getDrawable()).getBitmap();
        // All 54 buttons are read on every call, whatever the level, so the list must hold at
        // least 55 entries; index 0 is never read. Each button's drawable must be a
        // BitmapDrawable, or the cast throws ClassCastException. The indices are grouped by level:
        // 1-4 for level 2, 5-13 for level 3, 14-29 for level 4 and 30-54 for level 5, each block
        // holding level times level buttons.
        Bitmap b2 = ((BitmapDrawable)TalvaNo_2.button.get(2).getDrawable()).getBitmap();
        Bitmap b3 = ((BitmapDrawable)TalvaNo_2.button.get(3).getDrawable()).getBitmap();
        Bitmap b4 = ((BitmapDrawable)TalvaNo_2.button.get(4).getDrawable()).getBitmap();
        Bitmap b5 = ((BitmapDrawable)TalvaNo_2.button.get(5).getDrawable()).getBitmap();
        Bitmap b6 = ((BitmapDrawable)TalvaNo_2.button.get(6).getDrawable()).getBitmap();
        Bitmap b7 = ((BitmapDrawable)TalvaNo_2.button.get(7).getDrawable()).getBitmap();
        Bitmap b8 = ((BitmapDrawable)TalvaNo_2.button.get(8).getDrawable()).getBitmap();
        Bitmap b9 = ((BitmapDrawable)TalvaNo_2.button.get(9).getDrawable()).getBitmap();
        Bitmap b10 = ((BitmapDrawable)TalvaNo_2.button.get(10).getDrawable()).getBitmap();
        Bitmap b11 = ((BitmapDrawable)TalvaNo_2.button.get(11).getDrawable()).getBitmap();
        Bitmap b12 = ((BitmapDrawable)TalvaNo_2.button.get(12).getDrawable()).getBitmap();
        Bitmap b13 = ((BitmapDrawable)TalvaNo_2.button.get(13).getDrawable()).getBitmap();
        Bitmap b14 = ((BitmapDrawable)TalvaNo_2.button.get(14).getDrawable()).getBitmap();
        Bitmap b15 = ((BitmapDrawable)TalvaNo_2.button.get(15).getDrawable()).getBitmap();
        Bitmap b16 = ((BitmapDrawable)TalvaNo_2.button.get(16).getDrawable()).getBitmap();
        Bitmap b17 = ((BitmapDrawable)TalvaNo_2.button.get(17).getDrawable()).getBitmap();
        Bitmap b18 = ((BitmapDrawable)TalvaNo_2.button.get(18).getDrawable()).getBitmap();
        Bitmap b19 = ((BitmapDrawable)TalvaNo_2.button.get(19).getDrawable()).getBitmap();
        Bitmap b20 = ((BitmapDrawable)TalvaNo_2.button.get(20).getDrawable()).getBitmap();
        Bitmap b21 = ((BitmapDrawable)TalvaNo_2.button.get(21).getDrawable()).getBitmap();
        Bitmap b22 = ((BitmapDrawable)TalvaNo_2.button.get(22).getDrawable()).getBitmap();
        Bitmap b23 = ((BitmapDrawable)TalvaNo_2.button.get(23).getDrawable()).getBitmap();
        Bitmap b24 = ((BitmapDrawable)TalvaNo_2.button.get(24).getDrawable()).getBitmap();
        Bitmap b25 = ((BitmapDrawable)TalvaNo_2.button.get(25).getDrawable()).getBitmap();
        Bitmap b26 = ((BitmapDrawable)TalvaNo_2.button.get(26).getDrawable()).getBitmap();
        Bitmap b27 = ((BitmapDrawable)TalvaNo_2.button.get(27).getDrawable()).getBitmap();
        Bitmap b28 = ((BitmapDrawable)TalvaNo_2.button.get(28).getDrawable()).getBitmap();
        Bitmap b29 = ((BitmapDrawable)TalvaNo_2.button.get(29).getDrawable()).getBitmap();
        Bitmap b30 = ((BitmapDrawable)TalvaNo_2.button.get(30).getDrawable()).getBitmap();
        Bitmap b31 = ((BitmapDrawable)TalvaNo_2.button.get(31).getDrawable()).getBitmap();
        Bitmap b32 = ((BitmapDrawable)TalvaNo_2.button.get(32).getDrawable()).getBitmap();
        Bitmap b33 = ((BitmapDrawable)TalvaNo_2.button.get(33).getDrawable()).getBitmap();
        Bitmap b34 = ((BitmapDrawable)TalvaNo_2.button.get(34).getDrawable()).getBitmap();
        Bitmap b35 = ((BitmapDrawable)TalvaNo_2.button.get(35).getDrawable()).getBitmap();
        Bitmap b36 = ((BitmapDrawable)TalvaNo_2.button.get(36).getDrawable()).getBitmap();
        Bitmap b37 = ((BitmapDrawable)TalvaNo_2.button.get(37).getDrawable()).getBitmap();
        Bitmap b38 = ((BitmapDrawable)TalvaNo_2.button.get(38).getDrawable()).getBitmap();
        Bitmap b39 = ((BitmapDrawable)TalvaNo_2.button.get(39).getDrawable()).getBitmap();
        Bitmap b40 = ((BitmapDrawable)TalvaNo_2.button.get(40).getDrawable()).getBitmap();
        Bitmap b41 = ((BitmapDrawable)TalvaNo_2.button.get(41).getDrawable()).getBitmap();
        Bitmap b42 = ((BitmapDrawable)TalvaNo_2.button.get(42).getDrawable()).getBitmap();
        Bitmap b43 = ((BitmapDrawable)TalvaNo_2.button.get(43).getDrawable()).getBitmap();
        Bitmap b44 = ((BitmapDrawable)TalvaNo_2.button.get(44).getDrawable()).getBitmap();
        Bitmap b45 = ((BitmapDrawable)TalvaNo_2.button.get(45).getDrawable()).getBitmap();
        Bitmap b46 = ((BitmapDrawable)TalvaNo_2.button.get(46).getDrawable()).getBitmap();
        Bitmap b47 = ((BitmapDrawable)TalvaNo_2.button.get(47).getDrawable()).getBitmap();
        Bitmap b48 = ((BitmapDrawable)TalvaNo_2.button.get(48).getDrawable()).getBitmap();
        Bitmap b49 = ((BitmapDrawable)TalvaNo_2.button.get(49).getDrawable()).getBitmap();
        Bitmap b50 = ((BitmapDrawable)TalvaNo_2.button.get(50).getDrawable()).getBitmap();
        Bitmap b51 = ((BitmapDrawable)TalvaNo_2.button.get(51).getDrawable()).getBitmap();
        Bitmap b52 = ((BitmapDrawable)TalvaNo_2.button.get(52).getDrawable()).getBitmap();
        Bitmap b53 = ((BitmapDrawable)TalvaNo_2.button.get(53).getDrawable()).getBitmap();
        Bitmap b54 = ((BitmapDrawable)TalvaNo_2.button.get(54).getDrawable()).getBitmap();

        //Scale each bitmap so it can be added to the endscreen picture
        Bitmap but1 = Bitmap.createScaledBitmap(b1, 200, 200, true);
        // Each tile's size is the 400 pixels between the 2-pixel black margins divided by the
        // level's grid width: two tiles of 200, three of 134 (133.3 rounded up), four of 100 and
        // five of 80. Every button is scaled here with filtering on, even though at most one
        // level's tiles are drawn afterwards.
        Bitmap but2 = Bitmap.createScaledBitmap(b2, 200, 200, true);
        Bitmap but3 = Bitmap.createScaledBitmap(b3, 200, 200, true);
        Bitmap but4 = Bitmap.createScaledBitmap(b4, 200, 200, true);
        // Level 3 images are 134 pixels wide, but the first two grid columns and rows span only
        // 133 pixels, so those copies read source coordinates 0 to 132 and do not reach the last
        // column and row of the scaled image.
        Bitmap but5 = Bitmap.createScaledBitmap(b5, 134, 134, true);
        Bitmap but6 = Bitmap.createScaledBitmap(b6, 134, 134, true);
        Bitmap but7 = Bitmap.createScaledBitmap(b7, 134, 134, true);
        Bitmap but8 = Bitmap.createScaledBitmap(b8, 134, 134, true);
        Bitmap but9 = Bitmap.createScaledBitmap(b9, 134, 134, true);
        Bitmap but10 = Bitmap.createScaledBitmap(b10, 134, 134, true);
        Bitmap but11 = Bitmap.createScaledBitmap(b11, 134, 134, true);
        Bitmap but12 = Bitmap.createScaledBitmap(b12, 134, 134, true);
        Bitmap but13 = Bitmap.createScaledBitmap(b13, 134, 134, true);
        // Indices 14 to 29 are the sixteen level 4 buttons; the block starts at 1 plus the sizes
        // of the earlier blocks, 1 + 4 + 9 = 14.
        Bitmap but14 = Bitmap.createScaledBitmap(b14, 100, 100, true);
        Bitmap but15 = Bitmap.createScaledBitmap(b15, 100, 100, true);
        Bitmap but16 = Bitmap.createScaledBitmap(b16, 100, 100, true);
        Bitmap but17 = Bitmap.createScaledBitmap(b17, 100, 100, true);
        Bitmap but18 = Bitmap.createScaledBitmap(b18, 100, 100, true);
        Bitmap but19 = Bitmap.createScaledBitmap(b19, 100, 100, true);
        Bitmap but20 = Bitmap.createScaledBitmap(b20, 100, 100, true);
        Bitmap but21 = Bitmap.createScaledBitmap(b21, 100, 100, true);
        Bitmap but22 = Bitmap.createScaledBitmap(b22, 100, 100, true);
        Bitmap but23 = Bitmap.createScaledBitmap(b23, 100, 100, true);
        Bitmap but24 = Bitmap.createScaledBitmap(b24, 100, 100, true);
        Bitmap but25 = Bitmap.createScaledBitmap(b25, 100, 100, true);
        Bitmap but26 = Bitmap.createScaledBitmap(b26, 100, 100, true);
        Bitmap but27 = Bitmap.createScaledBitmap(b27, 100, 100, true);
        Bitmap but28 = Bitmap.createScaledBitmap(b28, 100, 100, true);
        Bitmap but29 = Bitmap.createScaledBitmap(b29, 100, 100, true);
        // Indices 30 to 54 are the 25 level 5 buttons, starting at 1 + 4 + 9 + 16 = 30 and ending
        // at 30 + 25 - 1 = 54.
        Bitmap but30 = Bitmap.createScaledBitmap(b30, 80, 80, true);
        Bitmap but31 = Bitmap.createScaledBitmap(b31, 80, 80, true);
        Bitmap but32 = Bitmap.createScaledBitmap(b32, 80, 80, true);
        Bitmap but33 = Bitmap.createScaledBitmap(b33, 80, 80, true);
        Bitmap but34 = Bitmap.createScaledBitmap(b34, 80, 80, true);
        Bitmap but35 = Bitmap.createScaledBitmap(b35, 80, 80, true);
        Bitmap but36 = Bitmap.createScaledBitmap(b36, 80, 80, true);
        Bitmap but37 = Bitmap.createScaledBitmap(b37, 80, 80, true);
        Bitmap but38 = Bitmap.createScaledBitmap(b38, 80, 80, true);
        Bitmap but39 = Bitmap.createScaledBitmap(b39, 80, 80, true);
        Bitmap but40 = Bitmap.createScaledBitmap(b40, 80, 80, true);
        Bitmap but41 = Bitmap.createScaledBitmap(b41, 80, 80, true);
        Bitmap but42 = Bitmap.createScaledBitmap(b42, 80, 80, true);
        Bitmap but43 = Bitmap.createScaledBitmap(b43, 80, 80, true);
        Bitmap but44 = Bitmap.createScaledBitmap(b44, 80, 80, true);
        Bitmap but45 = Bitmap.createScaledBitmap(b45, 80, 80, true);
        Bitmap but46 = Bitmap.createScaledBitmap(b46, 80, 80, true);
        Bitmap but47 = Bitmap.createScaledBitmap(b47, 80, 80, true);
        Bitmap but48 = Bitmap.createScaledBitmap(b48, 80, 80, true);
        Bitmap but49 = Bitmap.createScaledBitmap(b49, 80, 80, true);
        Bitmap but50 = Bitmap.createScaledBitmap(b50, 80, 80, true);
        Bitmap but51 = Bitmap.createScaledBitmap(b51, 80, 80, true);
        Bitmap but52 = Bitmap.createScaledBitmap(b52, 80, 80, true);
        Bitmap but53 = Bitmap.createScaledBitmap(b53, 80, 80, true);
        Bitmap but54 = Bitmap.createScaledBitmap(b54, 80, 80, true);

        //Level 2: 2x2 grid of buttons
        if (level == 2){
            //Adds each scaled bitmap to their respective quadrant
            //Different loops for assigning colors to pixel in the endscreen bitmap
                //Assigns each pixel of each bitmap to a pixel location on the endscreen bitmap
                //Fully transparent pixels are drawn gray
            for (int x = 2; x < 202; x++)
                for (int y = 202; y < 402; y++) {
                    // Android bitmap rows grow downward, so y from 202 to 401 is the lower half
                    // and the level's first button lands bottom-left. Subtracting the tile origin
                    // (2, 202) maps each target pixel into the scaled image: target (2, 202) reads
                    // source (0, 0) and target (201, 401) reads source (199, 199).
                    bmp.setPixel(x, y, but1.getPixel(x - 2, y - 202));
                    // Only the value 0 matches, meaning alpha and all colour channels are zero; a
                    // transparent pixel with non-zero colour bits, or a partly transparent one,
                    // stays as copied. setPixel replaces the target value rather than blending, so
                    // the black background does not show through a copied pixel.
                    if (but1.getPixel(x - 2, y - 202) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Second button, bottom-right: same rows, shifted right by 200 so x runs 202 to 401,
            // stopping two pixels short of the 404-pixel edge so the right margin stays black.
            for (int x = 202; x < 402; x++)
                for (int y = 202; y < 402; y++) {
                    bmp.setPixel(x, y, but2.getPixel(x - 202, y - 202));
                    // The source pixel is read a second time for the test; both reads see the same
                    // value because nothing writes to the scaled images.
                    if (but2.getPixel(x - 202, y - 202) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // The third and fourth buttons fill the upper half, y 2 to 201, so the grid is filled
            // bottom row first, left to right, then the row above; every level below keeps this
            // order.
            for (int x = 2; x < 202; x++)
                for (int y = 2; y < 202; y++) {
                    bmp.setPixel(x, y, but3.getPixel(x - 2, y - 2));
                    if (but3.getPixel(x - 2, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Fourth button, top-right, origin (202, 2). Together the four tiles cover x and y
            // from 2 to 401 with no overlap or gap, 4 x 40000 = 160000 pixels.
            for (int x = 202; x < 402; x++)
                for (int y = 2; y < 202; y++) {
                    bmp.setPixel(x, y, but4.getPixel(x - 202, y - 2));
                    // Pixels that match the test are written twice, first with the copied value
                    // and then with gray.
                    if (but4.getPixel(x - 202, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
        }
        //Level 3: 3x3 grid of buttons
        if (level == 3){
            // The 3x3 grid's column and row origins are 2, 135 and 268, so three spans of 133, 133
            // and 134 pixels add up to the same 400 pixels the other levels use. Buttons 5 to 7
            // form the bottom row, y 268 to 401.
            for (int x = 2; x < 135; x++)
                for (int y = 268; y < 402; y++) {
                    bmp.setPixel(x, y, but5.getPixel(x - 2, y - 268));
                    if (but5.getPixel(x - 2, y - 268) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Middle column, x 135 to 267: a 133-pixel span, so source x runs 0 to 132.
            for (int x = 135; x < 268; x++)
                for (int y = 268; y < 402; y++) {
                    bmp.setPixel(x, y, but6.getPixel(x - 135, y - 268));
                    if (but6.getPixel(x - 135, y - 268) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // The right column uses the full 134 pixels, x 268 to 401, reading source x 0 to 133.
            for (int x = 268; x < 402; x++)
                for (int y = 268; y < 402; y++) {
                    bmp.setPixel(x, y, but7.getPixel(x - 268, y - 268));
                    if (but7.getPixel(x - 268, y - 268) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Buttons 8 to 10 form the middle row, y 135 to 267, left to right.
            for (int x = 2; x < 135; x++)
                for (int y = 135; y < 268; y++) {
                    bmp.setPixel(x, y, but8.getPixel(x - 2, y - 135));
                    if (but8.getPixel(x - 2, y - 135) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 135; x < 268; x++)
                for (int y = 135; y < 268; y++) {
                    bmp.setPixel(x, y, but9.getPixel(x - 135, y - 135));
                    if (but9.getPixel(x - 135, y - 135) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Right tile of the middle row; target (401, 267) reads source (133, 132), since this
            // row is only 133 pixels tall.
            for (int x = 268; x < 402; x++)
                for (int y = 135; y < 268; y++) {
                    bmp.setPixel(x, y, but10.getPixel(x - 268, y - 135));
                    if (but10.getPixel(x - 268, y - 135) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Buttons 11 to 13 form the top row, y 2 to 134; target (2, 2) reads the first pixel
            // of button 11's scaled image.
            for (int x = 2; x < 135; x++)
                for (int y = 2; y < 135; y++) {
                    bmp.setPixel(x, y, but11.getPixel(x - 2, y - 2));
                    if (but11.getPixel(x - 2, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 135; x < 268; x++)
                for (int y = 2; y < 135; y++) {
                    bmp.setPixel(x, y, but12.getPixel(x - 135, y - 2));
                    if (but12.getPixel(x - 135, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Top-right tile, x 268 to 401 and y 2 to 134, ending the level 3 grid at the same
            // (401, 401) corner as level 2.
            for (int x = 268; x < 402; x++)
                for (int y = 2; y < 135; y++) {
                    bmp.setPixel(x, y, but13.getPixel(x - 268, y - 2));
                    if (but13.getPixel(x - 268, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
        }
        // The 4x4 grid uses origins 2, 102, 202 and 302 on both axes, and each tile is exactly 100
        // pixels, so every source pixel is used. A level outside 2 to 5 matches none of these
        // blocks and leaves the picture all black.
        if (level == 4){
            // Bottom row, y 302 to 401: buttons 14 to 17 from left to right, each tile origin
            // subtracted as in the other levels.
            for (int x = 2; x < 102; x++)
                for (int y = 302; y < 402; y++) {
                    bmp.setPixel(x, y, but14.getPixel(x - 2, y - 302));
                    if (but14.getPixel(x - 2, y - 302) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 102; x < 202; x++)
                for (int y = 302; y < 402; y++) {
                    bmp.setPixel(x, y, but15.getPixel(x - 102, y - 302));
                    if (but15.getPixel(x - 102, y - 302) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 202; x < 302; x++)
                for (int y = 302; y < 402; y++) {
                    bmp.setPixel(x, y, but16.getPixel(x - 202, y - 302));
                    if (but16.getPixel(x - 202, y - 302) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 302; x < 402; x++)
                for (int y = 302; y < 402; y++) {
                    bmp.setPixel(x, y, but17.getPixel(x - 302, y - 302));
                    if (but17.getPixel(x - 302, y - 302) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Second row from the bottom, y 202 to 301: buttons 18 to 21.
            for (int x = 2; x < 102; x++)
                for (int y = 202; y < 302; y++) {
                    bmp.setPixel(x, y, but18.getPixel(x - 2, y - 202));
                    if (but18.getPixel(x - 2, y - 202) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 102; x < 202; x++)
                for (int y = 202; y < 302; y++) {
                    bmp.setPixel(x, y, but19.getPixel(x - 102, y - 202));
                    if (but19.getPixel(x - 102, y - 202) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 202; x < 302; x++)
                for (int y = 202; y < 302; y++) {
                    bmp.setPixel(x, y, but20.getPixel(x - 202, y - 202));
                    if (but20.getPixel(x - 202, y - 202) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 302; x < 402; x++)
                for (int y = 202; y < 302; y++) {
                    bmp.setPixel(x, y, but21.getPixel(x - 302, y - 202));
                    if (but21.getPixel(x - 302, y - 202) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Third row from the bottom, y 102 to 201: buttons 22 to 25.
            for (int x = 2; x < 102; x++)
                for (int y = 102; y < 202; y++) {
                    bmp.setPixel(x, y, but22.getPixel(x - 2, y - 102));
                    if (but22.getPixel(x - 2, y - 102) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 102; x < 202; x++)
                for (int y = 102; y < 202; y++) {
                    bmp.setPixel(x, y, but23.getPixel(x - 102, y - 102));
                    if (but23.getPixel(x - 102, y - 102) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 202; x < 302; x++)
                for (int y = 102; y < 202; y++) {
                    bmp.setPixel(x, y, but24.getPixel(x - 202, y - 102));
                    if (but24.getPixel(x - 202, y - 102) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 302; x < 402; x++)
                for (int y = 102; y < 202; y++) {
                    bmp.setPixel(x, y, but25.getPixel(x - 302, y - 102));
                    if (but25.getPixel(x - 302, y - 102) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Top row, y 2 to 101: buttons 26 to 29; target (101, 101) reads source (99, 99), the
            // last pixel of button 26.
            for (int x = 2; x < 102; x++)
                for (int y = 2; y < 102; y++) {
                    bmp.setPixel(x, y, but26.getPixel(x - 2, y - 2));
                    if (but26.getPixel(x - 2, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 102; x < 202; x++)
                for (int y = 2; y < 102; y++) {
                    bmp.setPixel(x, y, but27.getPixel(x - 102, y - 2));
                    if (but27.getPixel(x - 102, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 202; x < 302; x++)
                for (int y = 2; y < 102; y++) {
                    bmp.setPixel(x, y, but28.getPixel(x - 202, y - 2));
                    if (but28.getPixel(x - 202, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Last level 4 tile, top-right, x 302 to 401; the sixteen tiles again cover exactly
            // 400 by 400 pixels.
            for (int x = 302; x < 402; x++)
                for (int y = 2; y < 102; y++) {
                    bmp.setPixel(x, y, but29.getPixel(x - 302, y - 2));
                    if (but29.getPixel(x - 302, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
        }
        // The 5x5 grid uses origins 2, 82, 162, 242 and 322, each tile 80 pixels, so 5 x 80 = 400
        // and the last tile ends at 401 like the other levels.
        if (level == 5){
            // Bottom row, y 322 to 401: buttons 30 to 34 from left to right.
            for (int x = 2; x < 82; x++)
                for (int y = 322; y < 402; y++) {
                    bmp.setPixel(x, y, but30.getPixel(x - 2, y - 322));
                    if (but30.getPixel(x - 2, y - 322) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 82; x < 162; x++)
                for (int y = 322; y < 402; y++) {
                    bmp.setPixel(x, y, but31.getPixel(x - 82, y - 322));
                    if (but31.getPixel(x - 82, y - 322) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 162; x < 242; x++)
                for (int y = 322; y < 402; y++) {
                    bmp.setPixel(x, y, but32.getPixel(x - 162, y - 322));
                    if (but32.getPixel(x - 162, y - 322) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 242; x < 322; x++)
                for (int y = 322; y < 402; y++) {
                    bmp.setPixel(x, y, but33.getPixel(x - 242, y - 322));
                    if (but33.getPixel(x - 242, y - 322) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Rightmost bottom tile, x 322 to 401; target (322, 322) reads source (0, 0) of button
            // 34.
            for (int x = 322; x < 402; x++)
                for (int y = 322; y < 402; y++) {
                    bmp.setPixel(x, y, but34.getPixel(x - 322, y - 322));
                    if (but34.getPixel(x - 322, y - 322) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Second row from the bottom, y 242 to 321: buttons 35 to 39.
            for (int x = 2; x < 82; x++)
                for (int y = 242; y < 322; y++) {
                    bmp.setPixel(x, y, but35.getPixel(x - 2, y - 242));
                    if (but35.getPixel(x - 2, y - 242) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 82; x < 162; x++)
                for (int y = 242; y < 322; y++) {
                    bmp.setPixel(x, y, but36.getPixel(x - 82, y - 242));
                    if (but36.getPixel(x - 82, y - 242) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 162; x < 242; x++)
                for (int y = 242; y < 322; y++) {
                    bmp.setPixel(x, y, but37.getPixel(x - 162, y - 242));
                    if (but37.getPixel(x - 162, y - 242) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 242; x < 322; x++)
                for (int y = 242; y < 322; y++) {
                    bmp.setPixel(x, y, but38.getPixel(x - 242, y - 242));
                    if (but38.getPixel(x - 242, y - 242) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 322; x < 402; x++)
                for (int y = 242; y < 322; y++) {
                    bmp.setPixel(x, y, but39.getPixel(x - 322, y - 242));
                    if (but39.getPixel(x - 322, y - 242) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Middle row, y 162 to 241: buttons 40 to 44.
            for (int x = 2; x < 82; x++)
                for (int y = 162; y < 242; y++) {
                    bmp.setPixel(x, y, but40.getPixel(x - 2, y - 162));
                    if (but40.getPixel(x - 2, y - 162) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 82; x < 162; x++)
                for (int y = 162; y < 242; y++) {
                    bmp.setPixel(x, y, but41.getPixel(x - 82, y - 162));
                    if (but41.getPixel(x - 82, y - 162) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 162; x < 242; x++)
                for (int y = 162; y < 242; y++) {
                    bmp.setPixel(x, y, but42.getPixel(x - 162, y - 162));
                    if (but42.getPixel(x - 162, y - 162) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 242; x < 322; x++)
                for (int y = 162; y < 242; y++) {
                    bmp.setPixel(x, y, but43.getPixel(x - 242, y - 162));
                    if (but43.getPixel(x - 242, y - 162) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 322; x < 402; x++)
                for (int y = 162; y < 242; y++) {
                    bmp.setPixel(x, y, but44.getPixel(x - 322, y - 162));
                    if (but44.getPixel(x - 322, y - 162) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Fourth row from the bottom, y 82 to 161: buttons 45 to 49.
            for (int x = 2; x < 82; x++)
                for (int y = 82; y < 162; y++) {
                    bmp.setPixel(x, y, but45.getPixel(x - 2, y - 82));
                    if (but45.getPixel(x - 2, y - 82) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 82; x < 162; x++)
                for (int y = 82; y < 162; y++) {
                    bmp.setPixel(x, y, but46.getPixel(x - 82, y - 82));
                    if (but46.getPixel(x - 82, y - 82) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 162; x < 242; x++)
                for (int y = 82; y < 162; y++) {
                    bmp.setPixel(x, y, but47.getPixel(x - 162, y - 82));
                    if (but47.getPixel(x - 162, y - 82) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 242; x < 322; x++)
                for (int y = 82; y < 162; y++) {
                    bmp.setPixel(x, y, but48.getPixel(x - 242, y - 82));
                    if (but48.getPixel(x - 242, y - 82) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 322; x < 402; x++)
                for (int y = 82; y < 162; y++) {
                    bmp.setPixel(x, y, but49.getPixel(x - 322, y - 82));
                    if (but49.getPixel(x - 322, y - 82) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Top row, y 2 to 81: buttons 50 to 54, left to right.
            for (int x = 2; x < 82; x++)
                for (int y = 2; y < 82; y++) {
                    bmp.setPixel(x, y, but50.getPixel(x - 2, y - 2));
                    if (but50.getPixel(x - 2, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 82; x < 162; x++)
                for (int y = 2; y < 82; y++) {
                    bmp.setPixel(x, y, but51.getPixel(x - 82, y - 2));
                    if (but51.getPixel(x - 82, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 162; x < 242; x++)
                for (int y = 2; y < 82; y++) {
                    bmp.setPixel(x, y, but52.getPixel(x - 162, y - 2));
                    if (but52.getPixel(x - 162, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            for (int x = 242; x < 322; x++)
                for (int y = 2; y < 82; y++) {
                    bmp.setPixel(x, y, but53.getPixel(x - 242, y - 2));
                    if (but53.getPixel(x - 242, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
            // Last tile, top-right, x 322 to 401 and y 2 to 81; target (401, 81) reads source (79,
            // 79). Rows and columns 0, 1, 402 and 403 keep the black from the first fill at every
            // level.
            for (int x = 322; x < 402; x++)
                for (int y = 2; y < 82; y++) {
                    bmp.setPixel(x, y, but54.getPixel(x - 322, y - 2));
                    if (but54.getPixel(x - 322, y - 2) == 0)
                        bmp.setPixel(x, y, Color.rgb(95,95,95));
                }
        }
    }
}
