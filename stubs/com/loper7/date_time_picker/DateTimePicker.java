// Stand-in for the loper7 DateTimePicker (com.loper7.date_time_picker, not served): year, month,
// day, hour and minute wheels made of NumberPickers, either from a layout given with setLayout
// (wheels with the ids np_datetime_year ... np_datetime_minute) or built in a row. Colours and text
// sizes are accepted and not applied.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DateTimePicker extends FrameLayout {
    private static final String[] IDS = {
            "np_datetime_year", "np_datetime_month", "np_datetime_day", "np_datetime_hour", "np_datetime_minute"
    };

    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[5];
    private int[] displayType = {0, 1, 2, 3, 4};
    private int layoutRes = 0;
    private long minMillis = 0L;
    private long maxMillis = 0L;
    private Function1<? super Long, Unit> listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        build();
    }

    public void setLayout(int layoutRes) {
        this.layoutRes = layoutRes;
        build();
    }

    public void setDisplayType(int[] types) {
        if (types != null) {
            this.displayType = types;
            build();
        }
    }

    public void setDefaultMillisecond(long millisecond) {
        calendar.setTimeInMillis(millisecond);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    public void setMinMillisecond(long millisecond) {
        minMillis = millisecond;
        clamp();
        refresh();
    }

    public void setMaxMillisecond(long millisecond) {
        maxMillis = millisecond;
        clamp();
        refresh();
    }

    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    /**
     * The library applies this colour to its wheels, and the divider colour and text sizes below
     * to theirs; this stub keeps none of the three.
     */
    public void setThemeColor(int color) {
    }

    public void setDividerColor(int color) {
    }

    public void setTextSize(int normal, int selected) {
    }

    public void setOnDateTimeChangedListener(Function1<? super Long, Unit> listener) {
        this.listener = listener;
    }

    private void build() {
        removeAllViews();
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = null;
        }
        if (layoutRes != 0) {
            View root = LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
            for (int i = 0; i < IDS.length; i++) {
                int id = getResources().getIdentifier(IDS[i], "id", getContext().getPackageName());
                View view = id == 0 ? null : root.findViewById(id);
                if (view instanceof NumberPicker) {
                    pickers[i] = (NumberPicker) view;
                }
            }
        } else {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int type : displayType) {
                // The library's display types also offer a seconds wheel (type 5); this stub skips
                // any type outside 0..4 and always keeps seconds at zero.
                if (type < 0 || type >= pickers.length) continue;
                NumberPicker picker = new NumberPicker(getContext());
                row.addView(picker, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                pickers[type] = picker;
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < pickers.length; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) continue;
            final int field = i;
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheel(field, newVal));
        }
        refresh();
    }

    private static int calendarField(int type) {
        switch (type) {
            case 0: return Calendar.YEAR;
            case 1: return Calendar.MONTH;
            case 2: return Calendar.DAY_OF_MONTH;
            case 3: return Calendar.HOUR_OF_DAY;
            default: return Calendar.MINUTE;
        }
    }

    private void onWheel(int type, int value) {
        if (type == 1) {
            // Months are shown 1..12.
            value -= 1;
        }
        if (type == 1 || type == 0) {
            // Keep the day inside the new month.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(calendarField(type), value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            calendar.set(calendarField(type), value);
        }
        clamp();
        refresh();
        if (listener != null) {
            listener.invoke(calendar.getTimeInMillis());
        }
    }

    private void clamp() {
        long now = calendar.getTimeInMillis();
        if (minMillis > 0 && now < minMillis) calendar.setTimeInMillis(minMillis);
        if (maxMillis > 0 && now > maxMillis) calendar.setTimeInMillis(maxMillis);
    }

    private void refresh() {
        setWheel(0, 1900, 2100, calendar.get(Calendar.YEAR));
        setWheel(1, 1, 12, calendar.get(Calendar.MONTH) + 1);
        setWheel(2, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setWheel(3, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 59, calendar.get(Calendar.MINUTE));
    }

    private void setWheel(int type, int min, int max, int value) {
        NumberPicker picker = pickers[type];
        if (picker == null) return;
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }
}
