/*
 * An activity that only sets the activity_tutorias layout as its screen, with no logic of its own.
 */
package app.ixsabex.aplicacionfinal.ui.tutorias;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.R;

public class TutoriasActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorias);
    }
}
