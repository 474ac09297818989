package app.galnevel;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity;
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3;
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment;

import challenge.ui.ChallengeDurationsItem;
import ed.a_2;
import theme.ThemeType;

public final class LazyCameraViewFinder implements a_2 {
    public final int kind;
    public final Object owner;

    public LazyCameraViewFinder(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        Object duration;
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                BarcodeFoodDetailsActivity.BarcodeFoodDetailsCompanion barcodeFoodDetailsCompanion = BarcodeFoodDetailsActivity.companion;
                return ((BarcodeFoodDetailsActivity) obj).findViewById(2131232422);
            case 1:
                return (TextView) ((AnimHolder.ItemHolder) obj).itemView.findViewById(R.id.tv_title);
            case 2:
                CameraScanFoodActivity3.CameraScanCompanion cameraScanCompanion = CameraScanFoodActivity3.companion;
                return (ImageView) ((CameraScanFoodActivity3) obj).findViewById(R.id.flash_btn);
            case 3:
                VelmeVioFragment.VelmeVioCompanion velmeVioCompanion = VelmeVioFragment.companion;
                return ((VelmeVioFragment) obj).findViewOf(R.id.weight_tv);
            default:
                ChallengeDurationsItem challengeDurationsItem = (ChallengeDurationsItem) obj;
                Activity activity = challengeDurationsItem.activity;
                ThemeType themeType = (ThemeType) challengeDurationsItem.themeLazy.getValue();
                duration = new ChallengeDurationsItem.DurationAdapter(activity, themeType, challengeDurationsItem.challengeModel, challengeDurationsItem.challengeConfig, challengeDurationsItem.hasHeader);
                return duration;
        }
    }
}
