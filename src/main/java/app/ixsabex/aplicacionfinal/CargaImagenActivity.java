/*
 * Shows a splash layout with the action bar hidden, then after one second opens the Sesion screen
 * and closes itself.
 */
package app.ixsabex.aplicacionfinal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class CargaImagenActivity extends AppCompatActivity {

    private static final String TAG = " ";


    private CargaImagenActivity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "hre"); // Imprime en el Logcat
        setContentView(R.layout.activity_carga_imagen);

        try{
            this.getSupportActionBar().hide();
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }

        // The 1000 ms delay runs on the main looper, and finishing afterwards takes this screen
        // off the back stack, so Back from Sesion does not return here.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run(){

                Intent intent = new Intent (activity,
                        Sesion.class);
                activity.startActivity(intent);
                activity.finish();
            };
        }, 1000);
    }

}
