package cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import drive.DriveBackupHelper;

/** The backup row of the mine tab; holds the drive sign-in in progress. */
public class BackupViewHolder extends RecyclerView.ViewHolder {
    public DriveBackupHelper driveHelper;

    public BackupViewHolder(View itemView) {
        super(itemView);
    }
}
