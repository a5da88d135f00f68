package unnamed;

import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.TimePicker;

public final class FragmentCallback implements TimePickerDialog.OnTimeSetListener {
    public final UnfallprotokollEditFragment holder;

    public FragmentCallback(UnfallprotokollEditFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Handles the time picker result for the accident time.
        UnfallprotokollEditFragment fragment = this.holder;
        DateFactory dateFactory = fragment.repository.lockState;
        Button timeButton = fragment.timeButton;
        DateTimeValue unfallzeit = fragment.unfallzeit;
        // getClass() only makes a null dateFactory throw. Whatever setTime returns becomes
        // unfallzeit.
        dateFactory.getClass();
        fragment.unfallzeit = dateFactory.setTime(timeButton, hourOfDay, minute, unfallzeit);
    }
}
