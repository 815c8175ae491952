/*
 * Lists saved locations by name and address, or shows an empty message when there are none. The
 * repository is created in onCreate. onResume reloads the locations into a public field and sets a
 * fresh adapter. Taps are handled by a RecyclerTouchListener with LocationItemClickListener, which
 * reads that same field by position, so the field and the displayed list must stay in the same
 * order.
 */
package app.timesheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.bean.Location;

import java.util.List;

import app.settings.RecyclerTouchListener;
import app.sync.store.LocationRepository;

public class LocationFragment extends TimeBaseFragment {

    public TextView emptyView;
    public RecyclerView recyclerView;
    public LocationRepository locationDao;
    /**
     * Replaced on every resume. Both the adapter's binding and LocationItemClickListener index
     * into it by position.
     */
    public List<Location> locations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationDao = new LocationRepository(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);
        emptyView = rootView.findViewById(R.id.emptyView);
        // One touch listener is registered per view creation. It reports list positions instead of
        // attaching a listener to each row.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, new LocationItemClickListener(this)));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so that locations added or edited elsewhere show when the
        // fragment comes back.
        locations = locationDao.getLocations();
        if (locations.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter gets the same list object just stored in the field.
            LocationAdapter adapter = new LocationAdapter(locations);
            recyclerView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    public class LocationAdapter extends RecyclerView.Adapter {
        /**
         * Used for the item count; it is the same list the fragment's field held when the adapter
         * was created.
         */
        public final List<Location> locations;

        public LocationAdapter(List<Location> locations) {
            super();
            this.locations = locations;

        }

        public class LocationViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;
            public final TextView addressView;

            public LocationViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tvName);
                addressView = view.findViewById(R.id.tvAddress);
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_location, viewGroup, false);
            return new LocationViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolderParent, int position) {
            LocationViewHolder viewHolder = (LocationViewHolder) viewHolderParent;
            // Binding reads the fragment's field rather than the adapter's own list. Both refer to
            // the list loaded in the latest onResume.
            Location location = LocationFragment.this.locations.get(position);
            viewHolder.nameView.setText(location.getName());
            viewHolder.addressView.setText(location.getAddress());
        }

        @Override
        public int getItemCount() {
            return locations.size();
        }

    }

}
