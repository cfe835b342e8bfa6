package com.weldalix.tandrwsty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter for the main grid. Each tile shows the icon and name of one GridItem. The context may be
 * the application context, so tiles are inflated with the app theme.
 */
public class GridItemAdapter extends BaseAdapter {

    private Context context;
    private List<GridItem> items;

    public GridItemAdapter(Context context, List<GridItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile is reused as it is; only its icon and name change.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }

        ImageView icon = convertView.findViewById(R.id.gridIcon);
        TextView name = convertView.findViewById(R.id.gridName);

        GridItem item = items.get(position);
        icon.setImageResource(item.getImage_drawable());
        name.setText(item.getName());

        return convertView;
    }
}
