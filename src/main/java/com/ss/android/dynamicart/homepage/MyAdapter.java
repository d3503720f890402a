/*
 * Shows dynamic packages in a RecyclerView, plus one control row of view type 0 whose buttons open
 * routes, pull or delete packages and clear everything. Each PluginEvent passed to updatePlugin
 * either updates the row found under its name-plus-version key or inserts a new row in
 * order-sorted position. The list items and the map itemsByKey share plugin rows, so code that
 * removes a row must update both. A view holder registers itself on the item it binds so that
 * later events repaint it directly, and recycling unregisters it. Open requests from any row go to
 * the static OpenItemListener.
 */
package com.ss.android.dynamicart.homepage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.flutter.dynamicart.PackageStore;
import com.bytedance.flutter.dynamicart.manage.DynamicArtManager;
import com.bytedance.flutter.dynamicart.state.PluginEvent;
import com.welsato.android.h.parent.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ItemViewHolder> {
    /**
     * Static, so one listener is shared by every adapter instance and by both holder types, which
     * read it directly at click time; when it is null, open clicks do nothing.
     */
    public static OpenItemListener listener;
    /**
     * Display order: plugin rows sorted by compareByOrder, plus the view-type-0 row created by
     * ensurePlaceholder when the list is empty.
     */
    private final List<PluginItem> items = new ArrayList<>();
    /**
     * Index from name + version (string concatenation, e.g. "demo" and 3 give "demo3") to the row
     * in items; updatePlugin relies on it to decide between updating and inserting.
     */
    private final Map<String, PluginItem> itemsByKey = new HashMap<>();
    private LayoutInflater inflater;
    /**
     * Kept only so updatePlugin can scroll back to the top after an insert.
     */
    private RecyclerView.LayoutManager layoutManager;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindViewHolder(holder, position);
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        recycleViewHolder(holder);
    }

    MyAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        inflater = LayoutInflater.from(context);
        this.layoutManager = layoutManager;
    }

    public static void setListener(OpenItemListener l) {
        listener = l;
    }

    public static OpenItemListener getListener() {
        return listener;
    }

    /**
     * View type 1 builds a PluginViewHolder; any other type, including the placeholder's 0, builds
     * the DebugViewHolder that holds the control buttons.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            return new DebugViewHolder(inflater.inflate(R.layout.dynamicart_fixed_item_layout,
                    parent, false), this);
        } else {
            return new PluginViewHolder(inflater.inflate(R.layout.dynamicart_item_layout,
                    parent, false));
        }
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        // The first row gets a 16dp top margin and later rows 8dp, converted to pixels for the
        // holder's own context; holders are reused, so the margin is set on every bind.
        params.topMargin = (int)UIUtils.dip2Px(holder.itemView.getContext(),
                (position == 0) ? 16 : 8);
        holder.itemView.setLayoutParams(params);
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    /**
     * Detaches the holder from its item so later notifyHolder calls for that item stop writing
     * into a view that may now show another row.
     */
    public void recycleViewHolder(ItemViewHolder holder) {
        if (holder.item != null) holder.item.setHolder(null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Status values follow the table on PluginItem.status; state 1 is the downloading state and is
     * the only one that recalculates progress.
     */
    public void updatePlugin(PluginEvent event) {
        String key = event.getName() + event.getVersion();
        if (itemsByKey.containsKey(key)) {
            PluginItem item = itemsByKey.get(key);
            item.status = event.getState();
            // Progress is a whole percentage and skips a zero total to avoid dividing by zero,
            // e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
            if (event.getState() == 1 && event.getTotalBytes() != 0) {
                item.progress = (int) (event.getDownloadedBytes() * 100 / event.getTotalBytes());
            }
            // 已卸载的包，移出索引
            if (item.status == 9) {
                // The row stays in items and keeps showing state 9, but a later event with the
                // same key no longer finds it and inserts a fresh row.
                itemsByKey.remove(key);
            }
            // Repaints in place through the bound holder, if any; no notifyItemChanged is sent, so
            // an unbound row picks up the change at its next bind.
            item.notifyHolder();
        } else {
            // New rows take description, cover and route from the JSON in the event's extra
            // string.
            PluginItem item = new PluginItem(event.getName(), event.getVersion(), event.getExtra());
            item.status = event.getState();
            item.order = event.getOrder();
            if (event.getState() == 1 && event.getTotalBytes() != 0) {
                item.progress = (int) (event.getDownloadedBytes() * 100 / event.getTotalBytes());
            }
            // Linear search over every element except the last, so the new row is never placed
            // after the final element; with zero or one element it goes to index 0. Example:
            // orders 5, 3, then a last row, new order 4: against 5 the result is 1, index becomes
            // 1; against 3 it is -1, so it stops and inserts at 1.
            int index = 0;
            if (items.size() > 1) {
                for (int i = 0; i < items.size() - 1; i++) {
                    if (item.compareByOrder(items.get(i)) >= 0) {
                        index = i + 1;
                    } else {
                        break;
                    }
                }
            }
            items.add(index, item);
            itemsByKey.put(key, item);
            notifyItemInserted(index);
            // Scrolls to the top so a newly inserted row near the head of the list is visible.
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Adds the view-type-0 row only when the list is empty, so repeated calls add no duplicates.
     */
    void ensurePlaceholder() {
        if (items.size() == 0) {
            items.add(new PluginItem());
            notifyItemInserted(0);
        }
    }

    public void clearPlugins() {
        // Walks backwards so removing an element does not shift the indices still to be visited;
        // only type-1 plugin rows go, so the control row survives.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).viewType == 1) {
                items.remove(i);
            }
        }
        // The index holds only plugin rows, so it is emptied outright to match the list.
        itemsByKey.clear();
        notifyDataSetChanged();
    }

    /**
     * Matches by name only and removes the first match found, whatever its version; the scan stops
     * one short of the last element.
     */
    public void removePlugin(String packageName) {
        for (int i = 0; i < items.size() - 1; i++) {
            if (items.get(i).name.equals(packageName)) {
                PluginItem removed = items.remove(i);
                String key = removed.name + removed.version;
                // Removes the index entry only if it still points at this exact object, so a newer
                // row registered under the same key is left in place.
                if (itemsByKey.get(key) == removed) itemsByKey.remove(key);
                notifyItemRemoved(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * One row of the list: either a plugin, built from event data, or the view-type-0 control row
     * built by the no-argument constructor, whose name stays null.
     */
    static class PluginItem implements Comparable {
        String name;
        int version;
        String coverUrl;
        String description;
        String route;

        int order;
        int progress;
        // 0待下载 1下载中 2已下载 3下载失败 4待安装 5已安装 6安装失败 7已过期 8校验失败 9已卸载
        int status;
        /**
         * Defaults to the plugin row type; only the no-argument constructor sets 0.
         */
        int viewType = 1;

        private OnItemChangedListener holder;

        /**
         * Delegates to compareByOrder, so sorting uses order and name; equals uses name and
         * version instead.
         */
        @Override
        public int compareTo(Object o) {
            PluginItem right = (PluginItem) o;
            return compareByOrder(right);
        }

        PluginItem(String name, int version, String extra) {
            this.name = name;
            this.version = version;
            // On malformed extra the error is printed and description, cover and route stay null,
            // while name and version are already set.
            try {
                JSONObject json = new JSONObject(extra);
                this.description = json.optString("description");
                this.coverUrl = json.optString("cover_url");
                this.route = json.optString("route");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        PluginItem() {
            this.viewType = 0;
        }

        interface OnItemChangedListener {
            void onItemChanged(PluginItem item);
        }

        void setHolder(OnItemChangedListener holder) {
            this.holder = holder;
        }

        /**
         * Pushes this item to whichever holder is currently bound to it; a null holder means no
         * view shows the item, so nothing happens.
         */
        void notifyHolder() {
            if (holder != null) holder.onItemChanged(this);
        }

        /**
         * Identity is name plus version, matching the fields used to build the itemsByKey key;
         * hashCode hashes the same two values to stay consistent with it.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PluginItem that = (PluginItem) o;
            return name.equals(that.name) && version == that.version;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{name, version});
        }

        /**
         * Higher order sorts first because the difference is taken as other minus this; equal
         * orders fall back to ascending name. Example: order 2 against order 7 gives 7 - 2 = 5, so
         * the order-2 item sorts after.
         */
        public int compareByOrder(PluginItem other) {
            if (this.order != other.order) {
                return other.order - this.order;
            } else {
                return this.name.compareTo(other.name);
            }
        }
    }

    /**
     * Holds the item last bound, which the adapter reads on recycle and click handlers read to
     * know which row was tapped.
     */
    static abstract class ItemViewHolder extends RecyclerView.ViewHolder {

        PluginItem item;

        ItemViewHolder(View itemView) {
            super(itemView);
        }

        protected void bind(PluginItem item) {
            this.item = item;
        }
    }

    /**
     * Called with the package name, route and package file path; the control row passes an empty
     * name and a null path for the host route.
     */
    public interface OpenItemListener {
        void onOpenItemClick(Context context, String name, String route, String path);
    }

    /**
     * Shows one plugin and receives its progress updates through onItemChanged while bound.
     */
    static class PluginViewHolder extends ItemViewHolder implements View.OnClickListener,
            View.OnLongClickListener, PluginItem.OnItemChangedListener {

        private TextView nameText, versionText, descriptionText, statusText;
        private ProgressBar progressBar;

        PluginViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.plugin_name_txt);
            versionText = itemView.findViewById(R.id.plugin_version_txt);
            descriptionText = itemView.findViewById(R.id.plugin_description_txt);
            statusText = itemView.findViewById(R.id.status_txt);
            progressBar = itemView.findViewById(R.id.progress_bar);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        protected void bind(PluginItem item) {
            super.bind(item);
            // Paints the current state first and only then registers, so the next notifyHolder
            // repaints a view already showing this item.
            onItemChanged(item);
            item.setHolder(this);
        }

        @Override
        public void onClick(View v) {
            // Only states 5 and 7 can open a package; the other listed states show a toast, and
            // any unlisted value does nothing.
            switch (item.status) {
                case 0:
                case 2:
                case 1:
                case 3:
                case 4:
                case 6:
                case 8:
                case 9:
                    Toast.makeText(v.getContext(), "仅可打开已安装的包！", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                case 7: {
                    // Opens only when the store returns a non-empty path and the file exists; each
                    // failure shows its own toast.
                    String path = PackageStore.getPackagePath(item.name);
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists()) {
                            if (listener != null) {
                                listener.onOpenItemClick(v.getContext(), item.name, item.route, file.getAbsolutePath());
                            }
                            // An expired package still opens, with a warning toast after the
                            // listener is called.
                            if (item.status == 7) {
                                Toast.makeText(v.getContext(), "该插件已过期，下次启动时会被删除", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(v.getContext(), "Bug了，为啥文件没了？", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(v.getContext(), "Bug了，为啥文件路径没了？", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }

        // 更新进度
        @Override
        public void onItemChanged(PluginItem item) {
            // Reads this.item rather than the parameter; the two are the same object because an
            // item only notifies the holder it was bound to.
            nameText.setText(this.item.name);
            versionText.setText(String.format(Locale.ENGLISH, "版本：%d", this.item.version));
            descriptionText.setText(this.item.description);
            // Hidden by default on every repaint so a reused view does not keep the bar from an
            // earlier state; only state 1 shows it.
            progressBar.setVisibility(View.INVISIBLE);
            switch (this.item.status) {
                case 0:
                    statusText.setText("待下载");
                    progressBar.setProgress(0);
                    break;
                case 1:
                    progressBar.setVisibility(View.VISIBLE);
                    statusText.setText(String.format(Locale.ENGLISH, "%d%%", this.item.progress));
                    progressBar.setProgress(this.item.progress);
                    break;
                case 2:
                    statusText.setText("已下载");
                    progressBar.setProgress(100);
                    break;
                case 3:
                    statusText.setText("下载失败");
                    progressBar.setProgress(this.item.progress);
                    break;
                case 4:
                    statusText.setText("待安装");
                    progressBar.setProgress(100);
                    break;
                case 5:
                    statusText.setText("已安装");
                    progressBar.setProgress(100);
                    break;
                case 6:
                    statusText.setText("安装失败");
                    progressBar.setProgress(100);
                    break;
                case 8:
                    statusText.setText("校验失败");
                    progressBar.setProgress(100);
                    break;
                case 9:
                    statusText.setText("已卸载");
                    progressBar.setProgress(100);
                    break;
                case 7:
                    statusText.setText("已过期"); // 已过期
                    progressBar.setProgress(100);
                    break;
            }
        }

        /**
         * Copies the package path to the clipboard; returning false when there is no path lets the
         * long press go unconsumed.
         */
        @Override
        public boolean onLongClick(View v) {
            String path = PackageStore.getPackagePath(item.name);
            if (!TextUtils.isEmpty(path)) {
                copyToClipboard(v.getContext(), "", path);
                Toast.makeText(v.getContext(), "已将" + item.name + "动态包路径复制到剪贴板", Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        }

        /**
         * Uses an empty label; if the clipboard service is unavailable the copy is silently
         * skipped.
         */
        private static void copyToClipboard(Context context, CharSequence label, CharSequence text) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(label, text);
            if (clipboard != null) clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Control row with route fields and buttons; keeps the adapter so its buttons can clear or
     * remove plugin rows.
     */
    static class DebugViewHolder extends ItemViewHolder implements View.OnClickListener {


        private Button openHostButton;
        private Button openPresetButton;
        private Button exitButton;
        private Button openDynamicButton;
        private EditText hostRouteEdit;
        private EditText presetRouteEdit;
        private EditText dynamicRouteEdit;
        private EditText pluginEdit;

        private View qrcodeTestContainer;
        private Button openQrcodeTestButton;
        private TextView qrcodeTestPluginText;
        private EditText qrcodeTestRouteEdit;

        private Button singlePackagePullButton;
        private Button singlePackageDeleteButton;

        private EditText packageNameEdit;
        private EditText deletePackageNameEdit;


        private MyAdapter adapter;

        DebugViewHolder(View itemView, MyAdapter adapter) {
            super(itemView);
            openHostButton = itemView.findViewById(R.id.open_host_btn);
            openPresetButton = itemView.findViewById(R.id.open_preset_btn);
            exitButton = itemView.findViewById(R.id.exit_btn);
            openDynamicButton = itemView.findViewById(R.id.open_dynamic_btn);
            hostRouteEdit = itemView.findViewById(R.id.host_route_edt_txt);
            presetRouteEdit = itemView.findViewById(R.id.preset_route_edt_txt);
            dynamicRouteEdit = itemView.findViewById(R.id.dynamic_route_edt_txt);
            pluginEdit = itemView.findViewById(R.id.plugin_edt_txt);
            qrcodeTestContainer = itemView.findViewById(R.id.qrcode_test_container);
            openQrcodeTestButton = itemView.findViewById(R.id.open_qrcode_test_btn);
            qrcodeTestPluginText = itemView.findViewById(R.id.qrcode_test_plugin_txt);
            qrcodeTestRouteEdit = itemView.findViewById(R.id.qrcode_test_route_edt_txt);

            singlePackagePullButton = itemView.findViewById(R.id.single_package_pull);
            singlePackageDeleteButton = itemView.findViewById(R.id.single_package_delete);

            packageNameEdit = itemView.findViewById(R.id.package_name_edt_txt);
            deletePackageNameEdit = itemView.findViewById(R.id.delete_package_name_edt_txt);

            openHostButton.setOnClickListener(this);
            openPresetButton.setOnClickListener(this);
            exitButton.setOnClickListener(this);
            openDynamicButton.setOnClickListener(this);
            openQrcodeTestButton.setOnClickListener(this);
            singlePackagePullButton.setOnClickListener(this);
            singlePackageDeleteButton.setOnClickListener(this);

            this.adapter = adapter;
        }

        @Override
        protected void bind(PluginItem item) {
            super.bind(item);
            // The QR-code test section appears only when both plugin and path are set, and its
            // route field is reset to "/" on each bind.
            if (PackageStore.getQrcodeTestPlugin() != null && PackageStore.getQrcodeTestPath() != null) {
                qrcodeTestContainer.setVisibility(View.VISIBLE);
                qrcodeTestRouteEdit.setText("/");
                qrcodeTestPluginText.setText(PackageStore.getQrcodeTestPlugin());
            } else {
                qrcodeTestContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.open_host_btn) {
                String route = hostRouteEdit.getText().toString();
                if (listener != null) {
                    // Host route: no package name and no file path are passed.
                    listener.onOpenItemClick(v.getContext(), "", route, null);
                }
            } else if (id == R.id.open_preset_btn) {
                // Opens a package from a fixed file on external storage, under the name "preset",
                // only when that file exists.
                File file = new File("/sdcard/Android/flutter.zip");
                if (file.exists()) {
                    String route = presetRouteEdit.getText().toString();
                    if (listener != null) {
                        listener.onOpenItemClick(v.getContext(), "preset", route, file.getAbsolutePath());
                    }

                } else {
                    Toast.makeText(v.getContext(), "flutter.zip文件不存在！", Toast.LENGTH_SHORT).show();
                }
            } else if (id == R.id.open_dynamic_btn) {
                String route = dynamicRouteEdit.getText().toString();
                String name = pluginEdit.getText().toString();
                String path = PackageStore.getPackagePath(name);
                // A missing listener shows the same not-found toast as a missing path.
                if (!TextUtils.isEmpty(path) && listener != null) {
                    listener.onOpenItemClick(v.getContext(), name, route, path);
                } else {
                    Toast.makeText(v.getContext(), "没有找到" + name + "对应的动态包！", Toast.LENGTH_SHORT).show();
                }

            } else if (id == R.id.exit_btn) {
                // Clears packages through the manager, then drops every plugin row from the
                // adapter while the control row stays.
                DynamicArtManager.getInstance().clearPackages();
                Toast.makeText(v.getContext(), "动态包已清除", Toast.LENGTH_SHORT).show();
                adapter.clearPlugins();
            } else if (id == R.id.single_package_pull) {
                PackageStore.pullPackage(packageNameEdit.getText().toString());
                // Asks for a full rebind after the pull request; rows for the package appear only
                // when events reach updatePlugin.
                adapter.notifyDataSetChanged();
            } else if (id == R.id.single_package_delete) {
                String pn = deletePackageNameEdit.getText().toString();
                PackageStore.deletePackage(pn);
                // Deletes from the store and then removes the first row with that name from the
                // list.
                adapter.removePlugin(pn);
            } else if (id == R.id.open_qrcode_test_btn) {
                String route = qrcodeTestRouteEdit.getText().toString();
                if (listener != null) {
                    listener.onOpenItemClick(v.getContext(), PackageStore.getQrcodeTestPlugin(), route, PackageStore.getQrcodeTestPath());
                }
            }
        }
    }
}
