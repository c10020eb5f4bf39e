/*
 * Shows a map screen whose content depends on the "pageFlag" intent extra. The value "schedule"
 * puts a ViewOptionTabs fragment into the map_layout container, carrying the caller's "json"
 * extra. Any other value, or none, puts a MapFragment there. The toolbar shows today's date and an
 * up arrow that closes the activity.
 */
package com.fentenor.superstore.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.MapFragment;
import com.fentenor.superstore.fragment.mapmodule.ViewOptionTabs;
import com.fentenor.superstore.utils.GeneralUtils;

public class MapActivity extends AppCompatActivity {

    private static final String TAG = MapActivity.class.getSimpleName();

    private String pageFlag;

    /**
     * Expected values of the "pageFlag" extra. Only SCHEDULE is tested here, so DELIVERY falls to
     * the default branch like any other value.
     */
    public static String SCHEDULE = "schedule";
    public static String DELIVERY = "delivery";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.date_bar)
    TextView dateBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageFlag = getIntent().getStringExtra("pageFlag");
        setContentView(R.layout.activity_map);
        // Binding has to follow setContentView, since the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        if(pageFlag != null && pageFlag.equals(SCHEDULE)){
            toolbar_title.setText(getResources().getString(R.string.schedule));
            ViewOptionTabs viewOptionTabs = new ViewOptionTabs();
            Bundle args = new Bundle();
            args.putString("json", getIntent().getStringExtra("json"));
            viewOptionTabs.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.map_layout, viewOptionTabs).commit();
        }else{
            getSupportFragmentManager().beginTransaction().replace(R.id.map_layout, new MapFragment()).commit();
        }
        dateBar.setText(GeneralUtils.getDateToday());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is blanked so the action bar shows only the custom toolbar_title text.
        getSupportActionBar().setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
