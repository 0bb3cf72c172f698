/*
 * Renders the 25 grid buttons of RalneVo_2 into the shared EndScreen.bitmap as a single picture.
 * createPicture clears a 404x404 area to black, takes the Bitmap behind each of buttons 1 to 25,
 * scales it to 80x80 and copies it pixel by pixel into its cell, turning pixels whose value is 0
 * gray. Cells start at offsets 2, 82, 162, 242 and 322 on both axes, so a 2-pixel black margin
 * surrounds the 400x400 grid. Buttons 1 to 5 fill the bottom row and 21 to 25 the top row, each
 * row running left to right.
 */
package RalneVo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.RalneVo_2;

/**
 * Must run after the grid buttons hold their images and after EndScreen.bitmap exists as a mutable
 * bitmap of at least 404x404, because setPixel throws on an immutable bitmap or on coordinates
 * outside it.
 */
public class MakeBitmap { public static void createPicture() { 
        //Bitmap Global
        Bitmap b = EndScreen.bitmap;
        //Fills the bitmap with black
        for(int i = 0; i < 404; i++){
            for(int j = 0; j < 404; j++){
                // Color.rgb yields opaque black, so every pixel no tile covers, the 2-pixel
                // margins on all four sides, ends up opaque black rather than keeping whatever the
                // bitmap held before.
                b.setPixel(i,j, Color.rgb(0,0,0));
            }
        }

        //Bitmaps of the images of the buttons in the grid.
        Bitmap tile1 = ((BitmapDrawable)RalneVo_2.button.get(1).getDrawable()).getBitmap();
        // Each cast assumes the button shows a BitmapDrawable; any other drawable type throws
        // ClassCastException here. Buttons are read by keys 1 to 25, the same keys the grid
        // listener and GameOver use.
        Bitmap tile2 = ((BitmapDrawable)RalneVo_2.button.get(2).getDrawable()).getBitmap();
        Bitmap tile3 = ((BitmapDrawable)RalneVo_2.button.get(3).getDrawable()).getBitmap();
        Bitmap tile4 = ((BitmapDrawable)RalneVo_2.button.get(4).getDrawable()).getBitmap();
        Bitmap tile5 = ((BitmapDrawable)RalneVo_2.button.get(5).getDrawable()).getBitmap();
        Bitmap tile6 = ((BitmapDrawable)RalneVo_2.button.get(6).getDrawable()).getBitmap();
        Bitmap tile7 = ((BitmapDrawable)RalneVo_2.button.get(7).getDrawable()).getBitmap();
        Bitmap tile8 = ((BitmapDrawable)RalneVo_2.button.get(8).getDrawable()).getBitmap();
        Bitmap tile9 = ((BitmapDrawable)RalneVo_2.button.get(9).getDrawable()).getBitmap();
        Bitmap tile10 = ((BitmapDrawable)RalneVo_2.button.get(10).getDrawable()).getBitmap();
        Bitmap tile11 = ((BitmapDrawable)RalneVo_2.button.get(11).getDrawable()).getBitmap();
        Bitmap tile12 = ((BitmapDrawable)RalneVo_2.button.get(12).getDrawable()).getBitmap();
        Bitmap tile13 = ((BitmapDrawable)RalneVo_2.button.get(13).getDrawable()).getBitmap();
        Bitmap tile14 = ((BitmapDrawable)RalneVo_2.button.get(14).getDrawable()).getBitmap();
        Bitmap tile15 = ((BitmapDrawable)RalneVo_2.button.get(15).getDrawable()).getBitmap();
        Bitmap tile16 = ((BitmapDrawable)RalneVo_2.button.get(16).getDrawable()).getBitmap();
        Bitmap tile17 = ((BitmapDrawable)RalneVo_2.button.get(17).getDrawable()).getBitmap();
        Bitmap tile18 = ((BitmapDrawable)RalneVo_2.button.get(18).getDrawable()).getBitmap();
        Bitmap tile19 = ((BitmapDrawable)RalneVo_2.button.get(19).getDrawable()).getBitmap();
        Bitmap tile20 = ((BitmapDrawable)RalneVo_2.button.get(20).getDrawable()).getBitmap();
        Bitmap tile21 = ((BitmapDrawable)RalneVo_2.button.get(21).getDrawable()).getBitmap();
        Bitmap tile22 = ((BitmapDrawable)RalneVo_2.button.get(22).getDrawable()).getBitmap();
        Bitmap tile23 = ((BitmapDrawable)RalneVo_2.button.get(23).getDrawable()).getBitmap();
        Bitmap tile24 = ((BitmapDrawable)RalneVo_2.button.get(24).getDrawable()).getBitmap();
        Bitmap tile25 = ((BitmapDrawable)RalneVo_2.button.get(25).getDrawable()).getBitmap();

