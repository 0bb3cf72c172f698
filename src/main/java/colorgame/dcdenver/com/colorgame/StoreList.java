/*
 * Adapter that inflates a fresh store row for each position from four parallel arrays. For
 * positions 0 to 2 it replaces the price label with a coloured ON/OFF status, read from
 * ColorGame.hs. Only web goes to ArrayAdapter, so the row count equals web.length, and desc, price
 * and imageId must be at least that long. Every row then gets the same fixed text sizes and
 * colours.
 */
package colorgame.dcdenver.com.colorgame;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class StoreList extends ArrayAdapter<String>{
    private final Activity context;
    private final String[] web;
    private final String[] desc;
    private final String[] price;
    private final Integer[] imageId;
    /**
     * The caller's arrays are kept by reference, not copied.
     */
    public StoreList(Activity context,
                      String[] web, String[] desc, String[] price, Integer[] imageId) {
        super(context, R.layout.store_list, web);
        this.context = context;
        this.web = web;
        this.desc = desc;
        this.price = price;
        this.imageId = imageId;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // The recycled view argument is ignored, so every call inflates a new row.
        View rowView= inflater.inflate(R.layout.store_list, null, true);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
        TextView txtDesc = (TextView) rowView.findViewById(R.id.desc);
        TextView txtPrice = (TextView) rowView.findViewById(R.id.price);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
        txtTitle.setText(web[position]);
        txtDesc.setText(desc[position]);
        txtPrice.setText(price[position]);
        imageView.setImageResource(imageId[position]);
        //Claw
        if(position==0){
            if(ColorGame.hs.get("Claw")==2)
            {
                txtPrice.setBackgroundColor(Color.rgb(53, 203, 6));
                txtPrice.setText(" Claw: ON ");
            }
            if(ColorGame.hs.get("Claw")==3)
            {
                txtPrice.setBackgroundColor(Color.rgb(173, 5, 5));
            txtPrice.setText(" Claw: OFF ");
        }
    }
        // The same 2/3 rule is applied to the "Hippo" key.
        if(position==1){
            if(ColorGame.hs.get("Hippo")==2)
            {
                txtPrice.setBackgroundColor(Color.rgb(53,203,6));
                txtPrice.setText(" Hippo: ON ");
            }
            if(ColorGame.hs.get("Hippo")==3)
            {
                txtPrice.setBackgroundColor(Color.rgb(173, 5, 5));
                txtPrice.setText(" Hippo: OFF ");
            }
        }
        // The same 2/3 rule is applied to the "Sponge" key.
        if(position==2){
            if(ColorGame.hs.get("Sponge")==2)
            {
                txtPrice.setBackgroundColor(Color.rgb(53,203,6));
                txtPrice.setText(" Sponge: ON ");
            }
            if(ColorGame.hs.get("Sponge")==3)
            {
                txtPrice.setBackgroundColor(Color.rgb(173, 5, 5));
                txtPrice.setText(" Sponge: OFF ");
            }
        }


        // Styling comes after the status step, so the white price text sits on the green or red
        // background when one was set.
        txtTitle.setTextSize(15);
        txtTitle.setTextColor(Color.rgb(0,0,0));
        txtDesc.setTextSize(15);
        txtDesc.setTextColor(Color.rgb(0,0,0));
        txtPrice.setTextSize(15);
        txtPrice.setTextColor(Color.rgb(255,255,255));
        // Sets minimum heights of 90 for the icon and 100 for the row, so rows stay tall even with
        // short text.
        imageView.setMinimumHeight(90);
        rowView.setMinimumHeight(100);
        rowView.setBackgroundColor(Color.rgb(255,255,255));
        return rowView;
    }
}
