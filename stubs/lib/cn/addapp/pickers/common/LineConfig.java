// Stand-in for android-pickers (cn.addapp.pickers): the divider line settings of a wheel.
package cn.addapp.pickers.common;

public class LineConfig {
    private int color = 0xFF83CDE6;

    public LineConfig setColor(int color) {
        this.color = color;
        return this;
    }

    public int getColor() {
        return color;
    }
}