        // createScaledBitmap returns exactly 80x80 whatever the source size, with filtering on for
        // smoother scaling, so each copy loop below can index tile columns and rows 0 to 79
        // without going out of range.
        Bitmap tile1Final = Bitmap.createScaledBitmap(tile1,80,80,true);
        Bitmap tile2Final = Bitmap.createScaledBitmap(tile2,80,80,true);
        Bitmap tile3Final = Bitmap.createScaledBitmap(tile3,80,80,true);
        Bitmap tile4Final = Bitmap.createScaledBitmap(tile4,80,80,true);
        Bitmap tile5Final = Bitmap.createScaledBitmap(tile5,80,80,true);
        Bitmap tile6Final = Bitmap.createScaledBitmap(tile6,80,80,true);
        Bitmap tile7Final = Bitmap.createScaledBitmap(tile7,80,80,true);
        Bitmap tile8Final = Bitmap.createScaledBitmap(tile8,80,80,true);
        Bitmap tile9Final = Bitmap.createScaledBitmap(tile9,80,80,true);
        Bitmap tile10Final = Bitmap.createScaledBitmap(tile10,80,80,true);
        Bitmap tile11Final = Bitmap.createScaledBitmap(tile11,80,80,true);
        Bitmap tile12Final = Bitmap.createScaledBitmap(tile12,80,80,true);
        Bitmap tile13Final = Bitmap.createScaledBitmap(tile13,80,80,true);
        Bitmap tile14Final = Bitmap.createScaledBitmap(tile14,80,80,true);
        Bitmap tile15Final = Bitmap.createScaledBitmap(tile15,80,80,true);
        Bitmap tile16Final = Bitmap.createScaledBitmap(tile16,80,80,true);
        Bitmap tile17Final = Bitmap.createScaledBitmap(tile17,80,80,true);
        Bitmap tile18Final = Bitmap.createScaledBitmap(tile18,80,80,true);
        Bitmap tile19Final = Bitmap.createScaledBitmap(tile19,80,80,true);
        Bitmap tile20Final = Bitmap.createScaledBitmap(tile20,80,80,true);
        Bitmap tile21Final = Bitmap.createScaledBitmap(tile21,80,80,true);
        Bitmap tile22Final = Bitmap.createScaledBitmap(tile22,80,80,true);
        Bitmap tile23Final = Bitmap.createScaledBitmap(tile23,80,80,true);
        Bitmap tile24Final = Bitmap.createScaledBitmap(tile24,80,80,true);
        Bitmap tile25Final = Bitmap.createScaledBitmap(tile25,80,80,true);


