/*
 * Serves the host UI requests: toasts, modal dialogs, action sheets, single, multi-column, time
 * and date wheel pickers, loading dialogs and a default UI config. Every show and hide method
 * posts its work through BdpThreadService.runOnUIThread, builds the widget there and connects the
 * widget's listeners to the caller's callback, so results arrive later, not as return values. The
 * factory methods (createToast, createMultiPicker, getLoadingDialog) instead build on the calling
 * thread and return the widget without showing it. The only state held here is a static weak
 * reference to a UI config, read and replaced under a synchronized accessor.
 */
package com.bytedance.bdp.bdpplatform.service.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpplatform.service.ui.dialog.LoadingDialog;
import com.bytedance.bdp.bdpplatform.service.ui.dialog.ModalDialog;
import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.DatePicker;
import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.MultiPicker;
import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.SinglePicker;
import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.TimePicker;
import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.entity.MultiPickerManager;
import com.bytedance.bdp.serviceapi.defaults.thread.BdpThreadService;
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpDatePickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpMultiPickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpNormalPickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowActionSheetCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowModalCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpTimePickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomUiConfig;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpDatePickerConfig;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpModalConfig;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpTimePickerConfig;
import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.IMultiPicker;
import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.IToast;
import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.OnCancelListener;
import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.OnWheelListener;
import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.onConfirmListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class BdpHostBaseUIServiceImpl implements BdpHostBaseUIService {
    /**
     * Static, so one cached config is shared by every instance of this service; being weak, it
     * never keeps the config alive on its own.
     */
    private static WeakReference<BdpCustomUiConfig> sCustomUiConfigWeak;

    @Override
    public void showToast(final Context activity, final String title, final String content, final long duration, final String iconType) {
        // The toast is shown on the UI thread no matter which thread calls this; only content,
        // duration and iconType are handed to ToastManager.
        BdpManager.getInst().getService(BdpThreadService.class).runOnUIThread(new Runnable() {
            @Override
            public void run() {
                ToastManager.showToast(activity, content, duration, iconType);
            }
        });
    }

    @Override
    public void hideToast() {
        // Posted like showToast, so a hide called right after a show runs after that show,
        // provided the thread service runs posted tasks in order.
        BdpManager.getInst().getService(BdpThreadService.class).runOnUIThread(new Runnable() {
            @Override
            public void run() {
                ToastManager.hideToast();
            }
        });
    }

    @Override
    public IToast createToast(Activity activity) {
        // Built directly on the calling thread and returned to the caller without being shown.
        return new ToastManager.Toast(activity);
    }

    @Override
    public void showModal(final Activity activity, final BdpModalConfig modalConfig, final BdpShowModalCallback callback) {
        BdpManager.getInst().getService(BdpThreadService.class).runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Each BdpModalConfig field maps one-to-one onto a builder setting; cancelText
                // labels the negative button and confirmText the positive one.
                ModalDialog.Builder.builder(activity)
                        .title(modalConfig.title)
                        .content(modalConfig.content)
                        .showCancel(modalConfig.showCancel)
                        .cancelable(modalConfig.cancelable)
                        .negativeBtnText(modalConfig.cancelText)
                        .positiveBtnText(modalConfig.confirmText)
                        .onNegativeBtnClickListener(new ModalDialog.OnNegativeBtnClickListener() {
                            @Override
                            public void onClick() {
                                // A negative button press is reported as onCancelClick and a
                                // positive one as onConfirmClick, so the callback learns which
                                // button closed the dialog.
                                callback.onCancelClick();
                            }
                        })
                        .onPositiveBtnClickListener(new ModalDialog.OnPositiveBtnClickListener() {
                            @Override
                            public void onClick() {
                                callback.onConfirmClick();
                            }
                        }).build().show();
            }
        });

    }

    @Override
    public void showActionSheet(final Activity activity, final String title, final String[] items, final BdpShowActionSheetCallback callback) {
        BdpManager.getInst().getService(BdpThreadService.class).runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // With no activity or no items, nothing is shown and the callback is never called,
                // so a caller waiting on it gets no answer.
                if(activity == null || items == null){
                    return;
                }
                AlertDialogHelper.showActionSheet(activity, items, new AlertDialogHelper.ActionSheetClickListener() {
                    @Override
                    public void onActionSheetClick(int position) {
                        // position is passed through unchanged, so it refers to the caller's items
                        // array as given.
                        callback.onItemClick(position);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling is reported as item -1, which is outside every valid index,
                        // so one callback method covers both outcomes.
                        callback.onItemClick(-1);
                    }
                });
            }
        });
    }

    @Override
    public void showPickerView(final Activity activity,final String title, final int currentIndex, final List<String> items, final BdpNormalPickerCallback<String> callback) {
        BdpManager.getInst().getService(BdpThreadService.class).runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The list is passed as-is to the picker, and each listener below forwards to the
                // matching callback method.
                SinglePicker<String> picker = new SinglePicker<>(activity, items);
                picker.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                            callback.onCancel();
                    }
                });
                picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        callback.onDismiss();
                    }
                });
                picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        callback.onItemPicked(index, item);
                    }
                });
                // The starting index is set after the listeners and before show, so the wheel
                // opens on currentIndex.
                picker.setSelectedIndex(currentIndex);
                picker.show();
            }
        });
    }





    @Override
    public void showTimePickerView(final Activity activity, final BdpTimePickerConfig pickerConfig, final BdpTimePickerCallback<String> callback) {
        BdpManager.getInst().getService(BdpThreadService.class).runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Range start, range end and the current selection all come from the config as
                // hour and minute pairs and are set before show.
                TimePicker picker = new TimePicker(activity);
                picker.setRangeStart(pickerConfig.startHour,pickerConfig.startMinute);
                picker.setRangeEnd(pickerConfig.endHour,pickerConfig.endMinute);
                picker.setSelectedItem(pickerConfig.currentHour,pickerConfig.currentMinute);
                picker.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
                picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        callback.onDismiss();
                    }
                });

                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        // The picked hour and minute come from the picker as strings and are
                        // passed on unchanged.
                        callback.onTimePicked(hour,minute);
                    }
                });
                picker.show();
            }
        });
    }

    @Override
    public void showDatePickerView(final Activity activity, final BdpDatePickerConfig pickerConfig, final BdpDatePickerCallback<String> callback) {
        BdpManager.getInst().getService(BdpThreadService.class).runOnUIThread(new Runnable() {
            @Override
            public void run() {

                DatePicker picker = null;
                // fields is compared with exact strings; TextUtils.equals also accepts null
                // without throwing.
                if(TextUtils.equals(pickerConfig.fields,"year")){
                    // mode 5: year only
                    picker = new DatePicker(activity, 5);
                    picker.setRange(pickerConfig.startYear,pickerConfig.endYear);
                    // In year-only mode the month and day slots are filled with zeros, as only the
                    // year comes from the config.
                    picker.setSelectedItem(pickerConfig.currentYear,0,0);
                }else if(TextUtils.equals(pickerConfig.fields,"month")){
                    // mode 1: year and month
                    picker = new DatePicker(activity, 1);
                    picker.setRangeStart(pickerConfig.startYear,pickerConfig.startMonth);
                    picker.setRangeEnd(pickerConfig.endYear,pickerConfig.endMoth);
                    picker.setSelectedItem(pickerConfig.currentYear,pickerConfig.currentMonth,0);

                }else if(TextUtils.equals(pickerConfig.fields,"day")){
                    // mode 0: year, month and day
                    picker = new DatePicker(activity, 0);
                    picker.setRangeStart(pickerConfig.startYear,pickerConfig.startMonth,pickerConfig.startDay);
                    picker.setRangeEnd(pickerConfig.endYear,pickerConfig.endMoth,pickerConfig.endDay);
                    // For example, fields "day" with start 2000/1/1, end 2030/12/31 and current
                    // 2020/6/15 gives a full date wheel opened on 2020/6/15.
                    picker.setSelectedItem(pickerConfig.currentYear,pickerConfig.currentMonth,pickerConfig.currentDay);
                }
                // Any fields value other than year, month or day, including null, leaves no
                // picker, so nothing is shown and no callback fires.
                if(picker==null){
                    return;
                }
                // Every label slot is set to null before show.
                picker.setLabel(null,null,null,null,null);
                picker.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
                picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Unlike the single and time pickers, dismissal here is forwarded to
                        // onCancel, not to a separate dismiss method.
                        callback.onCancel();
                    }
                });
                // The pick listener is chosen by the same fields test as the constructor mode, so
                // its arity matches the wheels: year only gives month and day as null, and month
                // mode gives day as null.
                if(TextUtils.equals(pickerConfig.fields,"year")){
                    picker.setOnDatePickListener(new DatePicker.OnYearPickListener() {
                        @Override
                        public void onDateTimePicked(String year) {
                            callback.onDatePicked(year,null,null);
                        }
                    });
                }else if(TextUtils.equals(pickerConfig.fields,"month")){
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                        @Override
                        public void onDatePicked(String year, String month) {
                            callback.onDatePicked(year,month,null);
                        }
                    });
                }else if(TextUtils.equals(pickerConfig.fields,"day")){
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            callback.onDatePicked(year,month,day);
                        }
                    });
                }
                picker.show();
            }
        });
    }

    @Override
    public void showMultiPickerView(final Activity activity,
                                    final String title,
                                    final List<List<String>> items,
                                    final int[] currentIndex,
                                    final BdpMultiPickerCallback callback) {
        BdpManager.getInst().getService(BdpThreadService.class).runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The picker holds one list per column, and currentIndex supplies one starting
                // index per column through setSelectedItem.
                MultiPicker<String> picker = new MultiPicker(activity, items);
               picker.setSelectedItem(currentIndex);
               picker.show();
                picker.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
                picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissal is reported as onCancel, the same as an explicit cancel.
                        callback.onCancel();
                    }
                });

                picker.setOnConfirmListener(new onConfirmListener() {
                    @Override
                    public void onConfirm(int[] selectedIndex) {
                      // The confirmed array holds one selected index per column, as given by the
                      // picker.
                      callback.onConfirm(selectedIndex);
                    }
                });

                picker.setOnWheelListener(new OnWheelListener() {
                    @Override
                    public void onWheeled(int columnIndex, int index, Object o) {
                        // Each wheel move is forwarded at once with its column, row and item, so
                        // the caller can react, for example by calling updateMultiPickerView to
                        // refill a dependent column.
                        callback.onWheeled(columnIndex,index,o);
                    }
                });
            }
        });
    }

    @Override
    public IMultiPicker createMultiPicker(Activity activity) {
        // Created with no items and not shown; the caller fills and shows it through the
        // IMultiPicker interface.
        return new MultiPicker(activity,null);
    }

    @Override
    public boolean updateMultiPickerView(final int columnIndex, final List items, final int index) {
        // The target picker comes from the MultiPickerManager singleton, not from a reference kept
        // here, so this updates whichever picker that manager currently holds.
        MultiPicker tempPicker = MultiPickerManager.getInst().getMultiPicker();
        if(tempPicker != null){
            // This runs on the calling thread, unlike the show methods, which post to the UI
            // thread.
            tempPicker.updateMultiPickerView(columnIndex,items,index);
            return true;
        }
        // false means no picker was registered with the manager, so the update was dropped.
        return false;
    }

    @Override
    public Dialog getLoadingDialog(Activity activity, String content) {
        // The dialog is built with its text but not shown; showing and dismissing it is left to
        // the caller.
        return new LoadingDialog(activity, content);
    }

    @Override
    public synchronized BdpCustomUiConfig getHostCustomUiConfig() {
        BdpCustomUiConfig ret = null;
        if (sCustomUiConfigWeak == null) {
            ret = null;
        } else {
            // A weak reference may have been cleared by the garbage collector, so get can return
            // null even after a config was stored.
            ret = sCustomUiConfigWeak.get();
        }
        if (ret == null) {
            // When nothing is cached, a default config is built, stored weakly and returned; once
            // no caller still holds it, the next call builds a fresh default.
            ret = new BdpCustomUiConfig.Builder().build();
            // The old, already empty reference is cleared before it is replaced by one pointing to
            // the new config.
            if (sCustomUiConfigWeak != null) sCustomUiConfigWeak.clear();
            sCustomUiConfigWeak = new WeakReference<>(ret);
        }
        return ret;
    }

    @Override
    public void overridePendingTransition(Activity activity,int enterAnim,int exitAnim, int durationMs,String currentAppId) {
        // Only the enter and exit animation ids reach the activity; durationMs and currentAppId
        // are not used, and the call runs directly on the calling thread.
        activity.overridePendingTransition(enterAnim,exitAnim);
    }
}
