/*
 * Draws a snapshot of the board into the shared EndScreen.bitmap: it paints a 404 by 404 area
 * black, then copies the current images of board buttons into a square grid chosen by level. Level
 * 2 lays buttons 1 to 4 in a 2 by 2 grid of 200-pixel tiles, level 3 lays buttons 5 to 13 in a 3
 * by 3 grid of 134-pixel tiles, and level 4 lays buttons 14 to 29 in a 4 by 4 grid of 100-pixel
 * tiles. Rows fill from the bottom up, left to right, and fully transparent pixels become grey.
 * All 29 images are read and scaled on every call, whatever the level.
 */
package GalmeTo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import colorgame.dcdenver.com.colorgame.GalmeTo_2;
import colorgame.dcdenver.com.colorgame.EndScreen;

/**
 * Holds no state; its one static method works on shared static fields of EndScreen and GalmeTo_2.
 */
public class MakeBitmap {

    /**
     * Any level other than 2, 3 or 4 leaves the area black. The result is written into
     * EndScreen.bitmap in place, so that bitmap must already exist, be mutable and measure at
     * least 404 pixels on each side, because Bitmap.setPixel throws on an immutable bitmap or an
     * out-of-range coordinate.
     */
    public static void createPicture(int level){

        // Local alias only; every setPixel below changes the shared EndScreen.bitmap object
        // itself.
        Bitmap bitmap =EndScreen.bitmap;

        // Clearing every pixel first keeps tiles from an earlier call from showing through, and
        // leaves a 2-pixel frame (columns and rows 0, 1, 402 and 403) black, since no tile loop
        // below reaches it.
        for(int x = 0; x < 404; x++){
            for(int y = 0; y < 404; y++){

                bitmap.setPixel(x, y, Color.rgb(0, 0, 0));
            }
        }

        // Each drawable is cast to BitmapDrawable, so a button holding any other drawable type
        // throws ClassCastException here; b holds button 1 and each bN holds button N+1.
        Bitmap b = ((BitmapDrawable) GalmeTo_2.button.get(1).getDrawable()).getBitmap();
        Bitmap b1 = ((BitmapDrawable) GalmeTo_2.button.get(2).getDrawable()).getBitmap();
        Bitmap b2 = ((BitmapDrawable) GalmeTo_2.button.get(3).getDrawable()).getBitmap();
        Bitmap b3 = ((BitmapDrawable) GalmeTo_2.button.get(4).getDrawable()).getBitmap();
        Bitmap b4 = ((BitmapDrawable) GalmeTo_2.button.get(5).getDrawable()).getBitmap();
        Bitmap b5 = ((BitmapDrawable) GalmeTo_2.button.get(6).getDrawable()).getBitmap();
        Bitmap b6 = ((BitmapDrawable) GalmeTo_2.button.get(7).getDrawable()).getBitmap();
        Bitmap b7 = ((BitmapDrawable) GalmeTo_2.button.get(8).getDrawable()).getBitmap();
        Bitmap b8 = ((BitmapDrawable) GalmeTo_2.button.get(9).getDrawable()).getBitmap();
        Bitmap b9 = ((BitmapDrawable) GalmeTo_2.button.get(10).getDrawable()).getBitmap();
        Bitmap b10 = ((BitmapDrawable) GalmeTo_2.button.get(11).getDrawable()).getBitmap();
        Bitmap b11 = ((BitmapDrawable) GalmeTo_2.button.get(12).getDrawable()).getBitmap();
        Bitmap b12 = ((BitmapDrawable) GalmeTo_2.button.get(13).getDrawable()).getBitmap();
        Bitmap b13 = ((BitmapDrawable) GalmeTo_2.button.get(14).getDrawable()).getBitmap();
        Bitmap b14 = ((BitmapDrawable) GalmeTo_2.button.get(15).getDrawable()).getBitmap();
        Bitmap b15 = ((BitmapDrawable) GalmeTo_2.button.get(16).getDrawable()).getBitmap();
        Bitmap b16 = ((BitmapDrawable) GalmeTo_2.button.get(17).getDrawable()).getBitmap();
        Bitmap b17 = ((BitmapDrawable) GalmeTo_2.button.get(18).getDrawable()).getBitmap();
        Bitmap b18 = ((BitmapDrawable) GalmeTo_2.button.get(19).getDrawable()).getBitmap();
        Bitmap b19 = ((BitmapDrawable) GalmeTo_2.button.get(20).getDrawable()).getBitmap();
        Bitmap b20 = ((BitmapDrawable) GalmeTo_2.button.get(21).getDrawable()).getBitmap();
        Bitmap b21 = ((BitmapDrawable) GalmeTo_2.button.get(22).getDrawable()).getBitmap();
        Bitmap b22 = ((BitmapDrawable) GalmeTo_2.button.get(23).getDrawable()).getBitmap();
        Bitmap b23 = ((BitmapDrawable) GalmeTo_2.button.get(24).getDrawable()).getBitmap();
        Bitmap b24 = ((BitmapDrawable) GalmeTo_2.button.get(25).getDrawable()).getBitmap();
        Bitmap b25 = ((BitmapDrawable) GalmeTo_2.button.get(26).getDrawable()).getBitmap();
        Bitmap b26 = ((BitmapDrawable) GalmeTo_2.button.get(27).getDrawable()).getBitmap();
        Bitmap b27 = ((BitmapDrawable) GalmeTo_2.button.get(28).getDrawable()).getBitmap();
        Bitmap b28 = ((BitmapDrawable) GalmeTo_2.button.get(29).getDrawable()).getBitmap();

        // Tile size follows the grid: 402 - 2 = 400 usable pixels per side split into 2 columns
        // gives 200, so buttons 1 to 4 are scaled to 200 by 200 with filtering.
        Bitmap but = Bitmap.createScaledBitmap(b, 200, 200, true);
        Bitmap but1 = Bitmap.createScaledBitmap(b1, 200, 200, true);
        Bitmap but2 = Bitmap.createScaledBitmap(b2, 200, 200, true);
        Bitmap but3 = Bitmap.createScaledBitmap(b3, 200, 200, true);
        // Buttons 5 to 13 share 3 columns; 400 / 3 is about 133.3, so they are scaled to 134 and
        // the level 3 loops start columns at 2, 135 and 268.
        Bitmap but4 = Bitmap.createScaledBitmap(b4, 134, 134, true);
        Bitmap but5 = Bitmap.createScaledBitmap(b5, 134, 134, true);
        Bitmap but6 = Bitmap.createScaledBitmap(b6, 134, 134, true);
        Bitmap but7 = Bitmap.createScaledBitmap(b7, 134, 134, true);
        Bitmap but8 = Bitmap.createScaledBitmap(b8, 134, 134, true);
        Bitmap but9 = Bitmap.createScaledBitmap(b9, 134, 134, true);
        Bitmap but10 = Bitmap.createScaledBitmap(b10, 134, 134, true);
        Bitmap but11 = Bitmap.createScaledBitmap(b11, 134, 134, true);
        Bitmap but12 = Bitmap.createScaledBitmap(b12, 134, 134, true);
        // Buttons 14 to 29 fill 4 columns of 400 / 4 = 100 pixels each.
        Bitmap but13 = Bitmap.createScaledBitmap(b13, 100, 100, true);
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

        // Level 2 grid: the bottom row, y 202..401, holds buttons 1 then 2, and the top row, y
        // 2..201, holds buttons 3 then 4.
        if(level == 2){

            // Button 1, bottom left: target (x, y) reads source (x - 2, y - 202), so (2, 202) maps
            // to the tile's first pixel (0, 0) and (201, 401) to its last pixel (199, 199).
            for (int x = 2; x < 202; x++) {
                for (int y = 202; y < 402; y++) {
                    bitmap.setPixel(x, y, but.getPixel(x-2, y-202));
                    // A pixel equal to Color.TRANSPARENT replaces the copy just written with grey
                    // 95,95,95, so empty parts of a button image show grey; every other value,
                    // including partly transparent pixels, stays as copied.
                    if(but.getPixel(x-2, y-202) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            // Button 2, bottom right: offset 202 on both axes, so x stops at 401 and the right
            // edge of the frame stays black.
            for (int x = 202; x < 402; x++) {
                for (int y = 202; y < 402; y++) {
                    bitmap.setPixel(x, y, but1.getPixel(x-202, y-202));
                    if(but1.getPixel(x-202, y-202) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            // Button 3, top left, read at offset (2, 2).
            for (int x = 2; x < 202; x++) {
                for (int y = 2; y < 202; y++) {
                    bitmap.setPixel(x, y, but2.getPixel(x-2, y-2));
                    if(but2.getPixel(x-2, y-2) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            // Button 4, top right: x shifted by 202, y by 2.
            for (int x = 202; x < 402; x++) {
                for (int y = 2; y < 202; y++) {
                    bitmap.setPixel(x, y, but3.getPixel(x-202, y-2));
                    if(but3.getPixel(x-202, y-2) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
        }
        // Level 3 grid: columns start at x 2, 135 and 268, and rows start at y 268 (bottom:
        // buttons 5, 6, 7), 135 (middle: 8, 9, 10) and 2 (top: 11, 12, 13).
        if(level == 3){

            // Button 5 fills x 2..134 and y 268..401, which is 133 columns by 134 rows, so only
            // source columns 0..132 of the 134-wide tile are read and its last column is not
            // drawn.
            for (int x = 2; x < 135; x++) {
                for (int y = 268; y < 402; y++) {
                    bitmap.setPixel(x, y, but4.getPixel(x-2, y-268));
                    if(but4.getPixel(x-2, y-268) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            // Button 6: this column starts at 135, one past the previous loop's last x, so the
            // tiles touch with no gap or overlap.
            for (int x = 135; x < 268; x++) {
                for (int y = 268; y < 402; y++) {
                    bitmap.setPixel(x, y, but5.getPixel(x-135, y-268));
                    if(but5.getPixel(x-135, y-268) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            // Button 7, bottom right, is the only level 3 tile drawn at its full 134 by 134, since
            // x 268..401 and y 268..401 both span 134 pixels.
            for (int x = 268; x < 402; x++) {
                for (int y = 268; y < 402; y++) {
                    bitmap.setPixel(x, y, but6.getPixel(x-268, y-268));
                    if(but6.getPixel(x-268, y-268) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            // Middle row, y 135..267, is 133 pixels tall, so source rows 0..132 of buttons 8, 9
            // and 10 are drawn and row 133 is not.
            for (int x = 2; x < 135; x++) {
                for (int y = 135; y < 268; y++) {
                    bitmap.setPixel(x, y, but7.getPixel(x-2, y-135));
                    if(but7.getPixel(x-2, y-135) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 135; x < 268; x++) {
                for (int y = 135; y < 268; y++) {
                    bitmap.setPixel(x, y, but8.getPixel(x-135, y-135));
                    if(but8.getPixel(x-135, y-135) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 268; x < 402; x++) {
                for (int y = 135; y < 268; y++) {
                    bitmap.setPixel(x, y, but9.getPixel(x-268, y-135));
                    if(but9.getPixel(x-268, y-135) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            // Top row, y 2..134, holds buttons 11, 12 and 13, again 133 rows each.
            for (int x = 2; x < 135; x++) {
                for (int y = 2; y < 135; y++) {
                    bitmap.setPixel(x, y, but10.getPixel(x-2, y-2));
                    if(but10.getPixel(x-2, y-2) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 135; x < 268; x++) {
                for (int y = 2; y < 135; y++) {
                    bitmap.setPixel(x, y, but11.getPixel(x-135, y-2));
                    if(but11.getPixel(x-135, y-2) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            // Button 13, top right, gets the full 134 columns but only 133 rows.
            for (int x = 268; x < 402; x++) {
                for (int y = 2; y < 135; y++) {
                    bitmap.setPixel(x, y, but12.getPixel(x-268, y-2));
                    if(but12.getPixel(x-268, y-2) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
        }
        // Level 4 grid: columns and rows start at 2, 102, 202 and 302, each exactly 100 pixels, so
        // every tile is drawn whole; rows from the bottom hold buttons 14..17, 18..21, 22..25 and
        // 26..29.
        if(level == 4){

            // Button 14, bottom left: x 2..101 and y 302..401 read source (x - 2, y - 302), so for
            // example (51, 351) reads (49, 49).
            for (int x = 2; x < 102; x++) {
                for (int y = 302; y < 402; y++) {
                    bitmap.setPixel(x, y, but13.getPixel(x-2, y-302));
                    if(but13.getPixel(x-2, y-302) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 102; x < 202; x++) {
                for (int y = 302; y < 402; y++) {
                    bitmap.setPixel(x, y, but14.getPixel(x-102, y-302));
                    if(but14.getPixel(x-102, y-302) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 202; x < 302; x++) {
                for (int y = 302; y < 402; y++) {
                    bitmap.setPixel(x, y, but15.getPixel(x-202, y-302));
                    if(but15.getPixel(x-202, y-302) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 302; x < 402; x++) {
                for (int y = 302; y < 402; y++) {
                    bitmap.setPixel(x, y, but16.getPixel(x-302, y-302));
                    if(but16.getPixel(x-302, y-302) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            // Second row from the bottom, y 202..301: buttons 18 to 21.
            for (int x = 2; x < 102; x++) {
                for (int y = 202; y < 302; y++) {
                    bitmap.setPixel(x, y, but17.getPixel(x-2, y-202));
                    if(but17.getPixel(x-2, y-202) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 102; x < 202; x++) {
                for (int y = 202; y < 302; y++) {
                    bitmap.setPixel(x, y, but18.getPixel(x-102, y-202));
                    if(but18.getPixel(x-102, y-202) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 202; x < 302; x++) {
                for (int y = 202; y < 302; y++) {
                    bitmap.setPixel(x, y, but19.getPixel(x-202, y-202));
                    if(but19.getPixel(x-202, y-202) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 302; x < 402; x++) {
                for (int y = 202; y < 302; y++) {
                    bitmap.setPixel(x, y, but20.getPixel(x-302, y-202));
                    if(but20.getPixel(x-302, y-202) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            // Third row from the bottom, y 102..201: buttons 22 to 25.
            for (int x = 2; x < 102; x++) {
                for (int y = 102; y < 202; y++) {
                    bitmap.setPixel(x, y, but21.getPixel(x-2, y-102));
                    if(but21.getPixel(x-2, y-102) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 102; x < 202; x++) {
                for (int y = 102; y < 202; y++) {
                    bitmap.setPixel(x, y, but22.getPixel(x-102, y-102));
                    if(but22.getPixel(x-102, y-102) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 202; x < 302; x++) {
                for (int y = 102; y < 202; y++) {
                    bitmap.setPixel(x, y, but23.getPixel(x-202, y-102));
                    if(but23.getPixel(x-202, y-102) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 302; x < 402; x++) {
                for (int y = 102; y < 202; y++) {
                    bitmap.setPixel(x, y, but24.getPixel(x-302, y-102));
                    if(but24.getPixel(x-302, y-102) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            // Top row, y 2..101: buttons 26 to 29.
            for (int x = 2; x < 102; x++) {
                for (int y = 2; y < 102; y++) {
                    bitmap.setPixel(x, y, but25.getPixel(x-2, y-2));
                    if(but25.getPixel(x-2, y-2) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 102; x < 202; x++) {
                for (int y = 2; y < 102; y++) {
                    bitmap.setPixel(x, y, but26.getPixel(x-102, y-2));
                    if(but26.getPixel(x-102, y-2) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            for (int x = 202; x < 302; x++) {
                for (int y = 2; y < 102; y++) {
                    bitmap.setPixel(x, y, but27.getPixel(x-202, y-2));
                    if(but27.getPixel(x-202, y-2) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
            // Button 29, top right, ends at x 401 and y 101; like every tile, its last column
            // stops one short of the black frame at 402.
            for (int x = 302; x < 402; x++) {
                for (int y = 2; y < 102; y++) {
                    bitmap.setPixel(x, y, but28.getPixel(x-302, y-2));
                    if(but28.getPixel(x-302, y-2) == Color.TRANSPARENT){
                        bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                    }
                }
            }
        }
    }
}