        //Each button is drawn as an 80x80 tile; row 1 is at the bottom (Y 322 to 402).
        //Transparent pixels are drawn gray.
        for(int x = 2; x < 82; x++){
            for(int y = 322; y < 402; y++){
                // Cell-local coordinates come from subtracting the cell origin: bitmap pixel
                // (2,322) reads tile pixel (0,0) and (81,401) reads (79,79), so each loop must
                // stay exactly 80 wide and 80 tall.
                b.setPixel(x,y,tile1Final.getPixel(x-2,y-322));
                // A value of 0 is ARGB fully transparent black, which is replaced by gray
                // rgb(95,95,95); the tile pixel is written first and only overwritten in that
                // case, so other pixels, including semi-transparent ones, are copied as they are.
                if(tile1Final.getPixel(x-2,y-322) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        // Tile 2 sits one cell to the right: x from 82 to 161 maps to tile column x-82, so column
        // 82 reads tile column 0.
        for(int x = 82; x < 162; x++){
            for(int y = 322; y < 402; y++){
                b.setPixel(x,y,tile2Final.getPixel(x-82,y-322));
                if(tile2Final.getPixel(x-82,y-322) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for(int x = 162; x < 242; x++){
            for(int y = 322; y < 402; y++){

                b.setPixel(x,y,tile3Final.getPixel(x-162,y-322));
                if(tile3Final.getPixel(x-162,y-322) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for(int x = 242; x < 322; x++){
            for(int y = 322; y < 402; y++){

                b.setPixel(x,y,tile4Final.getPixel(x-242,y-322));
                if(tile4Final.getPixel(x-242,y-322) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        // Tile 5 closes row 1 and ends at x 401; columns 402 and 403 keep the black fill as the
        // right margin.
        for(int x = 322; x < 402; x++){
            for(int y = 322; y < 402; y++){

                b.setPixel(x,y,tile5Final.getPixel(x-322,y-322));
                if(tile5Final.getPixel(x-322,y-322) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        //row2
        for(int x = 2; x < 82; x++){
            // Row 2 moves up one cell to y 242 to 321, so tiles 6 to 10 sit directly above tiles 1
            // to 5 in the same columns.
            for(int y = 242; y < 322; y++){

                b.setPixel(x,y,tile6Final.getPixel(x-2,y-242));
                if(tile6Final.getPixel(x-2,y-242) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for(int x = 82; x < 162; x++){
            for(int y = 242; y < 322; y++){

                b.setPixel(x,y,tile7Final.getPixel(x-82,y-242));
                if(tile7Final.getPixel(x-82,y-242) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for(int x = 162; x < 242; x++){
            for(int y = 242; y < 322; y++){

                b.setPixel(x,y,tile8Final.getPixel(x-162,y-242));
                if(tile8Final.getPixel(x-162,y-242) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for(int x = 242; x < 322; x++){
            for(int y = 242; y < 322; y++){

                b.setPixel(x,y,tile9Final.getPixel(x-242,y-242));
                if(tile9Final.getPixel(x-242,y-242) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        // Tile 10 closes row 2 at the right edge; its y range ends at 321 and row 1 starts at 322,
        // so rows meet with no gap, as every pair of rows does.
        for(int x = 322; x < 402; x++){
            for(int y = 242; y < 322; y++){

                b.setPixel(x,y,tile10Final.getPixel(x-322,y-242));
                if(tile10Final.getPixel(x-322,y-242) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        //row3
        for(int x = 2; x < 82; x++){
            // Row 3 spans y 162 to 241 and holds tiles 11 to 15; tile 13, placed at x 162 below,
            // is the center cell of the grid.
            for(int y = 162; y < 242; y++){

                b.setPixel(x,y,tile11Final.getPixel(x-2,y-162));
                if(tile11Final.getPixel(x-2,y-162) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for(int x = 82; x < 162; x++){
            for(int y = 162; y < 242; y++){
                b.setPixel(x,y,tile12Final.getPixel(x-82,y-162));
                if(tile12Final.getPixel(x-82,y-162) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for(int x = 162; x < 242; x++){
            for(int y = 162; y < 242; y++){

                b.setPixel(x,y,tile13Final.getPixel(x-162,y-162));
                if(tile13Final.getPixel(x-162,y-162) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for(int x = 242; x < 322; x++){
            for(int y = 162; y < 242; y++){

                b.setPixel(x,y,tile14Final.getPixel(x-242,y-162));
                if(tile14Final.getPixel(x-242,y-162) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for(int x = 322; x < 402; x++){
            for(int y = 162; y < 242; y++){

                b.setPixel(x,y,tile15Final.getPixel(x-322,y-162));
                if(tile15Final.getPixel(x-322,y-162) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        //row4
        for(int x = 2; x < 82; x++){
            // Row 4 spans y 82 to 161 for tiles 16 to 20, again with tile column x-2 and tile row
            // y-82.
            for(int y = 82; y < 162; y++){
                b.setPixel(x,y,tile16Final.getPixel(x-2,y-82));
                if(tile16Final.getPixel(x-2,y-82) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for(int x = 82; x < 162; x++){
            for(int y = 82; y < 162; y++){

                b.setPixel(x,y,tile17Final.getPixel(x-82,y-82));
                if(tile17Final.getPixel(x-82,y-82) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for(int x = 162; x < 242; x++){
            for(int y = 82; y < 162; y++){

                b.setPixel(x,y,tile18Final.getPixel(x-162,y-82));
                if(tile18Final.getPixel(x-162,y-82) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for(int x = 242; x < 322; x++){
            for(int y = 82; y < 162; y++){

                b.setPixel(x,y,tile19Final.getPixel(x-242,y-82));
                // Only an exact 0 triggers the gray, so edge pixels that the scaling filter left
                // partly transparent are copied unchanged rather than grayed.
                if(tile19Final.getPixel(x-242,y-82) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for(int x = 322; x < 402; x++){
            for(int y = 82; y < 162; y++){

                b.setPixel(x,y,tile20Final.getPixel(x-322,y-82));
                if(tile20Final.getPixel(x-322,y-82) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        //row5
        for(int x = 2; x < 82; x++){
            // Row 5 is the top row, y 2 to 81, for tiles 21 to 25; bitmap rows 0 and 1 above it
            // stay black as the top margin.
            for(int y = 2; y < 82; y++){

                // For tile 21 the offsets are both 2, so bitmap pixel (2,2) reads tile pixel (0,0)
                // and (81,81) reads (79,79).
                b.setPixel(x,y,tile21Final.getPixel(x-2,y-2));
                if(tile21Final.getPixel(x-2,y-2) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for(int x = 82; x < 162; x++){
            for(int y = 2; y < 82; y++){

                b.setPixel(x,y,tile22Final.getPixel(x-82,y-2));
                if(tile22Final.getPixel(x-82,y-2) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }



        for(int x = 162; x < 242; x++){
            for(int y = 2; y < 82; y++){

                b.setPixel(x,y,tile23Final.getPixel(x-162,y-2));
                if(tile23Final.getPixel(x-162,y-2) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for(int x = 242; x < 322; x++){
            for(int y = 2; y < 82; y++){

                b.setPixel(x,y,tile24Final.getPixel(x-242,y-2));
                if(tile24Final.getPixel(x-242,y-2) == 0){
                    b.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for(int x = 322; x < 402; x++){
            for(int y = 2; y < 82; y++){


                // Tile 25 fills the top-right cell, x 322 to 401 and y 2 to 81, and is the last
                // cell written.
                b.setPixel(x,y,tile25Final.getPixel(x-322,y-2));
                if(tile25Final.getPixel(x-322,y-2) == 0){
                    // Same gray as every other cell, so transparent areas show one uniform shade
                    // across the whole picture.
                    b.setPixel(x, y, Color.rgb(95, 95 ,95));
                }
            }
        }
    }
}
