// Stand-in for android-pickers (cn.addapp.pickers): a LinkagePicker wheel moved.
package cn.addapp.pickers.listeners;

public interface OnMoreWheelListener {
    void onFirstWheeled(int index, String item);

    void onSecondWheeled(int index, String item);

    void onThirdWheeled(int index, String item);
}
