/*
 * Renders a 404 by 404 summary picture into the shared bitmap held by EndScreen, built from the
 * images on sixteen buttons of TelbeLix_2. The single static method first paints a black frame and
 * a gray background. It then reads buttons 1 through 16, scales each image to 100 by 100 and
 * copies it pixel by pixel into a 4 by 4 grid. Rows fill from the bottom up and left to right, so
 * button 1 lands bottom-left and button 16 top-right, and fully transparent pixels become the
 * background gray.
 */
package TelbeLix;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import colorgame.dcdenver.com.colorgame.TelbeLix_2;
import colorgame.dcdenver.com.colorgame.EndScreen;

public class MakeBitmap {


    /**
     * Must run after EndScreen.bitmap is assigned and the button list is filled. The bitmap has to
     * be mutable and at least 404 pixels each way, or setPixel throws. The list needs indices up
     * to 16, so at least 17 entries, and entry 0 is never drawn. Each button's drawable must be a
     * BitmapDrawable, or the cast throws ClassCastException.
     */
    public static void createPicture(){
        
        // The picture is written in place into this shared bitmap and nothing is returned, so
        // callers read the result from EndScreen.bitmap.
        Bitmap bitmap = EndScreen.bitmap;
        
        // Fills the whole 404 by 404 area black; only the outer two pixels on each side survive
        // the later steps, forming the frame.
        for (int x = 0; x < 404; x++) {
            for (int y = 0; y < 404; y++) {
                bitmap.setPixel(x, y, Color.rgb(0, 0, 0));
            }
        }
        // The gray interior covers 2 to 401 inclusive, exactly the 400 by 400 area the sixteen
        // tiles occupy, so it shows through only where a tile pixel is transparent.
        for (int x = 2; x < 402; x++) {
            for (int y = 2; y < 402; y++) {
                bitmap.setPixel(x, y, Color.rgb(95, 95, 95));

            }
        }

        //Get each button's bitmap
        Bitmap icon1 = ((BitmapDrawable) TelbeLix_2.button.get(1).getDrawable()).getBitmap();
        Bitmap icon2 = ((BitmapDrawable) TelbeLix_2.button.get(2).getDrawable()).getBitmap();
        Bitmap icon3 = ((BitmapDrawable) TelbeLix_2.button.get(3).getDrawable()).getBitmap();
        Bitmap icon4 = ((BitmapDrawable) TelbeLix_2.button.get(4).getDrawable()).getBitmap();
        Bitmap icon5 = ((BitmapDrawable) TelbeLix_2.button.get(5).getDrawable()).getBitmap();
        Bitmap icon6 = ((BitmapDrawable) TelbeLix_2.button.get(6).getDrawable()).getBitmap();
        Bitmap icon7 = ((BitmapDrawable) TelbeLix_2.button.get(7).getDrawable()).getBitmap();
        Bitmap icon8 = ((BitmapDrawable) TelbeLix_2.button.get(8).getDrawable()).getBitmap();

        // Buttons 9 to 16 feed the upper two rows of the grid.
        Bitmap icon9 = ((BitmapDrawable) TelbeLix_2.button.get(9).getDrawable()).getBitmap();
        Bitmap icon10 = ((BitmapDrawable) TelbeLix_2.button.get(10).getDrawable()).getBitmap();
        Bitmap icon11 = ((BitmapDrawable) TelbeLix_2.button.get(11).getDrawable()).getBitmap();
        Bitmap icon12 = ((BitmapDrawable) TelbeLix_2.button.get(12).getDrawable()).getBitmap();
        Bitmap icon13 = ((BitmapDrawable) TelbeLix_2.button.get(13).getDrawable()).getBitmap();
        Bitmap icon14 = ((BitmapDrawable) TelbeLix_2.button.get(14).getDrawable()).getBitmap();
        Bitmap icon15 = ((BitmapDrawable) TelbeLix_2.button.get(15).getDrawable()).getBitmap();
        Bitmap icon16 = ((BitmapDrawable) TelbeLix_2.button.get(16).getDrawable()).getBitmap();


        //scales the tiles to 100x100
        Bitmap tile1 = Bitmap.createScaledBitmap(icon1, 100, 100, true);
        // Every tile is scaled to 100 by 100 with filtering on, whatever the button image size, so
        // four tiles side by side span exactly 400 pixels.
        Bitmap tile2 = Bitmap.createScaledBitmap(icon2, 100, 100, true);
        Bitmap tile3 = Bitmap.createScaledBitmap(icon3, 100, 100, true);
        Bitmap tile4 = Bitmap.createScaledBitmap(icon4, 100, 100, true);
        Bitmap tile5 = Bitmap.createScaledBitmap(icon5, 100, 100, true);
        Bitmap tile6 = Bitmap.createScaledBitmap(icon6, 100, 100, true);
        Bitmap tile7 = Bitmap.createScaledBitmap(icon7, 100, 100, true);
        Bitmap tile8 = Bitmap.createScaledBitmap(icon8, 100, 100, true);

        Bitmap tile9 = Bitmap.createScaledBitmap(icon9, 100, 100, true);
        Bitmap tile10 = Bitmap.createScaledBitmap(icon10, 100, 100, true);
        Bitmap tile11 = Bitmap.createScaledBitmap(icon11, 100, 100, true);
        Bitmap tile12 = Bitmap.createScaledBitmap(icon12, 100, 100, true);
        Bitmap tile13 = Bitmap.createScaledBitmap(icon13, 100, 100, true);
        Bitmap tile14 = Bitmap.createScaledBitmap(icon14, 100, 100, true);
        Bitmap tile15 = Bitmap.createScaledBitmap(icon15, 100, 100, true);
        Bitmap tile16 = Bitmap.createScaledBitmap(icon16, 100, 100, true);

        //puts the tiles into the bitmap
        for (int x = 2; x < 102; x++) {
            // Button 1 goes in the bottom-left cell, x 2 to 101 and y 302 to 401; subtracting the
            // cell origin maps bitmap coordinates back to tile coordinates.
            for (int y = 302; y < 402; y++) {
                // For example, bitmap pixel (50, 350) reads tile pixel (48, 48).
                bitmap.setPixel(x, y, tile1.getPixel(x - 2, y - 302));
                // setPixel writes the value without blending, so a color of 0, which is fully
                // transparent black, would leave a transparent hole; it is replaced with the
                // background gray. Only an exact 0 is caught, so partly transparent pixels are
                // copied as they are.
                if (tile1.getPixel(x - 2, y - 302) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        // Each later block repeats this pattern, moving the cell origin 100 pixels right within a
        // row and 100 pixels up for each next group of four buttons.
        for (int x = 102; x < 202; x++) {
            for (int y = 302; y < 402; y++) {
                bitmap.setPixel(x, y, tile2.getPixel(x - 102, y - 302));
                if (tile2.getPixel(x - 102, y - 302) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for (int x = 202; x < 302; x++) {
            for (int y = 302; y < 402; y++) {
                bitmap.setPixel(x, y, tile3.getPixel(x - 202, y - 302));
                if (tile3.getPixel(x - 202, y - 302) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for (int x = 302; x < 402; x++) {
            for (int y = 302; y < 402; y++) {
                bitmap.setPixel(x, y, tile4.getPixel(x - 302, y - 302));
                if (tile4.getPixel(x - 302, y - 302) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        // The second row from the bottom holds buttons 5 to 8 at y 202 to 301.
        for (int x = 2; x < 102; x++) {
            for (int y = 202; y < 302; y++) {
                bitmap.setPixel(x, y, tile5.getPixel(x - 2, y - 202));
                if (tile5.getPixel(x - 2, y - 202) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for (int x = 102; x < 202; x++) {
            for (int y = 202; y < 302; y++) {
                bitmap.setPixel(x, y, tile6.getPixel(x - 102, y - 202));
                if (tile6.getPixel(x - 102, y - 202) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for (int x = 202; x < 302; x++) {
            for (int y = 202; y < 302; y++) {
                bitmap.setPixel(x, y, tile7.getPixel(x - 202, y - 202));
                if (tile7.getPixel(x - 202, y - 202) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for (int x = 302; x < 402; x++) {
            for (int y = 202; y < 302; y++) {
                bitmap.setPixel(x, y, tile8.getPixel(x - 302, y - 202));
                if (tile8.getPixel(x - 302, y - 202) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        // The third row holds buttons 9 to 12 at y 102 to 201.
        for (int x = 2; x < 102; x++) {
            for (int y = 102; y < 202; y++) {
                bitmap.setPixel(x, y, tile9.getPixel(x - 2, y - 102));
                if (tile9.getPixel(x - 2, y - 102) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for (int x = 102; x < 202; x++) {
            for (int y = 102; y < 202; y++) {
                bitmap.setPixel(x, y, tile10.getPixel(x - 102, y - 102));
                if (tile10.getPixel(x - 102, y - 102) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for (int x = 202; x < 302; x++) {
            for (int y = 102; y < 202; y++) {
                bitmap.setPixel(x, y, tile11.getPixel(x - 202, y - 102));
                if (tile11.getPixel(x - 202, y - 102) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for (int x = 302; x < 402; x++) {
            for (int y = 102; y < 202; y++) {
                bitmap.setPixel(x, y, tile12.getPixel(x - 302, y - 102));
                if (tile12.getPixel(x - 302, y - 102) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        // The top row holds buttons 13 to 16 at y 2 to 101.
        for (int x = 2; x < 102; x++) {
            for (int y = 2; y < 102; y++) {
                bitmap.setPixel(x, y, tile13.getPixel(x - 2, y - 2));
                if (tile13.getPixel(x - 2, y - 2) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for (int x = 102; x < 202; x++) {
            for (int y = 2; y < 102; y++) {
                bitmap.setPixel(x, y, tile14.getPixel(x - 102, y - 2));
                if (tile14.getPixel(x - 102, y - 2) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        for (int x = 202; x < 302; x++) {
            for (int y = 2; y < 102; y++) {
                bitmap.setPixel(x, y, tile15.getPixel(x - 202, y - 2));
                if (tile15.getPixel(x - 202, y - 2) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

        // Button 16 fills the top-right cell, x 302 to 401, leaving the black frame at x 402 and
        // 403 untouched.
        for (int x = 302; x < 402; x++) {
            for (int y = 2; y < 102; y++) {
                bitmap.setPixel(x, y, tile16.getPixel(x - 302, y - 2));
                if (tile16.getPixel(x - 302, y - 2) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }

    }
}
