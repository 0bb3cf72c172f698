/*
 * Draws a 404 by 404 picture of the finished JalviRex grid into EndScreen.bitmap. The whole area
 * is painted black first, then its inside grey, which leaves a 2-pixel black frame. The bitmap of
 * each of the 16 grid buttons in JalviRex_2.button is scaled to 100 by 100 and copied into a 4 by
 * 4 block of tiles inside the frame. Keys 1 to 4 fill the bottom row and keys 13 to 16 the top
 * row, left to right. Fully transparent source pixels are painted grey.
 */
package JalviRex;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import colorgame.dcdenver.com.colorgame.JalviRex_2;
import colorgame.dcdenver.com.colorgame.EndScreen;

public class MakeBitmap {

    /**
     * Writes into EndScreen.bitmap in place and returns nothing. That bitmap must be mutable and
     * at least 404 pixels each way, because setPixel throws on an immutable bitmap or on
     * coordinates outside it.
     */
    public static void createPicture(){
        Bitmap bitmap = EndScreen.bitmap;
        // Black fill over all 404 x 404 pixels; the grey fill below overwrites everything except
        // the outer two rows and columns on each side.
        for( int x = 0; x<404; x++){
            for( int y = 0; y<404; y++){
                bitmap.setPixel(x,y, Color.rgb( 0, 0, 0));
            }
        }
        // The grey area runs from 2 to 401 on both axes, exactly the 400 pixels that four
        // 100-pixel tiles cover.
        for( int x = 2; x<402; x++){
            for( int y = 2; y<402; y++){
                bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
            }
        }
        // Each button's drawable must be a BitmapDrawable or this cast throws ClassCastException;
        // keys 1 to 16 map in order to b through b15.
        Bitmap b = ((BitmapDrawable)JalviRex_2.button.get(1).getDrawable()).getBitmap();
        Bitmap b1 = ((BitmapDrawable)JalviRex_2.button.get(2).getDrawable()).getBitmap();
        Bitmap b2 = ((BitmapDrawable)JalviRex_2.button.get(3).getDrawable()).getBitmap();
        Bitmap b3 = ((BitmapDrawable)JalviRex_2.button.get(4).getDrawable()).getBitmap();
        Bitmap b4 = ((BitmapDrawable)JalviRex_2.button.get(5).getDrawable()).getBitmap();
        Bitmap b5 = ((BitmapDrawable)JalviRex_2.button.get(6).getDrawable()).getBitmap();
        Bitmap b6 = ((BitmapDrawable)JalviRex_2.button.get(7).getDrawable()).getBitmap();
        Bitmap b7 = ((BitmapDrawable)JalviRex_2.button.get(8).getDrawable()).getBitmap();
        Bitmap b8 = ((BitmapDrawable)JalviRex_2.button.get(9).getDrawable()).getBitmap();
        Bitmap b9 = ((BitmapDrawable)JalviRex_2.button.get(10).getDrawable()).getBitmap();
        Bitmap b10 = ((BitmapDrawable)JalviRex_2.button.get(11).getDrawable()).getBitmap();
        Bitmap b11 = ((BitmapDrawable)JalviRex_2.button.get(12).getDrawable()).getBitmap();
        Bitmap b12 = ((BitmapDrawable)JalviRex_2.button.get(13).getDrawable()).getBitmap();
        Bitmap b13 = ((BitmapDrawable)JalviRex_2.button.get(14).getDrawable()).getBitmap();
        Bitmap b14 = ((BitmapDrawable)JalviRex_2.button.get(15).getDrawable()).getBitmap();
        Bitmap b15 = ((BitmapDrawable)JalviRex_2.button.get(16).getDrawable()).getBitmap();
        // With filtering on, every tile comes out exactly 100 x 100 whatever the button's real
        // size, so the fixed offsets below stay inside the source.
        Bitmap but = Bitmap.createScaledBitmap(b, 100, 100, true);
        Bitmap but1 = Bitmap.createScaledBitmap(b1, 100, 100, true);
        Bitmap but2 = Bitmap.createScaledBitmap(b2, 100, 100, true);
        Bitmap but3 = Bitmap.createScaledBitmap(b3, 100, 100, true);
        Bitmap but4 = Bitmap.createScaledBitmap(b4, 100, 100, true);
        Bitmap but5 = Bitmap.createScaledBitmap(b5, 100, 100, true);
        Bitmap but6 = Bitmap.createScaledBitmap(b6, 100, 100, true);
        Bitmap but7 = Bitmap.createScaledBitmap(b7, 100, 100, true);
        Bitmap but8 = Bitmap.createScaledBitmap(b8, 100, 100, true);
        Bitmap but9 = Bitmap.createScaledBitmap(b9, 100, 100, true);
        Bitmap but10 = Bitmap.createScaledBitmap(b10, 100, 100, true);
        Bitmap but11 = Bitmap.createScaledBitmap(b11, 100, 100, true);
        Bitmap but12 = Bitmap.createScaledBitmap(b12, 100, 100, true);
        Bitmap but13 = Bitmap.createScaledBitmap(b13, 100, 100, true);
        Bitmap but14 = Bitmap.createScaledBitmap(b14, 100, 100, true);
        Bitmap but15 = Bitmap.createScaledBitmap(b15, 100, 100, true);
        // The x ranges starting at 2, 102, 202 and 302 pick the column. The y ranges starting at
        // 302, 202, 102 and 2 pick the row from bottom to top. Subtracting each range start gives
        // the source pixel. Example: canvas (150, 250) lies in x 102 to 201 and y 202 to 301, so
        // it takes but5 (key 6) at (48, 48).
        for( int x = 2; x<102; x++){
            for( int y = 302; y<402; y++){
                bitmap.setPixel(x,y, but.getPixel(x - 2, y - 302));
                // getPixel returns 0 only for fully transparent black, with all four channels
                // zero. Such pixels are overwritten with the background grey, so they don't leave
                // a see-through hole in the picture.
                if(but.getPixel(x - 2, y - 302) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        // Key 2 goes one tile to the right; every later block repeats this copy with its own
        // offsets.
        for( int x = 102; x<202; x++){
            for( int y = 302; y<402; y++){
                bitmap.setPixel(x,y, but1.getPixel(x - 102, y - 302));
                if(but1.getPixel(x - 102, y - 302) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        for( int x = 202; x<302; x++){
            for( int y = 302; y<402; y++){
                bitmap.setPixel(x,y, but2.getPixel(x - 202, y - 302));
                if(but2.getPixel(x - 202, y - 302) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        for( int x = 302; x<402; x++){
            for( int y = 302; y<402; y++){
                bitmap.setPixel(x,y, but3.getPixel(x - 302, y - 302));
                if(but3.getPixel(x - 302, y - 302) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        // Second row from the bottom holds keys 5 to 8.
        for( int x = 2; x<102; x++){
            for( int y = 202; y<302; y++){
                bitmap.setPixel(x,y, but4.getPixel(x - 2, y - 202));
                if(but4.getPixel(x - 2, y - 202) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        for( int x = 102; x<202; x++){
            for( int y = 202; y<302; y++){
                bitmap.setPixel(x,y, but5.getPixel(x - 102, y - 202));
                if(but5.getPixel(x - 102, y - 202) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        for( int x = 202; x<302; x++){
            for( int y = 202; y<302; y++){
                bitmap.setPixel(x,y, but6.getPixel(x - 202, y - 202));
                if(but6.getPixel(x - 202, y - 202) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        for( int x = 302; x<402; x++){
            for( int y = 202; y<302; y++){
                bitmap.setPixel(x,y, but7.getPixel(x - 302, y - 202));
                if(but7.getPixel(x - 302, y - 202) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        // Third row from the bottom holds keys 9 to 12.
        for( int x = 2; x<102; x++){
            for( int y = 102; y<202; y++){
                bitmap.setPixel(x,y, but8.getPixel(x - 2, y - 102));
                if(but8.getPixel(x - 2, y - 102) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        for( int x = 102; x<202; x++){
            for( int y = 102; y<202; y++){
                bitmap.setPixel(x,y, but9.getPixel(x - 102, y - 102));
                if(but9.getPixel(x - 102, y - 102) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        for( int x = 202; x<302; x++){
            for( int y = 102; y<202; y++){
                bitmap.setPixel(x,y, but10.getPixel(x - 202, y - 102));
                if(but10.getPixel(x - 202, y - 102) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        for( int x = 302; x<402; x++){
            for( int y = 102; y<202; y++){
                bitmap.setPixel(x,y, but11.getPixel(x - 302, y - 102));
                if(but11.getPixel(x - 302, y - 102) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        // Top row, y 2 to 101, holds keys 13 to 16, with key 13 in the top-left corner.
        for( int x = 2; x<102; x++){
            for( int y = 2; y<102; y++){
                bitmap.setPixel(x,y, but12.getPixel(x - 2, y - 2));
                if(but12.getPixel(x - 2, y - 2) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        for( int x = 102; x<202; x++){
            for( int y = 2; y<102; y++){
                bitmap.setPixel(x,y, but13.getPixel(x - 102, y - 2));
                if(but13.getPixel(x - 102, y - 2) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        for( int x = 202; x<302; x++){
            for( int y = 2; y<102; y++){
                bitmap.setPixel(x,y, but14.getPixel(x - 202, y - 2));
                if(but14.getPixel(x - 202, y - 2) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
        // Key 16 fills the top-right corner, x 302 to 401 and y 2 to 101.
        for( int x = 302; x<402; x++){
            for( int y = 2; y<102; y++){
                bitmap.setPixel(x,y, but15.getPixel(x - 302, y - 2));
                if(but15.getPixel(x - 302, y - 2) == 0){
                    bitmap.setPixel(x,y, Color.rgb( 95, 95, 95));
                }
            }
        }
    }
}
