/*
 * Sets the bulletin layout as this screen's content and keeps its grid in mGrid. onCreate adds
 * nothing to the grid, and the list and context fields are not assigned here.
 */
package app.ixsabex.aplicacionfinal.ui.boletines;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.gridlayout.widget.GridLayout;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.BoletinesRestTO;

import java.util.List;

public class BoletinesActivity extends AppCompatActivity {
    private List<BoletinesRestTO> lstBoletines;
    private Context context;
    GridLayout mGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boletines);
        mGrid = findViewById(R.id.gridBoletines);


    }
}
