/*
 * Paints a 404-by-404 picture into the shared static EndScreen.bitmap, in place, from the images
 * currently shown on the button views held in VelreLix_2.button. createPicture first blackens the
 * whole area. It then reads and rescales the bitmaps of buttons 1 through 54. Finally, for a grid
 * size of 2, 3, 4 or 5, it copies value times value of them into a square grid whose tiles cover x
 * and y from 2 to 401. Rows are filled from the bottom of the image upward and left to right, so
 * the lowest-numbered button of each group lands in the bottom-left corner. Fully transparent
 * source pixels become grey, and the two-pixel band left untouched on each edge stays black as a
 * frame.
 */
package VelreLix;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.VelreLix_2;

/**
 * Holds only the static createPicture routine; it keeps no state of its own and works entirely
 * through the static fields of EndScreen and VelreLix_2.
 */
public class MakeBitmap {



    /**
     * Draws the grid picture for a board of value by value buttons into EndScreen.bitmap and
     * returns nothing; callers see the result through that shared bitmap. Preconditions: the
     * bitmap must be mutable and at least 404 pixels wide and high, or setPixel throws.
     * VelreLix_2.button must hold at least 55 entries, since indices 1 to 54 are read on every
     * call whatever value is. Each of those views must carry a BitmapDrawable, or the cast throws
     * ClassCastException. For any value other than 2 to 5 the result is an all-black square.
     */
    public static void createPicture(int value){
        // wall refers to the same object as EndScreen.bitmap, so every setPixel below changes the
        // shared picture directly.
        Bitmap wall = EndScreen.bitmap;
        // Clears the full 404 by 404 area to opaque black first, so no pixels of an earlier
        // picture survive. The tile loops below only cover coordinates 2 through 401, so columns
        // and rows 0, 1, 402 and 403 keep this black and form a two-pixel frame.
        for(int x = 0; x<404;x++){
            for(int y = 0;y<404;y++){
                wall.setPixel(x, y, Color.rgb(0,0,0));
            }
        }

        // Takes the bitmap behind each button's current drawable; index 0 of the list is never
        // read. All 54 are fetched regardless of value, so list size and drawable type matter for
        // every grid size, not just the largest. Buttons 1 to 4 belong to the 2x2 grid, 5 to 13 to
        // 3x3, 14 to 29 to 4x4 and 30 to 54 to 5x5.
        Bitmap button1 = ((BitmapDrawable)VelreLix_2.button.get(1).getDrawable()).getBitmap();
        Bitmap button2 = ((BitmapDrawable)VelreLix_2.button.get(2).getDrawable()).getBitmap();
        Bitmap button3 = ((BitmapDrawable)VelreLix_2.button.get(3).getDrawable()).getBitmap();
        Bitmap button4 = ((BitmapDrawable)VelreLix_2.button.get(4).getDrawable()).getBitmap();
        Bitmap button5 = ((BitmapDrawable)VelreLix_2.button.get(5).getDrawable()).getBitmap();
        Bitmap button6 = ((BitmapDrawable)VelreLix_2.button.get(6).getDrawable()).getBitmap();
        Bitmap button7 = ((BitmapDrawable)VelreLix_2.button.get(7).getDrawable()).getBitmap();
        Bitmap button8 = ((BitmapDrawable)VelreLix_2.button.get(8).getDrawable()).getBitmap();
        Bitmap button9 = ((BitmapDrawable)VelreLix_2.button.get(9).getDrawable()).getBitmap();
        Bitmap button10 = ((BitmapDrawable)VelreLix_2.button.get(10).getDrawable()).getBitmap();
        Bitmap button11 = ((BitmapDrawable)VelreLix_2.button.get(11).getDrawable()).getBitmap();
        Bitmap button12 = ((BitmapDrawable)VelreLix_2.button.get(12).getDrawable()).getBitmap();
        Bitmap button13 = ((BitmapDrawable)VelreLix_2.button.get(13).getDrawable()).getBitmap();
        Bitmap button14 = ((BitmapDrawable)VelreLix_2.button.get(14).getDrawable()).getBitmap();
        Bitmap button15 = ((BitmapDrawable)VelreLix_2.button.get(15).getDrawable()).getBitmap();
        Bitmap button16 = ((BitmapDrawable)VelreLix_2.button.get(16).getDrawable()).getBitmap();
        Bitmap button17 = ((BitmapDrawable)VelreLix_2.button.get(17).getDrawable()).getBitmap();
        Bitmap button18 = ((BitmapDrawable)VelreLix_2.button.get(18).getDrawable()).getBitmap();
        Bitmap button19 = ((BitmapDrawable)VelreLix_2.button.get(19).getDrawable()).getBitmap();
        Bitmap button20 = ((BitmapDrawable)VelreLix_2.button.get(20).getDrawable()).getBitmap();
        Bitmap button21 = ((BitmapDrawable)VelreLix_2.button.get(21).getDrawable()).getBitmap();
        Bitmap button22 = ((BitmapDrawable)VelreLix_2.button.get(22).getDrawable()).getBitmap();
        Bitmap button23 = ((BitmapDrawable)VelreLix_2.button.get(23).getDrawable()).getBitmap();
        Bitmap button24 = ((BitmapDrawable)VelreLix_2.button.get(24).getDrawable()).getBitmap();
        Bitmap button25 = ((BitmapDrawable)VelreLix_2.button.get(25).getDrawable()).getBitmap();
        Bitmap button26 = ((BitmapDrawable)VelreLix_2.button.get(26).getDrawable()).getBitmap();
        Bitmap button27 = ((BitmapDrawable)VelreLix_2.button.get(27).getDrawable()).getBitmap();
        Bitmap button28 = ((BitmapDrawable)VelreLix_2.button.get(28).getDrawable()).getBitmap();
        Bitmap button29 = ((BitmapDrawable)VelreLix_2.button.get(29).getDrawable()).getBitmap();
        Bitmap button30 = ((BitmapDrawable)VelreLix_2.button.get(30).getDrawable()).getBitmap();
        Bitmap button31 = ((BitmapDrawable)VelreLix_2.button.get(31).getDrawable()).getBitmap();
        Bitmap button32 = ((BitmapDrawable)VelreLix_2.button.get(32).getDrawable()).getBitmap();
        Bitmap button33 = ((BitmapDrawable)VelreLix_2.button.get(33).getDrawable()).getBitmap();
        Bitmap button34 = ((BitmapDrawable)VelreLix_2.button.get(34).getDrawable()).getBitmap();
        Bitmap button35 = ((BitmapDrawable)VelreLix_2.button.get(35).getDrawable()).getBitmap();
        Bitmap button36 = ((BitmapDrawable)VelreLix_2.button.get(36).getDrawable()).getBitmap();
        Bitmap button37 = ((BitmapDrawable)VelreLix_2.button.get(37).getDrawable()).getBitmap();
        Bitmap button38 = ((BitmapDrawable)VelreLix_2.button.get(38).getDrawable()).getBitmap();
        Bitmap button39 = ((BitmapDrawable)VelreLix_2.button.get(39).getDrawable()).getBitmap();
        Bitmap button40 = ((BitmapDrawable)VelreLix_2.button.get(40).getDrawable()).getBitmap();
        Bitmap button41 = ((BitmapDrawable)VelreLix_2.button.get(41).getDrawable()).getBitmap();
        Bitmap button42 = ((BitmapDrawable)VelreLix_2.button.get(42).getDrawable()).getBitmap();
        Bitmap button43 = ((BitmapDrawable)VelreLix_2.button.get(43).getDrawable()).getBitmap();
        Bitmap button44 = ((BitmapDrawable)VelreLix_2.button.get(44).getDrawable()).getBitmap();
        Bitmap button45 = ((BitmapDrawable)VelreLix_2.button.get(45).getDrawable()).getBitmap();
        Bitmap button46 = ((BitmapDrawable)VelreLix_2.button.get(46).getDrawable()).getBitmap();
        Bitmap button47 = ((BitmapDrawable)VelreLix_2.button.get(47).getDrawable()).getBitmap();
        Bitmap button48 = ((BitmapDrawable)VelreLix_2.button.get(48).getDrawable()).getBitmap();
        Bitmap button49 = ((BitmapDrawable)VelreLix_2.button.get(49).getDrawable()).getBitmap();
        Bitmap button50 = ((BitmapDrawable)VelreLix_2.button.get(50).getDrawable()).getBitmap();
        Bitmap button51 = ((BitmapDrawable)VelreLix_2.button.get(51).getDrawable()).getBitmap();
        Bitmap button52 = ((BitmapDrawable)VelreLix_2.button.get(52).getDrawable()).getBitmap();
        Bitmap button53 = ((BitmapDrawable)VelreLix_2.button.get(53).getDrawable()).getBitmap();
        Bitmap button54 = ((BitmapDrawable)VelreLix_2.button.get(54).getDrawable()).getBitmap();


        // Each group is scaled to the tile size of its grid: 400 usable pixels divided by the
        // number of tiles per row, so for 2x2 that is 400 / 2 = 200. The true argument asks for
        // filtered scaling, which can leave edge pixels partly transparent. Those pixels are not
        // equal to Color.TRANSPARENT, so they are copied with their alpha instead of being greyed.
        Bitmap bmap_1 = Bitmap.createScaledBitmap(button1, 200, 200, true);
        Bitmap bmap_2 = Bitmap.createScaledBitmap(button2, 200, 200, true);
        Bitmap bmap_3 = Bitmap.createScaledBitmap(button3, 200, 200, true);
        Bitmap bmap_4 = Bitmap.createScaledBitmap(button4, 200, 200, true);

        // 3x3 tiles: 400 / 3 is 133.3, rounded up to 134 so the last tile still reaches 401. The
        // first two tile columns and rows in the value 3 block span only 133 pixels (2 to 134 and
        // 135 to 267), so only the first 133 columns and rows of those bitmaps are copied. The
        // third column and row span 268 to 401 and copy all 134.
        Bitmap bmap_5 = Bitmap.createScaledBitmap(button5, 134, 134, true);
        Bitmap bmap_6 = Bitmap.createScaledBitmap(button6, 134, 134, true);
        Bitmap bmap_7 = Bitmap.createScaledBitmap(button7, 134, 134, true);
        Bitmap bmap_8 = Bitmap.createScaledBitmap(button8, 134, 134, true);
        Bitmap bmap_9 = Bitmap.createScaledBitmap(button9, 134, 134, true);
        Bitmap bmap_10 = Bitmap.createScaledBitmap(button10, 134, 134, true);
        Bitmap bmap_11= Bitmap.createScaledBitmap(button11, 134, 134, true);
        Bitmap bmap_12 = Bitmap.createScaledBitmap(button12, 134, 134, true);
        Bitmap bmap_13 = Bitmap.createScaledBitmap(button13, 134, 134, true);

        // 4x4 tiles: 400 / 4 = 100 pixels each, so the tiles start exactly at x and y of 2, 102,
        // 202 and 302.
        Bitmap bmap_14 = Bitmap.createScaledBitmap(button14, 100, 100, true);
        Bitmap bmap_15 = Bitmap.createScaledBitmap(button15, 100, 100, true);
        Bitmap bmap_16 = Bitmap.createScaledBitmap(button16, 100, 100, true);
        Bitmap bmap_17 = Bitmap.createScaledBitmap(button17, 100, 100, true);
        Bitmap bmap_18 = Bitmap.createScaledBitmap(button18, 100, 100, true);
        Bitmap bmap_19 = Bitmap.createScaledBitmap(button19, 100, 100, true);
        Bitmap bmap_20= Bitmap.createScaledBitmap(button20, 100, 100, true);
        Bitmap bmap_21 = Bitmap.createScaledBitmap(button21, 100, 100, true);
        Bitmap bmap_22 = Bitmap.createScaledBitmap(button22, 100, 100, true);
        Bitmap bmap_23 = Bitmap.createScaledBitmap(button23, 100, 100, true);
        Bitmap bmap_24 = Bitmap.createScaledBitmap(button24, 100, 100, true);
        Bitmap bmap_25 = Bitmap.createScaledBitmap(button25, 100, 100, true);
        Bitmap bmap_26 = Bitmap.createScaledBitmap(button26, 100, 100, true);
        Bitmap bmap_27 = Bitmap.createScaledBitmap(button27, 100, 100, true);
        Bitmap bmap_28 = Bitmap.createScaledBitmap(button28, 100, 100, true);
        Bitmap bmap_29 = Bitmap.createScaledBitmap(button29, 100, 100, true);

        // 5x5 tiles: 400 / 5 = 80 pixels each, giving tile origins at 2, 82, 162, 242 and 322 on
        // both axes.
        Bitmap bmap_30 = Bitmap.createScaledBitmap(button30, 80, 80, true);
        Bitmap bmap_31 = Bitmap.createScaledBitmap(button31, 80, 80, true);
        Bitmap bmap_32 = Bitmap.createScaledBitmap(button32, 80, 80, true);
        Bitmap bmap_33 = Bitmap.createScaledBitmap(button33, 80, 80, true);
        Bitmap bmap_34 = Bitmap.createScaledBitmap(button34, 80, 80, true);
        Bitmap bmap_35= Bitmap.createScaledBitmap(button35, 80, 80, true);
        Bitmap bmap_36 = Bitmap.createScaledBitmap(button36, 80, 80, true);
        Bitmap bmap_37 = Bitmap.createScaledBitmap(button37, 80, 80, true);
        Bitmap bmap_38 = Bitmap.createScaledBitmap(button38, 80, 80, true);
        Bitmap bmap_39 = Bitmap.createScaledBitmap(button39, 80, 80, true);
        Bitmap bmap_40 = Bitmap.createScaledBitmap(button40, 80, 80, true);
        Bitmap bmap_41= Bitmap.createScaledBitmap(button41, 80, 80, true);
        Bitmap bmap_42 = Bitmap.createScaledBitmap(button42, 80, 80, true);
        Bitmap bmap_43= Bitmap.createScaledBitmap(button43, 80, 80, true);
        Bitmap bmap_44 = Bitmap.createScaledBitmap(button44, 80, 80, true);
        Bitmap bmap_45= Bitmap.createScaledBitmap(button45, 80, 80, true);
        Bitmap bmap_46 = Bitmap.createScaledBitmap(button46, 80, 80, true);
        Bitmap bmap_47 = Bitmap.createScaledBitmap(button47, 80, 80, true);
        Bitmap bmap_48 = Bitmap.createScaledBitmap(button48, 80, 80, true);
        Bitmap bmap_49= Bitmap.createScaledBitmap(button49, 80, 80, true);
        Bitmap bmap_50 = Bitmap.createScaledBitmap(button50, 80, 80, true);
        Bitmap bmap_51= Bitmap.createScaledBitmap(button51, 80, 80, true);
        Bitmap bmap_52 = Bitmap.createScaledBitmap(button52, 80, 80, true);
        Bitmap bmap_53= Bitmap.createScaledBitmap(button53, 80, 80, true);
        Bitmap bmap_54 = Bitmap.createScaledBitmap(button54, 80, 80, true);


        // fully transparent pixels are drawn grey
       if(value == 2){
            // 2x2 grid. Every tile loop has the same shape: destination (x, y) reads source pixel
            // (x minus tile left, y minus tile top), copies it, then overwrites it with grey if
            // the source was exactly transparent. This first tile places button 1 in the
            // bottom-left quarter, x 2 to 201 and y 202 to 401; for example, wall pixel (50, 300)
            // takes bmap_1 pixel (48, 98).
            for(int x = 2; x<202; x++){
                for(int y = 202; y<402; y++){
                    wall.setPixel(x, y, bmap_1.getPixel(x-2, y-202));
                    // The check compares the whole ARGB int with Color.TRANSPARENT, which is 0, so
                    // only a pixel with zero alpha and zero colour turns grey; every other pixel
                    // keeps the value copied on the line above.
                    if(bmap_1.getPixel(x-2, y-202) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Button 2 goes to the bottom-right quarter, x 202 to 401, so buttons 1 and 2 make up
            // the lower row and meet without a gap at x = 202.
            for(int x = 202; x<402; x++){
                for(int y = 202; y<402; y++){
                    wall.setPixel(x, y, bmap_2.getPixel(x-202, y-202));
                    if(bmap_2.getPixel(x-202, y-202) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Button 3 fills the top-left quarter. The upper row is drawn after the lower one, but
            // tiles never overlap, so the order of these loops does not change the result.
            for(int x = 2; x<202; x++){
                for(int y = 2; y<202; y++){
                    wall.setPixel(x, y, bmap_3.getPixel(x-2, y-2));
                    if(bmap_3.getPixel(x-2, y-2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Button 4 fills the top-right quarter, completing the 2x2 grid with no pixels between
            // tiles.
            for(int x = 202; x<402; x++){
                for(int y = 2; y<202; y++){
                    wall.setPixel(x, y, bmap_4.getPixel(x-202, y-2));
                    if(bmap_4.getPixel(x-202, y-2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
        }

        // 3x3 grid of buttons 5 to 13, with tile boundaries at 2, 135 and 268 on both axes.
        if(value == 3){

            // Bottom row, left tile: button 5 at x 2 to 134, y 268 to 401. The bottom row is the
            // only row that uses all 134 source rows of its bitmaps.
            for(int x = 2; x<135; x++){
                for(int y = 268; y<402; y++){
                    wall.setPixel(x, y, bmap_5.getPixel(x-2, y-268));
                    if(bmap_5.getPixel(x-2, y-268) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Bottom row, middle: button 6. For example, wall pixel (140, 300) reads bmap_6 at (5,
            // 32).
            for(int x = 135; x<268; x++){
                for(int y = 268; y<402; y++){
                    wall.setPixel(x, y, bmap_6.getPixel(x-135, y-268));
                    if(bmap_6.getPixel(x-135, y-268) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Bottom row, right: button 7 at x 268 to 401, the only tile column that copies all
            // 134 source columns.
            for(int x = 268; x<402; x++){
                for(int y = 268; y<402; y++){
                    wall.setPixel(x, y, bmap_7.getPixel(x-268, y-268));
                    if(bmap_7.getPixel(x-268, y-268) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Middle row, y 135 to 267, holds buttons 8, 9 and 10 from left to right.
            for(int x= 2; x<135; x++){
                for(int y = 135; y<268; y++){
                    wall.setPixel(x, y, bmap_8.getPixel(x-2, y-135));
                    if(bmap_8.getPixel(x-2, y-135) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Centre tile, button 9; for example, wall pixel (140, 150) reads bmap_9 at (5, 15).
            for(int x = 135; x<268; x++){
                for(int y = 135; y<268; y++){
                    wall.setPixel(x, y, bmap_9.getPixel(x-135, y-135));
                    if(bmap_9.getPixel(x-135, y-135) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 268; x<402; x++){
                for(int y = 135; y<268; y++){
                    wall.setPixel(x, y, bmap_10.getPixel(x-268, y-135));
                    if(bmap_10.getPixel(x-268, y-135) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Top row, y 2 to 134, holds buttons 11, 12 and 13, so the highest-numbered button of
            // the group ends in the top-right corner.
            for(int x = 2; x<135; x++){
                for(int y = 2; y<135; y++){
                    wall.setPixel(x, y, bmap_11.getPixel(x-2, y-2));
                    if(bmap_11.getPixel(x-2, y-2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 135; x<268; x++){
                for(int y = 2; y<135; y++){
                    wall.setPixel(x, y, bmap_12.getPixel(x-135, y-2));
                    if(bmap_12.getPixel(x-135, y-2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 268; x<402; x++){
                for(int y = 2; y<135; y++){
                    wall.setPixel(x, y, bmap_13.getPixel(x-268, y-2));
                    if(bmap_13.getPixel(x-268, y-2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }

        }

        // 4x4 grid of buttons 14 to 29 in 100-pixel tiles. Each row of four is drawn left to right
        // before moving up one row.
        if(value == 4){

            // Bottom row, y 302 to 401: buttons 14, 15, 16 and 17.
            for(int x= 2; x<102; x++){
                for(int y = 302; y<402; y++){
                    wall.setPixel(x, y, bmap_14.getPixel(x-2, y-302));
                    if(bmap_14.getPixel(x-2, y-302) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 102; x<202; x++){
                for(int y = 302; y<402; y++){
                    wall.setPixel(x, y, bmap_15.getPixel(x-102, y-302));
                    if(bmap_15.getPixel(x-102, y-302) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 202; x<302; x++){
                for(int y = 302; y<402; y++){
                    wall.setPixel(x, y, bmap_16.getPixel(x-202, y-302));
                    if(bmap_16.getPixel(x-202, y-302) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 302 ; x<402; x++){
                for(int y = 302; y<402; y++){
                    wall.setPixel(x, y, bmap_17.getPixel(x-302, y-302));
                    if(bmap_17.getPixel(x-302, y-302) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Second row from the bottom, y 202 to 301: buttons 18 to 21. Wall pixel (150, 250)
            // lands in the tile of button 19 and reads bmap_19 at (48, 48).
            for(int x= 2; x<102; x++){
                for(int y = 202; y<302; y++){
                    wall.setPixel(x, y, bmap_18.getPixel(x-2, y-202));
                    if(bmap_18.getPixel(x-2, y-202) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 102; x<202; x++){
                for(int y = 202; y<302; y++){
                    wall.setPixel(x, y, bmap_19.getPixel(x - 102, y - 202));
                    if(bmap_19.getPixel(x - 102, y - 202) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 202; x<302; x++){
                for(int y = 202; y<302; y++){
                    wall.setPixel(x, y, bmap_20.getPixel(x - 202, y - 202));
                    if(bmap_20.getPixel(x - 202, y - 202) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 302 ; x<402; x++){
                for(int y = 202; y<302; y++){
                    wall.setPixel(x, y, bmap_21.getPixel(x-302, y-202));
                    if(bmap_21.getPixel(x-302, y-202) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Third row, y 102 to 201: buttons 22 to 25.
            for(int x= 2; x<102; x++){
                for(int y = 102; y<202; y++){
                    wall.setPixel(x, y, bmap_22.getPixel(x-2, y-102));
                    if(bmap_22.getPixel(x-2, y-102) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 102; x<202; x++){
                for(int y = 102; y<202; y++){
                    wall.setPixel(x, y, bmap_23.getPixel(x - 102, y - 102));
                    if(bmap_23.getPixel(x - 102, y - 102) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 202; x<302; x++){
                for(int y = 102; y<202; y++){
                    wall.setPixel(x, y, bmap_24.getPixel(x - 202, y - 102));
                    if(bmap_24.getPixel(x - 202, y - 102) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 302 ; x<402; x++){
                for(int y = 102; y<202; y++){
                    wall.setPixel(x, y, bmap_25.getPixel(x-302, y-102));
                    if(bmap_25.getPixel(x-302, y-102) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Top row, y 2 to 101: buttons 26 to 29.
            for(int x= 2; x<102; x++){
                for(int y = 2; y<102; y++){
                    wall.setPixel(x, y, bmap_26.getPixel(x-2, y-2));
                    if(bmap_26.getPixel(x-2, y-2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 102; x<202; x++){
                for(int y = 2; y<102; y++){
                    wall.setPixel(x, y, bmap_27.getPixel(x - 102, y - 2));
                    if(bmap_27.getPixel(x - 102, y - 2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 202; x<302; x++){
                for(int y = 2; y<102; y++){
                    wall.setPixel(x, y, bmap_28.getPixel(x - 202, y - 2));
                    if(bmap_28.getPixel(x - 202, y - 2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Last 4x4 tile, button 29, in the top-right corner at x 302 to 401, y 2 to 101.
            for(int x = 302 ; x<402; x++){
                for(int y = 2; y<102; y++){
                    wall.setPixel(x, y, bmap_29.getPixel(x-302, y-2));
                    if(bmap_29.getPixel(x-302, y-2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }

        }

        // 5x5 grid of buttons 30 to 54 in 80-pixel tiles, five rows of five drawn from bottom to
        // top.
        if(value == 5){

            // Bottom row, y 322 to 401: buttons 30 to 34, left to right.
            for(int x= 2; x<82; x++){
                for(int y = 322; y<402; y++){
                    wall.setPixel(x, y, bmap_30.getPixel(x-2, y-322));
                    if(bmap_30.getPixel(x-2, y-322) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Button 31 starts at x 82; wall pixel (100, 330) falls in this tile and reads bmap_31
            // at (18, 8).
            for(int x = 82; x<162; x++){
                for(int y = 322; y<402; y++){
                    wall.setPixel(x, y, bmap_31.getPixel(x-82, y-322));
                    if(bmap_31.getPixel(x-82, y-322) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 162; x<242; x++){
                for(int y = 322; y<402; y++){
                    wall.setPixel(x, y, bmap_32.getPixel(x-162, y-322));
                    if(bmap_32.getPixel(x-162, y-322) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 242 ; x<322; x++){
                for(int y = 322; y<402; y++){
                    wall.setPixel(x, y, bmap_33.getPixel(x-242, y-322));
                    if(bmap_33.getPixel(x-242, y-322) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 322 ; x<402; x++){
                for(int y = 322; y<402; y++){
                    wall.setPixel(x, y, bmap_34.getPixel(x-322, y-322));
                    if(bmap_34.getPixel(x-322, y-322) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Second row, y 242 to 321: buttons 35 to 39.
            for(int x= 2; x<82; x++){
                for(int y = 242; y<322; y++){
                    wall.setPixel(x, y, bmap_35.getPixel(x-2, y-242));
                    if(bmap_35.getPixel(x-2, y-242) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 82; x<162; x++){
                for(int y = 242; y<322; y++){
                    wall.setPixel(x, y, bmap_36.getPixel(x-82, y-242));
                    if(bmap_36.getPixel(x-82, y-242) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 162; x<242; x++){
                for(int y = 242; y<322; y++){
                    wall.setPixel(x, y, bmap_37.getPixel(x-162, y-242));
                    if(bmap_37.getPixel(x-162, y-242) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 242 ; x<322; x++){
                for(int y = 242; y<322; y++){
                    wall.setPixel(x, y, bmap_38.getPixel(x-242, y-242));
                    if(bmap_38.getPixel(x-242, y-242) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 322 ; x<402; x++){
                for(int y = 242; y<322; y++){
                    wall.setPixel(x, y, bmap_39.getPixel(x-322, y-242));
                    if(bmap_39.getPixel(x-322, y-242) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Middle row, y 162 to 241: buttons 40 to 44, with button 42 in the centre tile at x
            // and y 162 to 241.
            for(int x= 2; x<82; x++){
                for(int y = 162; y<242; y++){
                    wall.setPixel(x, y, bmap_40.getPixel(x-2, y-162));
                    if(bmap_40.getPixel(x-2, y-162) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 82; x<162; x++){
                for(int y = 162; y<242; y++){
                    wall.setPixel(x, y, bmap_41.getPixel(x-82, y-162));
                    if(bmap_41.getPixel(x-82, y-162) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 162; x<242; x++){
                for(int y = 162; y<242; y++){
                    wall.setPixel(x, y, bmap_42.getPixel(x-162, y-162));
                    if(bmap_42.getPixel(x-162, y-162) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 242 ; x<322; x++){
                for(int y = 162; y<242; y++){
                    wall.setPixel(x, y, bmap_43.getPixel(x-242, y-162));
                    if(bmap_43.getPixel(x-242, y-162) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 322 ; x<402; x++){
                for(int y = 162; y<242; y++){
                    wall.setPixel(x, y, bmap_44.getPixel(x-322, y-162));
                    if(bmap_44.getPixel(x-322, y-162) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Fourth row, y 82 to 161: buttons 45 to 49.
            for(int x= 2; x<82; x++){
                for(int y = 82; y<162; y++){
                    wall.setPixel(x, y, bmap_45.getPixel(x-2, y-82));
                    if(bmap_45.getPixel(x-2, y-82) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 82; x<162; x++){
                for(int y = 82; y<162; y++){
                    wall.setPixel(x, y, bmap_46.getPixel(x-82, y-82));
                    if(bmap_46.getPixel(x-82, y-82) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 162; x<242; x++){
                for(int y = 82; y<162; y++){
                    wall.setPixel(x, y, bmap_47.getPixel(x-162, y-82));
                    if(bmap_47.getPixel(x-162, y-82) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 242 ; x<322; x++){
                for(int y = 82; y<162; y++){
                    wall.setPixel(x, y, bmap_48.getPixel(x-242, y-82));
                    if(bmap_48.getPixel(x-242, y-82) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 322 ; x<402; x++){
                for(int y = 82; y<162; y++){
                    wall.setPixel(x, y, bmap_49.getPixel(x-322, y-82));
                    if(bmap_49.getPixel(x-322, y-82) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Top row, y 2 to 81: buttons 50 to 54.
            for(int x= 2; x<82; x++){
                for(int y = 2; y<82; y++){
                    wall.setPixel(x, y, bmap_50.getPixel(x-2, y-2));
                    if(bmap_50.getPixel(x-2, y-2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 82; x<162; x++){
                for(int y = 2; y<82; y++){
                    wall.setPixel(x,y,bmap_51.getPixel(x-82, y-2));
                    if(bmap_51.getPixel(x - 82, y - 2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 162 ; x<242; x++){
                for(int y = 2; y<82; y++){
                    wall.setPixel(x, y, bmap_52.getPixel(x-162, y-2));
                    if(bmap_52.getPixel(x-162, y-2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            for(int x = 242 ; x<322; x++){
                for(int y = 2; y<82; y++){
                    wall.setPixel(x, y, bmap_53.getPixel(x-242, y-2));
                    if(bmap_53.getPixel(x-242, y-2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }
            // Button 54, the last of all, fills the top-right tile at x 322 to 401, y 2 to 81.
            // Wall pixel (401, 81) reads bmap_54 at (79, 79), the tile's final source pixel, and
            // columns 402 and 403 stay black.
            for(int x = 322 ; x<402; x++){
                for(int y = 2; y<82; y++){
                    wall.setPixel(x, y, bmap_54.getPixel(x-322, y-2));
                    if(bmap_54.getPixel(x-322, y-2) == Color.TRANSPARENT)wall.setPixel(x, y, Color.rgb(95,95,95));
                }
            }

        }

    }
}
