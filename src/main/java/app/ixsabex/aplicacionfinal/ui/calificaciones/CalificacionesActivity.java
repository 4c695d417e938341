/*
 * Sets the activity_calificaciones layout as this activity's content; onCreate adds no views or
 * data of its own.
 */
package app.ixsabex.aplicacionfinal.ui.calificaciones;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.R;

public class CalificacionesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calificaciones);
    }
}
