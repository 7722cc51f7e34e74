/*
 * The date picker's answer: the picked day, at the time the calendar already holds, becomes the
 * state's date and time.
 */
package app.core;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final DateTimeState state;

    public DateSetListener(Calendar calendar, DateTimeState state) {
        this.calendar = calendar;
        this.state = state;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
        state.setMillis(calendar.getTimeInMillis());
    }
}
