package SyvoZa;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;

import colorgame.dcdenver.com.colorgame.EndScreen;
import colorgame.dcdenver.com.colorgame.SyvoZa_2;

public class MakeBitmap {
    public static void createPicture(){
        Bitmap b = EndScreen.bitmap; // size = 404*404
        // fill the background in black
        for(int x = 0; x < 404; x++){
            for (int y = 0; y < 404; y++){
                b.setPixel(x,y,Color.rgb(0,0,0));
            }
        }
        // fill the middle in grey
        for(int x = 2; x < 402; x++){
            for (int y = 2; y < 402; y++){
                b.setPixel(x,y,Color.rgb(95,95,95));
            }
        }
        // fill the button images with height = 100, length = 100
        ImageButton p1 = SyvoZa_2.button.get(1);
        Bitmap b1 = ((BitmapDrawable) p1.getDrawable()).getBitmap();
        ImageButton p2 = SyvoZa_2.button.get(2);
        Bitmap b2 = ((BitmapDrawable) p2.getDrawable()).getBitmap();
        ImageButton p3 = SyvoZa_2.button.get(3);
        Bitmap b3 = ((BitmapDrawable) p3.getDrawable()).getBitmap();
        ImageButton p4 = SyvoZa_2.button.get(4);
        Bitmap b4 = ((BitmapDrawable) p4.getDrawable()).getBitmap();
        ImageButton p5 = SyvoZa_2.button.get(5);
        Bitmap b5 = ((BitmapDrawable) p5.getDrawable()).getBitmap();
        ImageButton p6 = SyvoZa_2.button.get(6);
        Bitmap b6 = ((BitmapDrawable) p6.getDrawable()).getBitmap();
        ImageButton p7 = SyvoZa_2.button.get(7);
        Bitmap b7 = ((BitmapDrawable) p7.getDrawable()).getBitmap();
        ImageButton p8 = SyvoZa_2.button.get(8);
        Bitmap b8 = ((BitmapDrawable) p8.getDrawable()).getBitmap();
        ImageButton p9 = SyvoZa_2.button.get(9);
        Bitmap b9 = ((BitmapDrawable) p9.getDrawable()).getBitmap();
        ImageButton p10 = SyvoZa_2.button.get(10);
        Bitmap b10 = ((BitmapDrawable) p10.getDrawable()).getBitmap();
        ImageButton p11 = SyvoZa_2.button.get(11);
        Bitmap b11 = ((BitmapDrawable) p11.getDrawable()).getBitmap();
        ImageButton p12 = SyvoZa_2.button.get(12);
        Bitmap b12 = ((BitmapDrawable) p12.getDrawable()).getBitmap();
        ImageButton p13 = SyvoZa_2.button.get(13);
        Bitmap b13 = ((BitmapDrawable) p13.getDrawable()).getBitmap();
        ImageButton p14 = SyvoZa_2.button.get(14);
        Bitmap b14 = ((BitmapDrawable) p14.getDrawable()).getBitmap();
        ImageButton p15 = SyvoZa_2.button.get(15);
        Bitmap b15 = ((BitmapDrawable) p15.getDrawable()).getBitmap();
        ImageButton p16 = SyvoZa_2.button.get(16);
        Bitmap b16 = ((BitmapDrawable) p16.getDrawable()).getBitmap();

        b1 = Bitmap.createScaledBitmap(b1,100,100,true);
        b2 = Bitmap.createScaledBitmap(b2,100,100,true);
        b3 = Bitmap.createScaledBitmap(b3,100,100,true);
        b4 = Bitmap.createScaledBitmap(b4,100,100,true);
        b5 = Bitmap.createScaledBitmap(b5,100,100,true);
        b6 = Bitmap.createScaledBitmap(b6,100,100,true);
        b7 = Bitmap.createScaledBitmap(b7,100,100,true);
        b8 = Bitmap.createScaledBitmap(b8,100,100,true);
        b9 = Bitmap.createScaledBitmap(b9,100,100,true);
        b10 = Bitmap.createScaledBitmap(b10,100,100,true);
        b11 = Bitmap.createScaledBitmap(b11,100,100,true);
        b12 = Bitmap.createScaledBitmap(b12,100,100,true);
        b13 = Bitmap.createScaledBitmap(b13,100,100,true);
        b14 = Bitmap.createScaledBitmap(b14,100,100,true);
        b15 = Bitmap.createScaledBitmap(b15,100,100,true);
        b16 = Bitmap.createScaledBitmap(b16,100,100,true);

        // attach b1 to bottom left
        for(int x=2; x<102; x++){
            for(int y=302; y<402; y++){
                b.setPixel(x,y,b1.getPixel((x-2),(y-302)));
                if (b1.getPixel((x-2),(y-302)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b2 to bottom left + 100
        for(int x=102; x<202; x++){
            for(int y=302; y<402; y++){
                b.setPixel(x,y,b2.getPixel((x-102),(y-302)));
                if (b2.getPixel((x-102),(y-302)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b3 to bottom left + 200
        for(int x=202; x<302; x++){
            for(int y=302; y<402; y++){
                b.setPixel(x,y,b3.getPixel((x-202),(y-302)));
                if (b3.getPixel((x-202),(y-302)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b4 to bottom left + 300
        for(int x=302; x<402; x++){
            for(int y=302; y<402; y++){
                b.setPixel(x,y,b4.getPixel((x-302),(y-302)));
                if (b4.getPixel((x-302),(y-302)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b5 to the row above b1
        for(int x=2; x<102; x++){
            for(int y=202; y<302; y++){
                b.setPixel(x,y,b5.getPixel((x-2),(y-202)));
                if (b5.getPixel((x-2),(y-202)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b6 to same as b5 + 100
        for(int x=102; x<202; x++){
            for(int y=202; y<302; y++){
                b.setPixel(x,y,b6.getPixel((x-102),(y-202)));
                if (b6.getPixel((x-102),(y-202)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b7 to same as b6 + 100
        for(int x=202; x<302; x++){
            for(int y=202; y<302; y++){
                b.setPixel(x,y,b7.getPixel((x-202),(y-202)));
                if (b7.getPixel((x-202),(y-202)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b8 to same as b7 + 100
        for(int x=302; x<402; x++){
            for(int y=202; y<302; y++){
                b.setPixel(x,y,b8.getPixel((x-302),(y-202)));
                if (b8.getPixel((x-302),(y-202)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b9 to the row above b5
        for(int x=2; x<102; x++){
            for(int y=102; y<202; y++){
                b.setPixel(x,y,b9.getPixel((x-2),(y-102)));
                if (b9.getPixel((x-2),(y-102)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b10 to same as b9 + 100
        for(int x=102; x<202; x++){
            for(int y=102; y<202; y++){
                b.setPixel(x,y,b10.getPixel((x-102),(y-102)));
                if (b10.getPixel((x-102),(y-102)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b11 to same as b10 + 100
        for(int x=202; x<302; x++){
            for(int y=102; y<202; y++){
                b.setPixel(x,y,b11.getPixel((x-202),(y-102)));
                if (b11.getPixel((x-202),(y-102)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b12 to same as b11 + 100
        for(int x=302; x<402; x++){
            for(int y=102; y<202; y++){
                b.setPixel(x,y,b12.getPixel((x-302),(y-102)));
                if (b12.getPixel((x-302),(y-102)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b13 to top left
        for(int x=2; x<102; x++){
            for(int y=2; y<102; y++){
                b.setPixel(x,y,b13.getPixel((x-2),(y-2)));
                if (b13.getPixel((x-2),(y-2)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b14 to same as b13 + 100
        for(int x=102; x<202; x++){
            for(int y=2; y<102; y++){
                b.setPixel(x,y,b14.getPixel((x-102),(y-2)));
                if (b14.getPixel((x-102),(y-2)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b15 to same as b14 + 100
        for(int x=202; x<302; x++){
            for(int y=2; y<102; y++){
                b.setPixel(x,y,b15.getPixel((x-202),(y-2)));
                if (b15.getPixel((x-202),(y-2)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
        // attach b16 to same as b15 + 100
        for(int x=302; x<402; x++){
            for(int y=2; y<102; y++){
                b.setPixel(x,y,b16.getPixel((x-302),(y-2)));
                if (b16.getPixel((x-302),(y-2)) == 0){
                    b.setPixel(x,y,Color.rgb(95,95,95)); // fill transparent with grey
                }
            }
        }
    }
}
