package app.lanvivo;

import android.view.View;

import com.dalladex.myprofilepic.R;

import util.ColorUtils;

public final class ResetIconColorClickListener implements View.OnClickListener {
    public final LanviVoFragment ringEd;
    public ResetIconColorClickListener(LanviVoFragment p){ringEd = p;}
    @Override
    public void onClick(View v) {
        ringEd.binding.firstTabPanel.setVisibility(View.INVISIBLE);
        ringEd.binding.firstTabIcon.setColorFilter(ringEd.getResources().getColor(R.color.dark_gray));
        ColorUtils.applyTextColor(ringEd, R.color.dark_gray, ringEd.binding.firstTabLabel);
        ringEd.binding.secondTabPanel.setVisibility(View.INVISIBLE);
        ringEd.binding.secondTabIcon.setColorFilter(ringEd.getResources().getColor(R.color.dark_gray));
        ColorUtils.applyTextColor(ringEd, R.color.dark_gray, ringEd.binding.secondTabLabel);
        ringEd.binding.firstSubPanel.setVisibility(View.INVISIBLE);
        ringEd.binding.secondSubPanel.setVisibility(View.INVISIBLE);

        // A visible third tab is hidden and greyed out. Any other state, invisible or gone, shows
        // it in red.
        if(ringEd.binding.thirdTabPanel.getVisibility()== View.VISIBLE ) {
           ringEd.binding.thirdTabPanel.setVisibility(View.INVISIBLE);
           ringEd.binding.thirdTabIcon.setColorFilter(ringEd.getResources().getColor(R.color.dark_gray));
           ColorUtils.applyTextColor(ringEd, R.color.dark_gray, ringEd.binding.thirdTabLabel);
        } else {
            ringEd.binding.thirdTabPanel.setVisibility(View.VISIBLE);
            ringEd.binding.thirdTabIcon.setColorFilter(ringEd.getResources().getColor(R.color.red_color));
            ColorUtils.applyTextColor(ringEd, R.color.red_color, ringEd.binding.thirdTabLabel);
        }
    }
}
