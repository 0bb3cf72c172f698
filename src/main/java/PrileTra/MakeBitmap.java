/*
 * Builds a 404 by 404 summary picture from the images shown on 25 buttons. createPicture reads the
 * shared EndScreen.bitmap and the shared PrileTra_2.button list, so both must be set up before it
 * is called. The bitmap must be mutable and at least 404 pixels on each side, and the list must
 * hold at least 26 entries whose drawables are BitmapDrawable. It first paints the whole area
 * black, then scales each button image to 80 by 80 and copies it pixel by pixel into its grid
 * cell, which leaves a black frame around the grid. Nothing is returned; the result is the changed
 * EndScreen.bitmap.
 */
package PrileTra;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.PrileTra_2;

/**
 * Holds no state of its own; all input and output go through static fields of other classes.
 */
public class MakeBitmap {

    /**
     * Works in place on the bitmap, so calling it again redraws the same cells and gives the same
     * picture as long as the button images have not changed. A failing step, such as a wrong
     * drawable type, a short list, or an immutable or too small bitmap, throws partway and leaves
     * the bitmap partly drawn.
     */
    public static void createPicture() {
        // This is a reference, not a copy, so every setPixel below writes straight into the bitmap
        // that EndScreen holds.
        Bitmap bitmap = EndScreen.bitmap;

        // Clears columns and rows 0 to 403 to opaque black. The tiles below only cover 2 to 401,
        // so the 2-pixel strips at each edge keep this black and form the frame.
        for (int x = 0; x < 404; x++) {
            for(int y = 0; y < 404; y++) {
                bitmap.setPixel(x,y, Color.rgb(0,0,0));
            }
        }



        // Index 0 of the list is skipped; buttons 1 to 25 supply the 25 tiles. The cast throws
        // ClassCastException if a button's drawable is not a BitmapDrawable, and get throws if the
        // list has fewer than 26 entries.
        Bitmap b  = ((BitmapDrawable)PrileTra_2.button.get(1).getDrawable()).getBitmap();
        Bitmap b1 = ((BitmapDrawable)PrileTra_2.button.get(2).getDrawable()).getBitmap();
        Bitmap b2 = ((BitmapDrawable)PrileTra_2.button.get(3).getDrawable()).getBitmap();
        Bitmap b3 = ((BitmapDrawable)PrileTra_2.button.get(4).getDrawable()).getBitmap();
        Bitmap b4 = ((BitmapDrawable)PrileTra_2.button.get(5).getDrawable()).getBitmap();
        Bitmap b5 = ((BitmapDrawable)PrileTra_2.button.get(6).getDrawable()).getBitmap();
        Bitmap b6 = ((BitmapDrawable)PrileTra_2.button.get(7).getDrawable()).getBitmap();
        Bitmap b7 = ((BitmapDrawable)PrileTra_2.button.get(8).getDrawable()).getBitmap();
        Bitmap b8 = ((BitmapDrawable)PrileTra_2.button.get(9).getDrawable()).getBitmap();
        Bitmap b9 = ((BitmapDrawable)PrileTra_2.button.get(10).getDrawable()).getBitmap();
        Bitmap b10 = ((BitmapDrawable)PrileTra_2.button.get(11).getDrawable()).getBitmap();
        Bitmap b11 = ((BitmapDrawable)PrileTra_2.button.get(12).getDrawable()).getBitmap();
        Bitmap b12 = ((BitmapDrawable)PrileTra_2.button.get(13).getDrawable()).getBitmap();
        Bitmap b13 = ((BitmapDrawable)PrileTra_2.button.get(14).getDrawable()).getBitmap();
        Bitmap b14 = ((BitmapDrawable)PrileTra_2.button.get(15).getDrawable()).getBitmap();
        Bitmap b15 = ((BitmapDrawable)PrileTra_2.button.get(16).getDrawable()).getBitmap();
        Bitmap b16 = ((BitmapDrawable)PrileTra_2.button.get(17).getDrawable()).getBitmap();
        Bitmap b17 = ((BitmapDrawable)PrileTra_2.button.get(18).getDrawable()).getBitmap();
        Bitmap b18 = ((BitmapDrawable)PrileTra_2.button.get(19).getDrawable()).getBitmap();
        Bitmap b19 = ((BitmapDrawable)PrileTra_2.button.get(20).getDrawable()).getBitmap();
        Bitmap b20 = ((BitmapDrawable)PrileTra_2.button.get(21).getDrawable()).getBitmap();
        Bitmap b21 = ((BitmapDrawable)PrileTra_2.button.get(22).getDrawable()).getBitmap();
        Bitmap b22 = ((BitmapDrawable)PrileTra_2.button.get(23).getDrawable()).getBitmap();
        Bitmap b23 = ((BitmapDrawable)PrileTra_2.button.get(24).getDrawable()).getBitmap();
        Bitmap b24 = ((BitmapDrawable)PrileTra_2.button.get(25).getDrawable()).getBitmap();

        // Each source image is resized to 80 by 80 with filtering, whatever its original size or
        // aspect ratio, so every tile exactly fills one grid cell; five cells of 80 fill 400 of
        // the 404 pixels on each axis.
        Bitmap but = Bitmap.createScaledBitmap(b,80,80,true);
        Bitmap but1 = Bitmap.createScaledBitmap(b1,80,80,true);
        Bitmap but2 = Bitmap.createScaledBitmap(b2,80,80,true);
        Bitmap but3 = Bitmap.createScaledBitmap(b3,80,80,true);
        Bitmap but4 = Bitmap.createScaledBitmap(b4,80,80,true);
        Bitmap but5 = Bitmap.createScaledBitmap(b5,80,80,true);
        Bitmap but6 = Bitmap.createScaledBitmap(b6,80,80,true);
        Bitmap but7 = Bitmap.createScaledBitmap(b7,80,80,true);
        Bitmap but8 = Bitmap.createScaledBitmap(b8,80,80,true);
        Bitmap but9 = Bitmap.createScaledBitmap(b9,80,80,true);
        Bitmap but10 = Bitmap.createScaledBitmap(b10,80,80,true);
        Bitmap but11 = Bitmap.createScaledBitmap(b11,80,80,true);
        Bitmap but12 = Bitmap.createScaledBitmap(b12,80,80,true);
        Bitmap but13 = Bitmap.createScaledBitmap(b13,80,80,true);
        Bitmap but14 = Bitmap.createScaledBitmap(b14,80,80,true);
        Bitmap but15 = Bitmap.createScaledBitmap(b15,80,80,true);
        Bitmap but16 = Bitmap.createScaledBitmap(b16,80,80,true);
        Bitmap but17 = Bitmap.createScaledBitmap(b17,80,80,true);
        Bitmap but18 = Bitmap.createScaledBitmap(b18,80,80,true);
        Bitmap but19 = Bitmap.createScaledBitmap(b19,80,80,true);
        Bitmap but20 = Bitmap.createScaledBitmap(b20,80,80,true);
        Bitmap but21 = Bitmap.createScaledBitmap(b21,80,80,true);
        Bitmap but22 = Bitmap.createScaledBitmap(b22,80,80,true);
        Bitmap but23 = Bitmap.createScaledBitmap(b23,80,80,true);
        Bitmap but24 = Bitmap.createScaledBitmap(b24,80,80,true);

        // Tiles are laid out in a 5x5 grid starting at the bottom row; fully transparent pixels become gray
        for (int x = 2; x < 82; x++) {
            // Button k (1 to 25) lands in column (k-1)%5 and row (k-1)/5 counted from the bottom,
            // at x = 2 + 80*column and y = 322 - 80*row. For example button 13 gives column 2 and
            // row 2, so its tile starts at x 162, y 162.
            for (int y = 322; y < 402; y++) {
                // Subtracting the cell origin maps the bitmap coordinate back to 0..79 inside the
                // tile, so x 2 reads tile column 0 and x 81 reads tile column 79.
                bitmap.setPixel(x, y, but.getPixel(x - 2,y - 322));
                // The test matches only the int 0, meaning alpha and all three colour channels are
                // zero; a pixel with zero alpha but some colour value is not 0 and is copied
                // unchanged.
                if(but.getPixel(x - 2,y - 322) == 0){
                    // Overwrites the copy just made with opaque gray, so these pixels show gray
                    // rather than the black fill behind them.
                    bitmap.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
        }

        // Same copy as the first tile, shifted one cell right: origin x 82 holds the second button
        // of the row.
        for (int x = 82; x < 162; x++) {
        for(int y = 322; y < 402; y++) {
            bitmap.setPixel(x,y, but1.getPixel(x - 82,y - 322));
            if(but1.getPixel(x - 82,y - 322) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 162; x < 242; x++) {
        for(int y = 322; y < 402; y++) {
            bitmap.setPixel(x,y, but2.getPixel(x - 162,y - 322));
            if(but2.getPixel(x - 162,y - 322) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 242; x < 322; x++) {
        for(int y = 322; y < 402; y++) {
            bitmap.setPixel(x,y, but3.getPixel(x - 242,y - 322));
            if(but3.getPixel(x - 242,y - 322) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        // The last column ends at x 401, leaving x 402 and 403 black from the first pass.
        for (int x = 322; x < 402; x++) {
        for(int y = 322; y < 402; y++) {
            bitmap.setPixel(x,y, but4.getPixel(x - 322,y - 322));
            if(but4.getPixel(x - 322,y - 322) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        // Second row from the bottom takes buttons 6 to 10 at y 242 to 321; the cells touch with
        // no gap between them.
        for (int x = 2; x < 82; x++) {
            for (int y = 242; y < 322 ; y++) {
                bitmap.setPixel(x, y,but5.getPixel(x - 2,y - 242));
                if(but5.getPixel(x - 2,y - 242) == 0){
                    bitmap.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
        }

        for (int x = 82; x < 162; x++) {
        for(int y = 242; y < 322; y++) {
            bitmap.setPixel(x,y, but6.getPixel(x - 82,y - 242));
            if(but6.getPixel(x - 82,y - 242) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 162; x < 242; x++) {
        for(int y = 242; y < 322; y++) {
            bitmap.setPixel(x,y, but7.getPixel(x - 162,y - 242));
            if(but7.getPixel(x - 162,y - 242) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 242; x < 322; x++) {
        for(int y = 242; y < 322; y++) {
            bitmap.setPixel(x,y, but8.getPixel(x - 242,y - 242));
            if(but8.getPixel(x - 242,y - 242) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 322; x < 402; x++) {
        for(int y = 242; y < 322; y++) {
            bitmap.setPixel(x,y, but9.getPixel(x - 322,y - 242));
            if(but9.getPixel(x - 322,y - 242) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        ///////////////////Next Row////////////////

        for (int x = 2; x < 82; x++) {
            // Middle row takes buttons 11 to 15 at y 162 to 241.
            for (int y = 162; y < 242 ; y++) {
                bitmap.setPixel(x, y,but10.getPixel(x - 2,y - 162));
                if(but10.getPixel(x - 2,y - 162) == 0){
                    bitmap.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
        }

        for (int x = 82; x < 162; x++) {
        for(int y = 162; y < 242; y++) {
            bitmap.setPixel(x,y, but11.getPixel(x - 82,y - 162));
            if(but11.getPixel(x - 82,y - 162) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 162; x < 242; x++) {
        for(int y = 162; y < 242; y++) {
            bitmap.setPixel(x,y, but12.getPixel(x - 162,y - 162));
            if(but12.getPixel(x - 162,y - 162) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 242; x < 322; x++) {
        for(int y = 162; y < 242; y++) {
            bitmap.setPixel(x,y, but13.getPixel(x - 242,y - 162));
            if(but13.getPixel(x - 242,y - 162) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 322; x < 402; x++) {
        for(int y = 162; y < 242; y++) {
            bitmap.setPixel(x,y, but14.getPixel(x - 322,y - 162));
            if(but14.getPixel(x - 322,y - 162) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

////////////////NEXT ROW//////////

        for (int x = 2; x < 82; x++) {
            // Fourth row from the bottom takes buttons 16 to 20 at y 82 to 161.
            for (int y = 82; y < 162 ; y++) {
                bitmap.setPixel(x, y,but15.getPixel(x - 2,y - 82));
                if(but15.getPixel(x - 2,y - 82) == 0){
                    bitmap.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
        }

        for (int x = 82; x < 162; x++) {
        for(int y = 82; y < 162; y++) {
            bitmap.setPixel(x,y, but16.getPixel(x - 82,y - 82));
            if(but16.getPixel(x - 82,y - 82) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 162; x < 242; x++) {
        for(int y = 82; y < 162; y++) {
            bitmap.setPixel(x,y, but17.getPixel(x - 162,y - 82));
            if(but17.getPixel(x - 162,y - 82) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 242; x < 322; x++) {
        for(int y = 82; y < 162; y++) {
            bitmap.setPixel(x,y, but18.getPixel(x - 242,y - 82));
            if(but18.getPixel(x - 242,y - 82) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 322; x < 402; x++) {
        for(int y = 82; y < 162; y++) {
            bitmap.setPixel(x,y, but19.getPixel(x - 322,y - 82));
            if(but19.getPixel(x - 322,y - 82) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        ///////////////Next Last////////////////

        for (int x = 2; x < 82; x++) {
            // Top row takes buttons 21 to 25 starting at y 2, so rows 0 and 1 above them stay
            // black.
            for (int y = 2; y < 82 ; y++) {
                bitmap.setPixel(x, y,but20.getPixel(x - 2,y - 2));
                if(but20.getPixel(x - 2,y - 2) == 0){
                    bitmap.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
        }

        for (int x = 82; x < 162; x++) {
        for(int y = 2; y < 82; y++) {
            bitmap.setPixel(x,y, but21.getPixel(x - 82,y - 2));
            if(but21.getPixel(x - 82,y - 2) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 162; x < 242; x++) {
        for(int y = 2; y < 82; y++) {
            bitmap.setPixel(x,y, but22.getPixel(x - 162,y - 2));
            if(but22.getPixel(x - 162,y - 2) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 242; x < 322; x++) {
        for(int y = 2; y < 82; y++) {
            bitmap.setPixel(x,y, but23.getPixel(x - 242,y - 2));
            if(but23.getPixel(x - 242,y - 2) == 0){
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }

        for (int x = 322; x < 402; x++) {
        for(int y = 2; y < 82; y++) {
            bitmap.setPixel(x,y, but24.getPixel(x - 322,y - 2));
            if(but24.getPixel(x - 322,y - 2) == 0){
                // Tile 25 is the last write; once it is placed the method returns with all 25
                // cells filled.
                bitmap.setPixel(x, y, Color.rgb(95,95,95));
            }
        }
        }
    }
}
