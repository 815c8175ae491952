package com.dormevo.timeemployee;

import android.os.Bundle;
import android.util.DisplayMetrics;

import com.dormevo.timeemployee.bean.Location;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * Shows the given locations as markers: action type 10 is one position, 11 the clock-in and
 * clock-out positions of one entry.
 */
public class MapsActivity extends AppBaseActivity implements OnMapReadyCallback {

    public int actionType;
    public ArrayList<Location> beanList;
    public GoogleMap map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init(savedInstanceState, R.layout.activity_maps);
        setTitle(R.string.titleMap);
        actionType = getIntent().getIntExtra("action_type", 10);
        beanList = getIntent().getParcelableArrayListExtra("beanList");
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        int count = 0;
        LatLng last = null;
        for (int i = 0; i < beanList.size(); i++) {
            Location location = beanList.get(i);
            // 0,0 is a position that was never taken, such as the clock-out of an open entry
            if (location.getLatitude() == 0d && location.getLongitude() == 0d) {
                continue;
            }
            last = new LatLng(location.getLatitude(), location.getLongitude());
            MarkerOptions options = new MarkerOptions().position(last).title(location.getName());
            if (actionType == 11) {
                options.snippet(getString(i == 0 ? R.string.lbTimeIn : R.string.lbTimeOut));
            }
            map.addMarker(options);
            bounds.include(last);
            count++;
        }
        if (count == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(last, 16f));
        } else if (count > 1) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(),
                    metrics.widthPixels, metrics.heightPixels, (int) (48 * metrics.density)));
        }
    }
}
