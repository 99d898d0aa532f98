// Stand-in for android-pickers (cn.addapp.pickers): the items chosen in a LinkagePicker (third is null for two wheels).
package cn.addapp.pickers.listeners;

public interface OnMoreItemPickListener<T> {
    void onItemPicked(T first, T second, T third);
}
