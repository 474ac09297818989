/*
 * Builds an alert for one weigh-in: onCreateDialog reads the stored weight at the given time from
 * WeightRepository and shows the date, followed by the weight rounded to one decimal. The delete
 * button asks the repository to delete that weigh-in, using the weight unit from AppSettings. Once
 * the repository runs the completion lambda, the callback is told, if one was given. Time and
 * callback come only through the constructor.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseDialogFragment;
import app.repository.WeightRepository;
import data.AppSettings;
import priritix.zero.fastingtracker.weightloss.R;

/** One weigh-in of the history: its date and weight, with a choice to delete it. */
public final class WeightRecordDialog extends BaseDialogFragment {

    /** Told when the weigh-in was deleted. */
    public interface Callback {
        void onChanged();
    }

    public final long time;
    public final Callback callback;

    public WeightRecordDialog(long time, Callback callback) {
        this.time = time;
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Null when the repository holds no weight at this timestamp; the text is then only the
        // date.
        Float weight = WeightRepository.Companion.getInstance(requireContext()).getWeightAtTimestamp(time);
        // Rounds to one decimal: 72.46 gives round(724.6) = 725, then 725 / 10f = 72.5, shown
        // after four spaces as "72.5 kg".
        String text = DateFormat.getMediumDateFormat(requireContext()).format(time)
                + (weight != null ? "    " + Math.round(weight * 10f) / 10f + " kg" : "");
        return new AlertDialog.Builder(requireContext())
                .setMessage(text)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, (d, which) ->
                        WeightRepository.Companion.getInstance(requireContext()).deleteUserWeight(requireContext(), time,
                                AppSettings.Companion.getInstance(requireContext()).getWeightUnit(requireContext()), () -> {
                                    // The lambda must give back an object, so it returns null
                                    // after telling the callback.
                                    if (callback != null) {
                                        callback.onChanged();
                                    }
                                    return null;
                                }))
                .create();
    }
}
