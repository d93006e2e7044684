/*
 * Adapts a list of MoreAppItem for a BaseAdapter grid, inflating or reusing one cell per position
 * and filling it with the app's name and its icon, which Glide fetches from the item's iconUrl.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melribex.writemarathitextonphoto.MarathiTxtEdtrMoreActivity;
import com.melribex.writemarathitextonphoto.R;

import models.MoreAppItem;

import java.util.ArrayList;

/**
 * Grid cells of the more apps screen: each app's icon and name, in list order, since the grid's
 * item click indexes the same list.
 */
public final class MoreAppsAdapter extends BaseAdapter {
    /**
     * Every getter indexes this list directly by position, so each grid position maps to exactly
     * one entry.
     */
    public final ArrayList<MoreAppItem> apps;
    public final MarathiTxtEdtrMoreActivity activity;

    public MoreAppsAdapter(ArrayList<MoreAppItem> apps, MarathiTxtEdtrMoreActivity activity) {
        this.apps = apps;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is refilled rather than inflated again, and both the name and the icon
        // are rewritten on each call so an earlier app never stays visible.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.marathitxtedtrrcv_more_app_item, parent, false);
        MoreAppItem app = apps.get(position);
        ((TextView) view.findViewById(R.id.tvAppName)).setText(app.name);
        Glide.with(activity).load(app.iconUrl).into((ImageView) view.findViewById(R.id.ivAppIcon));
        return view;
    }
}
