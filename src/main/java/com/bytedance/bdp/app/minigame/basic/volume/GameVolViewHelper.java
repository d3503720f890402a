/*
 * Inflates the volume panel into a given frame and wires its two bars and the mic switch to a
 * listener; refreshVolumeView then sets their state from an IVolController. Each bar works on an
 * offset scale: its max is the stream's max minus its min, and a user's move is turned back into
 * an absolute level before it reaches the listener. The helper keeps no state, and
 * refreshVolumeView works on the VolumeLayout that initView returned.
 */
package com.bytedance.bdp.app.minigame.basic.volume;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.welsato.android.h.parent.R;

/**
 * The volume panel's views: a bar for the music stream, one for the call stream and the
 * microphone's mute switch, the last two only while the RTC engine is loaded. A bar's progress is
 * the level above its stream's minimum.
 */
final class GameVolViewHelper {
    private GameVolViewHelper() {
    }

    static VolumeLayout initView(IVolController controller, FrameLayout layout, OnVolumeSeekListener listener) {
        // Attaching to layout (true) puts the panel inside the frame, so its views can then be
        // found by id.
        LayoutInflater.from(layout.getContext()).inflate(R.layout.microapp_m_layout_volume_ctrl, layout, true);
        VolumeLayout view = layout.findViewById(R.id.microapp_m_volume_panel);
        SeekBar music = view.findViewById(R.id.microapp_m_volume_music_bar);
        // A stream from 0 to 15 gives a bar of 0..15; a stream from 1 to 7 gives a bar of 0..6.
        music.setMax(controller.getMusicVolumeMax() - controller.getMusicVolumeMin());
        music.setOnSeekBarChangeListener(new BarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress in refreshVolumeView also fires this callback, with fromUser false,
                // so only the user's moves reach the listener.
                if (fromUser) {
                    int min = controller.getMusicVolumeMin();
                    // Progress 3 on a stream whose min is 1 sends level 4, along with that
                    // stream's min and max.
                    listener.onMusicVolumeChange(min + progress, min, controller.getMusicVolumeMax());
                }
            }
        });
        SeekBar call = view.findViewById(R.id.microapp_m_volume_call_bar);
        call.setMax(controller.getCallVolumeMax() - controller.getCallVolumeMin());
        call.setOnSeekBarChangeListener(new BarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    int min = controller.getCallVolumeMin();
                    listener.onCallVolumeChange(min + progress, min, controller.getCallVolumeMax());
                }
            }
        });
        CheckBox mic = view.findViewById(R.id.microapp_m_volume_mic);
        mic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the bars, this fires on setChecked from refreshVolumeView too, whenever
                // the checked state changes.
                listener.onMicVolumeChange(isChecked);
            }
        });
        return view;
    }

    static void refreshVolumeView(VolumeLayout view, IVolController controller, int streamType, boolean isRTCLoaded) {
        ((SeekBar) view.findViewById(R.id.microapp_m_volume_music_bar))
                .setProgress(controller.getMusicVolume() - controller.getMusicVolumeMin());
        ((SeekBar) view.findViewById(R.id.microapp_m_volume_call_bar))
                .setProgress(controller.getCallVolume() - controller.getCallVolumeMin());
        ((CheckBox) view.findViewById(R.id.microapp_m_volume_mic)).setChecked(controller.isMicMute());
        // GONE also removes the space these rows take in the panel's layout.
        int rtcVisibility = isRTCLoaded ? View.VISIBLE : View.GONE;
        view.findViewById(R.id.microapp_m_volume_call_row).setVisibility(rtcVisibility);
        view.findViewById(R.id.microapp_m_volume_mic).setVisibility(rtcVisibility);
    }

    interface OnVolumeSeekListener {
        void onMusicVolumeChange(int progress, int minValue, int maxValue);

        void onCallVolumeChange(int progress, int minValue, int maxValue);

        void onMicVolumeChange(boolean enable);
    }

    private abstract static class BarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
