// Stand-in for AndroidPicker (cn.addapp.pickers): a single-column picker, shown here as a dialog
// listing the items (their toString()); a tap picks one and closes it.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.addapp.pickers.listeners.OnItemPickListener;

import java.util.List;

public class SinglePicker<T> {

    private final Activity activity;
    private final List<T> items;
    private int selectedIndex;
    private int textSize = 16;
    private int selectedTextColor = 0xFF000000;
    private int unSelectedTextColor = 0xFF999999;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    /** The list has no wheel, so there is nothing to loop. */
    public void setCanLoop(boolean canLoop) {
    }

    /** The list shows its own dividers. */
    public void setLineVisible(boolean lineVisible) {
    }

    /** The list has no wheel mode. */
    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    /** The list takes the dialog's width. */
    public void setWeightWidth(float weightWidth) {
    }

    /** The list takes the dialog's width. */
    public void setItemWidth(int itemWidth) {
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedItem(T item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            selectedIndex = index;
        }
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
        this.unSelectedTextColor = unSelectedTextColor;
    }

    public void setOnItemPickListener(OnItemPickListener<T> onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<T>(activity, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(textSize);
                tv.setTextColor(position == selectedIndex ? selectedTextColor : unSelectedTextColor);
                return tv;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap picks the item and closes the dialog at once; this stub has no confirm or
                // cancel button, unlike the library's picker, which reports the pick when its
                // confirm button is pressed.
                selectedIndex = position;
                dialog.dismiss();
                if (onItemPickListener != null) {
                    onItemPickListener.onItemPicked(position, items.get(position));
                }
            }
        });
        list.setSelection(selectedIndex);
        dialog.setContentView(list);
        dialog.show();
    }
}
