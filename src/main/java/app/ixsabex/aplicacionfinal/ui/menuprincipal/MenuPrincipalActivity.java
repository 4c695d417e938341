/*
 * Shows the activity_menu_principal layout and nothing more; this class holds no state and sets up
 * no listeners.
 */
package app.ixsabex.aplicacionfinal.ui.menuprincipal;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.R;

public class MenuPrincipalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_principal);
    }
}
