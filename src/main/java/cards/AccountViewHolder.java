package cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import sync.LoginHelper;

/** The account row of the mine tab; holds the sign-in in progress. */
public class AccountViewHolder extends RecyclerView.ViewHolder {
    public LoginHelper loginHelper;

    public AccountViewHolder(View itemView) {
        super(itemView);
    }
}
