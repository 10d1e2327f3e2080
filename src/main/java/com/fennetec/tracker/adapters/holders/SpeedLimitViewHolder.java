/*
 * Shows a speed-limit row with a SeekBar from 0 to 200 and a formatted text for the current value.
 * All three bindView overloads cast to SpeedLimitItem and go through bindSpeedLimit.
 * bindSpeedLimit runs the inherited text-and-image binding, sets the bar from item.limit and
 * installs a listener. The listener snaps user input, writes it back into item.limit and refreshes
 * the text through showSpeed. The title, image and content view are handed to the parent through
 * the three getters.
 */
package com.fennetec.tracker.adapters.holders;

import com.mikepenz.fastadapter.IItem;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomTypefaceSpan;

import java.util.List;

import android.support.v4.content.ContextCompat;
import unnamed.DeviceUtils;
import unnamed.Item;
import unnamed.SpeedLimitItem;
import unnamed.TextAndImageHolder;
import unnamed.SpanBuilder;
import unnamed.Toggleable;

public class SpeedLimitViewHolder extends TextAndImageHolder {
  @BindView(R.id.speed_limit_iv_avatar) ImageView ivAvatar;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_current_speed) TextView tvCurrentSpeed;
  @BindView(R.id.tv_progress_max_value) TextView tvProgressMaxValue;
  @BindView(R.id.seek_bar) SeekBar seekBar;
  @BindView(R.id.speed_limit_v_divider) View vDivider;

  public SpeedLimitViewHolder(View itemView) {
    super(itemView);
  }

  @Override public void bindView(Toggleable item, List payloads) {
    bindSpeedLimit((SpeedLimitItem) item, payloads);
  }

  @Override public void bindView(Item item, List payloads) {
    bindSpeedLimit((SpeedLimitItem) item, payloads);
  }

  @Override public void bindView(IItem item, List payloads) {
    bindSpeedLimit((SpeedLimitItem) item, payloads);
  }

  private void bindSpeedLimit(SpeedLimitItem item, List<Object> payloads) {
    // The parent binding uses getTitleView and getImageView, so these views are filled before the
    // seek bar setup.
    super.bindView(item, payloads);

    // The printed maximum matches the setMax(200) call below.
    tvProgressMaxValue.setText("200");

    seekBar.incrementProgressBy(20);
    seekBar.setMax(200);
    // The stored limit sets the starting position. showSpeed then clamps the shown value to 0..200
    // on its own.
    seekBar.setProgress(item.limit);

    showSpeed(item.limit);

    // A new listener replaces the old one on every bind, so a recycled holder only ever updates
    // the item it was last bound to.
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are handled. setProgress below reports back with fromUser false, so it
        // does not run this block again.
        if (fromUser) {
          // Below 20 snaps to 0, above 20 rounds down to a multiple of 5
          if (progress < 20) {
            progress = 0;
          } else if (progress != 20) {
            // Integer division rounds down to a multiple of 5, for example 37 / 5 = 7, and 7 * 5 =
            // 35.
            progress /= 5;
            progress *= 5;
          }

          // The bar is moved to the snapped value so the thumb matches the stored limit.
          seekBar.setProgress(progress);
          item.limit = progress;
          showSpeed(progress);
        }
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });
  }

  @Override
  public View getContentView() {
    return vDivider;
  }

  @Override
  public TextView getTitleView() {
    return tvName;
  }

  @Override
  public ImageView getImageView() {
    return ivAvatar;
  }

  private void showSpeed(int speed) {
    // Values outside 0..200 are clamped, for example -5 shows as 0 and 250 as 200.
    if (speed < 0) {
      speed = 0;
    } else if (speed > 200) {
      speed = 200;
    }

    // Zero is shown as the unspecified string instead of a speed.
    if (speed == 0) {
      tvCurrentSpeed.setText(R.string.miscUnspecified);
    } else {
      String kmph = context.getString(R.string.velUmLevelDestinationSpeedLimit);
      // The number gets the main text colour and the device typeface, then a space, then the unit
      // at 80% size, for example "85 " followed by the unit text.
      SpanBuilder sb = new SpanBuilder(String.valueOf(speed),
          new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_text_color)),
          new CustomTypefaceSpan(DeviceUtils.getTypeface(context))
      ).append(String.valueOf(" ")).append(kmph, new RelativeSizeSpan(.8f));
      tvCurrentSpeed.setText(sb);
    }
  }

  @Override
  public void unbindView(IItem item) {

  }
}
