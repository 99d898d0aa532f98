// Stand-in for android-pickers (cn.addapp.pickers): the item chosen in a SinglePicker.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
