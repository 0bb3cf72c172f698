/*
 * Draws a 5 by 5 grid of the 25 game buttons' current images into the shared EndScreen.bitmap,
 * changing it in place. The whole 404 by 404 area is painted opaque black first. Each button image
 * is then scaled to an 80 by 80 tile and copied pixel by pixel into its cell. Cells start 2 pixels
 * in from the edge and step by 80, so a 2-pixel black frame stays around the grid. Button 1 sits
 * bottom left and button 25 top right. A pixel whose value is exactly 0 becomes grey, so empty
 * areas of an image do not stay black.
 */
package GalnoNor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.GalnoNor_2;

/**
 * Only a static helper, so it needs no instance and keeps no state of its own.
 */
public class MakeBitmap {

    /**
     * Needs EndScreen.bitmap to be mutable and at least 404 by 404, because Bitmap.setPixel throws
     * on an immutable bitmap or on coordinates outside it. GalnoNor_2.button must hold buttons at
     * keys or indices 1 to 25.
     */
    public static void createPicture() {
        // This is the shared EndScreen.bitmap itself, not a copy, so the finished picture is read
        // from EndScreen.bitmap.
        Bitmap bitmap = EndScreen.bitmap;

        // Makes the picture black
        for (int x = 0; x < 404; x++) {
            // The black fill must come before the tiles. The tiles cover only x and y from 2 to
            // 401, so this fill alone colours the outer 2-pixel frame at 0–1 and 402–403.
            for (int y = 0; y < 404; y++) {
                bitmap.setPixel(x, y, Color.rgb(0, 0, 0));
            }
        }

        // Turns the images on the buttons into bitmaps
        Bitmap icon1 = ((BitmapDrawable) GalnoNor_2.button.get(1).getDrawable()).getBitmap();
        // Each cast assumes the button's drawable is a BitmapDrawable; any other drawable type
        // throws ClassCastException. The image is read at call time, so the picture shows whatever
        // each button shows at that moment.
        Bitmap icon2 = ((BitmapDrawable) GalnoNor_2.button.get(2).getDrawable()).getBitmap();
        Bitmap icon3 = ((BitmapDrawable) GalnoNor_2.button.get(3).getDrawable()).getBitmap();
        Bitmap icon4 = ((BitmapDrawable) GalnoNor_2.button.get(4).getDrawable()).getBitmap();
        Bitmap icon5 = ((BitmapDrawable) GalnoNor_2.button.get(5).getDrawable()).getBitmap();

        Bitmap icon6 = ((BitmapDrawable) GalnoNor_2.button.get(6).getDrawable()).getBitmap();
        Bitmap icon7 = ((BitmapDrawable) GalnoNor_2.button.get(7).getDrawable()).getBitmap();
        Bitmap icon8 = ((BitmapDrawable) GalnoNor_2.button.get(8).getDrawable()).getBitmap();
        Bitmap icon9 = ((BitmapDrawable) GalnoNor_2.button.get(9).getDrawable()).getBitmap();
        Bitmap icon10 = ((BitmapDrawable) GalnoNor_2.button.get(10).getDrawable()).getBitmap();

        Bitmap icon11 = ((BitmapDrawable) GalnoNor_2.button.get(11).getDrawable()).getBitmap();
        Bitmap icon12 = ((BitmapDrawable) GalnoNor_2.button.get(12).getDrawable()).getBitmap();
        Bitmap icon13 = ((BitmapDrawable) GalnoNor_2.button.get(13).getDrawable()).getBitmap();
        Bitmap icon14 = ((BitmapDrawable) GalnoNor_2.button.get(14).getDrawable()).getBitmap();
        Bitmap icon15 = ((BitmapDrawable) GalnoNor_2.button.get(15).getDrawable()).getBitmap();

        Bitmap icon16 = ((BitmapDrawable) GalnoNor_2.button.get(16).getDrawable()).getBitmap();
        Bitmap icon17 = ((BitmapDrawable) GalnoNor_2.button.get(17).getDrawable()).getBitmap();
        Bitmap icon18 = ((BitmapDrawable) GalnoNor_2.button.get(18).getDrawable()).getBitmap();
        Bitmap icon19 = ((BitmapDrawable) GalnoNor_2.button.get(19).getDrawable()).getBitmap();
        Bitmap icon20 = ((BitmapDrawable) GalnoNor_2.button.get(20).getDrawable()).getBitmap();

        Bitmap icon21 = ((BitmapDrawable) GalnoNor_2.button.get(21).getDrawable()).getBitmap();
        Bitmap icon22 = ((BitmapDrawable) GalnoNor_2.button.get(22).getDrawable()).getBitmap();
        Bitmap icon23 = ((BitmapDrawable) GalnoNor_2.button.get(23).getDrawable()).getBitmap();
        Bitmap icon24 = ((BitmapDrawable) GalnoNor_2.button.get(24).getDrawable()).getBitmap();
        Bitmap icon25 = ((BitmapDrawable) GalnoNor_2.button.get(25).getDrawable()).getBitmap();

        // Scales the pictures
        Bitmap scaledIcon1 = Bitmap.createScaledBitmap(icon1, 80, 80, true);
        // 80 is exactly the step between tile origins (2, 82, 162, 242, 322), so tiles sit edge to
        // edge with no gap or overlap. Passing true asks for filtered scaling, which smooths the
        // resized image.
        Bitmap scaledIcon2 = Bitmap.createScaledBitmap(icon2, 80, 80, true);
        Bitmap scaledIcon3 = Bitmap.createScaledBitmap(icon3, 80, 80, true);
        Bitmap scaledIcon4 = Bitmap.createScaledBitmap(icon4, 80, 80, true);
        Bitmap scaledIcon5 = Bitmap.createScaledBitmap(icon5, 80, 80, true);

        Bitmap scaledIcon6 = Bitmap.createScaledBitmap(icon6, 80, 80, true);
        Bitmap scaledIcon7 = Bitmap.createScaledBitmap(icon7, 80, 80, true);
        Bitmap scaledIcon8 = Bitmap.createScaledBitmap(icon8, 80, 80, true);
        Bitmap scaledIcon9 = Bitmap.createScaledBitmap(icon9, 80, 80, true);
        Bitmap scaledIcon10 = Bitmap.createScaledBitmap(icon10, 80, 80, true);

        Bitmap scaledIcon11 = Bitmap.createScaledBitmap(icon11, 80, 80, true);
        Bitmap scaledIcon12 = Bitmap.createScaledBitmap(icon12, 80, 80, true);
        Bitmap scaledIcon13 = Bitmap.createScaledBitmap(icon13, 80, 80, true);
        Bitmap scaledIcon14 = Bitmap.createScaledBitmap(icon14, 80, 80, true);
        Bitmap scaledIcon15 = Bitmap.createScaledBitmap(icon15, 80, 80, true);

        Bitmap scaledIcon16 = Bitmap.createScaledBitmap(icon16, 80, 80, true);
        Bitmap scaledIcon17 = Bitmap.createScaledBitmap(icon17, 80, 80, true);
        Bitmap scaledIcon18 = Bitmap.createScaledBitmap(icon18, 80, 80, true);
        Bitmap scaledIcon19 = Bitmap.createScaledBitmap(icon19, 80, 80, true);
        Bitmap scaledIcon20 = Bitmap.createScaledBitmap(icon20, 80, 80, true);

        Bitmap scaledIcon21 = Bitmap.createScaledBitmap(icon21, 80, 80, true);
        Bitmap scaledIcon22 = Bitmap.createScaledBitmap(icon22, 80, 80, true);
        Bitmap scaledIcon23 = Bitmap.createScaledBitmap(icon23, 80, 80, true);
        Bitmap scaledIcon24 = Bitmap.createScaledBitmap(icon24, 80, 80, true);
        Bitmap scaledIcon25 = Bitmap.createScaledBitmap(icon25, 80, 80, true);

        // Pastes the pictures onto the map
        for (int x = 2; x < 82; x++) {
            // Maps canvas pixel (x, y) to icon pixel (x − 2, y − 322). For example, canvas (2,
            // 322) reads icon pixel (0, 0), and canvas (81, 401) reads icon pixel (79, 79), the
            // last pixel of the 80 by 80 tile.
            for (int y = 322; y < 402; y++) {
                // The grey check compares the whole ARGB int with 0, so only fully transparent
                // black pixels are replaced. Opaque black from the icon is 0xFF000000, which is
                // not 0, so it stays black. Partly transparent pixels are copied as they are.
                bitmap.setPixel(x, y, scaledIcon1.getPixel(x - 2, y - 322));
                // Transparent pixels get a grey background
                if (scaledIcon1.getPixel(x - 2, y - 322) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        // Buttons 1 to 5 fill the bottom row (y 322–401), left to right, with x origins 2, 82,
        // 162, 242 and 322. The icon x offset subtracts each tile's own origin.
        for (int x = 82; x < 162; x++) {
            for (int y = 322; y < 402; y++) {
                bitmap.setPixel(x, y, scaledIcon2.getPixel(x - 82, y - 322));
                if (scaledIcon2.getPixel(x - 82, y - 322) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 162; x < 242; x++) {
            for (int y = 322; y < 402; y++) {
                bitmap.setPixel(x, y, scaledIcon3.getPixel(x - 162, y - 322));
                if (scaledIcon3.getPixel(x - 162, y - 322) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 242; x < 322; x++) {
            for (int y = 322; y < 402; y++) {
                bitmap.setPixel(x, y, scaledIcon4.getPixel(x - 242, y - 322));
                if (scaledIcon4.getPixel(x - 242, y - 322) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        // The last column ends at x 401, leaving x 402–403 from the black fill.
        for (int x = 322; x < 402; x++) {
            for (int y = 322; y < 402; y++) {
                bitmap.setPixel(x, y, scaledIcon5.getPixel(x - 322, y - 322));
                if (scaledIcon5.getPixel(x - 322, y - 322) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        // The second row from the bottom holds buttons 6 to 10 at y 242–321. For example, button 8
        // is in the third column (x 162–241), and canvas pixel (170, 250) reads scaledIcon8 at (8,
        // 8).
        for (int x = 2; x < 82; x++) {
            for (int y = 242; y < 322; y++) {
                bitmap.setPixel(x, y, scaledIcon6.getPixel(x - 2, y - 242));
                if (scaledIcon6.getPixel(x - 2, y - 242) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 82; x < 162; x++) {
            for (int y = 242; y < 322; y++) {
                bitmap.setPixel(x, y, scaledIcon7.getPixel(x - 82, y - 242));
                if (scaledIcon7.getPixel(x - 82, y - 242) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 162; x < 242; x++) {
            for (int y = 242; y < 322; y++) {
                // Same mapping as the other tiles, with origin (162, 242) for button 8.
                bitmap.setPixel(x, y, scaledIcon8.getPixel(x - 162, y - 242));
                if (scaledIcon8.getPixel(x - 162, y - 242) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 242; x < 322; x++) {
            for (int y = 242; y < 322; y++) {
                bitmap.setPixel(x, y, scaledIcon9.getPixel(x - 242, y - 242));
                if (scaledIcon9.getPixel(x - 242, y - 242) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 322; x < 402; x++) {
            for (int y = 242; y < 322; y++) {
                bitmap.setPixel(x, y, scaledIcon10.getPixel(x - 322, y - 242));
                if (scaledIcon10.getPixel(x - 322, y - 242) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        // The middle row holds buttons 11 to 15 at y 162–241. Button 13 lands at the centre cell,
        // x 162–241.
        for (int x = 2; x < 82; x++) {
            for (int y = 162; y < 242; y++) {
                bitmap.setPixel(x, y, scaledIcon11.getPixel(x - 2, y - 162));
                if (scaledIcon11.getPixel(x - 2, y - 162) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 82; x < 162; x++) {
            for (int y = 162; y < 242; y++) {
                bitmap.setPixel(x, y, scaledIcon12.getPixel(x - 82, y - 162));
                if (scaledIcon12.getPixel(x - 82, y - 162) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 162; x < 242; x++) {
            for (int y = 162; y < 242; y++) {
                bitmap.setPixel(x, y, scaledIcon13.getPixel(x - 162, y - 162));
                if (scaledIcon13.getPixel(x - 162, y - 162) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 242; x < 322; x++) {
            for (int y = 162; y < 242; y++) {
                bitmap.setPixel(x, y, scaledIcon14.getPixel(x - 242, y - 162));
                if (scaledIcon14.getPixel(x - 242, y - 162) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        // Button 15 ends the middle row at the right edge, x 322–401.
        for (int x = 322; x < 402; x++) {
            for (int y = 162; y < 242; y++) {
                bitmap.setPixel(x, y, scaledIcon15.getPixel(x - 322, y - 162));
                if (scaledIcon15.getPixel(x - 322, y - 162) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        // The fourth row holds buttons 16 to 20 at y 82–161. The row index grows upward while y
        // shrinks, so a higher button number means a smaller y.
        for (int x = 2; x < 82; x++) {
            for (int y = 82; y < 162; y++) {
                bitmap.setPixel(x, y, scaledIcon16.getPixel(x - 2, y - 82));
                if (scaledIcon16.getPixel(x - 2, y - 82) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 82; x < 162; x++) {
            for (int y = 82; y < 162; y++) {
                bitmap.setPixel(x, y, scaledIcon17.getPixel(x - 82, y - 82));
                if (scaledIcon17.getPixel(x - 82, y - 82) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 162; x < 242; x++) {
            for (int y = 82; y < 162; y++) {
                bitmap.setPixel(x, y, scaledIcon18.getPixel(x - 162, y - 82));
                if (scaledIcon18.getPixel(x - 162, y - 82) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 242; x < 322; x++) {
            for (int y = 82; y < 162; y++) {
                bitmap.setPixel(x, y, scaledIcon19.getPixel(x - 242, y - 82));
                if (scaledIcon19.getPixel(x - 242, y - 82) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        // Button 20 closes the fourth row at x 322–401.
        for (int x = 322; x < 402; x++) {
            for (int y = 82; y < 162; y++) {
                bitmap.setPixel(x, y, scaledIcon20.getPixel(x - 322, y - 82));
                if (scaledIcon20.getPixel(x - 322, y - 82) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        // The top row holds buttons 21 to 25 at y 2–81, above which only the black frame at y 0–1
        // remains.
        for (int x = 2; x < 82; x++) {
            for (int y = 2; y < 82; y++) {
                bitmap.setPixel(x, y, scaledIcon21.getPixel(x - 2, y - 2));
                if (scaledIcon21.getPixel(x - 2, y - 2) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 82; x < 162; x++) {
            for (int y = 2; y < 82; y++) {
                bitmap.setPixel(x, y, scaledIcon22.getPixel(x - 82, y - 2));
                if (scaledIcon22.getPixel(x - 82, y - 2) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 162; x < 242; x++) {
            for (int y = 2; y < 82; y++) {
                bitmap.setPixel(x, y, scaledIcon23.getPixel(x - 162, y - 2));
                if (scaledIcon23.getPixel(x - 162, y - 2) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 242; x < 322; x++) {
            for (int y = 2; y < 82; y++) {
                bitmap.setPixel(x, y, scaledIcon24.getPixel(x - 242, y - 2));
                if (scaledIcon24.getPixel(x - 242, y - 2) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
        for (int x = 322; x < 402; x++) {
            for (int y = 2; y < 82; y++) {
                // Button 25 fills the top-right cell, x 322–401 and y 2–81. Its icon offsets
                // subtract (322, 2), so canvas (401, 81) reads icon pixel (79, 79).
                bitmap.setPixel(x, y, scaledIcon25.getPixel(x - 322, y - 2));
                if (scaledIcon25.getPixel(x - 322, y - 2) == 0) {
                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
    }

}
