/*
 * Builds a 5 by 5 grid picture in EndScreen.bitmap from the images of buttons 1 to 25 in
 * JalvoTra_2.button. It first paints a 404 by 404 area black, then scales each button bitmap to 80
 * by 80 and copies it pixel by pixel into its own cell. Cells start at offset 2 and touch each
 * other, so only a 2-pixel outer frame (0-1 and 402-403 on each axis) stays black. Pixels whose
 * value is exactly 0 become gray (95, 95, 95). Tile 1 lands at the bottom left, and each group of
 * five fills the next row up.
 */
package JalvoTra;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.JalvoTra_2;

public class MakeBitmap
{
	/**
	 * EndScreen.bitmap must be mutable and at least 404 by 404, because setPixel throws on an
	 * immutable bitmap or on coordinates outside it.
	 */
	public static void createPicture()
	{
		Bitmap bitmap1 = EndScreen.bitmap;
		// Clearing the whole area first sets the outer 2-pixel frame, which no tile loop writes.
		for (int l = 0; l < 404; l++)
		{
			for (int m = 0; m < 404; m++)
			{
				bitmap1.setPixel(l, m, Color.rgb(0, 0, 0));
			}
		}
		
		// Each drawable is cast to BitmapDrawable, so a button holding any other drawable type
		// makes this throw ClassCastException before any tile is drawn.
		Bitmap colorBitmap1 = ((BitmapDrawable) JalvoTra_2.button.get(1).getDrawable()).getBitmap();
		Bitmap colorBitmap2 = ((BitmapDrawable) JalvoTra_2.button.get(2).getDrawable()).getBitmap(); 
		Bitmap colorBitmap3 = ((BitmapDrawable) JalvoTra_2.button.get(3).getDrawable()).getBitmap(); 
		Bitmap colorBitmap4 = ((BitmapDrawable) JalvoTra_2.button.get(4).getDrawable()).getBitmap(); 
		Bitmap colorBitmap5 = ((BitmapDrawable) JalvoTra_2.button.get(5).getDrawable()).getBitmap(); 
		Bitmap colorBitmap6 = ((BitmapDrawable) JalvoTra_2.button.get(6).getDrawable()).getBitmap(); 
		Bitmap colorBitmap7 = ((BitmapDrawable) JalvoTra_2.button.get(7).getDrawable()).getBitmap(); 
		Bitmap colorBitmap8 = ((BitmapDrawable) JalvoTra_2.button.get(8).getDrawable()).getBitmap(); 
		Bitmap colorBitmap9 = ((BitmapDrawable) JalvoTra_2.button.get(9).getDrawable()).getBitmap(); 
		Bitmap colorBitmap10 = ((BitmapDrawable) JalvoTra_2.button.get(10).getDrawable()).getBitmap(); 
		Bitmap colorBitmap11 = ((BitmapDrawable) JalvoTra_2.button.get(11).getDrawable()).getBitmap(); 
		Bitmap colorBitmap12 = ((BitmapDrawable) JalvoTra_2.button.get(12).getDrawable()).getBitmap(); 
		Bitmap colorBitmap13 = ((BitmapDrawable) JalvoTra_2.button.get(13).getDrawable()).getBitmap(); 
		Bitmap colorBitmap14 = ((BitmapDrawable) JalvoTra_2.button.get(14).getDrawable()).getBitmap(); 
		Bitmap colorBitmap15 = ((BitmapDrawable) JalvoTra_2.button.get(15).getDrawable()).getBitmap(); 
		Bitmap colorBitmap16 = ((BitmapDrawable) JalvoTra_2.button.get(16).getDrawable()).getBitmap(); 
		Bitmap colorBitmap17 = ((BitmapDrawable) JalvoTra_2.button.get(17).getDrawable()).getBitmap(); 
		Bitmap colorBitmap18 = ((BitmapDrawable) JalvoTra_2.button.get(18).getDrawable()).getBitmap(); 
		Bitmap colorBitmap19 = ((BitmapDrawable) JalvoTra_2.button.get(19).getDrawable()).getBitmap(); 
		Bitmap colorBitmap20 = ((BitmapDrawable) JalvoTra_2.button.get(20).getDrawable()).getBitmap(); 
		Bitmap colorBitmap21 = ((BitmapDrawable) JalvoTra_2.button.get(21).getDrawable()).getBitmap(); 
		Bitmap colorBitmap22 = ((BitmapDrawable) JalvoTra_2.button.get(22).getDrawable()).getBitmap(); 
		Bitmap colorBitmap23 = ((BitmapDrawable) JalvoTra_2.button.get(23).getDrawable()).getBitmap(); 
		Bitmap colorBitmap24 = ((BitmapDrawable) JalvoTra_2.button.get(24).getDrawable()).getBitmap();
		Bitmap colorBitmap25 = ((BitmapDrawable) JalvoTra_2.button.get(25).getDrawable()).getBitmap();
		
		// Scaling to 80 by 80 makes every tile match the 80-pixel cell size, so the offsets l - x0
		// and m - y0 always stay within 0 to 79. With filtering on, edges can blend into partly
		// transparent values that are not 0, and those are copied unchanged.
		colorBitmap1 = Bitmap.createScaledBitmap(colorBitmap1, 80, 80, true);
		colorBitmap2 = Bitmap.createScaledBitmap(colorBitmap2, 80, 80, true);
		colorBitmap3 = Bitmap.createScaledBitmap(colorBitmap3, 80, 80, true);
		colorBitmap4 = Bitmap.createScaledBitmap(colorBitmap4, 80, 80, true);
		colorBitmap5 = Bitmap.createScaledBitmap(colorBitmap5, 80, 80, true);
		colorBitmap6 = Bitmap.createScaledBitmap(colorBitmap6, 80, 80, true);
		colorBitmap7 = Bitmap.createScaledBitmap(colorBitmap7, 80, 80, true);
		colorBitmap8 = Bitmap.createScaledBitmap(colorBitmap8, 80, 80, true);
		colorBitmap9 = Bitmap.createScaledBitmap(colorBitmap9, 80, 80, true);
		colorBitmap10 = Bitmap.createScaledBitmap(colorBitmap10, 80, 80, true);
		colorBitmap11 = Bitmap.createScaledBitmap(colorBitmap11, 80, 80, true);
		colorBitmap12 = Bitmap.createScaledBitmap(colorBitmap12, 80, 80, true);
		colorBitmap13 = Bitmap.createScaledBitmap(colorBitmap13, 80, 80, true);
		colorBitmap14 = Bitmap.createScaledBitmap(colorBitmap14, 80, 80, true);
		colorBitmap15 = Bitmap.createScaledBitmap(colorBitmap15, 80, 80, true);
		colorBitmap16 = Bitmap.createScaledBitmap(colorBitmap16, 80, 80, true);
		colorBitmap17 = Bitmap.createScaledBitmap(colorBitmap17, 80, 80, true);
		colorBitmap18 = Bitmap.createScaledBitmap(colorBitmap18, 80, 80, true);
		colorBitmap19 = Bitmap.createScaledBitmap(colorBitmap19, 80, 80, true);
		colorBitmap20 = Bitmap.createScaledBitmap(colorBitmap20, 80, 80, true);
		colorBitmap21 = Bitmap.createScaledBitmap(colorBitmap21, 80, 80, true);
		colorBitmap22 = Bitmap.createScaledBitmap(colorBitmap22, 80, 80, true);
		colorBitmap23 = Bitmap.createScaledBitmap(colorBitmap23, 80, 80, true);
		colorBitmap24 = Bitmap.createScaledBitmap(colorBitmap24, 80, 80, true);
		colorBitmap25 = Bitmap.createScaledBitmap(colorBitmap25, 80, 80, true);
		
		// l is the x (column) and m the y (row) passed to setPixel; l is declared once and reused
		// by every loop, while each loop declares its own m.
		int l = 2;
		for (l = 2; l < 82; l++)
		{
			int m = 322;
			for (m = 322; m < 402; m++)
			{
				// The source pixel is found by subtracting the cell origin: at l = 2, m = 322 this
				// reads colorBitmap1 pixel (0, 0), and at l = 81, m = 401 it reads (79, 79), the
				// last pixel of the tile.
				bitmap1.setPixel(l, m, colorBitmap1.getPixel(l - 2, m - 322));
				// getPixel returns a packed ARGB int, so 0 means fully transparent black; only
				// that exact value is replaced with gray, overwriting what the line above wrote.
				if (colorBitmap1.getPixel(l - 2, m - 322) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}
		
		// Tile 2 takes columns 82 to 161 on the same row, right next to tile 1, and l - 82 again
		// gives 0 to 79.
		for (l = 82; l < 162; l++)
		{
			int m = 322;
			for (m = 322; m < 402; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap2.getPixel(l - 82, m - 322));
				if (colorBitmap2.getPixel(l - 82, m - 322) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 162; l < 242; l++)
		{
			int m = 322;
			for (m = 322; m < 402; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap3.getPixel(l - 162, m - 322));
				if (colorBitmap3.getPixel(l - 162, m - 322) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 242; l < 322; l++)
		{
			int m = 322;
			for (m = 322; m < 402; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap4.getPixel(l - 242, m - 322));
				if (colorBitmap4.getPixel(l - 242, m - 322) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 322; l < 402; l++)
		{
			int m = 322;
			for (m = 322; m < 402; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap5.getPixel(l - 322, m - 322));
				if (colorBitmap5.getPixel(l - 322, m - 322) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		// The second row of tiles (6 to 10) uses y 242 to 321; because y grows downward, this row
		// sits directly above tiles 1 to 5.
		for (l = 2; l < 82; l++)
		{
			int m = 242;
			for (m = 242; m < 322; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap6.getPixel(l - 2, m - 242));
				if (colorBitmap6.getPixel(l - 2, m - 242) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 82; l < 162; l++)
		{
			int m = 242;
			for (m = 242; m < 322; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap7.getPixel(l - 82, m - 242));
				if (colorBitmap7.getPixel(l - 82, m - 242) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 162; l < 242; l++)
		{
			int m = 242;
			for (m = 242; m < 322; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap8.getPixel(l - 162, m - 242));
				if (colorBitmap8.getPixel(l - 162, m - 242) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 242; l < 322; l++)
		{
			int m = 242;
			for (m = 242; m < 322; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap9.getPixel(l - 242, m - 242));
				if (colorBitmap9.getPixel(l - 242, m - 242) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 322; l < 402; l++)
		{
			int m = 242;
			for (m = 242; m < 322; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap10.getPixel(l - 322, m - 242));
				if (colorBitmap10.getPixel(l - 322, m - 242) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}
		
		// Tiles 11 to 15 fill the middle row, y 162 to 241.
		for (l = 2; l < 82; l++)
		{
			int m = 162;
			for (m = 162; m < 242; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap11.getPixel(l - 2, m - 162));
				if (colorBitmap11.getPixel(l - 2, m - 162) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 82; l < 162; l++)
		{
			int m = 162;
			for (m = 162; m < 242; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap12.getPixel(l - 82, m - 162));
				if (colorBitmap12.getPixel(l - 82, m - 162) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 162; l < 242; l++)
		{
			int m = 162;
			for (m = 162; m < 242; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap13.getPixel(l - 162, m - 162));
				if (colorBitmap13.getPixel(l - 162, m - 162) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 242; l < 322; l++)
		{
			int m = 162;
			for (m = 162; m < 242; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap14.getPixel(l - 242, m - 162));
				if (colorBitmap14.getPixel(l - 242, m - 162) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 322; l < 402; l++)
		{
			int m = 162;
			for (m = 162; m < 242; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap15.getPixel(l - 322, m - 162));
				if (colorBitmap15.getPixel(l - 322, m - 162) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}
		
		// Tiles 16 to 20 use y 82 to 161, the second row from the top.
		for (l = 2; l < 82; l++)
		{
			int m = 82;
			for (m = 82; m < 162; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap16.getPixel(l - 2, m - 82));
				if (colorBitmap16.getPixel(l - 2, m - 82) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 82; l < 162; l++)
		{
			int m = 82;
			for (m = 82; m < 162; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap17.getPixel(l - 82, m - 82));
				if (colorBitmap17.getPixel(l - 82, m - 82) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 162; l < 242; l++)
		{
			int m = 82;
			for (m = 82; m < 162; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap18.getPixel(l - 162, m - 82));
				if (colorBitmap18.getPixel(l - 162, m - 82) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 242; l < 322; l++)
		{
			int m = 82;
			for (m = 82; m < 162; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap19.getPixel(l - 242, m - 82));
				if (colorBitmap19.getPixel(l - 242, m - 82) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 322; l < 402; l++)
		{
			int m = 82;
			for (m = 82; m < 162; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap20.getPixel(l - 322, m - 82));
				if (colorBitmap20.getPixel(l - 322, m - 82) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}
		
		// Tiles 21 to 25 fill the top row, y 2 to 81, just inside the 2-pixel black frame.
		for (l = 2; l < 82; l++)
		{
			int m = 2;
			for (m = 2; m < 82; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap21.getPixel(l - 2, m - 2));
				if (colorBitmap21.getPixel(l - 2, m - 2) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 82; l < 162; l++)
		{
			int m = 2;
			for (m = 2; m < 82; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap22.getPixel(l - 82, m - 2));
				if (colorBitmap22.getPixel(l - 82, m - 2) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 162; l < 242; l++)
		{
			int m = 2;
			for (m = 2; m < 82; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap23.getPixel(l - 162, m - 2));
				if (colorBitmap23.getPixel(l - 162, m - 2) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		for (l = 242; l < 322; l++)
		{
			int m = 2;
			for (m = 2; m < 82; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap24.getPixel(l - 242, m - 2));
				if (colorBitmap24.getPixel(l - 242, m - 2) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}

		// Tile 25 ends at column and row 401, leaving columns and rows 402 and 403 black from the
		// first pass.
		for (l = 322; l < 402; l++)
		{
			int m = 2;
			for (m = 2; m < 82; m++)
			{
				bitmap1.setPixel(l, m, colorBitmap25.getPixel(l - 322, m - 2));
				if (colorBitmap25.getPixel(l - 322, m - 2) == 0)
				{
					bitmap1.setPixel(l, m, Color.rgb(95, 95, 95));
				}
			}
		}		
	}
}
