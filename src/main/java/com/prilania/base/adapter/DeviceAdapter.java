/*
 * Lists UPnP devices from jupnp by friendly name and lets the user pick one. The picked device's
 * row shows the selected label and colour; every other row shows the unselected ones. Selection
 * rules come from the single-select base, so tapping another device moves the selection to it and
 * redraws both rows.
 */
package com.prilania.base.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.selectable.SingleSelectAdapter;
import com.lhzpst.adystp.R;

import org.jupnp.model.meta.Device;

import java.util.List;

public class DeviceAdapter extends SingleSelectAdapter<Device, DeviceAdapter.ViewHolder> {
    
    public DeviceAdapter(List<Device> dataList) {
        super(dataList);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Runs first so the selected or unselected state is applied before the name is filled in.
        super.onBindViewHolder(holder, position);
        Device data = dataList.get(position);
        holder.tvDeviceName.setText(data.getDetails().getFriendlyName());
        // The captured device is the element from dataList, so indexOf inside selectItem finds its
        // row. Tapping the selected device again leaves it selected.
        holder.itemView.setOnClickListener(v -> selectItem(data));
    }

    @Override
    public void onItemSelected(int position, Device data, ViewHolder holder) {
        holder.tvConnectState.setText("已连接");
        holder.tvConnectState.setTextColor(Color.parseColor("#157AFB"));
    }

    @Override
    public void onCancelSelected(int position, Device data, ViewHolder holder) {
        holder.tvConnectState.setText("未连接");
        // Selected and unselected rows differ only in this label text and colour, set from a hex
        // string.
        holder.tvConnectState.setTextColor(Color.parseColor("#999999"));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvDeviceName;
        public final TextView tvConnectState;
        
        public ViewHolder(View view) {
            super(view);
            tvDeviceName = view.findViewById(R.id.tv_device_name);
            tvConnectState = view.findViewById(R.id.tv_connect_state);
        }
    }
}
