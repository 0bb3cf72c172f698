/*
 * Renders the sixteen buttons' current images into the shared EndScreen bitmap as a 4×4 mosaic.
 * The whole 404×404 area is first painted black. Each button's drawable is then scaled to a
 * 100×100 tile and copied pixel by pixel into its cell, with fully transparent pixels replaced by
 * a mid-gray. Cells start at offsets 2, 102, 202 and 302 on each axis, so the tiles touch one
 * another and leave a two-pixel black frame on every edge. Buttons fill the grid from the bottom
 * row upward, left to right.
 */
package LansaTec;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import colorgame.dcdenver.com.colorgame.LansaTec_2;
import colorgame.dcdenver.com.colorgame.EndScreen;

public class MakeBitmap
{
    /**
     * Must run after EndScreen.bitmap exists as a mutable bitmap of at least 404×404 pixels and
     * after buttons 1 to 16 all hold BitmapDrawable images; otherwise setPixel, getPixel or the
     * casts throw. The method writes in place and returns nothing, so callers see the result
     * through EndScreen.bitmap.
     */
    public static void createPicture()
    {
        // Holds a reference to the shared bitmap, so every setPixel below changes EndScreen.bitmap
        // itself.
        Bitmap bitmap = EndScreen.bitmap;

        // Clears the full 404×404 area to opaque black first. This also paints the two-pixel
        // border at 0–1 and 402–403 that no tile covers, and wipes any earlier mosaic.
        for (int x = 0; x < 404; x++)
        {
            for (int y = 0; y < 404; y++)
            {

                bitmap.setPixel(x, y, Color.rgb(0, 0, 0));

            }
        }

        // Collects the source bitmap of each button 1 through 16 in order, so b holds button 1 and
        // b15 holds button 16. The cast requires each drawable to be a BitmapDrawable.
        Drawable button1 = LansaTec_2.button.get(1).getDrawable();
        Bitmap b = ((BitmapDrawable) button1).getBitmap();

        Drawable button2 = LansaTec_2.button.get(2).getDrawable();
        Bitmap b1 = ((BitmapDrawable) button2).getBitmap();

        Drawable button3 = LansaTec_2.button.get(3).getDrawable();
        Bitmap b2 = ((BitmapDrawable) button3).getBitmap();

        Drawable button4 = LansaTec_2.button.get(4).getDrawable();
        Bitmap b3 = ((BitmapDrawable) button4).getBitmap();

        Drawable button5 = LansaTec_2.button.get(5).getDrawable();
        Bitmap b4 = ((BitmapDrawable) button5).getBitmap();

        Drawable button6 = LansaTec_2.button.get(6).getDrawable();
        Bitmap b5 = ((BitmapDrawable) button6).getBitmap();

        Drawable button7 = LansaTec_2.button.get(7).getDrawable();
        Bitmap b6 = ((BitmapDrawable) button7).getBitmap();

        Drawable button8 = LansaTec_2.button.get(8).getDrawable();
        Bitmap b7 = ((BitmapDrawable) button8).getBitmap();

        Drawable button9 = LansaTec_2.button.get(9).getDrawable();
        Bitmap b8 = ((BitmapDrawable) button9).getBitmap();

        Drawable button10 = LansaTec_2.button.get(10).getDrawable();
        Bitmap b9 = ((BitmapDrawable) button10).getBitmap();

        Drawable button11 = LansaTec_2.button.get(11).getDrawable();
        Bitmap b10 = ((BitmapDrawable) button11).getBitmap();

        Drawable button12 = LansaTec_2.button.get(12).getDrawable();
        Bitmap b11 = ((BitmapDrawable) button12).getBitmap();

        Drawable button13 = LansaTec_2.button.get(13).getDrawable();
        Bitmap b12 = ((BitmapDrawable) button13).getBitmap();

        Drawable button14 = LansaTec_2.button.get(14).getDrawable();
        Bitmap b13 = ((BitmapDrawable) button14).getBitmap();

        Drawable button15 = LansaTec_2.button.get(15).getDrawable();
        Bitmap b14 = ((BitmapDrawable) button15).getBitmap();

        Drawable button16 = LansaTec_2.button.get(16).getDrawable();
        Bitmap b15 = ((BitmapDrawable) button16).getBitmap();


        // Scales every source to exactly 100×100 with filtering, matching the cell size, so the
        // getPixel offsets below stay within 0–99 whatever the original image size.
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


        // Button 1 goes to the bottom-left cell, x 2–101 and y 302–401. Subtracting the cell
        // origin maps bitmap pixels to tile pixels: for x = 2, y = 302 the source pixel is (0, 0),
        // and for x = 101, y = 401 it is (99, 99).
        for (int x = 2; x < 102; x++)
        {
            for (int y = 302; y < 402; y++)
            {

                bitmap.setPixel(x, y, but.getPixel(x - 2, y - 302));
                // A pixel value of 0 is fully transparent black. setPixel stores values as they
                // are, without blending, so without this check the cell would hold transparent
                // pixels; they are overwritten with gray 95,95,95 instead.
                if (but.getPixel(x - 2, y - 302) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for (int x = 102; x < 202; x++)
        {
            for (int y = 302; y < 402; y++)
            {

                bitmap.setPixel(x, y, but1.getPixel(x - 102, y - 302));
                if (but1.getPixel(x - 102, y - 302) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for (int x = 202; x < 302; x++)
        {
            for (int y = 302; y < 402; y++)
            {

                bitmap.setPixel(x, y, but2.getPixel(x - 202, y - 302));
                if (but2.getPixel(x - 202, y - 302) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        // Button 4 closes the bottom row at x 302–401.
        for (int x = 302; x < 402; x++)
        {
            for (int y = 302; y < 402; y++)
            {

                bitmap.setPixel(x, y, but3.getPixel(x - 302, y - 302));
                if (but3.getPixel(x - 302, y - 302) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        // The second row from the bottom, y 202–301, takes buttons 5 to 8 left to right, using the
        // same copy-then-gray rule.
        for (int x = 2; x < 102; x++)
        {
            for (int y = 202; y < 302; y++)
            {

                bitmap.setPixel(x, y, but4.getPixel(x - 2, y - 202));
                if (but4.getPixel(x - 2, y - 202) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for (int x = 102; x < 202; x++)
        {
            for (int y = 202; y < 302; y++)
            {

                bitmap.setPixel(x, y, but5.getPixel(x - 102, y - 202));
                if (but5.getPixel(x - 102, y - 202) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for (int x = 202; x < 302; x++)
        {
            for (int y = 202; y < 302; y++)
            {

                bitmap.setPixel(x, y, but6.getPixel(x - 202, y - 202));
                if (but6.getPixel(x - 202, y - 202) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for (int x = 302; x < 402; x++)
        {
            for (int y = 202; y < 302; y++)
            {

                bitmap.setPixel(x, y, but7.getPixel(x - 302, y - 202));
                if (but7.getPixel(x - 302, y - 202) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        // Buttons 9 to 12 fill the third row from the bottom, y 102–201.
        for (int x = 2; x < 102; x++)
        {
            for (int y = 102; y < 202; y++)
            {

                bitmap.setPixel(x, y, but8.getPixel(x - 2, y - 102));
                if (but8.getPixel(x - 2, y - 102) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for (int x = 102; x < 202; x++)
        {
            for (int y = 102; y < 202; y++)
            {

                bitmap.setPixel(x, y, but9.getPixel(x - 102, y - 102));
                if (but9.getPixel(x - 102, y - 102) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for (int x = 202; x < 302; x++)
        {
            for (int y = 102; y < 202; y++)
            {

                bitmap.setPixel(x, y, but10.getPixel(x - 202, y - 102));
                if (but10.getPixel(x - 202, y - 102) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for (int x = 302; x < 402; x++)
        {
            for (int y = 102; y < 202; y++)
            {

                bitmap.setPixel(x, y, but11.getPixel(x - 302, y - 102));
                if (but11.getPixel(x - 302, y - 102) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        // Buttons 13 to 16 fill the top row, y 2–101, so button 13 sits at the top-left and button
        // 16 at the top-right.
        for (int x = 2; x < 102; x++)
        {
            for (int y = 2; y < 102; y++)
            {

                bitmap.setPixel(x, y, but12.getPixel(x - 2, y - 2));
                if (but12.getPixel(x - 2, y - 2) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for (int x = 102; x < 202; x++)
        {
            for (int y = 2; y < 102; y++)
            {

                bitmap.setPixel(x, y, but13.getPixel(x - 102, y - 2));
                if (but13.getPixel(x - 102, y - 2) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        for (int x = 202; x < 302; x++)
        {
            for (int y = 2; y < 102; y++)
            {

                bitmap.setPixel(x, y, but14.getPixel(x - 202, y - 2));
                if (but14.getPixel(x - 202, y - 2) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }


        // Last cell, button 16 at x 302–401 and y 2–101; columns and rows 402–403 keep the black
        // from the first pass.
        for (int x = 302; x < 402; x++)
        {
            for (int y = 2; y < 102; y++)
            {

                bitmap.setPixel(x, y, but15.getPixel(x - 302, y - 2));
                if (but15.getPixel(x - 302, y - 2) == 0)
                {

                    bitmap.setPixel(x, y, Color.rgb(95, 95, 95));
                }
            }
        }
    }
}
