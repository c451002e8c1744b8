/*
 * Binds a list of SpecialDay items to RecyclerView rows inflated from one layout. Each row shows
 * the description, the stored date, the number of days until the date's next occurrence, and an
 * icon chosen by position. Tapping a row's wrapper passes the item and its position to the
 * listener given to the constructor. The adapter reads the caller's list directly, so changes to
 * that list appear only after RecyclerView is told to rebind.
 */
package com.telvavex.dayswithbeloved.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class SpecialDaysAdapter extends RecyclerView.Adapter<SpecialDaysAdapter.ViewHolder> {

    private SpecialDayItemClickListener listener;

    /**
     * Looks up the five row views once for each inflated row, so every later bind reuses them
     * instead of searching again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView descriptionView;
        private final TextView daysLeftView;
        private final TextView dateView;
        private final LinearLayout linearLayout;
        private final ImageView icon;

        public ViewHolder(View view ) {
            super(view);
            descriptionView = view.findViewById(R.id.specialDayDescription);
            daysLeftView = view.findViewById(R.id.specialDayLeft);
            dateView = view.findViewById(R.id.specialDayDate);
            linearLayout = view.findViewById(R.id.specialDayWrapper);
            icon = view.findViewById(R.id.special_day_icon);
        }

        public ImageView getIcon() {
            return icon;
        }

        public LinearLayout getLinearLayout() {
            return linearLayout;
        }

        public TextView getDescriptionView() {
            return descriptionView;
        }

        public TextView getDaysLeftView() {
            return daysLeftView;
        }

        public TextView getDateView() {
            return dateView;
        }
    }

    /**
     * The constructor stores the caller's list here as is; getLocalDataSet returns this same
     * instance.
     */
    private List<SpecialDay> localDataSet;
    /**
     * Formats the stored date as a short weekday, day, full month name and year, in the default
     * locale.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMMM yyyy");

    public List<SpecialDay> getLocalDataSet() {
        return this.localDataSet;
    }

    public SpecialDaysAdapter(List<SpecialDay> dataSet, SpecialDayItemClickListener listener) {
        localDataSet = dataSet;
        this.listener = listener;
    }

    @Override
    public SpecialDaysAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_special_days_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // A missing date shows "?" for days left and "---" for the date instead of a count.
        if (localDataSet.get(position).getDate() == null) {
            viewHolder.getDaysLeftView().setText("?");
            viewHolder.getDateView().setText("---");
        } else {
            Calendar today = Calendar.getInstance();
            Calendar specialDay = Calendar.getInstance();
            specialDay.setTime(localDataSet.get(position).getDate());
            int daysLeft;
            // A date still ahead keeps its own year. Any other date is moved to the current year,
            // and if the count to it is negative, to next year. For example, a date in March
            // viewed in June is first moved to March of this year, then to March of next year.
            if (specialDay.after(today)) {
                daysLeft = TimeUtils.daysBetween(today, specialDay);
            } else {
                specialDay.set(Calendar.YEAR, today.get(Calendar.YEAR));
                daysLeft = TimeUtils.daysBetween(today, specialDay);
                if(daysLeft < 0) {
                    specialDay.set(Calendar.YEAR, today.get(Calendar.YEAR) + 1);
                    daysLeft = TimeUtils.daysBetween(today, specialDay);
                }
            }
        
            viewHolder.getDaysLeftView().setText(String.valueOf(daysLeft));
            // The date shown is the stored one, not the year-shifted copy used for the count.
            viewHolder.getDateView().setText(formatter.format(localDataSet.get(position).getDate()));
        }

        // Positions 0 and 1 (the birthdays) get the cake, positions 2 and up the star.
        if (position > 1) {
            viewHolder.getIcon().setImageResource(R.drawable.ic_star);
        } else {
            viewHolder.getIcon().setImageResource(R.drawable.ic_birthday_cake);
        }

        viewHolder.getDescriptionView().setText(localDataSet.get(position).getDescription());

        // The handler reports the position captured at bind time, together with the item at that
        // position.
        viewHolder.getLinearLayout().setOnClickListener(view -> {
            listener.onClick(localDataSet.get(position), position);
        });
    }

    @Override
    public int getItemCount() {
        return localDataSet.size();
    }
}
