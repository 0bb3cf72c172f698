/*
 * Makes the store's Back button open the ColorGame screen and close the store. Store.onCreate must
 * fill Store.button key 1 and Store.a before main() runs.
 */
package colorgame.dcdenver.com.colorgame;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

public class StoreGui implements View.OnClickListener{

    public static void main()
    {
        new StoreGui();

    }

    public StoreGui()
    {
        Button b = Store.button.get(1);

        b.setOnClickListener(this);

    }

    @Override
    public void onClick(View v)
    {
        Button b = Store.button.get(1);

        // Identity check against the same mapped button.
        if (v == b)
        {
            Store.a.startActivity(new Intent(Store.a.getApplicationContext(), ColorGame.class));
            Store.a.finish();
        }

    }


}
